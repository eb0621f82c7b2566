/*
 * Holds Android resource IDs for raw files, type byte 0x11, from 2131820544 = 0x7F110000 up to
 * entry 7. openRawResource takes such an ID and returns the file's bytes as a stream.
 */
package com.obvetor.hst.merchant;

public final class R$raw {
    public static final int rawResource = 2131820544;
    public static final int deviceinfo = 2131820545;
    public static final int deviceinfoguide = 2131820546;
    public static final int profile_sample = 2131820547;
    public static final int ps_click_music = 2131820548;
    public static final int test = 2131820549;
    public static final int version = 2131820550;
    public static final int zxl_beep = 2131820551;

    private R$raw() {
    }
}
