package app.contract;

import com.obvetor.hst.merchant.model.OssBean;

/**
 * Upload screen callbacks.
 */
public interface UploadView {
    void showProgress();

    void showMessage(String s);

    /**
     * showOssResult and showOss both receive an OssBean. Implementations must handle both.
     */
    void showOssResult(OssBean data);

    void showNotice(String s);

    /**
     * Both image and upload results are passed as two strings.
     */
    void showPair(String s, String s1);

    void showFailure(String s);

    void showOss(OssBean data);

    void showPairResult(String s, String s1);
}
