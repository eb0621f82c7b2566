/*
 * Fetches merchant data and gives it to a NoticeView as a JSON string through showNotice. The flow
 * matches MerchantAccountPresenter.loadMerchantInfo, which calls the same
 * ApiService.getMerchantData and handles each callback the same way.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;

import app.contract.NoticeView;
import app.rx.disposable.Disposable;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import dialog.ViewPresenter;
import api.ApiService;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;

public class MerchantDataPresenter2  extends ViewPresenter<NoticeView> {



    /**
     * show only decides whether onSubscribe posts the loading message; the request is sent either
     * way. onNext, onComplete and the view part of onError all check getView() first.
     */
    public void loadData(final boolean show) {
        ApiService.getMerchantData()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        if (show) {
                            getView().showMessage("加载中...");
                        }
                    }

                    @Override
                    public void onError(String err) {
                        // Errors go to a toast and not the view, so they surface even after the
                        // view detaches. The loading state is closed here as in onComplete.
                        ToastUtils2.showToast(err, ToastUtils2.ToastType.POINT);
                        if (getView() != null) {
                            getView().showProgress();
                        }
                    }

                    @Override
                    public void onNext(Object data) {
                        if (getView() == null) {
                            return;
                        }
                        // The payload is typed Object, so fastjson serialisation is the only way
                        // its fields reach the view.
                        getView().showNotice(JSON.toJSONString(data));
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


}
