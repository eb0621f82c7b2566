/*
 * Reads one query parameter from a Uri, returning an empty string for a null Uri, an empty name or
 * a missing parameter.
 */
package app.util;

import android.net.Uri;

public class UriUtils {
    public static String getQueryParam(Uri uri, String name) {
        if (uri == null || name == null || name.length() == 0) {
            return "";
        }
        String result = uri.getQueryParameter(name);
        return result == null ? "" : result;
    }

}
