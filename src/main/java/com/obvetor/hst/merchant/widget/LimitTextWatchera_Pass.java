package com.obvetor.hst.merchant.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Keeps a password field to letters and digits (the passwords are 6-15 letters and/or digits;
 * the screens check the length); anything else typed or pasted is removed.
 */
public class LimitTextWatchera_Pass implements TextWatcher {

    public static final Pattern NOT_ALLOWED = Pattern.compile("[^a-zA-Z0-9]");

    public EditText editText;

    public LimitTextWatchera_Pass(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String cleaned = NOT_ALLOWED.matcher(text).replaceAll("");
        if (!cleaned.equals(text)) {
            // Changing the text runs this watcher again, which then finds nothing to remove.
            editText.setText(cleaned);
            editText.setSelection(cleaned.length());
        }
    }
}
