package com.obvetor.hst.merchant.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Keeps a person's name field to the characters a name has: Chinese characters, letters and the
 * middle dot of transliterated names; anything else typed or pasted is removed. Other fields pass
 * their own pattern of what is not allowed (see LimitTextWatchera_Pass).
 */
public class LimitTextWatcher implements TextWatcher {

    /**
     * Matches anything outside CJK U+4E00 to U+9FA5, ASCII letters and U+00B7, so digits, spaces
     * and other punctuation are removed.
     */
    public static final Pattern NOT_ALLOWED = Pattern.compile("[^\\u4e00-\\u9fa5a-zA-Z\\u00b7]");

    public EditText editText;
    public Pattern notAllowed;

    public LimitTextWatcher(EditText editText) {
        this(editText, NOT_ALLOWED);
    }

    public LimitTextWatcher(EditText editText, Pattern notAllowed) {
        this.editText = editText;
        this.notAllowed = notAllowed;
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
        String cleaned = notAllowed.matcher(text).replaceAll("");
        if (!cleaned.equals(text)) {
            // Changing the text runs this watcher again, which then finds nothing to remove.
            editText.setText(cleaned);
            // The cursor goes to the end of the text, wherever the removed character was.
            editText.setSelection(cleaned.length());
        }
    }
}
