/*
 * Binds ShopListActivity's own views by id on top of the base activity binding, and connects the
 * clear and confirm buttons to the activity's single onClick. The superclass constructor runs
 * first, then this class fills its fields. unbind clears those fields and listeners before
 * delegating to the superclass, so the two levels are torn down in the reverse of their setup
 * order.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.ui.base.merchant.BaseMerchantActivity_ViewBinding;
import com.obvetor.hst.merchant.widget.TitlebarView;

public class ShopListActivity_ViewBinding extends BaseMerchantActivity_ViewBinding {
  public ShopListActivity target;
  /**
   * The confirm button has no field in the activity, so this reference is unbind's only way to
   * remove its listener.
   */
  public View viewShopListSure;
  public View viewShopListClear;

  public ShopListActivity_ViewBinding(ShopListActivity target, View source) {
    // The base binding binds its own fields before this class adds the ShopListActivity ones.
    super(target, source);
    this.target = target;
    target.rl_shop_list_noData = Utils.findRequiredView(source, R.id.rl_shop_list_noData, "field 'rl_shop_list_noData'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The title id is bound as a TitlebarView; findRequiredViewAsType fails if the view under that
    // id is another type.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    View view = Utils.findRequiredView(source, R.id.tv_shop_list_clear, "field 'tv_shop_list_clear' and method 'onClick'");
    target.tv_shop_list_clear = Utils.castView(view, R.id.tv_shop_list_clear, "field 'tv_shop_list_clear'", TextView.class);
    this.viewShopListClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override // butterknife.internal.DebouncingOnClickListener
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Looked up only to attach the listener; the description names just the method because no
    // field receives this view.
    View view2 = Utils.findRequiredView(source, R.id.tv_shop_list_sure, "method 'onClick'");
    this.viewShopListSure = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override // butterknife.internal.DebouncingOnClickListener
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }


  @Override
  public void unbind() {
    ShopListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind hit the check above and throw.
    this.target = null;
    target.rl_shop_list_noData = null;
    target.refreshLayout = null;
    target.titlebarView = null;
    target.recycler = null;
    target.line = null;
    target.tv_shop_list_clear = null;
    this.viewShopListClear.setOnClickListener(null);
    this.viewShopListClear = null;
    this.viewShopListSure.setOnClickListener(null);
    this.viewShopListSure = null;
    // The superclass unbinds last, after this level's fields and listeners are gone.
    super.unbind();
  }
}
