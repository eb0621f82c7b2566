/*
 * Holds the presenter's view weakly, so the presenter does not keep the view alive; getView
 * returns null before attachView, after detachView, or once the view is collected.
 */
package dialog;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class ViewPresenter<V> {

    public Reference<V> viewRef;

    /**
     * 关联view
     */
    public void attachView(V view) {
        viewRef = new WeakReference<V>(view);
    }

    /**
     * 解除关联
     */
    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    /**
     * 对外获得关联的view
     */
    public V getView() {
        if (viewRef == null) {
            return null;
        }
        return viewRef.get();
    }
}
