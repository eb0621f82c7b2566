/*
 * Loads one page of branch data through ApiService.getBranchManagement and hands the typed
 * BranchManagementModel to the BranchManagementView. It keeps the same null-view guards, loading
 * message, error forwarding and completion call to showProgress as the other presenters.
 */
package app.presenter;

import app.rx.disposable.Disposable;
import api.ApiService;
import app.contract.BranchManagementView;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;
import com.obvetor.hst.merchant.model.BranchManagementModel;
import dialog.ViewPresenter;

/**
 * 网点管理
 */

public class BranchPresenter extends ViewPresenter<BranchManagementView> {

    /**
     * page and pageSize go to the request unchanged; this method applies no bounds or defaults.
     */
    public void loadBranches(int page, int pageSize) {
        ApiService.getBranchManagement(page, pageSize)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<BranchManagementModel>() {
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
                    public void onNext(BranchManagementModel data) {
                        if (getView() == null) {
                            return;
                        }
                        // Unlike the showPair presenters, the model object is passed as is instead
                        // of being serialized to JSON.
                        getView().showManagement(data);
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
