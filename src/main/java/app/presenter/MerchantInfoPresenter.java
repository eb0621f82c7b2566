/*
 * Fetches shop-setting data through ApiService and forwards each result to the attached
 * ShopSettingsView. Each public method builds one request, passes it through IoScheduler2 and
 * IoScheduler with compose, and subscribes an ApiObserver. That observer's callbacks map to view
 * calls: onSubscribe shows a message, onNext hands the typed result to a matching show method,
 * onError reports through showFailure, and onComplete calls showProgress. Every callback first
 * checks getView() and returns when it is null, so a response that arrives with no view attached
 * is dropped instead of dereferenced. The methods share no fields, so nothing in this class ties
 * them to a call order.
 */
package app.presenter;

import api.ApiService;
import app.contract.ShopSettingsView;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;
import app.rx.disposable.Disposable;
import util.LogUtils;
import com.obvetor.hst.merchant.model.AddressModel;
import com.obvetor.hst.merchant.model.GAddress;
import com.obvetor.hst.merchant.model.OssBean;
import com.obvetor.hst.merchant.model.ScopeModel;
import com.obvetor.hst.merchant.model.SpeckBookModel;
import dialog.ViewPresenter;

import java.util.List;

/**
 * Declares no fields of its own; the only state is the view managed by ViewPresenter, which each
 * callback reads again through getView().
 */
public class MerchantInfoPresenter extends ViewPresenter<ShopSettingsView> {

    public MerchantInfoPresenter() {
    }


    /**
     * Passes industryId and i to getAddresses unchanged and delivers the list through
     * showAddresses. Here IoScheduler2 is composed before IoScheduler, while loadSpeckBook and
     * loadQueryResult compose them in the opposite order.
     */
    public void loadAddresses(String industryId, int i) {
        ApiService.getAddresses(industryId,i)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<List<AddressModel>>() {
                    @Override
                    public void onError(String errorMessage) {
                        // The null check covers a view that was detached before this callback ran;
                        // without it, the getView().showFailure call would throw a
                        // NullPointerException.
                        if (getView() == null) {
                            return;
                        }
                        // Only this error path logs the message before showing it; the other
                        // requests in this class go straight to showFailure.
                        LogUtils.log(" errorMessage=" + errorMessage);
                        getView().showFailure(errorMessage);

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        // Runs as soon as the observer is subscribed, before any data arrives, so
                        // the message is visible while the request is in flight.
                        getView().showMessage("加载中...");
                    }

                    @Override
                    public void onNext(List<AddressModel> addressModel) {
                        if (getView() == null) {
                            return;
                        }
                        // The list is handed over as received, with no check on its size or
                        // contents here, so an empty list reaches the view as is.
                        getView().showAddresses(addressModel);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        // Ends a successful stream after showAddresses has run.
                        getView().showProgress();
                    }
                });
    }

    /**
     * Fetches the record identified by speckBookID and hands the SpeckBookModel to showSpeckBook;
     * IoScheduler is composed first here, then IoScheduler2.
     */
    public void loadSpeckBook(String speckBookID) {
        ApiService.getSpeckBook(speckBookID)
                .compose(IoScheduler.create())
                .compose(IoScheduler2.create())
                .subscribe(new ApiObserver<SpeckBookModel>() {
                    @Override
                    public void onError(String errorMessage) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showFailure(errorMessage);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showMessage("加载中...");
                    }

                    @Override
                    public void onNext(SpeckBookModel o) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showSpeckBook(o);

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

    /**
     * Sends status to getQueryResult and reports the untyped result to showSubmitted as text.
     */
    public void loadQueryResult(String status) {
        ApiService.getQueryResult(status)
                .compose(IoScheduler.create())
                .compose(IoScheduler2.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onError(String errorMessage) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showFailure(errorMessage);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showMessage("加载中...");
                    }

                    @Override
                    public void onNext(Object o1) {
                        if (getView() == null) {
                            return;
                        }
                        // The text comes from toString() on whatever runtime type the response was
                        // parsed into, so its format depends on that type rather than on JSON
                        // serialization as in the other presenters.
                        getView().showSubmitted(o1.toString());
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

    /**
     * Looks up address through getGAddress and passes the resulting GAddress to showGAddress.
     */
    public void loadGAddress(String address) {
        ApiService.getGAddress(address)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<GAddress>() {
                    @Override
                    public void onError(String errorMessage) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showFailure(errorMessage);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showMessage("加载中...");
                    }

                    @Override
                    public void onNext(GAddress o) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showGAddress(o);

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

    /**
     * Fetches the OSS configuration with no arguments and gives the OssBean to showOss;
     * OcrPresenter has a request of the same name that routes the result to getOssInfo and its
     * errors to hideLoading instead.
     */
    public void loadOssConfig() {
        ApiService.getOssConfig()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<OssBean>() {
                    @Override
                    public void onError(String errorMessage) {
                        if (getView() == null) return;
                        getView().showFailure(errorMessage);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        // This request shows a different message string on subscribe from the
                        // other methods of this class.
                        getView().showMessage("上传中...");
                    }

                    @Override
                    public void onNext(OssBean ossBean) {
                        if (getView() == null) return;
                        getView().showOss(ossBean);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().showProgress();
                    }
                });
    }

    /**
     * Passes paras to getScopes unchanged and shows the returned list of ScopeModel through
     * showScopes.
     */
    public void loadScopes(String paras) {
        ApiService.getScopes(paras)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<List<ScopeModel>>() {
                    @Override
                    public void onError(String errorMessage) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showFailure(errorMessage);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showMessage("加载中...");
                    }

                    @Override
                    public void onNext(List<ScopeModel> o) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showScopes(o);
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
