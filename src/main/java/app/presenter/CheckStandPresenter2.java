/*
 * Loads check-stand records a page at a time and hands each page to a CheckStandView together with
 * whether it replaces or extends the list. pageNum persists between calls, is moved before the
 * request is sent, and is moved back if a load-more request fails.
 */
package app.presenter;

import com.obvetor.hst.merchant.model.CheckStandModel;

import api.ApiService;
import app.contract.CheckStandView;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;
import app.rx.disposable.Disposable;
import dialog.ViewPresenter;

public class CheckStandPresenter2 extends ViewPresenter<CheckStandView> {

    /**
     * Current page, starting at 1; it is public, so code outside can also change it between calls.
     */
    public int pageNum = 1;
    public int pageSize = 10;

    public void loadCheckStands(boolean isRefresh, boolean isShow) {
        if (isRefresh) {
            pageNum = 1;
        } else {
            pageNum++;
        }

        // pageSize stays 10 unless changed from outside; the third argument is always an empty
        // string.
        ApiService.getCheckStands(pageNum, pageSize, "")
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<CheckStandModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        if (isShow) getView().showMessage("");
                    }

                    @Override
                    public void onNext(CheckStandModel result) {
                        if (getView() == null) return;
                        getView().showCheckStand(result, isRefresh);
                    }

                    @Override
                    public void onError(String error) {
                        // Example: with pageNum 3, load-more sends page 4 and a failure restores
                        // 3. When the view is null, the early return also skips that rollback, so
                        // pageNum stays advanced.
                        if (getView() == null) return;
                        // 加载更多失败时回退页码
                        if (!isRefresh) pageNum--;
                        getView().getError(error);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().showDone();
                    }
                });
    }
}
