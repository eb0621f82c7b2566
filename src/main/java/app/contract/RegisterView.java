/*
 * Extends BaseView with done, next and keyed signals, and a registered result carrying data,
 * postId and ossKey.
 */
package app.contract;

public interface RegisterView extends BaseView {
    void showRegistered(String data, String postId, String ossKey);

    void showDone();

    void  showNext();

    void showKeyed();

}
