/*
 * Extends BaseView with a single callback that delivers notice text.
 */
package app.contract;

public interface NoticeView extends BaseView {
    void showNotice(String s);
}
