/*
 * Shows a full-width, bottom-anchored picker that walks the user through three region levels
 * (province, city, district) and reports the chosen names and codes to an AddressPickerListener.
 * The constructor copies the caller's provinces and opens level 0. Tapping a row marks it selected
 * and records its name and code. It then refills the next level's list from that row's children
 * and switches the visible RecyclerView, tab and underline to that level. The province and city
 * tabs step back up, clearing the deeper levels. Confirmation succeeds only once all three indexes
 * are set.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.hst.merchant.R;

import com.obvetor.hst.merchant.model.AddressModel;
import com.obvetor.hst.merchant.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import adapter.BaseRecyclerAdapter;
import holder.ViewHolder;

/**
 * 地址选择器
 */
public class AddressPickerDialog2 implements View.OnClickListener {
    public Context context;
    public Dialog dialog;

    public TextView titleView;
    public TextView cancelButton, confirmButton;
    public TextView provinceTab, cityTab, districtTab;
    public View provinceLine, cityLine, districtLine;
    public RecyclerView provinceList, cityList, districtList;

    public BaseRecyclerAdapter provinceAdapter, cityAdapter, districtAdapter;
    public AddressPickerListener listener;

    /**
     * These lists are cleared and refilled in place and never reassigned, so each field keeps
     * referring to the list handed to its adapter when that adapter was built.
     */
    public List<AddressModel> provinces = new ArrayList<>();
    public List<AddressModel.ChildrenDTO> cities = new ArrayList<>();
    public List<AddressModel.ChildrenDTO.ChildrenDTO2> districts = new ArrayList<>();

    /**
     * Position of the chosen row at each level, or -1 when nothing is chosen there. confirm()
     * needs all three to be non-negative, and the tab handlers use them to find the rows whose
     * select flag must be cleared.
     */
    public int provinceIndex = -1;
    public int cityIndex = -1;
    public int districtIndex = -1;

    /**
     * Name and code of the current choice at each level, passed to onConfirm; clearFromLevel
     * resets the deeper ones to empty strings.
     */
    public String provinceCode;
    public String provinceName;
    public String cityCode;
    public String cityName;
    public String districtCode;
    public String districtName;

    /**
     * provinces must be non-null. Only the list is copied: the AddressModel elements stay shared
     * with the caller, so the select flags set here are visible to it. An empty title leaves the
     * layout's own title text in place.
     */
    public AddressPickerDialog2(Context ctx, String title, List<AddressModel> provinces) {
        context = ctx;
        dialog = new Dialog(ctx, R.style.GI_DialogFrameLess);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setContentView(R.layout.dialog_address_picker2);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(layoutParams);

        titleView = dialogWindow.findViewById(R.id.title);

        cancelButton = dialogWindow.findViewById(R.id.btnCancel);
        confirmButton = dialogWindow.findViewById(R.id.btnConfirm);

        provinceTab = dialogWindow.findViewById(R.id.tv_province);
        cityTab = dialogWindow.findViewById(R.id.tv_city);
        districtTab = dialogWindow.findViewById(R.id.tv_district);

        provinceLine = dialogWindow.findViewById(R.id.province_line);
        cityLine = dialogWindow.findViewById(R.id.city_line);
        districtLine = dialogWindow.findViewById(R.id.district_line);

        provinceList = dialogWindow.findViewById(R.id.rv_province);
        cityList = dialogWindow.findViewById(R.id.rv_city);
        districtList = dialogWindow.findViewById(R.id.rv_district);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        provinceTab.setOnClickListener(this);
        cityTab.setOnClickListener(this);
        districtTab.setOnClickListener(this);

        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        this.provinces.addAll(provinces);
        initProvinces();
    }

    public final void initProvinces() {
        showProvinces();
    }

