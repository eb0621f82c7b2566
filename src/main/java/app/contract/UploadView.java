package app.contract;

import com.obvetor.hst.merchant.model.OssBean;

/**
 * Upload screen callbacks.
 */
public interface UploadView {
    void showProgress();

    void showMessage(String s);

    /**
     * Onss and showOss both receive an OssBean. Implementations must handle both.
     */
    void Onss(OssBean data);

    void showNotice(String s);

    /**
     * Both image and upload results are passed as two strings.
     */
    void showImage(String s, String s1);

    void showFailure(String s);

    void showOss(OssBean data);

    void showUpload(String s, String s1);
}
