/*
 * Shows an app-update prompt with a version name and changelog lines, then switches to a download
 * progress view after the user confirms and the storage permission step allows it. The constructor
 * stores the context, the version list and updateType. onCreate inflates the layout, sizes the
 * window, and runs bindViews, bindClicks and setupChangelog in that order, because the later two
 * use view fields that bindViews assigns. Confirm goes through PermissionHelper before calling
 * YesListener, and the caller then pushes download progress in through showProgress. The context
 * is cast to Activity in onCreate and to FragmentActivity on confirm.
 */
package app.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BaseRecyclerAdapter;
import app.inputs.ActionCallback;
import app.util.DensityUtils;
import app.util.FileUtils;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.VersonDTO;
import com.obvetor.hst.merchant.utils.PermissionHelper;

import holder.ViewHolder;

import java.util.List;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

import permission.PermissionTip;

/**
 * 更新提醒对话框
 */
public class UpdateDialog extends Dialog {
    /**
     * Optional, but without it the confirm button does nothing, not even the permission request.
     */
    public YesListener yesListener;
    /**
     * Optional; cancel dismisses whether or not it is set.
     */
    public NoListener noListener;

    //根布局
    public LinearLayout updateLayout;
    //进度条
    public RelativeLayout progressLayout;
    //取消和确定
    public LinearLayout actionLayout;
    //显示进度值
    public TextView progressText;
    //进度条
    public ZzHorizontalProgressBar progressBar;
    //更新日志列表
    public RecyclerView changelogList;
    //更新日志
    public TextView descriptionText;
    //取消按钮
    public TextView cancelButton;
    //确认按钮
    public TextView confirmButton;
    //尝试安装
    public TextView installButton;
    /**
     * Created on first use by showConfirmDialog and reused on later calls.
     */
    public ConfirmDialog confirmDialog = null;

    //版本名称
    public TextView versionText;

    public Context context;
    /**
     * Only the first element is read, for both the version name and the changelog. An empty list
     * leaves both unset.
     */
    public List<VersonDTO> versions;
    // 0 普通更新 1强制跟新
    public int updateType;

    public UpdateDialog(Context context, List<VersonDTO> versionDTO, int updateType, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.versions = versionDTO;
        this.updateType = updateType;
    }

    /**
     * The casts truncate: progress 45.8 shows "45%" and sets the bar to 45. It also hides the
     * button row and shows the progress row and install button.
     */
    public void showProgress(float progress) {
        actionLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        installButton.setVisibility(View.VISIBLE);
        progressText.setText((int) progress + "%");
        progressBar.setProgress((int) progress);
    }


    public void onUpdateError(String error) {
    }

    public final void bindClicks() {
        //取消按钮
        cancelButton.setOnClickListener(this::onCancelClicked);
        //确认按钮
        confirmButton.setOnClickListener(this::requestStoragePermission);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);

        // Both built-in cancel paths are disabled, so the dialog closes through the cancel button
        // or dismiss. With updateType 1 the cancel button is hidden as well.
        setCanceledOnTouchOutside(false);//是否点击外部可取消
        setCancelable(false);//是否可按返回键取消

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(getWindow().getAttributes());
        int dialogWidth = DensityUtils.getScreenWidth((Activity) context);
        // The width is the screen width minus 96 dp. For example, if dp2px uses a density of 3, a
        // 1080 px screen gives 1080 - 288 = 792 px.
        layoutParams.width = dialogWidth - DensityUtils.dp2px(context, 96);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        getWindow().setAttributes(layoutParams);

