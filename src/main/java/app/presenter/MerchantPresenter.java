/*
 * Drives an UploadView through seven server requests: OSS credentials in two variants, industry
 * types, a license demo, card and general OCR of an image path, and a scope lookup from
 * HttpParams. Each public method starts one ApiService request, applies the IoScheduler2 and then
 * the IoScheduler transformers, and subscribes an anonymous ApiObserver that reports to the view.
 * In most methods the view sees showMessage with a status text on subscribe, one result callback
 * per emitted value, then showProgress on completion, or showFailure on error. Results arrive
 * either as the typed bean or as a fastjson string, and some are tagged with a string key so that
 * one view callback can serve several requests. The class declares no fields, and every callback
 * reads getView() afresh.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.obvetor.hst.merchant.model.GIndustryTypeModel;
import com.obvetor.hst.merchant.model.OcrCardModel;
import com.obvetor.hst.merchant.model.OcrModel;
import com.obvetor.hst.merchant.model.OssBean;

import api.ApiService;
import app.contract.UploadView;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;
import app.rx.disposable.Disposable;
import dialog.ViewPresenter;

import java.util.List;

/**
 * 文件上传
 */
public class MerchantPresenter extends ViewPresenter<UploadView> {
    /**
     * Delivers the token bean to showOssResult. Unlike the other methods, its onComplete is empty
     * and showProgress is called from onError just before showFailure, so a successful run makes
     * no showProgress call at all.
     */
    public void fetchOssToken() {
        // Every request in this class is built the same way: the ApiService call, then
        // IoScheduler2, then IoScheduler, then the subscription. Keep that order when adding a
        // request so that it behaves like the others.
        ApiService.getOssToken()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<OssBean>() {
                    @Override
                    public void onError(String msg) {
                        // Every callback in this class starts with this guard. While getView()
                        // returns null the event is dropped, so nothing is shown and no null
                        // dereference occurs.
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        MerchantPresenter.this.getView().showProgress();
                        MerchantPresenter.this.getView().showFailure(msg);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        // The Disposable passed to onSubscribe is not stored anywhere. Nothing in
                        // this presenter can cancel the request after it starts; the subscription
                        // only triggers the status text.
                        MerchantPresenter.this.getView().showMessage("上传中...");
                    }

                    @Override
                    public void onNext(OssBean ossBean) {
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        MerchantPresenter.this.getView().showOssResult(ossBean);
                    }
                });
    }

    /**
     * type is passed unchanged to getIndustryTypes. The whole list arrives as one onNext value
     * rather than one value per item.
     */
    public void loadIndustryTypes(int type) {
        ApiService.getIndustryTypes(type)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<List<GIndustryTypeModel>>() {
                    @Override
                    public void onComplete() {
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        // showProgress runs only from onComplete on success; onError shows the
                        // error without hiding loading here.
                        MerchantPresenter.this.getView().showProgress();
                    }

                    @Override
                    public void onError(String msg) {
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        MerchantPresenter.this.getView().showFailure(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        MerchantPresenter.this.getView().showMessage("加载中...");
                    }

                    @Override
                    public void onNext(List<GIndustryTypeModel> industryTypeModels) {
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        // The list is flattened to a JSON array string under the key
                        // typeOfLicense, so the view must parse it back; an empty list arrives as
                        // "[]".
                        MerchantPresenter.this.getView().showPair("typeOfLicense",
                                JSON.toJSONString(industryTypeModels));
                    }
                });
    }

    /**
     * filePath goes straight to getLicenseDemo, and the untyped response is reported under the key
     * licenseDome.
     */
    public void uploadLicenseDemo(String filePath) {
        ApiService
                .getLicenseDemo(filePath)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onComplete() {
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        MerchantPresenter.this.getView().showProgress();
                    }

                    @Override
                    public void onError(String msg) {
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        MerchantPresenter.this.getView().showFailure(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        MerchantPresenter.this.getView().showMessage("加载中...");
                    }

                    @Override
                    public void onNext(Object o) {
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        // Unlike loadScopeByMcc, this uses toString() rather than JSON
                        // serialization, so the text the view receives depends on the runtime type
                        // of the response object.
                        MerchantPresenter.this.getView()
                                .showPairResult("licenseDome", o.toString());
                    }
                });
    }

    /**
     * 证件识别
     */
    public void recognizeIdCard(String path) {
        // Card recognition and general OCR both report through showNotice, so the view cannot
        // tell them apart by callback.
        ApiService.ocrCard(path)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<OcrCardModel>() {
                    @Override
                    public void onComplete() {
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        MerchantPresenter.this.getView().showProgress();
                    }

                    @Override
                    public void onError(String msg) {
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        MerchantPresenter.this.getView().showFailure(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        MerchantPresenter.this.getView().showMessage("上传中...");
                    }

                    @Override
                    public void onNext(OcrCardModel ocrCardModel) {
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        // The whole OcrCardModel is serialized to a JSON string, so showNotice
                        // receives one string that carries every field of the card result.
                        MerchantPresenter.this.getView().showNotice(JSON.toJSONString(ocrCardModel));
                    }
                });
    }

    /**
     * OCR识别
     */
    public void recognizeOcr(String path) {
        // Same flow as recognizeIdCard, with the same "上传中..." status text, but it calls the
        // general OCR endpoint and emits an OcrModel.
        ApiService.ocrImage(path)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<OcrModel>() {
                    @Override
                    public void onComplete() {
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        MerchantPresenter.this.getView().showProgress();
                    }

                    @Override
                    public void onError(String msg) {
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        MerchantPresenter.this.getView().showFailure(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        MerchantPresenter.this.getView().showMessage("上传中...");
                    }

                    @Override
                    public void onNext(OcrModel ocrModel) {
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        // Serializing to JSON here lets showNotice keep a single String parameter
                        // for both OCR result types.
                        MerchantPresenter.this.getView()
                                .showNotice(JSON.toJSONString(ocrModel));
                    }
                });

    }

    /**
     * Calls the same token endpoint as fetchOssToken but reports through showOss and
     * hides loading in onComplete.
     */
    public void fetchOssInfo() {
        // Each call makes a fresh getOssToken request; no earlier token is reused.
        ApiService.getOssToken()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<OssBean>() {
                    @Override
                    public void onComplete() {
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        MerchantPresenter.this.getView().showProgress();
                    }

                    @Override
                    public void onError(String msg) {
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        MerchantPresenter.this.getView().showFailure(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        MerchantPresenter.this.getView().showMessage("上传中...");
                    }

                    @Override
                    public void onNext(OssBean bean) {
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        // The bean is handed over as an object, not as JSON, so the view can read
                        // its fields directly.
                        MerchantPresenter.this.getView().showOss(bean);
                    }
                });

    }

    /**
     * The caller builds the HttpParams; this method forwards them unchanged to getScopeByMcc.
     */
    public void loadScopeByMcc(HttpParams mccCode) {
        ApiService.getScopeByMcc(mccCode)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onComplete() {
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        MerchantPresenter.this.getView().showProgress();
                    }

                    @Override
                    public void onError(String msg) {
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        MerchantPresenter.this.getView().showFailure(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        MerchantPresenter.this.getView().showMessage("加载中...");
                    }

                    @Override
                    public void onNext(Object o) {
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        // The untyped response is serialized with fastjson and tagged with the key
                        // scopByMcc. The view must use this exact spelling to tell it apart from
                        // the licenseDome result on the same callback.
                        MerchantPresenter.this.getView()
                                .showPairResult("scopByMcc", JSON.toJSONString(o));
                    }
                });
    }
}
