/*
 * Holds Android helpers that resolve a picked file's Intent Uri to a filesystem path, read the
 * screen width, and open this app's settings page. Path resolution branches on the Uri type:
 * document Uris from the media provider or the downloads provider, plain content Uris, and file
 * Uris. Content-based branches go through getDataColumn, which reads the _data column of the first
 * matching row.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class FileUtils {

    /**
     * Returns the DATA column of the first row matched by selection, or null when the cursor is
     * null or has no rows. The cursor is closed on both of those paths.
     */
    @SuppressLint("Range")
    public static String getDataColumn(Context context, Uri uri, String selection) {
        Cursor cursor = null;
        String path = null;

        cursor = context.getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }

        return path;
    }

    public static int getScreenWidth(Context context) {
        // Width in pixels, taken from the default display's metrics.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static void openAppSettings(Context context) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // Targets this app's application details page in system settings.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    public static String getPathFromIntent(Context context, Intent intent) {
        String path = null;

        if (intent.getData() != null) {
            Uri uri = intent.getData();

            // Document Uris exist only from KitKat on. A document Uri from any provider other than
            // the two checked below leaves the path null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                    // Media document ids look like "type:id". The part after the colon selects a
                    // row of the images table by _ID. An id without a colon throws
                    // ArrayIndexOutOfBoundsException.
                    String selection = MediaStore.Images.Media._ID + "=" + docId.split(":")[1];
                    path = getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
                } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                    // Download document ids are parsed as a plain long; "raw:" ids carry the path
                    // and other non-numeric ids leave the path null.
                    if (docId.startsWith("raw:")) {
                        path = docId.substring(4);
                    } else {
                        try {
                            // A numeric id is appended to the public downloads Uri. A non-numeric
                            // id without "raw:" throws NumberFormatException, which is caught and
                            // leaves the path null.
                            Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                            path = getDataColumn(context, contentUri, null);
                        } catch (NumberFormatException e) {
                            path = null;
                        }
                    }
                }

            } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                // A non-document content Uri is queried directly for its data column.
                path = getDataColumn(context, uri, null);
            } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                path = uri.getPath();
            }
        }

        return path;
    }

}
