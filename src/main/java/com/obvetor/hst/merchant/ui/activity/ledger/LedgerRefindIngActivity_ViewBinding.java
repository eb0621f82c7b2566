/*
 * Connects LedgerRefindIngActivity's view fields to the views of its layout and routes two clicks
 * to its onClick, then undoes both in unbind. The constructor looks up each view by id in the
 * source view and writes it into the activity's public fields. The two clickable views are also
 * kept here, so that unbind can detach their listeners and drop the references after clearing
 * every activity field.
 */
package com.obvetor.hst.merchant.ui.activity.ledger;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.widget.IconFontTextView;
import com.obvetor.hst.merchant.widget.TitlebarView;

public class LedgerRefindIngActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind nulls it first, which makes a second unbind
   * fail.
   */
  public LedgerRefindIngActivity target;

  public View backView;

  public View finishView;

  public LedgerRefindIngActivity_ViewBinding(final LedgerRefindIngActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source, and the quoted description
    // names the field in the message.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.statusImg = Utils.findRequiredViewAsType(source, R.id.statusImg, "field 'statusImg'", ImageView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", IconFontTextView.class);
    target.refindStatus = Utils.findRequiredViewAsType(source, R.id.refind_status, "field 'refindStatus'", TextView.class);
    target.refindTime = Utils.findRequiredViewAsType(source, R.id.refind_time, "field 'refindTime'", TextView.class);
    target.refindOrderNo = Utils.findRequiredViewAsType(source, R.id.refind_orderNo, "field 'refindOrderNo'", TextView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'orderNo'", TextView.class);
    target.refindRemark = Utils.findRequiredViewAsType(source, R.id.refind_remark, "field 'refindRemark'", TextView.class);
    target.refindRemarkRel = Utils.findRequiredViewAsType(source, R.id.refind_remark_rel, "field 'refindRemarkRel'", RelativeLayout.class);
    target.refindRel = Utils.findRequiredViewAsType(source, R.id.refind_rel, "field 'refindRel'", RelativeLayout.class);
    target.failReason = Utils.findRequiredViewAsType(source, R.id.fail_reason, "field 'failReason'", TextView.class);
    target.refindLin = Utils.findRequiredViewAsType(source, R.id.refind_lin, "field 'refindLin'", LinearLayout.class);
    target.amountLin = Utils.findRequiredViewAsType(source, R.id.amount_lin, "field 'amountLin'", LinearLayout.class);
    target.refundIng = Utils.findRequiredViewAsType(source, R.id.refundIng, "field 'refundIng'", TextView.class);
    // back is both a field and a click target. It is looked up once as a plain View, cast for the
    // field, and kept in backView for unbind.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // The debouncing listener passes the click to the activity's onClick, which treats every id
    // other than 2131362469 as the back row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.goBack = Utils.findRequiredViewAsType(source, R.id.goBack, "field 'goBack'", LinearLayout.class);
    target.shopAssistant = Utils.findRequiredViewAsType(source, R.id.shopAssistant, "field 'shopAssistant'", TextView.class);
    // This view has no field on the activity, so only finishView holds it. Its id matches the one
    // onClick checks before finishing the screen.
    view = Utils.findRequiredView(source, 2131362469, "method 'onClick'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LedgerRefindIngActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.statusImg = null;
    target.status = null;
    target.amount = null;
    target.refindStatus = null;
    target.refindTime = null;
    target.refindOrderNo = null;
    target.orderNo = null;
    target.refindRemark = null;
    target.refindRemarkRel = null;
    target.refindRel = null;
    target.failReason = null;
    target.refindLin = null;
    target.amountLin = null;
    target.refundIng = null;
    target.back = null;
    target.goBack = null;
    target.shopAssistant = null;

    // Listeners are detached before the references are dropped, so these views no longer call into
    // the released activity.
    backView.setOnClickListener(null);
    backView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
