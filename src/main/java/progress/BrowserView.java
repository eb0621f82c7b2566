package progress;

import android.widget.ProgressBar;

/**
 * The screen a WebPresenter drives: it shows the page's loading progress and its title.
 */
public interface BrowserView {

    /**
     * The bar that follows the page's loading progress.
     */
    ProgressBar getProgressBar();

    void setTitle(String title);
}
