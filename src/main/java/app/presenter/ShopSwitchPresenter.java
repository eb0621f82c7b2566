/*
 * Holds the shop list for a merchant switcher and tracks which shop is selected. loadShops fetches
 * the list, and onShopsLoaded replaces shopList and marks shops whose merchant id equals
 * merchantId. It then asks the view for showReset, or for showClosed when the list is empty.
 * selectShop and updateSelection change the select flags in place and record selectedShop. The
 * public fields are the state that these methods and the view share.
 */
package app.presenter;

import android.text.TextUtils;

import com.obvetor.hst.merchant.model.ShopModel;

import app.contract.SettingsView;
import app.rx.disposable.Disposable;
import dialog.ViewPresenter;
import api.ApiService;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;

import java.util.ArrayList;
import java.util.List;

public class ShopSwitchPresenter extends ViewPresenter<SettingsView> {

  public ShopModel selectedShop;
  public String merchantId;
  public List<ShopModel> shopList = new ArrayList<>();

  public ShopSwitchPresenter(String merchantId) {
    super();
    this.merchantId = merchantId;
  }

  /**
   * Clears every select flag and sets it again on each shop whose merchant id equals merchantId.
   * If several shops match, selectedShop ends as the last one in list order. If none match,
   * selectedShop keeps its previous value.
   */
  public void updateSelection() {
    for (ShopModel shop : shopList) {
      if (shop.isSelect()) {
        shop.setSelect(false);
      }
      if (shop.getMerchantId().equals(merchantId)) {
        shop.setSelect(true);
        this.selectedShop = shop;
      }
    }
    getView().showReset();
  }

  public void loadShops() {
    ApiService.getShopList()
        .compose(IoScheduler2.create())
        .compose(IoScheduler.create())
        .subscribe(new ApiObserver<List<ShopModel>>() {
          @Override
          public void onSubscribe(Disposable d) {
            if (getView() == null) {
              return;
            }
            getView().showMessage("");
          }

          @Override
          public void onError(String err) {
            if (getView() == null) {
              return;
            }
            getView().getError(err);
          }

          @Override
          public void onNext(List<ShopModel> shops) {
            if (getView() == null) {
              return;
            }
            onShopsLoaded(shops);
          }

          @Override
          public void onComplete() {
            if (getView() == null) {
              return;
            }
            getView().showDone();
          }
        });
  }


  /**
   * Calls getView() directly, so it expects an attached view; loadShops's onNext checks this
   * before calling it. When merchantId is empty, matching is skipped and no shop is preselected.
   */
  public void onShopsLoaded(List<ShopModel> shops) {
    shopList.clear();
    shopList.addAll(shops);

    if (!TextUtils.isEmpty(merchantId)) {
      for (ShopModel shop : shopList) {
        if(shop.getMerchantId().equals(merchantId)){
          shop.setSelect(true);
          selectedShop = shop;
        }
      }
    }
    if(shopList.isEmpty())
    {
      getView().showClosed();
    }
    else
    {
      getView().showReset();
    }
  }

  /**
   * position must be a valid index into shopList, or get throws IndexOutOfBoundsException. Picking
   * the already-selected shop returns without a redraw. The loop clears only the first selected
   * flag it finds. For example, with shop 0 selected, selectShop(2) clears 0, sets 2, records it
   * and calls showReset.
   */
  public void selectShop(int position) {
    ShopModel shop = shopList.get(position);
    if (shop.isSelect()) {
      return;
    }
    for (ShopModel s : shopList) {
      if (s.isSelect()) {
        s.setSelect(false);
        break;
      }
    }
    shop.setSelect(true);
    selectedShop = shop;
    getView().showReset();
  }
}
