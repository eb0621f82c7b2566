/*
 * Caps one EditText at maxLength characters by truncating its text after each change; of the three
 * watcher hooks, only afterTextChanged does any work.
 */
package app.inputs;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class MaxLengthWatcher implements TextWatcher {
    public EditText editText;

    public int maxLength;

    public MaxLengthWatcher(EditText editText, int maxLength) {
        this.editText = editText;
        this.maxLength = maxLength;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String s = editText.getText().toString();
        // Example with maxLength 5: typing a sixth character into hello gives length 6, so the
        // text becomes hello and the cursor moves to position 5.
        if (s.length() > maxLength) {
            String text = s.substring(0, maxLength);
            // setText fires this watcher again, but the new length equals maxLength, so the check
            // fails and the recursion stops.
            editText.setText(text);
            editText.setSelection(maxLength);
        }
    }
}
