package app.contract;

import com.obvetor.hst.merchant.model.OssBean;

/**
 * Callbacks of the bank card screen for the OCR and identity steps (OcrPresenter).
 */
public interface OcrView {
    /**
     * A request has finished: the progress shown for it goes away.
     */
    void showLoading();

    /**
     * A text for the screen to show; the interface leaves to the screen whether any progress
     * changes.
     */
    void showMessage(String s);

    /**
     * A request failed: the progress goes away and msg is shown.
     */
    void hideLoading(String msg);

    /**
     * An error text for the screen; this interface says nothing about the progress here.
     */
    void getError(String error);

    /**
     * The card was submitted.
     */
    void onSuccess();

    /**
     * Delivers the upload credentials model to the screen.
     */
    void getOssInfo(OssBean data);

    /**
     * The recognition result as JSON text.
     */
    void getOcrResult(String json);

    /**
     * The bank information of a card number as JSON text.
     */
    void getCardNo(String json);
}
