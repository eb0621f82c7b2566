/*
 * Loads transaction records, categories, a summary and a single transaction's detail, and passes
 * each result to a ResultView as JSON text through showStatus. showStatus also gets an integer tag
 * that differs per request: 100 for records, 101 for the summary, 102 for the detail and 103 for
 * the category. Every failure goes to getError with the raw message. loadCategory and loadDetail
 * leave onSubscribe and onComplete empty, so the view hears from them only when data or an error
 * arrives.
 */
package app.presenter;

import api.ApiService;
import app.contract.ResultView;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;
import app.rx.disposable.Disposable;
import com.alibaba.fastjson.JSON;
import dialog.ViewPresenter;

/**
 * Keeps no state of its own; each request reads the view through getView() in its callbacks.
 */
public class RecordPresenter extends ViewPresenter<ResultView> {


    public RecordPresenter() {
    }

    /**
     * Passes pageIndex, pageSize and number to getRecords unchanged. loading is final so the
     * anonymous observer can read it, and it only decides whether onSubscribe shows a message. For
     * example, with loading false no message is shown, but showProgress is still called on
     * completion.
     */
    public void loadRecords(final int pageIndex, int pageSize, int number, final boolean loading) {
        ApiService.getRecords(pageIndex, pageSize, number)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onError(String errorMessage) {
                        if(getView()==null){
                            return ;
                        }
                        getView().getError(errorMessage);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if(getView()==null){
                            return ;
                        }
                        // With loading false the subscribe step sends nothing to the view.
                        if(loading){
                            getView().showMessage("加载中...");
                        }

                    }

                    @Override
                    public void onComplete() {
                        if(getView()==null){
                            return ;
                        }
                        getView().showProgress();
                    }

                    @Override
                    public void onNext(Object o) {
                        if(getView()==null){
                            return ;
                        }
                        // Tag 100 marks the records result; the whole response object is
                        // serialized with fastjson before it is handed over.
                        getView().showStatus(100,JSON.toJSONString(o));
                    }
                });
    }

    /**
     * The category load gives no subscribe or completion feedback; only its data under tag 103 or
     * an error reaches the view.
     */
    public void loadCategory() {
        ApiService.getCategory()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onError(String errorMessage) {
                        if(getView()==null){
                            return ;
                        }
                        getView().getError(errorMessage);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(Object o) {
                        if(getView()==null){
                            return ;
                        }
                        getView().showStatus(103,JSON.toJSONString(o));
                    }
                });
    }

    /**
     * Takes no arguments; the summary is shown under tag 101, with the subscribe message first and
     * showProgress on completion.
     */
    public void loadSummary() {
        // This chain and loadDetail apply only IoScheduler2.create(), while loadRecords and
        // loadCategory also apply IoScheduler.
        ApiService.getSummary()
                .compose(IoScheduler2.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onError(String errorMessage) {
                        if(getView()==null){
                            return ;
                        }
                        getView().getError(errorMessage);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if(getView()==null){
                            return ;
                        }
                        getView().showMessage("加载中...");
                    }

                    @Override
                    public void onComplete() {
                        if(getView()==null){
                            return ;
                        }
                        getView().showProgress();
                    }

                    @Override
                    public void onNext(Object o) {
                        if(getView()==null){
                            return ;
                        }
                        getView().showStatus(101,JSON.toJSONString(o));
                    }
                });
    }

    /**
     * Fetches one transaction by transactionId and shows it under tag 102. Like loadCategory, its
     * subscribe and completion callbacks do nothing.
     */
    public void loadDetail(String transactionId) {
        ApiService.getDetail(transactionId)
                .compose(IoScheduler2.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onError(String errorMessage) {
                        if(getView()==null){
                            return ;
                        }
                        getView().getError(errorMessage);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(Object o) {
                        if(getView()==null){
                            return ;
                        }
                        getView().showStatus(102,JSON.toJSONString(o));
                    }
                });
    }
}
