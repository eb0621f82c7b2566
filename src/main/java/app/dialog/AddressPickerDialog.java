/*
 * Presents a two-step picker, anchored full-width at the bottom of the screen, in which the user
 * picks a province and then one of its cities, and reports the result through AddressCallback. The
 * constructor copies the given provinces and builds the province list. A province tap fills cities
 * with that province's children and switches to the city list, where a city tap records the city.
 * The two tabs switch back between the lists, and the province tab discards the city pick. Confirm
 * passes both names and codes to onConfirm only once provinceIndex and cityIndex are no longer -1.
 */
package app.dialog;

import android.annotation.SuppressLint;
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

public class AddressPickerDialog implements View.OnClickListener {

    public Dialog dialog;
    public TextView cancelButton, confirmButton;
    public TextView provinceTab, cityTab;
    public View provinceIndicator, cityIndicator, districtIndicator;
    public RecyclerView provinceList, cityList;
    public TextView title;
    /**
     * Children of the picked province, refilled on each province tap and emptied by resetFrom(1);
     * cityAdapter is built over this list.
     */
    public List<AddressModel.ChildrenDTO> cities = new ArrayList<>();
    public List<AddressModel> provinces = new ArrayList<>();
    public BaseRecyclerAdapter provinceAdapter, cityAdapter;
    public AddressCallback callback;
    /**
     * Row positions of the picked province and city, -1 while nothing is picked at that level;
     * submit needs both set.
     */
    public int provinceIndex = -1, cityIndex = -1;
    public String provinceName, cityName, cityCode, provinceCode;
    public Context context;

    public AddressPickerDialog(Context context, String title, List<AddressModel> addressModels) {
        this.context = context;
        this.dialog = new Dialog(context, R.style.bottom_sheet_dialog);
        this.dialog.setCanceledOnTouchOutside(true);
        this.dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_address_picker);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        this.title = window.findViewById(R.id.title);
        cancelButton = window.findViewById(R.id.cancelButton);
        confirmButton = window.findViewById(R.id.confirmButton);
        provinceTab = window.findViewById(R.id.provinceTab);
        cityTab = window.findViewById(R.id.cityTab);
        provinceIndicator = window.findViewById(R.id.provinceIndicator);
        cityIndicator = window.findViewById(R.id.cityIndicator);
        districtIndicator = window.findViewById(R.id.districtIndicator);
        provinceList = window.findViewById(R.id.provinceList);
        cityList = window.findViewById(R.id.cityList);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        provinceTab.setOnClickListener(this);
        cityTab.setOnClickListener(this);
        if (!TextUtils.isEmpty(title)) {
            this.title.setText(title);
        }
        // The models are copied in before initProvinces, because the province adapter is created
        // over this list.
        this.provinces.addAll(addressModels);
        initProvinces();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Shows the province list with the prompt on its tab and the city tab blank. The adapter is
     * created on the first call only; later calls just rebind the rows, so the earlier selection
     * marks reappear.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void showProvinces() {
        provinceTab.setText("请选择");
        cityTab.setText("");
        provinceTab.setTextAppearance(R.style.text_15_theme);
        cityTab.setTextAppearance(R.style.text_15_book);
        provinceList.setVisibility(View.VISIBLE);
        cityList.setVisibility(View.GONE);
        provinceIndicator.setVisibility(View.VISIBLE);
        districtIndicator.setVisibility(View.GONE);
        cityIndicator.setVisibility(View.GONE);
        if (provinceAdapter != null) {
            provinceAdapter.notifyDataSetChanged();
            return;
        }
        provinceList.setLayoutManager(new LinearLayoutManager(context));
        provinceAdapter = new BaseRecyclerAdapter<AddressModel>(context, R.layout.item_address, provinces) {
            @Override
            public void convert(ViewHolder holder, AddressModel model, int position) {
                TextView nameText = holder.getView(R.id.name);
                ImageView selectIcon = holder.getView(R.id.selectIcon);
                nameText.setText(model.getRegionName());
                selectIcon.setVisibility(model.isSelect() ? View.VISIBLE : View.GONE);
                nameText.setTextAppearance(model.isSelect() ? R.style.text_15_theme : R.style.text_15_book);
                // position is captured at bind time; each selection calls notifyDataSetChanged, so
                // every row is rebound with its current index.
                holder.itemView.setOnClickListener((view) -> {
                    selectProvince(position, view);
                });
            }

            // Clears every select flag and sets only the tapped one, stores the province name and
            // code, refills cities with its children and opens the city list at its top. For
            // example, tapping row 2 sets provinceIndex to 2 and leaves cities holding exactly
            // that province's children.
            @SuppressLint("NotifyDataSetChanged")
            private void selectProvince(int position, View view) {
                provinceIndex = position;
                for (int i = 0; i < provinces.size(); i++) {
                    provinces.get(i).setSelect(false);
                }
                provinces.get(position).setSelect(true);
                provinceAdapter.notifyDataSetChanged();
                provinceName = provinces.get(position).getRegionName();
                provinceCode = provinces.get(position).getRegionCode();
                cities.clear();
                cities.addAll(provinces.get(provinceIndex).getChildren());
                showCities(true);
            }
        };
        provinceList.setAdapter(provinceAdapter);
    }

