/*
 * Connects the activity's bound view fields to views in the inflated layout and releases them
 * again. The constructor looks up each id under source and casts it to the field's type; the
 * quoted field name is used in the error raised when a required view is missing. unbind clears the
 * same eight fields.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.widget.TitlebarView;

import skin.support.widget.SkinCompatLinearLayout;

public class SwitchdeviceActivity_ViewBinding implements Unbinder {
    public SwitchdeviceActivity target;

    public SwitchdeviceActivity_ViewBinding(SwitchdeviceActivity target, View source) {
        this.target = target;

        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.vp_card = Utils.findRequiredViewAsType(source, R.id.vp_card, "field 'vp_card'", ViewPager.class);
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
        target.tv_deviceTypeName = Utils.findRequiredViewAsType(source, R.id.tv_deviceTypeName, "field 'tv_deviceTypeName'", TextView.class);
        target.tv_Name = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tv_Name'", TextView.class);
        target.tv_qrSn = Utils.findRequiredViewAsType(source, R.id.tv_qrSn, "field 'tv_qrSn'", TextView.class);
        target.tv_deviceModelName = Utils.findRequiredViewAsType(source, R.id.tv_deviceModelName, "field 'tv_deviceModelName'", TextView.class);
        target.ly_submit = Utils.findRequiredViewAsType(source, R.id.ly_submit, "field 'ly_submit'", SkinCompatLinearLayout.class);
    }

    @Override
    public void unbind() {
        // target is cleared first, so a second unbind call hits the exception instead of repeating
        // the cleanup; after this the activity's view fields are null and must not be used.
        SwitchdeviceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.vp_card = null;
        target.tv_count = null;
        target.tv_deviceTypeName = null;
        target.tv_Name = null;
        target.tv_qrSn = null;
        target.tv_deviceModelName = null;
        target.ly_submit = null;
    }
}
