package util;

import android.content.Context;

import com.obvetor.hst.merchant.utils.ToastUtils2;

/**
 * Shows a request's error message to the user, the way the screens' getError does.
 */
public class ErrorUtils {

    public static void showError(Context context, String error) {
        // The message is shown as given, in the POINT toast style.
        ToastUtils2.showToast(error, ToastUtils2.ToastType.POINT);
    }
}