    /**
     * Puts the picker on level 0: the province tab shows the prompt, the deeper tabs go blank, and
     * only the province list and its underline are visible. The adapter is built on the first call
     * and only refreshed afterwards, so a later call keeps the province flags and still highlights
     * the last chosen province.
     */
    public final void showProvinces() {
        provinceTab.setText("请选择");
        cityTab.setText("");
        districtTab.setText("");

        provinceTab.setTextAppearance(R.style.GI_Text_Medium_16_Active);
        districtTab.setTextAppearance(R.style.GI_Text_Regular_16);
        cityTab.setTextAppearance(R.style.GI_Text_Regular_16);

        provinceList.setVisibility(View.VISIBLE);
        districtList.setVisibility(View.GONE);
        cityList.setVisibility(View.GONE);

        provinceLine.setVisibility(View.VISIBLE);
        districtLine.setVisibility(View.GONE);
        cityLine.setVisibility(View.GONE);


        if (provinceAdapter != null) {
            provinceAdapter.notifyDataSetChanged();
            return;
        }
        provinceList.setLayoutManager(new LinearLayoutManager(context));
        // Each row shows the region name; a selected row also gets the icon and the active text
        // style. The click listener captures the position it was bound at.
        provinceAdapter = new BaseRecyclerAdapter<AddressModel>(context, R.layout.view_recycle_province_text_item, provinces) {

            @Override
            public void bindItem(ViewHolder holder, AddressModel item, int position) {
                TextView itemText = holder.findView(R.id.tv_item);

                ImageView itemImage = holder.findView(R.id.icon);
                itemText.setText(item.getRegionName());
                itemImage.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
                itemText.setTextAppearance(item.isSelect() ? R.style.GI_Text_Medium_16_Active : R.style.GI_Text_Regular_16);

                holder.itemView.setOnClickListener(v -> onItemSelected(position, v));
            }


            // Single selection: every flag is cleared before the tapped one is set, then the list
            // is redrawn. Example: with province 2 selected, tapping row 5 clears 2, sets 5,
            // stores row 5's name and code, and loads its children as the cities.
            private void onItemSelected(int position, View v) {

                provinceIndex = position;
                for (int i = 0; i < provinces.size(); i++) {
                    provinces.get(i).setSelect(false);
                }
                provinces.get(position).setSelect(true);
                provinceAdapter.notifyDataSetChanged();
                //level0
                provinceName = provinces.get(position).getRegionName();
                provinceCode = provinces.get(position).getRegionCode();
                cities.clear();
                // cities now holds a different province's children, so showCities(true) scrolls a
                // reused city list back to the top.
                cities.addAll(provinces.get(provinceIndex).getChildren());
                showCities(true);
            }
        };
        provinceList.setAdapter(provinceAdapter);
    }


    /**
     * Precondition: provinceIndex must point into provinces, or get() throws; the city-tab handler
     * checks this before calling. clearSelection only matters for a reused list: true scrolls to
     * the top after a new province is picked, and false keeps the scroll position when returning
     * through the city tab.
     */
    public final void showCities(boolean clearSelection) {
        provinceTab.setText(provinces.get(provinceIndex).getRegionName());
        cityTab.setText("请选择");
        districtTab.setText("");

        provinceTab.setTextAppearance(R.style.GI_Text_Regular_16);
        districtTab.setTextAppearance(R.style.GI_Text_Regular_16);
        cityTab.setTextAppearance(R.style.GI_Text_Medium_16_Active);

        provinceList.setVisibility(View.GONE);
        districtList.setVisibility(View.GONE);
        cityList.setVisibility(View.VISIBLE);

        provinceLine.setVisibility(View.GONE);
        districtLine.setVisibility(View.GONE);
        cityLine.setVisibility(View.VISIBLE);

        if (cityAdapter != null) {
            cityAdapter.notifyDataSetChanged();
            if (clearSelection) {
                cityList.scrollToPosition(0);
            }
            return;
        }
        cityList.setLayoutManager(new LinearLayoutManager(context));
        cityAdapter = new BaseRecyclerAdapter<AddressModel.ChildrenDTO>(context, R.layout.view_recycle_province_text_item, cities) {

            @Override
            public void bindItem(ViewHolder holder, AddressModel.ChildrenDTO item, int position) {
                TextView itemText = holder.findView(R.id.tv_item);
                ImageView itemImage = holder.findView(R.id.icon);
                itemText.setText(item.getRegionName());
                itemImage.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
                itemText.setTextAppearance(item.isSelect() ? R.style.GI_Text_Medium_16_Active : R.style.GI_Text_Regular_16);
                holder.itemView.setOnClickListener(v -> onItemSelected(position, v));
            }


            // Same single-selection steps as for provinces, one level down; the chosen city's
            // children become the district list.
            private void onItemSelected(int position, View v) {
                cityIndex = position;
                for (int i = 0; i < cities.size(); i++) {
                    cities.get(i).setSelect(false);
                }
                cities.get(position).setSelect(true);
                cityAdapter.notifyDataSetChanged();
                //level1
                cityName = cities.get(position).getRegionName();
                cityCode = cities.get(position).getRegionCode();
                districts.clear();
                districts.addAll(cities.get(cityIndex).getChildren());
                showDistricts(true);

            }
        };
        cityList.setAdapter(cityAdapter);
    }

