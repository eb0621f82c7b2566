/*
 * Sends cashier and staff requests through ApiService and turns each reply into a call on the
 * attached StatusView. Every method follows the same path: build the request, apply IoScheduler2
 * then IoScheduler, and subscribe an ApiObserver whose callbacks forward to the view. A successful
 * reply is serialized with fastjson and passed to showStatus together with an integer code that
 * says which request answered, so one showStatus handler can tell them apart. The presenter keeps
 * no state of its own. It only reads the view through getView(), and every callback checks that
 * for null first.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;

import app.rx.disposable.Disposable;
import api.ApiService;
import app.contract.StatusView;
import dialog.ViewPresenter;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;

/**
 * @Description:收银员
 */
public class CashierPresenter extends ViewPresenter<StatusView> {

    /**
     * 收银员分页列表
     */
    public void loadCashierPage(int pageNo, int pageSize, boolean isLoading) {
        // pageNo and pageSize are passed through unchanged with no range check here, so zero or
        // negative values reach the API as given.
        ApiService.getCashierPage(pageNo, pageSize)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    // onSubscribe runs when the subscription starts, before any reply, so this is
                    // where the loading text appears. With isLoading false nothing is shown, but
                    // the request still goes out.
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // getView() can return null, and the early return avoids a
                        // NullPointerException. The request itself is not cancelled, because the
                        // Disposable passed in is never stored.
                        if (getView() == null) {
                            return;
                        }
                        if (isLoading) {
                            getView().showMessage("加载中...");
                        }
                    }

                    @Override
                    public void onNext(Object model) {
                        if (getView() == null) {
                            return;
                        }
                        // Code 100 marks the paged reply. The model is turned into a JSON string,
                        // so the view receives it as text whatever the model's runtime type is.
                        getView().showStatus(100, JSON.toJSONString(model));
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() == null) {
                            return;
                        }
                        getView().getError(error);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        // showProgress is called once the stream completes, after onNext has
                        // delivered the reply.
                        getView().showProgress();
                    }
                });
    }

    /**
     * 获取本商户全部收银员
     */
    public void loadAllCashiers(boolean isLoading) {
        // Same flow as loadCashierPage but with no paging arguments; the reply is reported under
        // code 101.
        ApiService.getAllCashiers().compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }
                        if (isLoading) {
                            getView().showMessage("加载中...");
                        }
                    }

                    @Override
                    public void onNext(Object model) {
                        if (getView() == null) {
                            return;
                        }
                        // Code 101 keeps the full cashier list apart from the paged list's code
                        // 100, even though both arrive through the same showStatus.
                        getView().showStatus(101, JSON.toJSONString(model));
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() == null) {
                            return;
                        }
                        getView().getError(error);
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
     * 添加收银员
     */
    public void bindCashier(String cashierNo, boolean isLoading) {

        // Here isLoading is handed to ApiService.bindCashier rather than guarding the message
        // below, so "绑定中..." is shown on every bind whatever the flag is.
        ApiService.bindCashier(cashierNo, isLoading)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                        if (getView() == null) {
                            return;
                        }
                        getView().showMessage("绑定中...");

                    }

                    @Override
                    public void onNext(Object model) {
                        if (getView() == null) {
                            return;
                        }
                        // Code 108 reports the bind reply.
                        getView().showStatus(108, JSON.toJSONString(model));
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() == null) {
                            return;
                        }
                        getView().getError(error);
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
     * 获取收银员信息
     */
    public void loadCashier(String cashierNo, boolean isLoading) {
        // As in bindCashier, isLoading goes to the API call and the loading text is always shown.
        // The reply comes back under code 105.
        ApiService.getCashier(cashierNo,isLoading)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                        if (getView() == null) {
                            return;
                        }
                        getView().showMessage("加载中...");

                    }

                    @Override
                    public void onNext(Object model) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showStatus(105, JSON.toJSONString(model));
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() == null) {
                            return;
                        }
                        getView().getError(error);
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
     * 删除收银员
     * @param cashierNo
     */
    public void removeCashier(String cashierNo){
        // Removal takes only the cashier number and always shows the loading text. A successful
        // reply is reported under code 107.
        ApiService.removeCashier(cashierNo)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                        if (getView() == null) {
                            return;
                        }
                        getView().showMessage("加载中...");

                    }

                    @Override
                    public void onNext(Object model) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showStatus(107, JSON.toJSONString(model));
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() == null) {
                            return;
                        }
                        // Unlike every other method here, a failed removal is passed to
                        // showPending instead of getError, so a view must handle removal errors in
                        // that method.
                        getView().showPending(error);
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
     * 修改收银员
     * @param cashierNo
     */
    public void modifyCashier(String cashierNo){
        // Modification sends only the cashier number and always shows "修改中...".
        ApiService.modifyCashier(cashierNo)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                        if (getView() == null) {
                            return;
                        }
                        getView().showMessage("修改中...");

                    }

                    @Override
                    public void onNext(Object model) {
                        if (getView() == null) {
                            return;
                        }
                        // The reply body is dropped and null is passed with code 109, so the view
                        // cannot read updated data from this call.
                        getView().showStatus(109, null);
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() == null) {
                            return;
                        }
                        getView().getError(error);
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
     * 下拉柜员列表-门店商家下
     */
    public void loadStaffList(String storeMerchantNo,boolean isLoading) {
        // Loads the staff list for one store merchant and sends no disabled-staff filter. The
        // reply is reported under code 104.
        ApiService.getStaffList(storeMerchantNo)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                        if (getView() == null) {
                            return;
                        }
                        // As in the other list loaders, the loading text depends on isLoading.
                        if (isLoading){
                            getView().showMessage("加载中...");
                        }


                    }

                    @Override
                    public void onNext(Object model) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showStatus(104, JSON.toJSONString(model));
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() == null) {
                            return;
                        }
                        getView().getError(error);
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
     * 下拉柜员列表-门店商家下
     * disable 是否包含停用
     * false:不包含停用 true:包含停用
     */
    public void loadStaffList(String storeMerchantNo,boolean isLoading,boolean disable) {
        // Same request as the two-argument overload plus the disable flag: true includes disabled
        // staff and false leaves them out. The separate code lets the view tell the overloads
        // apart. Both disable=true and disable=false arrive as 106, while the plain overload
        // arrives as 104.
        ApiService.getStaffListWithDisabled(storeMerchantNo,disable)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                        if (getView() == null) {
                            return;
                        }
                        if (isLoading){
                            getView().showMessage("加载中...");
                        }


                    }

                    @Override
                    public void onNext(Object model) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showStatus(106, JSON.toJSONString(model));
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() == null) {
                            return;
                        }
                        getView().getError(error);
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
