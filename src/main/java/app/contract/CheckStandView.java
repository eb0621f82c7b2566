/*
 * Extends BaseView with CheckStandModel results carrying a hasNext flag, and a done callback.
 */
package app.contract;

import com.obvetor.hst.merchant.model.CheckStandModel;

public interface CheckStandView extends BaseView {
    void showCheckStand(CheckStandModel data, boolean hasNext);

    void showDone();
}
