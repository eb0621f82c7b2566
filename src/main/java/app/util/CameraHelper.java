package app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Starts the camera app to take a picture into a given file.
 */
public class CameraHelper {

    /**
     * The picture is written to outputUri; the result comes back to the activity under requestCode.
     */
    public static void captureTo(Activity activity, Uri outputUri, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        // Without these grants the camera app cannot write into a content uri such as a
        // FileProvider one.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The result comes back in the activity's onActivityResult; the picture itself is in
        // outputUri.
        activity.startActivityForResult(intent, requestCode);
    }
}