    @Override
    public void onClick(View view) {
        // The province tab drops the city pick before returning to the province list. The city tab
        // does nothing until a province is picked, and then reopens the city list without
        // scrolling.
        switch (view.getId()) {
            case R.id.provinceTab:
                // The flag is cleared before resetFrom(1) empties cities and cityIndex is reset,
                // since both are needed to reach that item.
                if (cityIndex != -1) cities.get(cityIndex).setSelect(false);
                cityIndex = -1;
                resetFrom(1);
                showProvinces();
                break;
            case R.id.cityTab:
                if (provinceIndex == -1) break;
                resetFrom(2);
                showCities(false);
                break;
            case R.id.cancelButton:
                if (callback != null) {
                    callback.cancel();
                    dismiss();
                }
                break;
            case R.id.confirmButton:
                if (callback != null) submit();
                break;
        }
    }

    /**
     * provinceIndex must already be set, because it picks the name shown on the province tab.
     * needScroller is true after a new province pick so the list starts at its top, and false when
     * coming back through the city tab so the position is kept. The first call only creates
     * cityAdapter.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void showCities(boolean needScroller) {
        provinceTab.setText(provinces.get(provinceIndex).getRegionName());
        cityTab.setText("请选择");
        provinceTab.setTextAppearance(R.style.text_15_book);
        cityTab.setTextAppearance(R.style.text_15_theme);
        provinceList.setVisibility(View.GONE);
        cityList.setVisibility(View.VISIBLE);
        provinceIndicator.setVisibility(View.GONE);
        districtIndicator.setVisibility(View.GONE);
        cityIndicator.setVisibility(View.VISIBLE);
        if (cityAdapter != null) {
            cityAdapter.notifyDataSetChanged();
            if (needScroller) cityList.scrollToPosition(0);
            return;
        }
        cityList.setLayoutManager(new LinearLayoutManager(context));
        cityAdapter = new BaseRecyclerAdapter<AddressModel.ChildrenDTO>(context, R.layout.item_address, cities) {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void convert(ViewHolder holder, AddressModel.ChildrenDTO model, int position) {
                TextView nameText = holder.getView(R.id.name);
                ImageView selectIcon = holder.getView(R.id.selectIcon);
                nameText.setText(model.getRegionName());
                selectIcon.setVisibility(model.isSelect() ? View.VISIBLE : View.GONE);
                nameText.setTextAppearance(model.isSelect() ? R.style.text_15_theme : R.style.text_15_book);
                // A city tap marks only that row, stores its name and code and shows the name on
                // the city tab; the dialog stays open until confirm.
                holder.itemView.setOnClickListener(view -> {
                    cityIndex = position;
                    for (int i = 0; i < cities.size(); i++) {
                        cities.get(i).setSelect(false);
                    }
                    cities.get(position).setSelect(true);
                    cityAdapter.notifyDataSetChanged();
                    cityName = cities.get(position).getRegionName();
                    cityCode = cities.get(position).getRegionCode();
                    cityTab.setText(cityName);
                });
            }
        };
        cityList.setAdapter(cityAdapter);
    }

    public final void initProvinces() {
        showProvinces();
    }

    /**
     * Only level 1 has an effect: it blanks the city name and code, empties cities and refreshes
     * the city list. Any other level leaves the state untouched.
     */
    public final void resetFrom(int level) {
        if (level == 1) {
            cityName = "";
            cityCode = "";
            cities.clear();
            if (cityList.getAdapter() != null) {
                cityList.getAdapter().notifyDataSetChanged();
            }
        }
    }

    public void show() {
        dialog.show();
    }

    public void setOnBtnOnClickListener(AddressCallback callback) {
        this.callback = callback;
    }

    /**
     * Until both a province and a city are picked, it only shows a toast and stays open. callback
     * is not null-checked here; onClick does that before calling.
     */
    public final void submit() {
        if (provinceIndex == -1 || cityIndex == -1) {
            ToastUtils2.showToast("请选择完整的地址！", ToastUtils2.ToastType.POINT);
        } else {
            callback.onConfirm(provinceName, cityName, provinceCode, cityCode);
            dismiss();
        }
    }

    public interface AddressCallback {
        void onConfirm(String provinceName, String cityName, String province, String city);
        void cancel();
    }
}
