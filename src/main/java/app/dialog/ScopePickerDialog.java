/*
 * A bottom sheet picks a region in three levels (province, city, district) from one flat list of
 * ScopeModel entries. loadScopes sorts the entries by level into separate lists. Picking a
 * province copies its child cities into cityList and opens the city tab, and picking a city does
 * the same for districts. The tab clicks step back up a level and clear everything below it. When
 * the stored channelCode is "UMPAY", the tab panel is hidden and only a province is needed.
 * Confirm then passes the names and codes collected along the way to the listener.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.hst.merchant.R;
import com.luck.picture.lib.utils.ToastUtils;
import com.obvetor.hst.merchant.model.ScopeModel;

import java.util.ArrayList;
import java.util.List;

import app.util.KeyboardUtils;
import app.util.PrefsStore;
import app.util.ToastUtils2;

import adapter.BaseRecyclerAdapter;
import holder.ViewHolder;

/**
 *  经营范围搜索地区
 */
public class ScopePickerDialog implements View.OnClickListener {
    public Context context;
    public Dialog dialog;
    public RelativeLayout directPanel;

    public LinearLayout provincePanel;
    public View divider;

    public TextView title, cancel, confirm, search, provinceTab, cityTab, districtTab;
    public RecyclerView provinceRecyclerView, cityRecyclerView, districtRecyclerView;

    public ScopePickListener listener;


    /**
     * -1 means no pick at that level; confirm checks these values and the tab clicks reset the
     * lower ones.
     */
    public int selectedProvinceIndex = -1;
    public int selectedCityIndex = -1;
    public int selectedDistrictIndex = -1;
    public BaseRecyclerAdapter provinceAdapter;
    public BaseRecyclerAdapter cityAdapter;
    public BaseRecyclerAdapter districtAdapter;

    /**
     * These hold the entries last picked and are what onConfirm receives; clearSelections blanks
     * the lower levels to empty strings.
     */
    public String  provinceName, cityName, districtName,provinceCode, cityCode, districtCode;

    /**
     * allProvinces is the full set that search matches against; provinceList is what the province
     * adapter shows, narrowed by a search and restored when the search box is emptied.
     */
    public List<ScopeModel> allProvinces = new ArrayList<>();
    public List<ScopeModel> provinceList = new ArrayList<>();
    /**
     * allCities and allDistricts hold every level-2 and level-3 entry, while cityList and
     * districtList hold copies of just the children of the current province and city.
     */
    public List<ScopeModel> allCities = new ArrayList<>();
    public List<ScopeModel> allDistricts = new ArrayList<>();

    public List<ScopeModel> cityList = new ArrayList<>();
    public List<ScopeModel> districtList = new ArrayList<>();

    public View provinceIndicator, cityIndicator, districtIndicator;

    public EditText searchEdit;

    /**
     * It is read from PrefsStore in the constructor and compared against "UMPAY" to switch between
     * province-only mode and full three-level mode.
     */
    public String channelCode;



