package com.obvetor.hst.merchant.widget;

import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Keeps a password field to letters and digits (the passwords are 6-15 letters and/or digits;
 * the screens check the length); anything else typed or pasted is removed.
 */
public class LimitTextWatchera_Pass extends LimitTextWatcher {

    /**
     * One character per match, ASCII only, so accented letters and full-width digits count as not
     * allowed.
     */
    public static final Pattern NOT_ALLOWED = Pattern.compile("[^a-zA-Z0-9]");

    public LimitTextWatchera_Pass(EditText editText) {
        super(editText, NOT_ALLOWED);
    }
}
