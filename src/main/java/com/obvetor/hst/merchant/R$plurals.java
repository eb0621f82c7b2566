/*
 * Holds Android resource IDs for plurals, type byte 0x10: 2131755008 is 0x7F100000, with entries 0
 * through 2.
 */
package com.obvetor.hst.merchant;

public final class R$plurals {
    public static final int exo_controls_fastforward_by_amount_description = 2131755008;
    public static final int exo_controls_rewind_by_amount_description = 2131755009;
    public static final int mtrl_badge_content_description = 2131755010;

    private R$plurals() {
    }
}