    public ScopePickerDialog(Context context, String titleStr, List<ScopeModel> bankList) {
        this.context = context;
        dialog = new Dialog(context, 2131951897);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        window.setContentView(2131558593);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        // ADJUST_PAN shifts the window when the keyboard opens instead of resizing the bottom
        // sheet.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        search = window.findViewById(R.id.search);
        searchEdit = window.findViewById(R.id.et_search);

        provincePanel = window.findViewById(R.id.provincePanel);
        directPanel = window.findViewById(R.id.directPanel);

        divider = window.findViewById(R.id.line);

        title = window.findViewById(R.id.title);
        cancel = window.findViewById(R.id.cancel);
        confirm = window.findViewById(R.id.confirm);

        provinceTab = window.findViewById(R.id.tv_province);
        cityTab = window.findViewById(R.id.tv_city);
        districtTab = window.findViewById(R.id.tv_area);

        provinceIndicator = window.findViewById(R.id.indicator_province);
        cityIndicator = window.findViewById(R.id.indicator_city);
        districtIndicator = window.findViewById(R.id.indicator_area);

        provinceRecyclerView = window.findViewById(R.id.province_list);
        cityRecyclerView = window.findViewById(R.id.city_list);
        districtRecyclerView = window.findViewById(R.id.district_list);

        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        provinceTab.setOnClickListener(this);
        cityTab.setOnClickListener(this);
        districtTab.setOnClickListener(this);
        search.setOnClickListener(this);
        channelCode = PrefsStore.getString("channelCode");

        if (!TextUtils.isEmpty(titleStr)) {
            title.setText(titleStr);
        }

        // loadScopes already ends by calling showProvinces, so this second call rebuilds the
        // province adapter over the same list.
        loadScopes(bankList);
        resetToProvinces();
        // In UMPAY mode the tab panel is hidden and directPanel is shown in its place; the divider
        // is set INVISIBLE rather than GONE, so it still takes up its space.
        provincePanel.setVisibility(channelCode.equals("UMPAY") ? View.GONE : View.VISIBLE);
        directPanel.setVisibility(channelCode.equals("UMPAY") ? View.VISIBLE : View.GONE);
        divider.setVisibility(channelCode.equals("UMPAY") ? View.INVISIBLE : View.VISIBLE);

        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is handled here; other actions fall through to
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });

        //监听搜索框输入事件 若清空则恢复
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box restores the full province list, but typing does not filter
                // anything until search runs.
                if (s.length() == 0) {
                    provinceList.clear();
                    provinceList.addAll(allProvinces);
                    if (provinceAdapter != null) {
                        provinceAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // The context is cast to Activity, so this dialog also needs an Activity context.
        if (KeyboardUtils.isKeyboardShowing((Activity) context)) {
            KeyboardUtils.getInstance(context).hideKeyboard(searchEdit);
        }


    }


    public interface ScopePickListener {
        /**
         * In UMPAY mode the city and district arguments are never set by a pick and keep whatever
         * values the fields already hold.
         */
        void onConfirm(String province, String city, String area,String provinceCode, String cityCode, String areaCode);

        void cancel();
    }

    public void setOnBtnOnClickListener(ScopePickListener listener) {
        this.listener = listener;
    }


    public void dismissDialog() {
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }


    /**
     * Each call resets the tab labels and styles, shows only the province list, and attaches a new
     * adapter over provinceList. The select flags live on the models, so an earlier highlight
     * survives the rebuild.
     */
    public final void showProvinces() {

        provinceTab.setText("请选择");
        cityTab.setText("");
        districtTab.setText("");

        provinceTab.setTextAppearance(2131952712);
        cityTab.setTextAppearance(2131952717);
        districtTab.setTextAppearance(2131952717);


        provinceRecyclerView.setVisibility(View.VISIBLE);
        cityRecyclerView.setVisibility(View.GONE);
        districtRecyclerView.setVisibility(View.GONE);

        provinceIndicator.setVisibility(View.VISIBLE);
        cityIndicator.setVisibility(View.GONE);
        districtIndicator.setVisibility(View.GONE);

        provinceRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        provinceAdapter = new BaseRecyclerAdapter<ScopeModel>(context, 2131558705, provinceList) {
            @Override
            public void convert(ViewHolder holder, ScopeModel model, int index) {
                TextView name = (TextView) holder.getView(R.id.name);
                ImageView selected = (ImageView) holder.getView(R.id.selected);
                name.setText(model.getBusinessName());
                selected.setVisibility(model.isSelect() ? View.VISIBLE : View.GONE);
                name.setTextAppearance(model.isSelect() ? 2131952712 : 2131952717);

                holder.itemView.setOnClickListener(v -> {
                    // The index is into provinceList as currently filtered. showCityTab shows the
                    // provinceName recorded here rather than reading the index back.
                    selectedProvinceIndex = index;
                    //先讲所有省都设置成不选中
                    for (int i = 0; i < provinceList.size(); i++) {
                        provinceList.get(i).setSelect(false);
                    }

                    // After a search, provinceList holds the same objects as allProvinces; before
                    // that it holds separate copies. Clearing both keeps an old check mark from
                    // coming back when the full list is restored.
                    for (int i = 0; i < allProvinces.size(); i++) {
                        allProvinces.get(i).setSelect(false);

                    }

                    //设置当前选中的省份
                    provinceList.get(index).setSelect(true);
                    provinceAdapter.notifyDataSetChanged();
                    provinceName = provinceList.get(index).getBusinessName();
                    provinceCode = provinceList.get(index).getBusinessCode();

                    //点击直连  只需要返回省份就行
                    if (channelCode.equals("UMPAY")){
                        return;
                    }


                    //讲对应省份名称的市添加进市集合。
                    for (ScopeModel cityModel : allCities) {
                        if (cityModel.getBusinessParentCode().equals(provinceCode)) {
                                cityList.add(new ScopeModel(cityModel.getBusinessLevel(), cityModel.getBusinessParentCode(), cityModel.getBusinessCode(), cityModel.getBusinessName()));
                        }
                    }
                    showCityTab();
                });


            }
        };
        provinceRecyclerView.setAdapter(provinceAdapter);
    }

    /**
     * This labels the province tab with provinceName and attaches a new adapter over cityList,
     * which the province click has just filled.
     */
    public final void showCityTab() {
        provinceTab.setText(provinceName);

        cityTab.setText("请选择");
        districtTab.setText("");

        provinceTab.setTextAppearance(2131952717);
        cityTab.setTextAppearance(2131952712);
        districtTab.setTextAppearance(2131952717);

        provinceRecyclerView.setVisibility(View.GONE);
        districtRecyclerView.setVisibility(View.GONE);
        cityRecyclerView.setVisibility(View.VISIBLE);


        provinceIndicator.setVisibility(View.GONE);
        districtIndicator.setVisibility(View.GONE);
        cityIndicator.setVisibility(View.VISIBLE);

        cityRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        cityAdapter = new BaseRecyclerAdapter<ScopeModel>(context, 2131558705, cityList) {
            @Override
            public void convert(ViewHolder holder, ScopeModel model, int index) {
                TextView name = (TextView) holder.getView(R.id.name);
                ImageView selected = (ImageView) holder.getView(R.id.selected);
                name.setText(model.getBusinessName());
                selected.setVisibility(model.isSelect() ? View.VISIBLE : View.GONE);
                name.setTextAppearance(model.isSelect() ? 2131952712 : 2131952717);
                // This follows the same pattern as the province click: the city's flag becomes the
                // only one set, its name and code are stored, its districts are copied into
                // districtList by parent code, and the district tab opens.
                holder.itemView.setOnClickListener(v -> {
                    selectedCityIndex = index;
                    for (int i = 0; i < cityList.size(); i++) {
                        cityList.get(i).setSelect(false);
                    }
                    cityList.get(index).setSelect(true);
                    cityAdapter.notifyDataSetChanged();
                    cityName = cityList.get(index).getBusinessName();
                    cityCode = cityList.get(index).getBusinessCode();


                    //讲对应市名称的区县添加进区县集合。
                    for (ScopeModel districtModel : allDistricts) {
                        if (districtModel.getBusinessParentCode().equals(cityCode)) { // 判断区县的上级编号是否等于当前市的编号
                            districtList.add(new ScopeModel(districtModel.getBusinessLevel(), districtModel.getBusinessParentCode(), districtModel.getBusinessCode(), districtModel.getBusinessName()));
                        }
                    }

                    showDistrictTab();
                });


            }
        };
        cityRecyclerView.setAdapter(cityAdapter);
    }

    /**
     * The city tab label is read back through selectedCityIndex, so this must run only after a
     * city has been picked and while cityList still holds that row.
     */
    public final void showDistrictTab() {
        cityTab.setText(cityList.get(selectedCityIndex).getBusinessName());
        districtTab.setText("请选择");

        provinceTab.setTextAppearance(2131952717);
        cityTab.setTextAppearance(2131952717);
        districtTab.setTextAppearance(2131952712);

        provinceRecyclerView.setVisibility(View.GONE);
        cityRecyclerView.setVisibility(View.GONE);
        districtRecyclerView.setVisibility(View.VISIBLE);

        provinceIndicator.setVisibility(View.GONE);
        cityIndicator.setVisibility(View.GONE);
        districtIndicator.setVisibility(View.VISIBLE);

        districtRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        districtAdapter = new BaseRecyclerAdapter<ScopeModel>(context, 2131558705, districtList) {
            @Override
            public void convert(ViewHolder holder, ScopeModel model, int index) {
                TextView name = (TextView) holder.getView(R.id.name);
                ImageView selected = (ImageView) holder.getView(R.id.selected);
                name.setText(model.getBusinessName());
                selected.setVisibility(model.isSelect() ? View.VISIBLE : View.GONE);
                name.setTextAppearance(model.isSelect() ? 2131952712 : 2131952717);
                holder.itemView.setOnClickListener(v -> {
                    selectedDistrictIndex = index;
                    for (int i = 0; i < districtList.size(); i++) {
                        districtList.get(i).setSelect(false);
                    }
                    districtList.get(index).setSelect(true);
                    districtAdapter.notifyDataSetChanged();
                    districtName = districtList.get(index).getBusinessName();
                    districtCode = districtList.get(index).getBusinessCode();
                    // District is the last level, so a pick stays on this tab and just writes the
                    // name onto the tab label for the user to confirm.
                    districtTab.setText(districtName);
                });


            }
        };
        districtRecyclerView.setAdapter(districtAdapter);
    }

    public final void resetToProvinces() {
        showProvinces();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel: {
                if (listener != null) {
                    listener.cancel();
                    dismissDialog();
                }
                break;
            }

            // Going back to provinces drops the city and district picks and their lists, so a new
            // province starts from an empty cityList.
            case R.id.tv_province: {
                //     点击省，重置市，重置区县集合和对应的记录
                if (selectedCityIndex != -1) {
                    allCities.get(selectedCityIndex).setSelect(false);
                }

                selectedCityIndex = -1;
                selectedDistrictIndex = -1;

                clearSelections(1);

                showProvinces();
                break;
            }

            case R.id.tv_city: {
                //     点击市，重置区县集合和记录
                selectedDistrictIndex = -1;
                clearSelections(2);
                showCityTab();
                break;
            }


            case R.id.confirm: {
                // confirm is reached only when a listener is set, which keeps its listener call
                // from running without one.
                if (listener != null) {
                    confirm();
                }
                break;


            }

            case R.id.search: {
                search();
                break;
            }

            default:
                break;
        }
    }

    /**
     * Level 1 clears both the city and district state, level 2 clears only the district state, and
     * any other value does nothing. Only the fields and lists are cleared here; the index fields
     * are reset by the callers.
     */
    public final void clearSelections(int level) {
        if (level == 1) {
            cityName = "";
            cityCode = "";
            cityList.clear();
            districtName = "";
            districtCode = "";
            districtList.clear();
        } else if (level == 2) {
            districtName = "";
            districtCode = "";
            districtList.clear();
        }
    }
    /**
     * Every entry is copied into a new ScopeModel, so the select flags set here never touch the
     * caller's models. Entries with a level other than 1, 2 or 3 are dropped, and each province
     * goes into both province lists as two distinct copies.
     */
    public final void loadScopes(List<ScopeModel> bankList) {
        // 遍历树节点
        for (ScopeModel region : bankList) {
            // 判断区域级别并添加到相应的集合中
            if (region.getBusinessLevel()==1) {
                provinceList.add(new ScopeModel(region.getBusinessLevel(),region.getBusinessParentCode(),region.getBusinessCode(),region.getBusinessName())); // 省/直辖市
                allProvinces.add(new ScopeModel(region.getBusinessLevel(),region.getBusinessParentCode(),region.getBusinessCode(),region.getBusinessName())); // 省/直辖市
            }
            if (region.getBusinessLevel() ==2) {
                allCities.add(new ScopeModel(region.getBusinessLevel(),region.getBusinessParentCode(),region.getBusinessCode(),region.getBusinessName())); // 市/州
            }
            if (region.getBusinessLevel() == 3) {
                allDistricts.add(new ScopeModel(region.getBusinessLevel(),region.getBusinessParentCode(),region.getBusinessCode(),region.getBusinessName())); // 区/县
            }

        }
        showProvinces();
    }

    /**
     * Filtering runs only when a listener is set. It matches keyWord with String.contains against
     * province names only, which is case-sensitive: "ab" matches "xaby" but not "XABY".
     */
    public final void search(){
        String keyWord = searchEdit.getText().toString();
        if (listener != null) {
            if (TextUtils.isEmpty(keyWord)) {
                ToastUtils.showToast(context, "请输入关键字搜索！");
                return;
            }

            List<ScopeModel> matchingRegions = new ArrayList<>();
                for (int i=0;i<allProvinces.size();i++) {
                    if (allProvinces.get(i).getBusinessName().contains(keyWord)) {
                        matchingRegions.add(allProvinces.get(i));
                    }
                }

                // When nothing matches, only a toast is shown and the list on screen keeps its
                // previous contents.
                if (matchingRegions.size() == 0) {
                    ToastUtils.showToast(context, "没有查找到您搜索的内容！");
                    return;
                }

                provinceList.clear();
                provinceList.addAll(matchingRegions);
                if (provinceAdapter != null) {
                    provinceAdapter.notifyDataSetChanged();
                }
        }
    }



    public final void confirm() {
        // In UMPAY mode only a province is required; otherwise all three levels must have a pick,
        // and the tab clicks turn the lower ones back to -1.
        if (channelCode.equals("UMPAY")){
            if (selectedProvinceIndex == -1) {
                ToastUtils2.showToast(context, "请选择经营范围信息！");
                return;
            }
        }else {
            if (selectedProvinceIndex == -1 || selectedCityIndex == -1 || selectedDistrictIndex == -1) {
                ToastUtils2.showToast(context, "请选择完整的经营范围信息！");
                return;
            }
        }



        listener.onConfirm(provinceName, cityName, districtName,provinceCode,cityCode,districtCode);
        dismissDialog();
    }


}
