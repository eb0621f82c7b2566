/*
 * Loads paged lists and keyword queries through ApiService and reports them to a ResultView
 * through showStatus. The status codes 100 and 101 let the view tell the two results apart. The
 * businessType given at construction decides, through isMarketing, whether the page request
 * carries a filter value of 4. Results are serialized with fastjson before they reach the view,
 * and callbacks are skipped when the view is null.
 */
package app.presenter;

import android.text.TextUtils;

import app.rx.disposable.Disposable;
import api.ApiService;
import app.contract.ResultView;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;
import com.alibaba.fastjson.JSON;
import dialog.ViewPresenter;

public class MarketingPresenter extends ViewPresenter<ResultView> {
    /**
     * Set once by the constructor and read by isMarketing on every loadPage; it may be null, which
     * isMarketing treats as not marketing.
     */
    public String businessType;

    public MarketingPresenter(String businessType) {
        this.businessType = businessType;
    }


    public void loadPage(int page, int pageSize, final boolean showLoad) {
        // The conditional has type Integer, so the third argument is either 4 or null; for example
        // businessType "marketing" sends getPageList(page, pageSize, 4), while null or any other
        // text sends null.
        ApiService.getPageList(page, pageSize, isMarketing() ? 4 : null)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        // showLoad lets a caller refresh without the loading message; errors and
                        // completion are still reported either way.
                        if (showLoad) {
                            getView().showMessage("加载中...");
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        if (getView() == null) {
                            return;
                        }
                        getView().getError(errorMessage);
                    }

                    @Override
                    public void onNext(Object data) {
                        if (getView() == null) {
                            return;
                        }
                        // Code 100 marks a page result; loadByKeyword uses 101 so the same
                        // showStatus handler can tell which list arrived.
                        getView().showStatus(100, JSON.toJSONString(data));
                    }

                    @Override

                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().showProgress();
                    }
                });
    }

    public void loadByKeyword(String keyword) {
        ApiService.queryByKeyword(keyword)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showMessage("加载中...");
                    }

                    @Override
                    public void onError(String errorMessage) {
                        if (getView() == null) {
                            return;
                        }
                        getView().getError(errorMessage);
                    }

                    @Override
                    public void onNext(Object data) {
                        if (getView() == null) {
                            return;
                        }

                        getView().showStatus(101, JSON.toJSONString(data));
                    }

                    @Override

                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().showProgress();
                    }
                });
    }

    public boolean isMarketing() {
        // The isEmpty check runs first so that equals is never called on a null businessType,
        // which would throw.
        return !TextUtils.isEmpty(businessType) && businessType.equals("marketing");
    }
}
