/*
 * Loads a page of fee rates and hands the resulting FeerateModel to a FeerateView, showing a
 * loading message on subscription and calling showProgress once the stream completes.
 */
package app.presenter;

import api.ApiService;
import com.obvetor.hst.merchant.model.FeerateModel;
import app.contract.FeerateView;
import dialog.ViewPresenter;
import app.rx.disposable.Disposable;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;

public class FeerateListPresenter extends ViewPresenter<FeerateView> {


    // 加载费率列表
    public void loadFeerates(int page, int pageSize) {
        // The two compose calls run in a fixed order, IoScheduler2 then IoScheduler, before
        // subscribing; this matches every other request in these presenters except withdraw.
        ApiService.getFeerateList(page, pageSize)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<FeerateModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        getView().showMessage("加载中...");
                    }

                    @Override
                    public void onError(String message) {
                        if (getView() == null) return;
                        // Only the message string reaches the view, because this onError override
                        // receives a String rather than an exception.
                        getView().getError(message);
                    }

                    @Override
                    public void onNext(FeerateModel model) {
                        if (getView() == null) return;

                        getView().showFeerate(model);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;

                        getView().showProgress();
                    }
                });
    }

}
