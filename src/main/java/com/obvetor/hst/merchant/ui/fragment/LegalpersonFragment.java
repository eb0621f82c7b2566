/*
 * Shows the legal person of an InformationModel passed in the fragment arguments under
 * "Information", and the contact too unless the merchant is micro. onViewBound stores the row
 * views and initViews then writes into them, so initViews needs onViewBound to have run first. No
 * presenter is created; the data comes only from the arguments.
 */
package com.obvetor.hst.merchant.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.InformationModel;

import dialog.MvpFragment;
import dialog.ViewPresenter;

/**
 * InformationActivity tab 法人信息: legal person and contact of the merchant, read from the
 * "Information" argument. Same rows as the branch's legal person tab, so it uses that layout.
 */
public class LegalpersonFragment extends MvpFragment {
    /**
     * Stays null when there are no arguments or the key is missing, and then initViews fills
     * nothing in.
     */
    public InformationModel information;

    public TextView store_name;
    public TextView license_number;
    public TextView certificate_validity;
    public TextView contact;
    public TextView contact_id;
    public TextView contact_name;
    public TextView contact_phone;
    public View rl_phone;
    public View rl_cardnumber;
    public View rl_lianxirenname;
    public View rl_name;

    @Override
    public void onViewBound(View view) {
        // Each id must exist in fragment_branch_legalperson, or the field stays null and initViews
        // fails when it writes to it.
        store_name = view.findViewById(R.id.store_name);
        license_number = view.findViewById(R.id.license_number);
        certificate_validity = view.findViewById(R.id.certificate_validity);
        contact = view.findViewById(R.id.contact);
        contact_id = view.findViewById(R.id.contact_id);
        contact_name = view.findViewById(R.id.contact_name);
        contact_phone = view.findViewById(R.id.contact_phone);
        rl_phone = view.findViewById(R.id.rl_phone);
        rl_cardnumber = view.findViewById(R.id.rl_cardnumber);
        rl_lianxirenname = view.findViewById(R.id.rl_lianxirenname);
        rl_name = view.findViewById(R.id.rl_name);
    }

    @Override
    public void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            information = (InformationModel) bundle.getSerializable("Information");
        }
        // Without legal person data the rows keep the layout's own text, and the contact rows are
        // not hidden either.
        if (information == null || information.getLegalPersonInfoVO() == null) {
            return;
        }
        InformationModel.LegalPersonInfoVODTO person = information.getLegalPersonInfoVO();
        store_name.setText(person.getIdcardName());
        license_number.setText(person.getIdcardNum());
        // Start and end are joined with a dash, e.g. 20200101 and 20400101 show as
        // "20200101-20400101".
        certificate_validity.setText(person.getIdcardStartDate() + "-" + person.getIdcardEndDate());
        // Merchant type 1 (小微) has no separate contact, so the contact rows are hidden.
        boolean micro = information.getLicenseInfoVO() == null || information.getLicenseInfoVO().getMerchantType() == 1;
        // All four contact rows get one visibility, so they are shown or hidden together; a
        // missing license section also counts as micro.
        int visibility = micro ? View.GONE : View.VISIBLE;
        rl_phone.setVisibility(visibility);
        rl_cardnumber.setVisibility(visibility);
        rl_lianxirenname.setVisibility(visibility);
        rl_name.setVisibility(visibility);
        // The contact texts are set only when their rows are shown; for micro merchants they keep
        // the layout's text.
        if (!micro) {
            // Contact type 0 means the legal person is the contact.
            contact.setText(person.getContactType() == 0 ? "法人" : "联系人");
            contact_name.setText(person.getContactName());
            contact_id.setText(person.getContactIdcardNum());
            contact_phone.setText(person.getContactMobile());
        }
    }

    @Override
    public ViewPresenter createPresenter() {
        // No presenter is needed, since the fragment only displays the model passed in.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_branch_legalperson;
    }
}
