/*
 * A modal, non-cancelable progress dialog sized to 80% of the screen width. show() displays it and
 * starts a java.util.Timer that fires once a second. Each tick cycles the message through one, two
 * and three trailing dots on the UI thread. close() dismisses the dialog and stops the timer.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.obvetor.hst.merchant.R;

import java.util.Timer;
import java.util.TimerTask;

import app.util.FileUtils;

public class LoadingDialog {
    public Dialog mDialog;
    public Activity activity;
    public TextView message;

    public LoadingDialog(Activity activity) {
        this.activity = activity;
        mDialog = new Dialog(activity, 2131951907);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);

        Window window = mDialog.getWindow();
        window.setContentView(2131558582);

        WindowManager.LayoutParams params = window.getAttributes();
        // For example, a 1080 px wide screen gives a width of 864 px.
        params.width = (int) (FileUtils.getScreenWidth(activity) * 0.8F);
        window.setAttributes(params);

        message = window.findViewById(R.id.message);
        message.setGravity(Gravity.CENTER);

    }

    public void close() {
        mDialog.dismiss();

        if (timer != null) {
            // A cancelled java.util.Timer cannot schedule again, so it is dropped here and
            // startDotAnimation builds a new one on the next show.
            timer.cancel();
            timer = null;
        }
    }

    public int dotCount = 0;
    public Timer timer;

    public final void startDotAnimation() {
        if (timer == null) {
            timer = new Timer();
        }

        // The first tick fires at once (delay 0), and later ticks follow every 1000 ms.
        this.timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Timer tasks run on the timer's own thread, so the text change is posted to the
                // UI thread.
                activity.runOnUiThread(() -> {
                    updateDots();
                });
            }
        }, 0, 1000);
    }

    private void updateDots() {
        // dotCount goes 1, 2, 3, 1, … and is not reset by close, so a later show resumes the cycle
        // where it stopped.
        dotCount++;
        if (dotCount > 3) {
            dotCount = 1;
        }
        if (dotCount == 1) {
            message.setText("申请开通中，请稍后.");
        } else if (dotCount == 2) {
            message.setText("申请开通中，请稍后..");
        } else {
            message.setText("申请开通中，请稍后...");
        }
    }

    public void show() {
        mDialog.show();
        startDotAnimation();
    }
}