    /**
     * The city tab text is read from the province tree by provinceIndex and cityIndex, which is
     * the same item as cities.get(cityIndex) because cities was filled from that province's
     * children. The province tab keeps the text showCities gave it.
     */
    public final void showDistricts(boolean clearSelection) {
        cityTab.setText(provinces.get(provinceIndex).getChildren().get(cityIndex).getRegionName());

        districtTab.setText("请选择");

        provinceTab.setTextAppearance(R.style.GI_Text_Regular_16);
        cityTab.setTextAppearance(R.style.GI_Text_Regular_16);
        districtTab.setTextAppearance(R.style.GI_Text_Medium_16_Active);

        provinceList.setVisibility(View.GONE);
        cityList.setVisibility(View.GONE);
        districtList.setVisibility(View.VISIBLE);

        provinceLine.setVisibility(View.GONE);
        cityLine.setVisibility(View.GONE);
        districtLine.setVisibility(View.VISIBLE);

        if (districtAdapter != null) {
            districtAdapter.notifyDataSetChanged();
            if (clearSelection) {
                districtList.scrollToPosition(0);
            }
            return;
        }
        districtList.setLayoutManager(new LinearLayoutManager(context));
        districtAdapter = new BaseRecyclerAdapter<AddressModel.ChildrenDTO.ChildrenDTO2>(context, R.layout.view_recycle_province_text_item, districts) {

            @Override
            public void bindItem(ViewHolder holder, AddressModel.ChildrenDTO.ChildrenDTO2 item, int position) {
                TextView itemText = holder.findView(R.id.tv_item);
                ImageView itemImage = holder.findView(R.id.icon);
                itemText.setText(item.getRegionName());

                itemImage.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
                itemText.setTextAppearance(item.isSelect() ? R.style.GI_Text_Medium_16_Active : R.style.GI_Text_Regular_16);
                holder.itemView.setOnClickListener(v -> onItemSelected(position, v));
            }

            // Last level: after marking and recording the district, it only writes the name into
            // the district tab. Nothing further is loaded, and the user finishes with the confirm
            // button.
            private void onItemSelected(int position, View v) {

                districtIndex = position;
                for (int i = 0; i < districts.size(); i++) {
                    districts.get(i).setSelect(false);
                }
                districts.get(position).setSelect(true);
                districtAdapter.notifyDataSetChanged();
                //level2
                districtName = districts.get(position).getRegionName();
                districtCode = districts.get(position).getRegionCode();

                districtTab.setText(districtName);

            }
        };
        districtList.setAdapter(districtAdapter);
    }

    /**
     * Level 1 empties the city and district values and lists, and level 2 only the district ones;
     * any other value does nothing. The adapters are fetched from the RecyclerViews because a
     * level that was never shown has none yet.
     */
    public final void clearFromLevel(int level) {
        if (level == 1) {
            cityName = "";
            cityCode = "";
            cities.clear();
            districtName = "";
            districtCode = "";
            districts.clear();
            if (cityList.getAdapter() != null) {
                cityList.getAdapter().notifyDataSetChanged();
            }
            if (districtList.getAdapter() != null) {
                districtList.getAdapter().notifyDataSetChanged();
            }
        } else if (level == 2) {
            districtName = "";
            districtCode = "";
            districts.clear();
            if (districtList.getAdapter() != null) {
                districtList.getAdapter().notifyDataSetChanged();
            }
        }
    }

    public void show() {
        dialog.show();
    }

    /**
     * Needs a listener, which onClick checks first. Example: with a province and a city chosen but
     * districtIndex still -1, a toast asks for a complete address and the dialog stays open.
     */
    public final void confirm() {
        if (provinceIndex != -1 && cityIndex != -1 && districtIndex != -1) {
            listener.onConfirm(provinceName, cityName, districtName, provinceCode, cityCode, districtCode);
            dismiss();
        } else {
            ToastUtils2.showToast("请选择完整的地址！", ToastUtils2.ToastType.POINT);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btnConfirm:
                if (listener != null) {
                    confirm();
                }
                break;
            case R.id.btnCancel:
                // Without a listener, the cancel button does nothing and the dialog stays open.
                if (listener != null) {
                    listener.cancel();
                    dismiss();
                }
                break;
            case R.id.tv_province:
                //重置县级
                if (districtIndex != -1) {
                    districts.get(districtIndex).setSelect(false);
                }
                //重置市级
                if (cityIndex != -1) {
                    cities.get(cityIndex).setSelect(false);
                }
                cityIndex = -1;
                districtIndex = -1;
                //清空市级、县级地址
                clearFromLevel(1);
                //重新加载省级
                showProvinces();
                break;
            case R.id.tv_city:
                // With no province chosen, showCities would index provinces with -1, so the tap is
                // ignored.
                if (provinceIndex == -1) {
                    break;
                }

                //重置县级
                if (districtIndex != -1) {
                    districts.get(districtIndex).setSelect(false);
                }
                districtIndex = -1;
                //清空县级地址
                clearFromLevel(2);
                //重新加载市级
                showCities(false);
                break;
            // The district tab has no action; only row taps change the district.
            case R.id.tv_district:
                break;
        }
    }

    public void setOnBtnOnClickListener(AddressPickerListener listener) {
        this.listener = listener;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface AddressPickerListener {
        public void onConfirm(String provinceName, String cityName, String districtName, String provinceCode, String cityCode, String districtCode);

        public void cancel();

    }
}
