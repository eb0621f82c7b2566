/*
 * Looks up an item by a code string and hands the result to a BaseView as JSON text under the key
 * "1". The request is wrapped by IoScheduler2 and then IoScheduler before it is subscribed. Each
 * callback of the ApiObserver returns early when no view is attached.
 */
package app.presenter;

import app.rx.disposable.Disposable;
import api.ApiService;
import com.alibaba.fastjson.JSON;
import app.contract.BaseView;
import dialog.ViewPresenter;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;

public class CodePresenter extends ViewPresenter<BaseView> {
    public void loadByCode(String code) {
        ApiService.getByCode(code).compose(IoScheduler2.create()).compose(IoScheduler.create()).subscribe(new ApiObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (null == getView())
                    return;
                getView().showMessage("加载中...");
            }

            @Override
            public void onNext(Object ob) {
                if (null == getView())
                    return;
                // The response is typed as Object, so fastjson turns it back into a JSON string
                // before it is passed to showPair with the key "1".
                String toJSONString = JSON.toJSONString(ob);
                getView().showPair("1", toJSONString);
            }

            @Override
            public void onError(String msg) {
                if (null == getView())
                    return;
                getView().getError(msg);
            }

            @Override
            public void onComplete() {
                if (null == getView())
                    return;
                getView().showProgress();
            }
        });
    }
}
