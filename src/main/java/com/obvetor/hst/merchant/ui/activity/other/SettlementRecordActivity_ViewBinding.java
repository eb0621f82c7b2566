/*
 * Binds a SettlementRecordActivity's view fields to views found by id under a source view, and
 * sends clicks on image_back and ly_name to the activity's onClick. The constructor does every
 * lookup and sets both listeners at once. unbind reverses that work: it nulls each bound field and
 * detaches both listeners, and it can succeed only once per binding.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.hst.merchant.R;

public class SettlementRecordActivity_ViewBinding implements Unbinder {
  public SettlementRecordActivity target;
  /**
   * Holds the view that was given a click listener, so unbind can detach that listener after the
   * activity's field is cleared.
   */
  public View viewImageBack;
  public View viewLyName;

  public SettlementRecordActivity_ViewBinding(SettlementRecordActivity target, View source) {
    this.target = target;
    // findRequiredView throws an IllegalStateException when source has no view with this id; the
    // description string names the field and method that needed it, for that message.
    View view = Utils.findRequiredView(source, R.id.image_back, "field 'image_back' and method 'onClick'");
    target.image_back = Utils.castView(view, R.id.image_back, "field 'image_back'", ImageView.class);
    this.viewImageBack = view;
    // DebouncingOnClickListener lets one click through per main-thread pass and forwards it with
    // the tapped view, so the activity's single onClick can branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.downImg = Utils.findRequiredViewAsType(source, R.id.down_img, "field 'downImg'", ImageView.class);
    target.titleRel = Utils.findRequiredViewAsType(source, R.id.title_rel, "field 'titleRel'", RelativeLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.no_data_lin, "field 'noDataLin'", ConstraintLayout.class);
    // mask is bound as a plain View with no cast, so any view type under that id is accepted.
    target.mask = Utils.findRequiredView(source, R.id.mask, "field 'mask'");
    View view2 = Utils.findRequiredView(source, R.id.ly_name, "field 'ly_name' and method 'onClick'");
    target.ly_name = Utils.castView(view2, R.id.ly_name, "field 'ly_name'", LinearLayout.class);
    this.viewLyName = view2;
    // Shares onClick with image_back; the activity tells the two apart by id.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettlementRecordActivity target = this.target;
    // A second unbind throws here instead of doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The local copy lets the fields below be cleared after the binding has dropped its own
    // reference.
    this.target = null;
    target.image_back = null;
    target.downImg = null;
    target.titleRel = null;
    target.titleView = null;
    target.refreshLayout = null;
    target.recycler = null;
    target.noDataLin = null;
    target.mask = null;
    target.ly_name = null;
    // Each anonymous listener captures target, so leaving it on the view would keep the activity
    // reachable through that view.
    this.viewImageBack.setOnClickListener(null);
    this.viewImageBack = null;
    this.viewLyName.setOnClickListener(null);
    this.viewLyName = null;
  }
}
