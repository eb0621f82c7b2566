/*
 * Connects the views of the merchant-information layout to the fields of UpMerchantInformFragment
 * and sends clicks on eighteen views to its onClick method. The constructor finds each view by id
 * under source, casts it to the field's type and stores it on the fragment. Every clickable view
 * is also kept in a field of this class, so unbind can remove its listener. Six of those clickable
 * views have no fragment field and act only as click sources. unbind works once after
 * construction; a second call throws.
 */
package com.obvetor.hst.merchant.ui.fragment.updataincome;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.R;

public class UpMerchantInformFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. It is nulled by unbind, which also guards against a
   * repeated unbind.
   */
  public UpMerchantInformFragment target;

  /**
   * From here to unitProofLetterRemarkView, each field keeps one clickable view so unbind can
   * clear its listener. The first twelve are the same objects as the matching fragment fields.
   */
  public View businessLicenseView;

  public View licenseStimeView;

  public View licenseEtimeView;

  public View againPhoto1View;

  public View businessLicenseUmPayView;

  public View againPhoto1UmPayView;

  public View specialIndustryRelView;

  public View enterpriseSubtypeRelView;

  public View typeOfLicenseRelView;

  public View licenceExampleView;

  public View unitProofLetterImgView;

  public View againPhotoUnitProofLetterImgView;

  /**
   * This field and the five after it point to views bound only for onClick. The fragment has no
   * field for them, so these references are the only way unbind can reach them.
   */
  public View rightManagerView;

  public View rightManager2View;

  public View licenseButtonView;

  public View enterpriseSubtypeButtonView;

  public View nsicView;

  public View unitProofLetterRemarkView;

  /**
   * Every id looked up below must exist under source. A missing id makes findRequiredView fail
   * with the field or method named in its message, and a wrong widget type makes castView fail.
   * Either failure happens here, at bind time.
   */
  public UpMerchantInformFragment_ViewBinding(final UpMerchantInformFragment target, View source) {
    this.target = target;

    View view;
    // nestScrollview is bound with no listener, as a plain typed lookup.
    target.nestScrollview = Utils.findRequiredViewAsType(source, 2131362866, "field 'nestScrollview'", NestedScrollView.class);
    view = Utils.findRequiredView(source, 2131362081, "field 'businessLicense' and method 'onClick'");
    target.businessLicense = Utils.castView(view, 2131362081, "field 'businessLicense'", ImageView.class);
    businessLicenseView = view;
    // The listener passes the tapped view to onClick, and the fragment dispatches on that view.
    // The debouncing base class drops a second tap that comes in before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // licenseName and licenseNumber are input fields bound without listeners. Unlike the two time
    // fields that follow, taps on them are not sent to onClick.
    target.licenseName = Utils.findRequiredViewAsType(source, 2131362644, "field 'licenseName'", EditText.class);
    target.licenseNumber = Utils.findRequiredViewAsType(source, 2131362646, "field 'licenseNumber'", EditText.class);
    view = Utils.findRequiredView(source, 2131362647, "field 'licenseStime' and method 'onClick'");
    target.licenseStime = Utils.castView(view, 2131362647, "field 'licenseStime'", TextView.class);
    licenseStimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362643, "field 'licenseEtime' and method 'onClick'");
    target.licenseEtime = Utils.castView(view, 2131362643, "field 'licenseEtime'", TextView.class);
    licenseEtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.licenseAddress = Utils.findRequiredViewAsType(source, 2131362642, "field 'licenseAddress'", EditText.class);
    view = Utils.findRequiredView(source, 2131361939, "field 'againPhoto_1' and method 'onClick'");
    target.againPhoto_1 = Utils.castView(view, 2131361939, "field 'againPhoto_1'", LinearLayout.class);
    againPhoto1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // leshuaRel and umPayLin are both looked up unconditionally, so the layout must contain both
    // containers even if only one is ever shown.
    target.leshuaRel = Utils.findRequiredViewAsType(source, 2131362637, "field 'leshuaRel'", LinearLayout.class);
    target.umPayLin = Utils.findRequiredViewAsType(source, 2131363704, "field 'umPayLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, 2131362086, "field 'businessLicenseUmPay' and method 'onClick'");
    target.businessLicenseUmPay = Utils.castView(view, 2131362086, "field 'businessLicenseUmPay'", ImageView.class);
    businessLicenseUmPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131361940, "field 'againPhoto_1UmPay' and method 'onClick'");
    target.againPhoto_1UmPay = Utils.castView(view, 2131361940, "field 'againPhoto_1UmPay'", LinearLayout.class);
    againPhoto1UmPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // enterpriseSubtype and typeOfLicense are text views only. Their surrounding Rel containers,
    // bound further down, are the views that take the clicks.
    target.enterpriseSubtype = Utils.findRequiredViewAsType(source, 2131362341, "field 'enterpriseSubtype'", TextView.class);
    target.typeOfLicense = Utils.findRequiredViewAsType(source, 2131363698, "field 'typeOfLicense'", TextView.class);
    // right is found through the R.id constant rather than a literal id. The lookup, the cast and
    // the failure on a missing view are the same as for right2 and right3.
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.right2 = Utils.findRequiredViewAsType(source, 2131363144, "field 'right2'", ImageView.class);
    target.right3 = Utils.findRequiredViewAsType(source, 2131363145, "field 'right3'", ImageView.class);
    view = Utils.findRequiredView(source, 2131363323, "field 'specialIndustryRel' and method 'onClick'");
    target.specialIndustryRel = Utils.castView(view, 2131363323, "field 'specialIndustryRel'", RelativeLayout.class);
    specialIndustryRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // specialIndustry is bound after its clickable container specialIndustryRel. The container
    // receives the tap, and this text view carries no listener.
    target.specialIndustry = Utils.findRequiredViewAsType(source, 2131363321, "field 'specialIndustry'", TextView.class);
    view = Utils.findRequiredView(source, 2131362343, "field 'enterpriseSubtypeRel' and method 'onClick'");
    target.enterpriseSubtypeRel = Utils.castView(view, 2131362343, "field 'enterpriseSubtypeRel'", RelativeLayout.class);
    enterpriseSubtypeRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131363699, "field 'typeOfLicenseRel' and method 'onClick'");
    target.typeOfLicenseRel = Utils.castView(view, 2131363699, "field 'typeOfLicenseRel'", RelativeLayout.class);
    typeOfLicenseRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only the reference to recycler is stored. No adapter or layout manager is attached here, so
    // the fragment must set those up itself.
    target.recycler = Utils.findRequiredViewAsType(source, 2131363086, "field 'recycler'", RecyclerView.class);
    target.licenceTv = Utils.findRequiredViewAsType(source, 2131362641, "field 'licenceTv'", TextView.class);
    target.licenceDesc = Utils.findRequiredViewAsType(source, 2131362638, "field 'licenceDesc'", TextView.class);
    target.licenceLin = Utils.findRequiredViewAsType(source, 2131362640, "field 'licenceLin'", LinearLayout.class);
    target.individualTitle = Utils.findRequiredViewAsType(source, 2131362563, "field 'individualTitle'", TextView.class);
    view = Utils.findRequiredView(source, 2131362639, "field 'licenceExample' and method 'onClick'");
    target.licenceExample = Utils.castView(view, 2131362639, "field 'licenceExample'", TextView.class);
    licenceExampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131363710, "field 'unitProofLetterImg' and method 'onClick'");
    target.unitProofLetterImg = Utils.castView(view, 2131363710, "field 'unitProofLetterImg'", ImageView.class);
    unitProofLetterImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // unitProofLetterLin is a container with no listener, placed between the clickable image and
    // its again-photo control.
    target.unitProofLetterLin = Utils.findRequiredViewAsType(source, 2131363711, "field 'unitProofLetterLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, 2131361944, "field 'againPhoto_unitProofLetterImg' and method 'onClick'");
    target.againPhoto_unitProofLetterImg = Utils.castView(view, 2131361944, "field 'againPhoto_unitProofLetterImg'", LinearLayout.class);
    againPhotoUnitProofLetterImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is a click-only binding. findRequiredView still fails if the id is absent, but nothing
    // is cast or stored on the fragment, and only rightManagerView keeps the view.
    view = Utils.findRequiredView(source, 2131362872, "method 'onClick'");
    rightManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The same click-only pattern applies to this view and to the next four views below.
    view = Utils.findRequiredView(source, 2131363002, "method 'onClick'");
    rightManager2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362645, "method 'onClick'");
    licenseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362342, "method 'onClick'");
    enterpriseSubtypeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131363201, "method 'onClick'");
    nsicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131363709, "method 'onClick'");
    unitProofLetterRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UpMerchantInformFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all thirty view fields set on the fragment. This matches the constructor's assignments
    // one for one, so the fragment stops referring to the destroyed views.
    target.nestScrollview = null;
    target.businessLicense = null;
    target.licenseName = null;
    target.licenseNumber = null;
    target.licenseStime = null;
    target.licenseEtime = null;
    target.licenseAddress = null;
    target.againPhoto_1 = null;
    target.leshuaRel = null;
    target.umPayLin = null;
    target.businessLicenseUmPay = null;
    target.againPhoto_1UmPay = null;
    target.enterpriseSubtype = null;
    target.typeOfLicense = null;
    target.right = null;
    target.right2 = null;
    target.right3 = null;
    target.specialIndustryRel = null;
    target.specialIndustry = null;
    target.enterpriseSubtypeRel = null;
    target.typeOfLicenseRel = null;
    target.recycler = null;
    target.licenceTv = null;
    target.licenceDesc = null;
    target.licenceLin = null;
    target.individualTitle = null;
    target.licenceExample = null;
    target.unitProofLetterImg = null;
    target.unitProofLetterLin = null;
    target.againPhoto_unitProofLetterImg = null;

    // Each listener captures the fragment. Setting a null listener on the saved view breaks that
    // link before the reference here is dropped.
    businessLicenseView.setOnClickListener(null);
    businessLicenseView = null;
    licenseStimeView.setOnClickListener(null);
    licenseStimeView = null;
    licenseEtimeView.setOnClickListener(null);
    licenseEtimeView = null;
    againPhoto1View.setOnClickListener(null);
    againPhoto1View = null;
    businessLicenseUmPayView.setOnClickListener(null);
    businessLicenseUmPayView = null;
    againPhoto1UmPayView.setOnClickListener(null);
    againPhoto1UmPayView = null;
    specialIndustryRelView.setOnClickListener(null);
    specialIndustryRelView = null;
    enterpriseSubtypeRelView.setOnClickListener(null);
    enterpriseSubtypeRelView = null;
    typeOfLicenseRelView.setOnClickListener(null);
    typeOfLicenseRelView = null;
    licenceExampleView.setOnClickListener(null);
    licenceExampleView = null;
    unitProofLetterImgView.setOnClickListener(null);
    unitProofLetterImgView = null;
    againPhotoUnitProofLetterImgView.setOnClickListener(null);
    againPhotoUnitProofLetterImgView = null;
    // The six click-only views are cleared the same way. Because no fragment field refers to them,
    // this is the only place their listeners are removed.
    rightManagerView.setOnClickListener(null);
    rightManagerView = null;
    rightManager2View.setOnClickListener(null);
    rightManager2View = null;
    licenseButtonView.setOnClickListener(null);
    licenseButtonView = null;
    enterpriseSubtypeButtonView.setOnClickListener(null);
    enterpriseSubtypeButtonView = null;
    nsicView.setOnClickListener(null);
    nsicView = null;
    unitProofLetterRemarkView.setOnClickListener(null);
    unitProofLetterRemarkView = null;
  }
}
