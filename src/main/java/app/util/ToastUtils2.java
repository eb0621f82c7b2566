/*
 * Shows a short toast unless the text is null or empty or the process-wide enabled switch has been
 * turned off.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils2 {
    public static boolean enabled = true;

    public static void showToast(Context context, CharSequence charSequence) {
        if (TextUtils.isEmpty(charSequence)) {
            return;
        }
        if (enabled) {
            Toast.makeText(context, charSequence, Toast.LENGTH_SHORT).show();
        }
    }
}
