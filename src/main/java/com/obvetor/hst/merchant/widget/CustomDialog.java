package com.obvetor.hst.merchant.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * A dialog that shows the given view in the given style (used for the loading dialogs).
 */
public class CustomDialog extends Dialog {

    public View layout;

    public CustomDialog(Context context, View layout, int style) {
        super(context, style);
        this.layout = layout;
        // The view is kept in layout, so callers can still find views inside it after
        // construction.
        setContentView(layout);
    }
}
