/*
 * Makes a text field restyle itself as its content changes. Non-empty text gets color1, bold and
 * size1; empty text gets color2, normal weight and size2. Each call adds another TextWatcher, so
 * calling twice on one view stacks two watchers.
 */
package app.util;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

public class TextStyleUtils {

    public static void applyEditTextStyle(EditText view, int size1, int size2, int color2, int color1) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checked on every change, so clearing the field switches back to the empty style.
                // Text already present gets no style until its first change.
                if (s.length() > 0) {
                    view.setTextColor(color1);

                    // Passing null keeps the default family and applies only the bold style.
                    view.setTypeface(null, Typeface.BOLD);

                    // setTextSize with a bare number uses scaled pixels (sp).
                    view.setTextSize(size1);
                }else{
                    view.setTextColor(color2);

                    view.setTypeface(null, Typeface.NORMAL);

                    view.setTextSize(size2);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Same watcher for a TextView, whose text changes come from setText calls.
     */
    public static void applyTextViewStyle(TextView view, int size1, int size2, int color2, int color1) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    view.setTextColor(color1);

                    view.setTypeface(null, Typeface.BOLD);

                    view.setTextSize(size1);
                }else{
                    view.setTextColor(color2);

                    view.setTypeface(null, Typeface.NORMAL);

                    // Empty text returns to normal weight at size2, mirroring the non-empty
                    // branch.
                    view.setTextSize(size2);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    
}