        bindViews();
        bindClicks();
        setupChangelog();
    }


    @SuppressLint("ClickableViewAccessibility")
    public final void bindViews() {
        updateLayout = findViewById(R.id.llz_update);
        progressLayout = findViewById(R.id.rlz_progressbar);
        actionLayout = findViewById(R.id.llz_actions);
        progressText = findViewById(R.id.tvz_progresstext);
        descriptionText = findViewById(com.obvetor.hst.merchant.R.id.content);
        installButton = findViewById(R.id.btnz_insall);
        progressBar = findViewById(R.id.hpbz_progress);
        changelogList = findViewById(R.id.lvz_changelog);
        cancelButton = findViewById(R.id.btnz_changelog_later);
        confirmButton = findViewById(R.id.ok);
        versionText = findViewById(R.id.tvz_version);

        //强制更新 取消按钮不显示
        cancelButton.setVisibility(updateType == 0 ? View.VISIBLE : View.GONE);

        int margins = DensityUtils.dp2px(context, 20);
        // 版本名称
        if (versions.size() != 0) {
            // A null version name gives an empty label rather than the text "null".
            versionText.setText(versions.get(0).getVersonName() == null ? "" : "版本升级 (" + versions.get(0).getVersonName() + ")");
        }
    }

    public final void setupChangelog() {
        // Returns early when there are no versions or the message list is null, leaving the
        // changelog list without an adapter.
        if (versions.size() == 0) {
            return;
        }
        if (versions.get(0).getMsg() == null) {
            return;
        }
        changelogList.setLayoutManager(new LinearLayoutManager(context));
        // Each changelog string fills the iv_message text view of one content_update row.
        changelogList.setAdapter(new BaseRecyclerAdapter<String>(context, R.layout.content_update, versions.get(0).getMsg()) {

            @Override
            public void convert(ViewHolder holder, String item, int position) {
                TextView textView = holder.getView(R.id.iv_message);
                textView.setText(item);
            }
        });


    }


    private void onCancelClicked(View view) {
        if (noListener != null) {
            noListener.onCancel();
        }
        // Dismisses after notifying, so the listener runs while the dialog is still showing.
        dismiss();
    }

    private void requestStoragePermission(View view) {
        if (yesListener != null) {
            //存储空间权限申请
            PermissionHelper.requestPermissions((FragmentActivity) context, new ActionCallback() {
                @Override
                public void onFirst() {
                    // onFirst branch: shows a prompt pointing the user to the app settings to
                    // enable storage access, and does not start the update.
                    showConfirmDialog("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");

                }

                @Override
                public void onSecond() {
                    // onSecond branch: hides the prompt content and shows the progress row before
                    // calling yesListener.onConfirm, so the caller's download starts with the
                    // progress view already visible.
                    updateLayout.setVisibility(View.GONE);
                    changelogList.setVisibility(View.GONE);
                    descriptionText.setVisibility(View.GONE);

                    actionLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.VISIBLE);
                    //强制更新时 点击更新按钮不能点击
                    if (updateType == 1) {
                        confirmButton.setText("正在下载中...");
                        confirmButton.setClickable(false);
                    } else {
                        confirmButton.setClickable(true);
                    }
                    yesListener.onConfirm();
                }

                @Override
                public void onThird() {

                }

            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

    }

    public void showConfirmDialog(String message) {
        // Dismisses any open prompt, then gives the same instance the new message, so repeated
        // calls reuse one prompt. The button listener is reassigned on every call.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        if (confirmDialog != null) {
            confirmDialog.setMessage(message);
        } else {
            confirmDialog = new ConfirmDialog(context, message);
        }
        confirmDialog.setOnBtnOnClickListener(new ConfirmDialog.ButtonListener() {
            @Override
            public void onCancel(View v) {
                PermissionTip.dismissTipDelayed();
            }

            @Override
            public void onConfirm(View v) {
                // Both buttons call PermissionTip.dismissTipDelayed; confirm also opens this app's
                // settings page.
                PermissionTip.dismissTipDelayed();
                FileUtils.openAppSettings(context);
            }
        });
        confirmDialog.show();


    }


    public void setNoOnclickListener(NoListener noListener) {
        this.noListener = noListener;
    }

    public void setYesOnclickListener(YesListener yesListener) {
        this.yesListener = yesListener;
    }


    public interface YesListener {
        void onConfirm();
    }

    public interface NoListener {
        void onCancel();
    }

}
