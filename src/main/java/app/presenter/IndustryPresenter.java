/*
 * Fetches the industry list matching a search string and forwards it to the attached ResultView.
 * The request is composed with IoScheduler2 and then IoScheduler before subscribing. Each callback
 * reads getView() again and does nothing once the view is gone, so a late response is dropped. The
 * view receives results through showStatus, errors through getError, and completion through
 * showProgress.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.model.GIndustrysModel;

import app.contract.ResultView;
import app.rx.disposable.Disposable;
import dialog.ViewPresenter;
import api.ApiService;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;

import java.util.List;

public class IndustryPresenter extends ViewPresenter<ResultView> {

    public void loadIndustries(String search) {
        ApiService.getIndustries(search)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<List<GIndustrysModel>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView();
                    }

                    @Override
                    public void onError(String usermessage) {
                        if (getView() == null) {
                            return;
                        }
                        getView().getError(usermessage);
                    }

                    @Override
                    public void onNext(List<GIndustrysModel> catgs) {
                        if (getView() == null) {
                            return;
                        }
                        // The list is serialised with fastjson, so the view receives it as one
                        // JSON string under status code 103 and must parse it back.
                        getView().showStatus(103, JSON.toJSONString(catgs));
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
