/*
 * Lets the user either shoot a photo with the legacy android.hardware.Camera API or pick an image
 * from the gallery. Either image is compressed into the app's storage directory, and its path is
 * returned to the caller with result code 111. The camera is opened and previewed when the surface
 * is created, and released when the surface is destroyed, so the shutter button depends on the
 * surface already existing. pickType, read from the launching intent's "type" extra, selects the
 * layout id. It also sets the "type" value returned: 1/2/3 for camera shots and 11/12/13 for
 * gallery picks.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.os.Build;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.FileUtils;
import app.util.StorageUtils;
import app.util.WindowHelper;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.ImageCompressUtils;
import com.obvetor.hst.merchant.utils.ToastUtils2;

import dialog.ViewPresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;

public class CameraActivity extends BaseActivity implements SurfaceHolder.Callback {

    public ImageView takePhotoButton;
    public TextView pickImageButton;
    public SurfaceView surfaceView;
    public TextView cancelButton;
    /**
     * Null until surfaceCreated opens the camera.
     */
    public Camera camera = null;
    public SurfaceHolder surfaceHolder;
    /**
     * Values 0 and 1 have their own branches; any other value takes the third branch in
     * getLayoutId and in both result mappings.
     */
    public int pickType;

    @Override
    public void initView() {
        surfaceView = findViewById(R.id.surfaceview);
        takePhotoButton = findViewById(R.id.myiamge);
        pickImageButton = findViewById(R.id.photo);
        cancelButton = findViewById(R.id.cancel);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Registering this activity as the holder's callback ties camera open and release to the
        // surface lifecycle.
        surfaceHolder.addCallback(this);
        takePhotoButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // takePicture takes shutter, raw and JPEG callbacks in that order; the first two
                // are empty, so only the third receives data.
                camera.takePicture(new Camera.ShutterCallback() {
                    @Override
                    public void onShutter() {

                    }
                }, new Camera.PictureCallback() {
                    @Override
                    public void onPictureTaken(byte[] data, Camera camera) {
                    }
                }, new Camera.PictureCallback() {
                    @Override
                    public void onPictureTaken(byte[] data, Camera camera) {
                        // Preview stops after a capture, so it is restarted before the file work.
                        camera.startPreview();
                        // The timestamp pattern yields a fourteen-digit name used only in the
                        // pre-Q branch.
                        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                        String date = sDateFormat.format(new java.util.Date());
                        String path;
                        // On Q and later the path comes from the app-specific external files
                        // directory with a suffix appended; the older branch creates a folder
                        // under public external storage and names the file by timestamp.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            path = getExternalFilesDir("").getPath() + "myApk";
                        } else {
                            path = Environment.getExternalStorageDirectory() + "/changshua";
                            File file = new File(path);
                            if (!file.exists()) {
                                file.mkdirs();
                            }
                            path = path + "/" + date + ".jpg";
                        }

                        try {
                            // The raw JPEG bytes are written first, and saveImage then compresses
                            // that file with cut=true into a second file whose path, possibly
                            // null, becomes the result.
                            writeFile(data, path);
                            Intent intent = new Intent();
                            String savePath = saveImage(path, true);
                            intent.putExtra("filePath", savePath);
                            // For example pickType 1 returns type 2, and pickType 5 returns type
                            // 3.
                            if (pickType == 0) {
                                intent.putExtra("type", 1);
                            } else if (pickType == 1) {
                                intent.putExtra("type", 2);
                            } else {
                                intent.putExtra("type", 3);
                            }
                            setResult(111, intent);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
        // 图库选取
        pickImageButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // 开启系统相册，进行图片选择
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                // Request code 2 is the one onActivityResult checks for.
                startActivityForResult(intent, 2);
            }
        });
        cancelButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        WindowHelper.applyWindowOption(this, true);
        // pickType is assigned here and then picks one of three fixed ids: 0, 1, or any other
        // value.
        pickType = getIntent().getIntExtra("type", 0);
        if (pickType == 0)
            return 2131558440;
        else if (pickType == 1)
            return 2131558442;
        else
            return 2131558441;
    }

    @Override
    public ViewPresenter createPresenter() {
        // No presenter is used by this screen.
        return null;
    }

    /**
     * Both fields are overwritten on every saveImage call.
     */
    public String currentFileName;
    public String saveDirectory = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful pick with request code 2 and non-null data is handled; a cancelled
        // pick leaves the screen open.
        if (resultCode == RESULT_OK && requestCode == 2 && data != null) {
            String path = FileUtils.getPathFromIntent(getApplicationContext(), data);
            Intent intent = new Intent();
            // Gallery images are compressed with cut=false, and the type codes are offset by ten
            // from the camera ones (pickType 0 gives 11).
            String savePath = saveImage(path, false);
            intent.putExtra("filePath", savePath);
            if (pickType == 0) {
                intent.putExtra("type", 11);
            } else if (pickType == 1) {
                intent.putExtra("type", 12);
            } else {
                intent.putExtra("type", 13);
            }
            setResult(111, intent);
            finish();
        }

    }

    /**
     * Names the output by the current millisecond time, so a clock reading of 1234567 gives
     * "/1234567.jpg" in the storage directory. The path is returned only if compressFile left a
     * file there; otherwise null is returned. On IOException a toast is shown and null is
     * returned.
     */
    public final String saveImage(String path, boolean cut) {
        try {
            saveDirectory = StorageUtils.getStorageDirectory(this);
            File savedir = new File(saveDirectory);
            if (!savedir.exists()) {
                savedir.mkdirs();
            }
            long currentTime = System.currentTimeMillis();
            currentFileName = "/" + currentTime + ".jpg";
            ImageCompressUtils.compressFile(path, saveDirectory + currentFileName, 400, cut);
            // 压缩之后的图片
            File file = new File(saveDirectory + currentFileName);
            if (file.exists()) {
                return saveDirectory + currentFileName;
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils2.showToast("上传失败！", ToastUtils2.ToastType.POINT);
        }
        return null;
    }

    public @Override
    void surfaceCreated(SurfaceHolder surfaceHolder) {
        camera = Camera.open();
        try {
            Camera.Parameters parameters = camera.getParameters();

            // Any orientation other than landscape rotates both the preview and the saved JPEG by
            // 90 degrees; landscape uses 0 for both.
            if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                parameters.set("orientation", "portrait");
                camera.setDisplayOrientation(90);
                parameters.setRotation(90);
            } else {
                parameters.set("orientation", "landscape");
                camera.setDisplayOrientation(0);
                parameters.setRotation(0);
            }

            // 设置连续聚焦
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);

            // The capture size is set only when the camera reports at least one supported size.
            Camera.Size largestSize = getLargestPictureSize(camera);

            if (largestSize != null) {
                parameters.setPictureSize(largestSize.width, largestSize.height);
            }

            camera.setParameters(parameters);
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (IOException exception) {
            exception.printStackTrace();
            camera.release();
        }

    }

    /**
     * Given Camera initialized returns largest image size available.
     */
    public Camera.Size getLargestPictureSize(Camera camera) {

        // Picks by width alone, keeping the first size seen unless a later one is strictly wider.
        // For 4000x3000 then 4000x2250, the first is kept because the widths tie. An empty list
        // returns null.
        Camera.Size result = null;
        List<Camera.Size> sizes = camera.getParameters().getSupportedPictureSizes();

        for (int i = 0; i < sizes.size(); i++) {
            Camera.Size resultTmp = sizes.get(i);

            if (result == null) {
                result = resultTmp;
            } else {
                if (result.width < resultTmp.width) {
                    result = resultTmp;
                }
            }
        }
        return result;
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Preview is stopped before release; the null check covers a surface destroyed before the
        // camera was opened.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
        }
    }

//  数据写入
    public final void writeFile(byte[] data, String path) throws Exception {
        // Writes all bytes and closes the stream; on failure it closes the stream if it was opened
        // and rethrows, so the caller's catch still sees the error.
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(path);
            outputStream.write(data);
            outputStream.close();
        } catch (Exception e) {
            if (outputStream != null) {
                outputStream.close();
            }
            throw e;
        }
    }
}
