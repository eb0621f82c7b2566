package app.presenter;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.obvetor.hst.merchant.model.GIndustryTypeModel;
import com.obvetor.hst.merchant.model.OcrCardModel;
import com.obvetor.hst.merchant.model.OcrModel;
import com.obvetor.hst.merchant.model.OssBean;

import app.api.ApiService;
import app.contract.UploadView;
import app.http.ApiObserver;
import app.http.IoScheduler;
import app.http.IoScheduler2;
import app.rx.disposable.Disposable;
import dialog.ViewPresenter;

import java.util.List;

/**
 * 文件上传
 */
public class MerchantPresenter extends ViewPresenter<UploadView> {
    /**
     * Shows loading on subscribe but never hides it on success, because onComplete is empty;
     * hiding happens only on error.
     */
    public void fetchOssToken() {
        ApiService.getOssToken()
                .f(IoScheduler2.create())
                .f(IoScheduler.create())
                .a(new ApiObserver<OssBean>() {
                    @Override
                    public void onError(String msg) {
                        // Every callback returns early once the view has detached, so late network
                        // results never touch a destroyed screen.
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        // The loading indicator is cleared before the error is shown.
                        MerchantPresenter.this.getView().hideLoading();
                        MerchantPresenter.this.getView().showError(msg);
                    }

                    // Left empty, so after a successful token fetch the "上传中..." indicator stays
                    // visible for the view to dismiss.
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        // Loading is shown as soon as the request is subscribed, before any
                        // network response.
                        MerchantPresenter.this.getView().showLoading("上传中...");
                    }

                    @Override
                    public void onSuccess(OssBean ossBean) {
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        MerchantPresenter.this.getView().onOssTokenSuccess(ossBean);
                    }
                });
    }

    /**
     * The result is passed to the view as a JSON string under the key "typeOfLicense".
     */
    public void loadIndustryTypes(int type) {
        ApiService.getIndustryTypes(type)
                .f(IoScheduler2.create())
                .f(IoScheduler.create())
                .a(new ApiObserver<List<GIndustryTypeModel>>() {
                    @Override
                    public void onComplete() {
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        // hideLoading runs only from onComplete on success; onError shows the
                        // error without hiding loading here.
                        MerchantPresenter.this.getView().hideLoading();
                    }

                    @Override
                    public void onError(String msg) {
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        MerchantPresenter.this.getView().showError(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        MerchantPresenter.this.getView().showLoading("加载中...");
                    }

                    @Override
                    public void onSuccess(List<GIndustryTypeModel> industryTypeModels) {
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        // The list is serialized with fastjson so the view receives plain text.
                        MerchantPresenter.this.getView().onTypeListSuccess("typeOfLicense",
                                JSON.toJSONString(industryTypeModels));
                    }
                });
    }

    /**
     * The returned object is passed to the view as a string under the key "licenseDome".
     */
    public void uploadLicenseDemo(String filePath) {
        ApiService
                .getLicenseDemo(filePath)
                .f(IoScheduler2.create())
                .f(IoScheduler.create())
                .a(new ApiObserver<Object>() {
                    @Override
                    public void onComplete() {
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        MerchantPresenter.this.getView().hideLoading();
                    }

                    @Override
                    public void onError(String msg) {
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        MerchantPresenter.this.getView().showError(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        MerchantPresenter.this.getView().showLoading("加载中...");
                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        MerchantPresenter.this.getView()
                                .onDataSuccess("licenseDome", o.toString());
                    }
                });
    }

    /**
     * 证件识别
     */
    public void recognizeIdCard(String path) {
        // Card recognition and general OCR both report through onOcrSuccess, so the view cannot
        // tell them apart by callback.
        ApiService.ocrCard(path)
                .f(IoScheduler2.create())
                .f(IoScheduler.create())
                .a(new ApiObserver<OcrCardModel>() {
                    @Override
                    public void onComplete() {
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        MerchantPresenter.this.getView().hideLoading();
                    }

                    @Override
                    public void onError(String msg) {
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        MerchantPresenter.this.getView().showError(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        MerchantPresenter.this.getView().showLoading("上传中...");
                    }

                    @Override
                    public void onSuccess(OcrCardModel ocrCardModel) {
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        // The recognition model is serialized to JSON for the view.
                        MerchantPresenter.this.getView().onOcrSuccess(JSON.toJSONString(ocrCardModel));
                    }
                });
    }

    /**
     * OCR识别
     */
    public void recognizeOcr(String path) {
        ApiService.ocrImage(path)
                .f(IoScheduler2.create())
                .f(IoScheduler.create())
                .a(new ApiObserver<OcrModel>() {
                    @Override
                    public void onComplete() {
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        MerchantPresenter.this.getView().hideLoading();
                    }

                    @Override
                    public void onError(String msg) {
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        MerchantPresenter.this.getView().showError(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        MerchantPresenter.this.getView().showLoading("上传中...");
                    }

                    @Override
                    public void onSuccess(OcrModel ocrModel) {
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        MerchantPresenter.this.getView()
                                .onOcrSuccess(JSON.toJSONString(ocrModel));
                    }
                });

    }

    /**
     * Calls the same token endpoint as fetchOssToken but reports through onOssInfoSuccess and
     * hides loading in onComplete.
     */
    public void fetchOssInfo() {
        ApiService.getOssToken()
                .f(IoScheduler2.create())
                .f(IoScheduler.create())
                .a(new ApiObserver<OssBean>() {
                    @Override
                    public void onComplete() {
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        MerchantPresenter.this.getView().hideLoading();
                    }

                    @Override
                    public void onError(String msg) {
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        MerchantPresenter.this.getView().showError(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        MerchantPresenter.this.getView().showLoading("上传中...");
                    }

                    @Override
                    public void onSuccess(OssBean bean) {
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        // The bean is passed to the view as received, not serialized.
                        MerchantPresenter.this.getView().onOssInfoSuccess(bean);
                    }
                });

    }

    /**
     * The HttpParams argument is forwarded to the request without changes.
     */
    public void loadScopeByMcc(HttpParams mccCode) {
        ApiService.getScopeByMcc(mccCode)
                .f(IoScheduler2.create())
                .f(IoScheduler.create())
                .a(new ApiObserver<Object>() {
                    @Override
                    public void onComplete() {
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        MerchantPresenter.this.getView().hideLoading();
                    }

                    @Override
                    public void onError(String msg) {
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        MerchantPresenter.this.getView().showError(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        MerchantPresenter.this.getView().showLoading("加载中...");
                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (MerchantPresenter.this.getView() == null) {
                            return;
                        }
                        // The result is serialized to JSON and passed under the key "scopByMcc".
                        MerchantPresenter.this.getView()
                                .onDataSuccess("scopByMcc", JSON.toJSONString(o));
                    }
                });
    }
}
