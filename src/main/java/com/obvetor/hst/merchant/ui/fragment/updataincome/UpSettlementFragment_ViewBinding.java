/*
 * Connects the views of an UpSettlementFragment layout to the fragment's fields and sends their
 * clicks to the fragment's single onClick(View) handler, under ButterKnife's Unbinder contract.
 * The constructor finds each view in the source hierarchy by id and casts it to the type the
 * fragment field expects. It stores the view on the target, and for clickable views it also keeps
 * the plain View in a field of this class and attaches a debouncing listener. unbind() may run
 * once, after the constructor. It clears the fragment's view fields, detaches each listener and
 * drops the kept views.
 */
package com.obvetor.hst.merchant.ui.fragment.updataincome;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.R;

/**
 * Holds the fragment being bound plus one View reference per click-wired view, so that unbind()
 * can later remove exactly the listeners the constructor attached. Views that are only read or
 * written, never clicked, get no field here because there is nothing to detach.
 */
public class UpSettlementFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses a null value here to detect that it
   * has already run.
   */
  public UpSettlementFragment target;

  /**
   * The fields below hold the same objects as the matching fragment fields but typed as plain
   * View. unbind() can then detach listeners after it has already nulled the fragment's typed
   * fields.
   */
  public View viewBankCard;

  public View viewAccountTypeTv;

  public View viewAccountTypeImg;

  public View viewAccountCity;

  public View viewAccountBank;

  public View viewAgainBankCard;

  /**
   * The "2" and "3" suffixed views repeat the first group's controls for separate sections of the
   * layout. Each has its own id, its own kept reference and its own listener.
   */
  public View viewAccountTypeTv2;

  public View viewAccountTypeImg2;

  public View viewBankCard2;

  public View viewPowerOfAttorneyImg;

  public View viewPowerOfAttorneyTv;

  public View viewPowerOfAttorneyTempTv;

  public View viewAccountCity2;

  public View viewAccountOpeningBranchHint2;

  public View viewAccountBank2;

  public View viewCardPositiveImg;

  public View viewCardReverseImg;

  public View viewAgainPhoto1;

  public View viewAgainPhoto2;

  public View viewAgainPhoto3;

  public View viewPowerOfAttorneyImgAgain;

  public View viewAccountTypeTv3;

  public View viewAccountTypeImg3;

  public View viewAccountOpeningExample;

  public View viewDepositaryBank3;

  public View viewAccountCity3;

  public View viewAccountBank3;

  public View viewUploadAccountOpeningExampleAgain;

  public View viewUploadAccountOpeningExample;

  /**
   * The "Right" views are extra tap targets beside their text counterparts. They call the same
   * onClick, so the fragment must tell them apart by view id.
   */
  public View viewDepositaryBank3Right;

  public View viewAccountCity3Right1;

  public View viewAccountBank3Right2;

  public View viewAccountCityRight1;

  public View viewAccountBankRight2;

  public View viewAccountCity2Right1;

  public View viewAccountBank2Right2;

  // Views bound only for their click handler
  public View firstClickView;

  /**
   * Like firstClickView, these are found only by id for their listener. No fragment field points
   * at them, so they are reachable only through this class.
   */
  public View secondClickView;

  public View thirdClickView;

  public View fourthClickView;

  /**
   * Must run after the layout is inflated into source, because each required lookup throws if its
   * id is missing. Fields are filled in declaration order, so a failure partway leaves the earlier
   * fields set and the later ones null.
   */
  public UpSettlementFragment_ViewBinding(final UpSettlementFragment target, View source) {
    this.target = target;

    // Reused for every lookup; each clickable block reassigns it before use, so it never carries a
    // view from one block into the next.
    View view;
    // The description string only feeds the exception message if the view is absent. It names both
    // the field and the method so a missing id can be traced to the binding that needs it.
    view = Utils.findRequiredView(source, R.id.bankCard, "field 'bankCard' and method 'onClick'");
    // castView checks the found view against ImageView and throws on a mismatch. Changing the
    // widget type in the layout therefore fails here at bind time rather than later at a
    // ClassCastException in the fragment.
    target.bankCard = Utils.castView(view, R.id.bankCard, "field 'bankCard'", ImageView.class);
    // Kept separately because unbind() nulls target.bankCard before it detaches this view's
    // listener.
    viewBankCard = view;
    // The debouncing listener passes a click on to doClick only when no other debounced click is
    // already being handled. A quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Clicks from different views all reach the same handler. For example, tapping bankCard
        // and bankCard2 both call onClick, and the handler must branch on v.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountTypeTv, "field 'accountTypeTv' and method 'onClick'");
    target.accountTypeTv = Utils.castView(view, R.id.accountTypeTv, "field 'accountTypeTv'", TextView.class);
    viewAccountTypeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountTypeImg, "field 'accountTypeImg' and method 'onClick'");
    target.accountTypeImg = Utils.castView(view, R.id.accountTypeImg, "field 'accountTypeImg'", ImageView.class);
    viewAccountTypeImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display and input views that take no clicks are found and cast in one call. They need no
    // kept reference because nothing must be detached later.
    target.cardholde = Utils.findRequiredViewAsType(source, R.id.cardholde, "field 'cardholde'", TextView.class);
    target.openAnAccount = Utils.findRequiredViewAsType(source, R.id.openAnAccount, "field 'openAnAccount'", EditText.class);
    target.depositaryBank = Utils.findRequiredViewAsType(source, R.id.depositaryBank, "field 'depositaryBank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.accountCity, "field 'accountCity' and method 'onClick'");
    target.accountCity = Utils.castView(view, R.id.accountCity, "field 'accountCity'", TextView.class);
    viewAccountCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountBank, "field 'accountBank' and method 'onClick'");
    target.accountBank = Utils.castView(view, R.id.accountBank, "field 'accountBank'", TextView.class);
    viewAccountBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.phoneBank = Utils.findRequiredViewAsType(source, R.id.phoneBank, "field 'phoneBank'", EditText.class);
    // A LinearLayout rather than a TextView or ImageView. Its listener fires for taps anywhere on
    // the layout that a clickable child does not consume.
    view = Utils.findRequiredView(source, R.id.againBankCard, "field 'againBankCard' and method 'onClick'");
    target.againBankCard = Utils.castView(view, R.id.againBankCard, "field 'againBankCard'", LinearLayout.class);
    viewAgainBankCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountTypeTv2, "field 'accountTypeTv2' and method 'onClick'");
    target.accountTypeTv2 = Utils.castView(view, R.id.accountTypeTv2, "field 'accountTypeTv2'", TextView.class);
    viewAccountTypeTv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountTypeImg2, "field 'accountTypeImg2' and method 'onClick'");
    target.accountTypeImg2 = Utils.castView(view, R.id.accountTypeImg2, "field 'accountTypeImg2'", ImageView.class);
    viewAccountTypeImg2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bankCard2, "field 'bankCard2' and method 'onClick'");
    target.bankCard2 = Utils.castView(view, R.id.bankCard2, "field 'bankCard2'", ImageView.class);
    viewBankCard2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These text fields are bound for the fragment to fill in. They are read-only to this class
    // and have no listener.
    target.cardName = Utils.findRequiredViewAsType(source, R.id.cardName, "field 'cardName'", TextView.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber'", TextView.class);
    target.cardsTime = Utils.findRequiredViewAsType(source, R.id.cardsTime, "field 'cardsTime'", TextView.class);
    target.cardeTime = Utils.findRequiredViewAsType(source, R.id.cardeTime, "field 'cardeTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.powerOfAttorneyImg, "field 'powerOfAttorneyImg' and method 'onClick'");
    target.powerOfAttorneyImg = Utils.castView(view, R.id.powerOfAttorneyImg, "field 'powerOfAttorneyImg'", ImageView.class);
    viewPowerOfAttorneyImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.powerOfAttorneyTv, "field 'powerOfAttorneyTv' and method 'onClick'");
    target.powerOfAttorneyTv = Utils.castView(view, R.id.powerOfAttorneyTv, "field 'powerOfAttorneyTv'", TextView.class);
    viewPowerOfAttorneyTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Although named like a text view, this one is cast to ImageView. The fragment field must be
    // declared as ImageView or a supertype, or the cast check throws at bind time.
    view = Utils.findRequiredView(source, R.id.powerOfAttorneyTempTv, "field 'powerOfAttorneyTempTv' and method 'onClick'");
    target.powerOfAttorneyTempTv = Utils.castView(view, R.id.powerOfAttorneyTempTv, "field 'powerOfAttorneyTempTv'", ImageView.class);
    viewPowerOfAttorneyTempTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.openAnAccount2 = Utils.findRequiredViewAsType(source, R.id.openAnAccount2, "field 'openAnAccount2'", EditText.class);
    target.depositaryBank2 = Utils.findRequiredViewAsType(source, R.id.depositaryBank2, "field 'depositaryBank2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.accountCity2, "field 'accountCity2' and method 'onClick'");
    target.accountCity2 = Utils.castView(view, R.id.accountCity2, "field 'accountCity2'", TextView.class);
    viewAccountCity2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Also cast to ImageView despite its name. Retyping it in the layout requires changing both
    // this cast and the fragment field.
    view = Utils.findRequiredView(source, R.id.accountOpeningBranchHint2, "field 'accountOpeningBranchHint2' and method 'onClick'");
    target.accountOpeningBranchHint2 = Utils.castView(view, R.id.accountOpeningBranchHint2, "field 'accountOpeningBranchHint2'", ImageView.class);
    viewAccountOpeningBranchHint2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountBank2, "field 'accountBank2' and method 'onClick'");
    target.accountBank2 = Utils.castView(view, R.id.accountBank2, "field 'accountBank2'", TextView.class);
    viewAccountBank2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two card image views each get their own listener. onClick receives the tapped view,
    // which is how it tells the positive side from the reverse side.
    view = Utils.findRequiredView(source, R.id.cardPositiveImg, "field 'cardPositiveImg' and method 'onClick'");
    target.cardPositiveImg = Utils.castView(view, R.id.cardPositiveImg, "field 'cardPositiveImg'", ImageView.class);
    viewCardPositiveImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardReverseImg, "field 'cardReverseImg' and method 'onClick'");
    target.cardReverseImg = Utils.castView(view, R.id.cardReverseImg, "field 'cardReverseImg'", ImageView.class);
    viewCardReverseImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.phoneBank2 = Utils.findRequiredViewAsType(source, R.id.phoneBank2, "field 'phoneBank2'", EditText.class);
    // Three LinearLayouts with underscore ids. The ids are used as written in both R.id and the
    // fragment field names.
    view = Utils.findRequiredView(source, R.id.againPhoto_1, "field 'againPhoto_1' and method 'onClick'");
    target.againPhoto_1 = Utils.castView(view, R.id.againPhoto_1, "field 'againPhoto_1'", LinearLayout.class);
    viewAgainPhoto1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.againPhoto_2, "field 'againPhoto_2' and method 'onClick'");
    target.againPhoto_2 = Utils.castView(view, R.id.againPhoto_2, "field 'againPhoto_2'", LinearLayout.class);
    viewAgainPhoto2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.againPhoto_3, "field 'againPhoto_3' and method 'onClick'");
    target.againPhoto_3 = Utils.castView(view, R.id.againPhoto_3, "field 'againPhoto_3'", LinearLayout.class);
    viewAgainPhoto3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a LinearLayout, while powerOfAttorneyImg above is an ImageView. Both route to the
    // same onClick.
    view = Utils.findRequiredView(source, R.id.powerOfAttorneyImgAgain, "field 'powerOfAttorneyImgAgain' and method 'onClick'");
    target.powerOfAttorneyImgAgain = Utils.castView(view, R.id.powerOfAttorneyImgAgain, "field 'powerOfAttorneyImgAgain'", LinearLayout.class);
    viewPowerOfAttorneyImgAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The third account-type pair mirrors the first two. The text and the image each carry a
    // listener, so either one can be tapped.
    view = Utils.findRequiredView(source, R.id.accountTypeTv3, "field 'accountTypeTv3' and method 'onClick'");
    target.accountTypeTv3 = Utils.castView(view, R.id.accountTypeTv3, "field 'accountTypeTv3'", TextView.class);
    viewAccountTypeTv3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountTypeImg3, "field 'accountTypeImg3' and method 'onClick'");
    target.accountTypeImg3 = Utils.castView(view, R.id.accountTypeImg3, "field 'accountTypeImg3'", ImageView.class);
    viewAccountTypeImg3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This image is clickable. Its upload counterparts further down are bound separately, one as
    // ImageView and one as LinearLayout.
    view = Utils.findRequiredView(source, R.id.accountOpeningExample, "field 'accountOpeningExample' and method 'onClick'");
    target.accountOpeningExample = Utils.castView(view, R.id.accountOpeningExample, "field 'accountOpeningExample'", ImageView.class);
    viewAccountOpeningExample = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // cardholde3 and openAnAccount3 are plain bindings. depositaryBank3, which follows, is
    // clickable in this group, unlike depositaryBank and depositaryBank2 in the other groups.
    target.cardholde3 = Utils.findRequiredViewAsType(source, R.id.cardholde3, "field 'cardholde3'", TextView.class);
    target.openAnAccount3 = Utils.findRequiredViewAsType(source, R.id.openAnAccount3, "field 'openAnAccount3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.depositaryBank3, "field 'depositaryBank3' and method 'onClick'");
    target.depositaryBank3 = Utils.castView(view, R.id.depositaryBank3, "field 'depositaryBank3'", TextView.class);
    viewDepositaryBank3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountCity3, "field 'accountCity3' and method 'onClick'");
    target.accountCity3 = Utils.castView(view, R.id.accountCity3, "field 'accountCity3'", TextView.class);
    viewAccountCity3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountBank3, "field 'accountBank3' and method 'onClick'");
    target.accountBank3 = Utils.castView(view, R.id.accountBank3, "field 'accountBank3'", TextView.class);
    viewAccountBank3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.phoneBank3 = Utils.findRequiredViewAsType(source, R.id.phoneBank3, "field 'phoneBank3'", EditText.class);
    // A lowercase-style id. The field name on the fragment must match it exactly, since the
    // assignment is written out by name.
    view = Utils.findRequiredView(source, R.id.upload_accountopeningexampleAgain, "field 'upload_accountopeningexampleAgain' and method 'onClick'");
    target.upload_accountopeningexampleAgain = Utils.castView(view, R.id.upload_accountopeningexampleAgain, "field 'upload_accountopeningexampleAgain'", LinearLayout.class);
    viewUploadAccountOpeningExampleAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three LinearLayouts take no listener. They are bound so the fragment can reach these
    // containers by reference.
    target.legalPersonToPrivate = Utils.findRequiredViewAsType(source, R.id.legalPersonToPrivate, "field 'legalPersonToPrivate'", LinearLayout.class);
    target.legalNotPersonToPrivate = Utils.findRequiredViewAsType(source, R.id.legalNotPersonToPrivate, "field 'legalNotPersonToPrivate'", LinearLayout.class);
    target.corporateSettlement = Utils.findRequiredViewAsType(source, R.id.corporateSettlement, "field 'corporateSettlement'", LinearLayout.class);
    // The upload example is cast to ImageView, while its "Again" variant above is a LinearLayout.
    // Each keeps its own reference for unbind().
    view = Utils.findRequiredView(source, R.id.upload_accountopeningexample, "field 'upload_accountopeningexample' and method 'onClick'");
    target.upload_accountopeningexample = Utils.castView(view, R.id.upload_accountopeningexample, "field 'upload_accountopeningexample'", ImageView.class);
    viewUploadAccountOpeningExample = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each Right view below is an ImageView with its own listener. Removing one from the layout
    // makes the constructor throw, because every lookup here is required.
    view = Utils.findRequiredView(source, R.id.depositaryBank3Right, "field 'depositaryBank3Right' and method 'onClick'");
    target.depositaryBank3Right = Utils.castView(view, R.id.depositaryBank3Right, "field 'depositaryBank3Right'", ImageView.class);
    viewDepositaryBank3Right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountCity3Right1, "field 'accountCity3Right1' and method 'onClick'");
    target.accountCity3Right1 = Utils.castView(view, R.id.accountCity3Right1, "field 'accountCity3Right1'", ImageView.class);
    viewAccountCity3Right1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountBank3Right2, "field 'accountBank3Right2' and method 'onClick'");
    target.accountBank3Right2 = Utils.castView(view, R.id.accountBank3Right2, "field 'accountBank3Right2'", ImageView.class);
    viewAccountBank3Right2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The unsuffixed group's Right views are bound after the suffixed ones. This order only
    // affects which missing id is reported first.
    view = Utils.findRequiredView(source, R.id.accountCityRight1, "field 'accountCityRight1' and method 'onClick'");
    target.accountCityRight1 = Utils.castView(view, R.id.accountCityRight1, "field 'accountCityRight1'", ImageView.class);
    viewAccountCityRight1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountBankRight2, "field 'accountBankRight2' and method 'onClick'");
    target.accountBankRight2 = Utils.castView(view, R.id.accountBankRight2, "field 'accountBankRight2'", ImageView.class);
    viewAccountBankRight2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountCity2Right1, "field 'accountCity2Right1' and method 'onClick'");
    target.accountCity2Right1 = Utils.castView(view, R.id.accountCity2Right1, "field 'accountCity2Right1'", ImageView.class);
    viewAccountCity2Right1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountBank2Right2, "field 'accountBank2Right2' and method 'onClick'");
    target.accountBank2Right2 = Utils.castView(view, R.id.accountBank2Right2, "field 'accountBank2Right2'", ImageView.class);
    viewAccountBank2Right2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Found by a literal resource id with no fragment field, so only the listener needs it. A
    // literal does not follow resource renumbering and must be kept equal to the intended view's
    // id by hand.
    view = Utils.findRequiredView(source, 2131363002, "method 'onClick'");
    firstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same pattern as the view before: a literal id, required to exist, whose clicks go to
    // onClick.
    view = Utils.findRequiredView(source, 2131362872, "method 'onClick'");
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131361884, "method 'onClick'");
    thirdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131361886, "method 'onClick'");
    fourthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Reverses the constructor so that the fragment and its views stop referring to each other once
   * the view hierarchy is gone. A second call is an error, not a no-op.
   */
  @Override
  public void unbind() {
    // Copied to a local so the fragment's fields can still be cleared after this.target is set to
    // null.
    UpSettlementFragment target = this.target;
    // A null target means unbind() already ran. Throwing here makes a double unbind visible
    // instead of silently hitting null kept views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call fails at the check above, even if something below
    // throws.
    this.target = null;

    // Nulls every view field the constructor set on the fragment, including the non-clickable
    // ones, so the fragment holds no views after unbinding.
    target.bankCard = null;
    target.accountTypeTv = null;
    target.accountTypeImg = null;
    target.cardholde = null;
    target.openAnAccount = null;
    target.depositaryBank = null;
    target.accountCity = null;
    target.accountBank = null;
    target.phoneBank = null;
    target.againBankCard = null;
    target.accountTypeTv2 = null;
    target.accountTypeImg2 = null;
    target.bankCard2 = null;
    target.cardName = null;
    target.cardNumber = null;
    target.cardsTime = null;
    target.cardeTime = null;
    target.powerOfAttorneyImg = null;
    target.powerOfAttorneyTv = null;
    target.powerOfAttorneyTempTv = null;
    target.openAnAccount2 = null;
    target.depositaryBank2 = null;
    target.accountCity2 = null;
    target.accountOpeningBranchHint2 = null;
    target.accountBank2 = null;
    target.cardPositiveImg = null;
    target.cardReverseImg = null;
    target.phoneBank2 = null;
    target.againPhoto_1 = null;
    target.againPhoto_2 = null;
    target.againPhoto_3 = null;
    target.powerOfAttorneyImgAgain = null;
    target.accountTypeTv3 = null;
    target.accountTypeImg3 = null;
    target.accountOpeningExample = null;
    target.cardholde3 = null;
    target.openAnAccount3 = null;
    target.depositaryBank3 = null;
    target.accountCity3 = null;
    target.accountBank3 = null;
    target.phoneBank3 = null;
    target.upload_accountopeningexampleAgain = null;
    target.legalPersonToPrivate = null;
    target.legalNotPersonToPrivate = null;
    target.corporateSettlement = null;
    target.upload_accountopeningexample = null;
    target.depositaryBank3Right = null;
    target.accountCity3Right1 = null;
    target.accountBank3Right2 = null;
    target.accountCityRight1 = null;
    target.accountBankRight2 = null;
    target.accountCity2Right1 = null;
    target.accountBank2Right2 = null;

    // Each listener is detached before its reference is dropped. The listener captures the
    // fragment, so a view that lives on would otherwise keep it reachable, and nulling the field
    // first would leave nothing to call setOnClickListener on.
    viewBankCard.setOnClickListener(null);
    viewBankCard = null;
    viewAccountTypeTv.setOnClickListener(null);
    viewAccountTypeTv = null;
    viewAccountTypeImg.setOnClickListener(null);
    viewAccountTypeImg = null;
    viewAccountCity.setOnClickListener(null);
    viewAccountCity = null;
    viewAccountBank.setOnClickListener(null);
    viewAccountBank = null;
    viewAgainBankCard.setOnClickListener(null);
    viewAgainBankCard = null;
    viewAccountTypeTv2.setOnClickListener(null);
    viewAccountTypeTv2 = null;
    viewAccountTypeImg2.setOnClickListener(null);
    viewAccountTypeImg2 = null;
    viewBankCard2.setOnClickListener(null);
    viewBankCard2 = null;
    viewPowerOfAttorneyImg.setOnClickListener(null);
    viewPowerOfAttorneyImg = null;
    viewPowerOfAttorneyTv.setOnClickListener(null);
    viewPowerOfAttorneyTv = null;
    viewPowerOfAttorneyTempTv.setOnClickListener(null);
    viewPowerOfAttorneyTempTv = null;
    viewAccountCity2.setOnClickListener(null);
    viewAccountCity2 = null;
    viewAccountOpeningBranchHint2.setOnClickListener(null);
    viewAccountOpeningBranchHint2 = null;
    viewAccountBank2.setOnClickListener(null);
    viewAccountBank2 = null;
    viewCardPositiveImg.setOnClickListener(null);
    viewCardPositiveImg = null;
    viewCardReverseImg.setOnClickListener(null);
    viewCardReverseImg = null;
    viewAgainPhoto1.setOnClickListener(null);
    viewAgainPhoto1 = null;
    viewAgainPhoto2.setOnClickListener(null);
    viewAgainPhoto2 = null;
    viewAgainPhoto3.setOnClickListener(null);
    viewAgainPhoto3 = null;
    viewPowerOfAttorneyImgAgain.setOnClickListener(null);
    viewPowerOfAttorneyImgAgain = null;
    viewAccountTypeTv3.setOnClickListener(null);
    viewAccountTypeTv3 = null;
    viewAccountTypeImg3.setOnClickListener(null);
    viewAccountTypeImg3 = null;
    viewAccountOpeningExample.setOnClickListener(null);
    viewAccountOpeningExample = null;
    viewDepositaryBank3.setOnClickListener(null);
    viewDepositaryBank3 = null;
    viewAccountCity3.setOnClickListener(null);
    viewAccountCity3 = null;
    viewAccountBank3.setOnClickListener(null);
    viewAccountBank3 = null;
    viewUploadAccountOpeningExampleAgain.setOnClickListener(null);
    viewUploadAccountOpeningExampleAgain = null;
    viewUploadAccountOpeningExample.setOnClickListener(null);
    viewUploadAccountOpeningExample = null;
    viewDepositaryBank3Right.setOnClickListener(null);
    viewDepositaryBank3Right = null;
    viewAccountCity3Right1.setOnClickListener(null);
    viewAccountCity3Right1 = null;
    viewAccountBank3Right2.setOnClickListener(null);
    viewAccountBank3Right2 = null;
    viewAccountCityRight1.setOnClickListener(null);
    viewAccountCityRight1 = null;
    viewAccountBankRight2.setOnClickListener(null);
    viewAccountBankRight2 = null;
    viewAccountCity2Right1.setOnClickListener(null);
    viewAccountCity2Right1 = null;
    viewAccountBank2Right2.setOnClickListener(null);
    viewAccountBank2Right2 = null;
    // The four id-only views are detached last, in the same way. They are reachable only through
    // these fields, so this is the one place their listeners can be removed.
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
    thirdClickView.setOnClickListener(null);
    thirdClickView = null;
    fourthClickView.setOnClickListener(null);
    fourthClickView = null;
  }
}
