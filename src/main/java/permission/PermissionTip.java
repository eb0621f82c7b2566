/*
 * Explains at the top of the screen why the app asks for permissions that are not yet granted.
 * showPermissionTip picks texts for the rejected permissions, buildTipView shows them in an
 * indefinite Snackbar, and dismissTipDelayed closes it later. The snackbar, handler and last show
 * time are static and shared, so each new tip replaces the one the other methods act on.
 */
package permission;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CALL_PHONE;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.obvetor.hst.merchant.R;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

/**
 * 显示权限说明
 */

public class PermissionTip {

    public static Snackbar snackbar;
    public static Handler handler;

    /**
     * Stays -1 until showTip first runs; dismissTipDelayed treats a negative value as never shown.
     */
    public static Long lastShowTime = -1L;

    public static void showPermissionTip(Activity activity, String... permissions) {
        List<String> rejectPermissionList = new ArrayList<String>();
        // Keeps only permissions not yet granted; granted ones never affect the text.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(
                    activity, permission) != PackageManager.PERMISSION_GRANTED){
                rejectPermissionList.add(permission);
            }
        }

        String titleOne = null;
        String titleTwo = null;
        String msg_c = null;
        String msg2_c = null;
        // The first matching branch wins: two titled sections appear only when both storage
        // permissions and the camera are all missing; otherwise a single message is chosen,
        // checking storage before camera, call and location.
        if (rejectPermissionList.contains(READ_EXTERNAL_STORAGE) && rejectPermissionList.contains(WRITE_EXTERNAL_STORAGE)
                && rejectPermissionList.contains(CAMERA)) {
            titleTwo = "权限二:「存储」权限";
            titleOne = "权限一:「相机」权限";
            msg2_c = "在下方弹窗中选择允许后，用户可以查看和选择相册里的图片用于入网资料上传。用户还可以在其他场景访问设备里的照片视频和文件，以及保存内容到设备。";
            msg_c = "在下方弹窗中选择允许后，用户可以调用手机系统拍照功能拍摄资料照片进行上传。用户还可以在其他场景中访问摄像头进行拍摄照片和视频。";
        } else if (rejectPermissionList.contains(READ_EXTERNAL_STORAGE) || rejectPermissionList.contains(WRITE_EXTERNAL_STORAGE)) {
            msg_c = "在下方弹窗中选择允许后，用户可以查看和选择相册里的图片用于入网资料上传。用户还可以在其他场景访问设备里的照片视频和文件，以及保存内容到设备。";
        } else if (rejectPermissionList.contains(CAMERA)) {
            msg_c = "在下方弹窗中选择允许后，用户可以使用「扫一扫」识别收款码、设备条形码等。用户还可以在其他场景中访问摄像头进行拍摄照片和视频。";
        } else if (rejectPermissionList.contains(CALL_PHONE)) {
            msg_c = "在下方弹窗中选择允许后，用户可以直接调用手机系统拨号功能拨打客服电话。";
        } else if (rejectPermissionList.contains(ACCESS_COARSE_LOCATION) || rejectPermissionList.contains(ACCESS_FINE_LOCATION)) {
            msg_c = "在下方弹窗中选择允许后，用户可以获取当前位置作为门店经营地址。";
        }

        // When no listed permission is missing, or only others are, msg_c stays null and nothing
        // is shown.
        if(TextUtils.isEmpty(msg_c)){
            return;
        }

        buildTipView(activity, titleOne, msg_c, titleTwo, msg2_c);
    }

    public static void buildTipView(Activity activity, String titleOne, String msg, String titleTwo, String msg2) {
        // A fresh Handler is made on each build, bound to the calling thread's looper, and
        // dismissTipDelayed posts to it.
        handler = new Handler();
        snackbar = Snackbar.make(
                activity.findViewById(android.R.id.content), "", Snackbar.LENGTH_INDEFINITE);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbar.getView()
                .getLayoutParams();

        // The snackbar is moved from its usual bottom place to the top, with a top margin from
        // getStatusBarHeight.
        params.gravity = Gravity.TOP;
        params.topMargin = getStatusBarHeight(activity);
        snackbar.getView().setLayoutParams(params);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        LayoutInflater inflater = LayoutInflater.from(activity);
        View add_view = inflater.inflate(R.layout.edit_dialog_layout, null);
        TextView title = add_view.findViewById(R.id.edit_dialog_title);
        title.setText("权限说明");

        TextView titleTextOne = add_view.findViewById(R.id.title_one);
        // Each title and message row is hidden when its text is null or empty, so a one-message
        // tip shows a single row.
        if (TextUtils.isEmpty(titleOne)) {
            titleTextOne.setVisibility(View.GONE);
        } else {
            titleTextOne.setVisibility(View.VISIBLE);
            titleTextOne.setText(titleOne);
        }

        TextView titleTextTwo = add_view.findViewById(R.id.title_two);
        if (TextUtils.isEmpty(titleTwo)) {
            titleTextTwo.setVisibility(View.GONE);
        } else {
            titleTextTwo.setVisibility(View.VISIBLE);
            titleTextTwo.setText(titleTwo);
        }

        TextView TextOne = add_view.findViewById(R.id.msg_one);
        if (TextUtils.isEmpty(msg)) {
            TextOne.setVisibility(View.GONE);
        } else {
            TextOne.setVisibility(View.VISIBLE);
            TextOne.setText(msg);
        }

        TextView TextTwo = add_view.findViewById(R.id.msg_two);
        if (TextUtils.isEmpty(msg2)) {
            TextTwo.setVisibility(View.GONE);
        } else {
            TextTwo.setVisibility(View.VISIBLE);
            TextTwo.setText(msg2);
        }

        snackbarLayout.setPadding(0, 0, 0, 0);
        // The custom view goes in at index 0 on a transparent, unpadded layout, so it replaces the
        // default snackbar look.
        snackbarLayout.addView(add_view, 0);
        snackbarLayout.setBackgroundColor(Color.TRANSPARENT);

        // Tapping the tip closes it at once.
        add_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSnackbar().dismiss();
            }
        });

        showTip();
    }

    public static Snackbar getSnackbar() {
        return snackbar;
    }

    public static void showTip() {
        snackbar.show();
        lastShowTime = System.currentTimeMillis();
    }

    public static void dismissTipDelayed() {
        if (getSnackbar() != null) {
            Long now = System.currentTimeMillis();
            // A negative time means showTip never ran, so the tip closes at once.
            if (lastShowTime < 0) {
                getSnackbar().dismiss();
                return;
            }
            // Example: shown at 1000 ms and called at 1300 ms gives 300, not above 500, so
            // dismissal is posted 2000 ms later; called at 1600 ms it closes at once.
            if (now - lastShowTime > 500) {
                getSnackbar().dismiss();
            } else {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getSnackbar().dismiss();
                    }
                }, 2000);
            }
        }
    }

    /**
     * Same as dismissTipDelayed().
     */
    public static void hide() {
        dismissTipDelayed();
    }

    /**
     * Reads the system status_bar_height dimension in pixels, 0 if not found, and divides it by
     * the display density; 72 px at density 3.0 gives 24.
     */
    public static int getStatusBarHeight(Activity activity) {
        int result = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return (int) (result / activity.getResources().getDisplayMetrics().density);
    }
}
