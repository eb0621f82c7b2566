/*
 * Shows the about-us screen. initView styles the status bar and title bar, wires the back arrow to
 * finish, and then calls loadAboutUs. That method fetches the OEM details, showing a loading
 * dialog on subscribe and closing it on completion. When the reply code is 0 and the introduction
 * URL is non-empty, it loads that image into img.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.text.TextUtils;
import android.widget.ImageView;

import app.rx.disposable.Disposable;
import app.util.GlideUtils;
import app.util.StatusBarUtils2;
import butterknife.BindView;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.GOemDetailsModel;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.widget.TitlebarView;

import dialog.ViewPresenter;
import api.ApiService;
import rx.ApiObserver;
import rx.IoScheduler2;

public class AboutusActivity extends BaseActivity {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.img)
    public ImageView img;

    @Override
    public int getLayoutId() {
        return R.layout.activity_aboutus;
    }
    @Override
    public ViewPresenter createPresenter() {
        // There is no presenter; the screen calls ApiService directly.
        return null;
    }
    @Override
    public void initView() {
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, true, true);
        titlebarView.setTitleSize(16);
        titlebarView.setLeftDrawable(R.mipmap.back);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_3E3E3E));
        titlebarView.setTitle("关于我们");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        loadAboutUs();
    }
    public void loadAboutUs() {
        ApiService.getOemDetails().compose(IoScheduler2.create()).subscribe(new ApiObserver<GOemDetailsModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                showLoading("加载中...");
            }

            @Override
            public void onNext(GOemDetailsModel response) {
                // A non-zero code leaves img empty, and getData is read only after this check
                // passes.
                if (response.getCode() != 0) {
                    return;
                }
                if (!TextUtils.isEmpty(response.getData().getMerAppIntroductionUrl())){
                    // Uses the activity field from BaseActivity as the image-loading context.
                    GlideUtils.loadImageFromActivity(activity,response.getData().getMerAppIntroductionUrl(),img);
                }


            }

            @Override
            public void onError(String errorMsg) {
            }

            @Override
            public void onComplete() {
                // The completion callback closes the loading dialog started in onSubscribe.
                dismissLoading();
            }
        });
    }

}
