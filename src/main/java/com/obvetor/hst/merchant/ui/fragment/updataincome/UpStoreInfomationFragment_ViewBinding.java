/*
 * Binds the store-information fragment's views to its fields and sends taps on 23 views to its one
 * onClick(View) method, then undoes all of it in unbind(). The constructor looks up each view by
 * id in the source hierarchy and casts it to the field's type. For each clickable view it keeps
 * its own reference and attaches a debouncing listener that forwards the tap to target.onClick.
 * unbind() nulls every target field, detaches every listener attached here and drops its own
 * references. A binding can be unbound once only, so the constructor runs first and unbind() at
 * most once after it.
 */
package com.obvetor.hst.merchant.ui.fragment.updataincome;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.R;

public class UpStoreInfomationFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is set in the constructor and nulled at the start of unbind(),
     * and a null here is how unbind() detects that it is being called a second time.
     */
    public UpStoreInfomationFragment target;
    /**
     * Each viewNNN field holds one view that was given a click listener, named after the id it was
     * found by. unbind() needs these references to detach the listeners. For views the fragment
     * has no field for, this is the only reference kept.
     */
    public View view2131361939;
    public View view2131361941;
    public View view2131361942;
    public View view2131361943;
    public View view2131362089;
    public View view2131362198;
    public View view2131362227;
    public View view2131362298;
    public View view2131362299;
    public View view2131362300;
    public View view2131362301;
    public View view2131362351;
    public View view2131362352;
    public View view2131362353;
    public View view2131362354;
    public View view2131362620;
    public View view2131362706;
    public View view2131362873;
    public View view2131363143;
    public View view2131363170;
    public View view2131363178;
    public View view2131363186;
    public View view2131363373;

    /**
     * source must be a root whose hierarchy contains every id used below. A missing id or a view
     * of the wrong type throws IllegalStateException carrying the quoted description. Any fields
     * assigned before that point stay set on target, and no later ones are.
     */
    public UpStoreInfomationFragment_ViewBinding(final UpStoreInfomationFragment target, View source) {
        this.target = target;
        target.nestScrollview = Utils.findRequiredViewAsType(source, 2131362866, "field 'nestScrollview'", NestedScrollView.class);
        // A clickable field is first found as a plain View. That same View is then cast into the
        // fragment's field and also stored here, so unbind() can remove its listener.
        View view = Utils.findRequiredView(source, 2131363373, "field 'storeAddress' and method 'onClick'");
        target.storeAddress = Utils.castView(view, 2131363373, "field 'storeAddress'", TextView.class);
        this.view2131363373 = view;
        // The anonymous listener captures target, so the view keeps the fragment reachable until
        // unbind() clears the listener. DebouncingOnClickListener drops a repeat tap that arrives
        // before the previous one has been handled, then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this class calls this same method, so the fragment must tell
                // the tapped view apart by v, for example by its id.
                target.onClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, 2131362089, "field 'businessScope' and method 'onClick'");
        target.businessScope = Utils.castView(view2, 2131362089, "field 'businessScope'", TextView.class);
        this.view2131362089 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The four door-head images follow the same pattern: each is both a typed field on the
        // fragment and a click source that forwards to onClick.
        View view3 = Utils.findRequiredView(source, 2131362298, "field 'doorHeadImg1' and method 'onClick'");
        target.doorHeadImg1 = Utils.castView(view3, 2131362298, "field 'doorHeadImg1'", ImageView.class);
        this.view2131362298 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view4 = Utils.findRequiredView(source, 2131362299, "field 'doorHeadImg2' and method 'onClick'");
        target.doorHeadImg2 = Utils.castView(view4, 2131362299, "field 'doorHeadImg2'", ImageView.class);
        this.view2131362299 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view5 = Utils.findRequiredView(source, 2131362300, "field 'doorHeadImg3' and method 'onClick'");
        target.doorHeadImg3 = Utils.castView(view5, 2131362300, "field 'doorHeadImg3'", ImageView.class);
        this.view2131362300 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view6 = Utils.findRequiredView(source, 2131362301, "field 'doorHeadImg4' and method 'onClick'");
        target.doorHeadImg4 = Utils.castView(view6, 2131362301, "field 'doorHeadImg4'", ImageView.class);
        this.view2131362301 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // A view bound as a field only gets no listener and no viewNNN reference here. unbind()
        // just nulls the fragment's field for it.
        target.merchantShortName = Utils.findRequiredViewAsType(source, 2131362796, "field 'merchantShortName'", EditText.class);
        target.address = Utils.findRequiredViewAsType(source, 2131361935, "field 'address'", TextView.class);
        View view7 = Utils.findRequiredView(source, 2131362620, "field 'last_step' and method 'onClick'");
        target.last_step = Utils.castView(view7, 2131362620, "field 'last_step'", LinearLayout.class);
        this.view2131362620 = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // merchantTypeLin is looked up without a listener, while the three layouts bound after it
        // are each clickable.
        target.merchantTypeLin = Utils.findRequiredViewAsType(source, 2131362798, "field 'merchantTypeLin'", LinearLayout.class);
        View view8 = Utils.findRequiredView(source, 2131363186, "field 'rl_xiaowei' and method 'onClick'");
        target.rl_xiaowei = Utils.castView(view8, 2131363186, "field 'rl_xiaowei'", LinearLayout.class);
        this.view2131363186 = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view9 = Utils.findRequiredView(source, 2131363170, "field 'rl_geti' and method 'onClick'");
        target.rl_geti = Utils.castView(view9, 2131363170, "field 'rl_geti'", LinearLayout.class);
        this.view2131363170 = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view10 = Utils.findRequiredView(source, 2131363178, "field 'rl_qiye' and method 'onClick'");
        target.rl_qiye = Utils.castView(view10, 2131363178, "field 'rl_qiye'", LinearLayout.class);
        this.view2131363178 = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The four againPhoto layouts are clickable LinearLayouts. They are stored both on the
        // fragment and here, like the door-head images.
        View view11 = Utils.findRequiredView(source, 2131361939, "field 'againPhoto_1' and method 'onClick'");
        target.againPhoto_1 = Utils.castView(view11, 2131361939, "field 'againPhoto_1'", LinearLayout.class);
        this.view2131361939 = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view12 = Utils.findRequiredView(source, 2131361941, "field 'againPhoto_2' and method 'onClick'");
        target.againPhoto_2 = Utils.castView(view12, 2131361941, "field 'againPhoto_2'", LinearLayout.class);
        this.view2131361941 = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view13 = Utils.findRequiredView(source, 2131361942, "field 'againPhoto_3' and method 'onClick'");
        target.againPhoto_3 = Utils.castView(view13, 2131361942, "field 'againPhoto_3'", LinearLayout.class);
        this.view2131361942 = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view14 = Utils.findRequiredView(source, 2131361943, "field 'againPhoto_4' and method 'onClick'");
        target.againPhoto_4 = Utils.castView(view14, 2131361943, "field 'againPhoto_4'", LinearLayout.class);
        this.view2131361943 = view14;
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This lookup takes its id from the R class instead of a literal. The call otherwise
        // behaves like the other typed lookups.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.image2 = Utils.findRequiredViewAsType(source, 2131362510, "field 'image2'", ImageView.class);
        target.image3 = Utils.findRequiredViewAsType(source, 2131362511, "field 'image3'", ImageView.class);
        target.tv = Utils.findRequiredViewAsType(source, 2131363520, "field 'tv'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, 2131363531, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, 2131363535, "field 'tv3'", TextView.class);
        // right1 is both a field and a click source in this binding.
        View view15 = Utils.findRequiredView(source, 2131363143, "field 'right1' and method 'onClick'");
        target.right1 = Utils.castView(view15, 2131363143, "field 'right1'", ImageView.class);
        this.view2131363143 = view15;
        view15.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The two covering-letter layouts are fields only. The covering-letter text view bound
        // after them is also clickable.
        target.coveringLetterTitRel = Utils.findRequiredViewAsType(source, 2131362226, "field 'coveringLetterTitRel'", RelativeLayout.class);
        target.coveringLetterRel = Utils.findRequiredViewAsType(source, 2131362225, "field 'coveringLetterRel'", RelativeLayout.class);
        View view16 = Utils.findRequiredView(source, 2131362227, "field 'coveringLetterTv' and method 'onClick'");
        target.coveringLetterTv = Utils.castView(view16, 2131362227, "field 'coveringLetterTv'", TextView.class);
        this.view2131362227 = view16;
        view16.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here to the end of the constructor, views are bound for clicks only. The fragment
        // gets no field for them, so this.viewNNN is the only handle unbind() has for detaching
        // their listeners.
        View view17 = Utils.findRequiredView(source, 2131362873, "method 'onClick'");
        this.view2131362873 = view17;
        view17.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view18 = Utils.findRequiredView(source, 2131362198, "method 'onClick'");
        this.view2131362198 = view18;
        view18.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view19 = Utils.findRequiredView(source, 2131362351, "method 'onClick'");
        this.view2131362351 = view19;
        view19.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view20 = Utils.findRequiredView(source, 2131362352, "method 'onClick'");
        this.view2131362352 = view20;
        view20.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view21 = Utils.findRequiredView(source, 2131362353, "method 'onClick'");
        this.view2131362353 = view21;
        view21.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view22 = Utils.findRequiredView(source, 2131362354, "method 'onClick'");
        this.view2131362354 = view22;
        view22.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view23 = Utils.findRequiredView(source, 2131362706, "method 'onClick'");
        this.view2131362706 = view23;
        view23.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local so the field can be nulled before anything else. A second
        // unbind() then sees null and reaches the throw.
        UpStoreInfomationFragment target = this.target;
        if (target != null) {
            this.target = null;
            // Nulling the fragment's fields drops its references to these views. Any code in the
            // fragment that reads them after unbind() gets null.
            target.nestScrollview = null;
            target.storeAddress = null;
            target.businessScope = null;
            target.doorHeadImg1 = null;
            target.doorHeadImg2 = null;
            target.doorHeadImg3 = null;
            target.doorHeadImg4 = null;
            target.merchantShortName = null;
            target.address = null;
            target.last_step = null;
            target.merchantTypeLin = null;
            target.rl_xiaowei = null;
            target.rl_geti = null;
            target.rl_qiye = null;
            target.againPhoto_1 = null;
            target.againPhoto_2 = null;
            target.againPhoto_3 = null;
            target.againPhoto_4 = null;
            target.image = null;
            target.image2 = null;
            target.image3 = null;
            target.tv = null;
            target.tv2 = null;
            target.tv3 = null;
            target.right1 = null;
            target.coveringLetterTitRel = null;
            target.coveringLetterRel = null;
            target.coveringLetterTv = null;
            // Each listener is removed before its reference is dropped, so the view stops
            // forwarding taps to a fragment whose fields are now null. This also breaks the
            // view-to-listener-to-fragment reference chain. There is one pair for each of the 23
            // views given a listener in the constructor.
            this.view2131363373.setOnClickListener(null);
            this.view2131363373 = null;
            this.view2131362089.setOnClickListener(null);
            this.view2131362089 = null;
            this.view2131362298.setOnClickListener(null);
            this.view2131362298 = null;
            this.view2131362299.setOnClickListener(null);
            this.view2131362299 = null;
            this.view2131362300.setOnClickListener(null);
            this.view2131362300 = null;
            this.view2131362301.setOnClickListener(null);
            this.view2131362301 = null;
            this.view2131362620.setOnClickListener(null);
            this.view2131362620 = null;
            this.view2131363186.setOnClickListener(null);
            this.view2131363186 = null;
            this.view2131363170.setOnClickListener(null);
            this.view2131363170 = null;
            this.view2131363178.setOnClickListener(null);
            this.view2131363178 = null;
            this.view2131361939.setOnClickListener(null);
            this.view2131361939 = null;
            this.view2131361941.setOnClickListener(null);
            this.view2131361941 = null;
            this.view2131361942.setOnClickListener(null);
            this.view2131361942 = null;
            this.view2131361943.setOnClickListener(null);
            this.view2131361943 = null;
            this.view2131363143.setOnClickListener(null);
            this.view2131363143 = null;
            this.view2131362227.setOnClickListener(null);
            this.view2131362227 = null;
            this.view2131362873.setOnClickListener(null);
            this.view2131362873 = null;
            this.view2131362198.setOnClickListener(null);
            this.view2131362198 = null;
            this.view2131362351.setOnClickListener(null);
            this.view2131362351 = null;
            this.view2131362352.setOnClickListener(null);
            this.view2131362352 = null;
            this.view2131362353.setOnClickListener(null);
            this.view2131362353 = null;
            this.view2131362354.setOnClickListener(null);
            this.view2131362354 = null;
            this.view2131362706.setOnClickListener(null);
            this.view2131362706 = null;
            // The early return keeps the throw below for the already-cleared case only.
            return;
        }
        // Reached only when target was already null, that is, when unbind() has run before on this
        // binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
