/*
 * Requests branch information for a type and number pair and passes the outcome to a BranchView,
 * using the same subscribe, error, next and complete sequence as the other presenters here.
 */
package app.presenter;

import api.ApiService;
import com.obvetor.hst.merchant.model.BranchInformationModel;
import app.contract.BranchView;
import dialog.ViewPresenter;
import app.rx.disposable.Disposable;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;

public class BranchInfoPresenter extends ViewPresenter<BranchView> {

    // 加载下级信息
    public void loadBranchInfo(String type, String number) {
        ApiService.getBranchInfo(type, number)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<BranchInformationModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Every callback returns early when getView() is null, so a response that
                        // arrives after the view is gone is dropped rather than failing.
                        if (getView() == null) return;

                        getView().showMessage("加载中...");
                    }

                    @Override
                    public void onError(String message) {
                        if (getView() == null) return;
                        getView().getError(message);
                    }

                    @Override
                    public void onNext(BranchInformationModel permissions) {
                        if (getView() == null) return;
                        // Despite the parameter name, the value passed on is the
                        // BranchInformationModel returned for this type and number.
                        getView().showBranch(permissions);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().showProgress();
                    }
                });
    }


}
