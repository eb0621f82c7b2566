package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state checks.
 */
public class NetworkUtils {

    /**
     * Whether the device has a connected network right now.
     */
    public static boolean isConnected(Context context) {
        // With the application context, the call does not hold on to the caller's activity.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Null when there is no network; a network that is still connecting counts as not
        // connected.
        return info != null && info.isConnected();
    }
}
