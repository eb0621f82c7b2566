/*
 * Binds AddDeviceActivity's views from the inflated source. Clicks on four views are forwarded to
 * activity.onClick through DebouncingOnClickListener, and unbind reverses both steps. The
 * clickable views are kept in fields only so unbind can detach their listeners. The ids used here
 * must match the cases in the activity's onClick switch, or clicks reach no branch.
 */
package com.obvetor.hst.merchant.ui.activity.devicemanger;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvetor.hst.merchant.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.widget.TitlebarView;

public class AddDeviceActivity_ViewBinding  implements Unbinder {
    /**
     * Set to null by unbind, and used to reject a second unbind.
     */
    public AddDeviceActivity activity;
    /**
     * Each of these four fields keeps a clicked view so unbind can remove its listener.
     */
    public View qrCodeClickView;
    public View imgClickView;
    public View addDeviceClickView;
    public View focusClearClickView;

    public AddDeviceActivity_ViewBinding(AddDeviceActivity activity, View source){
        this.activity = activity;
        activity.titlebarView = Utils.findRequiredViewAsType(source,R.id.title,"field 'titlebarView'", TitlebarView.class);
        activity.equipmentType = Utils.findRequiredViewAsType(source, 2131362347, "field 'equipmentType'", TextView.class);
        activity.deviceModel = Utils.findRequiredViewAsType(source, 2131362279, "field 'deviceModel'", TextView.class);
        activity.numberTypeRel = Utils.findRequiredViewAsType(source, 2131362893, "field 'numberTypeRel'", RelativeLayout.class);
        activity.deviceIDRel = Utils.findRequiredViewAsType(source, 2131362278, "field 'deviceIDRel'", RelativeLayout.class);
        activity.deviceID = Utils.findRequiredViewAsType(source, 2131362276, "field 'deviceID'", EditText.class);
        // Looked up once as a plain View because it serves both as the qrCode field and as a click
        // source.
        View qrCodeView = Utils.findRequiredView(source, 2131363068, "field 'qrCode' and method 'onClick'");
        activity.qrCode = Utils.castView(qrCodeView, 2131363068, "field 'qrCode'", ImageView.class);
        qrCodeClickView = qrCodeView;
        // The listener filters rapid repeat clicks, then forwards the click to onClick, whose
        // switch selects the action by view id.
        qrCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onClick(clicked);
            }
        });
        View imgView = Utils.findRequiredView(source, 2131362546, "field 'img' and method 'onClick'");
        activity.img = Utils.castView(imgView, 2131362546, "field 'img'", ImageView.class);
        imgClickView = imgView;
        imgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onClick(clicked);
            }
        });
        View addDeviceView = Utils.findRequiredView(source, 2131361928, "field 'addDevice' and method 'onClick'");
        activity.addDevice = Utils.castView(addDeviceView, 2131361928, "field 'addDevice'", TextView.class);
        addDeviceClickView = addDeviceView;
        addDeviceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onClick(clicked);
            }
        });
        activity.deviceName = Utils.findRequiredViewAsType(source, 2131362280, "field 'deviceName'", EditText.class);
        // This id has no field on the activity; only its click is forwarded, and it maps to the
        // keyboard-hiding case in onClick.
        View focusClearView = Utils.findRequiredView(source, 2131363189, "method 'onClick'");
        focusClearClickView = focusClearView;
        focusClearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AddDeviceActivity target = activity;
        // Unbinding twice throws instead of failing on the null click views below.
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        // 置空绑定引用
        activity = null;

        target.titlebarView = null;
        target.equipmentType = null;
        target.deviceModel = null;
        target.numberTypeRel = null;
        target.deviceIDRel = null;
        target.deviceID = null;
        target.qrCode = null;
        target.img =  null;
        target.addDevice = null;
        target.deviceName = null;

        // 清除控件点击事件
        qrCodeClickView.setOnClickListener(null);
        qrCodeClickView = null;
        imgClickView.setOnClickListener(null);
        imgClickView = null;
        addDeviceClickView.setOnClickListener(null);
        addDeviceClickView = null;
        focusClearClickView.setOnClickListener(null);
        focusClearClickView = null;

    }
}
