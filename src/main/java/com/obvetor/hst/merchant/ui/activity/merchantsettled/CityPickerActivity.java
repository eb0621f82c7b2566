/*
 * Lets the user pick a city and returns it to the calling screen as a "city" string extra with
 * RESULT_OK. initViews reads the launching intent, fills an indexed list with a one-row header for
 * the current city, prepares a separate search result list, then attaches the search box
 * listeners. Searching filters cityList into searchResults, which the search RecyclerView adapter
 * holds by reference. Tapping an index row, the header row or a search row sets the result and
 * finishes the activity.
 */
package com.obvetor.hst.merchant.ui.activity.merchantsettled;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.order.UserIndexAdapter;
import app.util.KeyboardUtils;
import app.util.StatusBarUtils2;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.GAllCity;
import com.obvetor.hst.merchant.model.UserEntity;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.TitlebarView;

import dialog.ViewPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

import adapter.BaseRecyclerAdapter;

import holder.ViewHolder;

/**
 * 城市列表
 */
public class CityPickerActivity extends BaseActivity implements TitlebarView.onViewClick {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.recycler2)
    public RecyclerView recycler2;
    @BindView(R.id.search_lin)
    public LinearLayout searchLin;
    /**
     * City list passed in under the "data" extra. When it is absent or empty, buildCityList fills
     * it from the cities_keys resource so that search still has data to filter.
     */
    public List<GAllCity> cityList;
    public IndexableLayout indexableLayout;
    public UserIndexAdapter adapter;
    public Intent intent;
    /**
     * Current city from the "city" extra; the header row shows it.
     */
    public String city;
    public CurrentCityHeaderAdapter headerItem;
    @BindView(R.id.delete)
    public ImageView delete;
    @BindView(R.id.no_data_lin)
    public LinearLayout noDataLin;
    @BindView(R.id.search_edit)
    public EditText searchEdit;
    @BindView(R.id.cancel)
    public TextView cancel;
    public String searchKeyword;
    /**
     * The search RecyclerView adapter shares this instance, and search() mutates it in place and
     * then notifies. Reassigning the field would detach it from the adapter.
     */
    public List<GAllCity> searchResults = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_citypicker;
    }

    @Override
    public ViewPresenter getPresenter() {
        return null;
    }


    @Override
    public void initViews() {
        super.initViews();
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, true,true);
        titlebarView.setOnViewClick(this);
        // initIntentData must run first: it finds indexableLayout and reads cityList, and
        // initIndexAdapter needs both.
        initIntentData();
        initIndexAdapter();
        initRecycler();
        // initItemClick needs the adapter created in initIndexAdapter.
        initItemClick();
        initListeners();
    }

    @Override
    public void rightClick() {

    }

    @Override
    public void leftClick() {
        finish();
    }

    /**
     * Cancel resets the whole search state. Delete only empties the text, and the text watcher
     * then hides the delete icon.
     */
    @OnClick({R.id.cancel, R.id.delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                clearSearch();
                break;
            case R.id.delete:
                searchEdit.setText("");
                break;
        }
    }

    // 清除搜索内容和状态的方法
    public final void clearSearch() {
        searchKeyword = "";
        searchEdit.setText("");  // 清除输入框文本
        KeyboardUtils.getInstance(context).hideKeyboard(searchEdit);
        // Emptying the text fires the watcher that hides the delete icon. clearFocus fires
        // onSearchFocusChanged, which hides the search panel and the cancel button again.
        searchEdit.clearFocus();
        cancel.setVisibility(View.GONE);
    }

    /**
     * The header's data holds one empty string, so exactly one header row is shown. That row takes
     * its text from the city field when it is bound.
     */
    public void initIndexAdapter() {
        adapter = new UserIndexAdapter(this);
        indexableLayout.setAdapter(adapter);
        indexableLayout.setOverlayStyle_MaterialDesign(getResources().getColor(R.color.c_08));
        // 设置数据
        List<UserEntity> cityboyList = buildCityList();//构造
        adapter.setDatas(cityboyList);//设置数据
        indexableLayout.setCompareMode(0);
        //上面添加当前的位置
        List<String> currents = new ArrayList<>();
        currents.add("");
        headerItem = new CurrentCityHeaderAdapter("", null, currents);
        indexableLayout.addHeaderAdapter(headerItem);
    }

    /**
     * Returns one UserEntity per city. When no list came in, names are read from the cities_keys
     * array, and each name is also added to cityList as a GAllCity. Otherwise the last character
     * is dropped from any region name that contains 市, so 杭州市 becomes 杭州. The resulting name is
     * passed as both constructor arguments.
     */
    public final List<UserEntity> buildCityList() {
        List<UserEntity> mDatas = new ArrayList<>();
        if (cityList == null || cityList.size() == 0) {
            if (cityList == null) {
                cityList = new ArrayList<>();
            }
            List<String> citys = Arrays.asList(getResources().getStringArray(R.array.cities_keys));
            List<String> codes = Arrays.asList(getResources().getStringArray(R.array.cities_keys));
            for (int i = 0; i < citys.size(); i++) {
                GAllCity gAllCity = new GAllCity();
                gAllCity.setRegionName(citys.get(i));
                cityList.add(gAllCity);
                UserEntity uEntity = new UserEntity(citys.get(i), codes.get(i));
                mDatas.add(uEntity);
            }
        } else {
            for (int i = 0; i < cityList.size(); i++) {
                String cityCode = cityList.get(i).getRegionName();
                if(!TextUtils.isEmpty(cityCode)){
                    int index = cityCode.lastIndexOf("市");
                    if(index != -1){
                        cityCode = cityCode.substring(0, cityCode.length()-1);
                    }
                }
                UserEntity uEntity = new UserEntity(cityCode, cityCode);
                mDatas.add(uEntity);
            }
        }

        return mDatas;

    }


    /**
     * Search result list: each row shows a region name. A single click puts that name as "city" on
     * the activity's own launching intent and finishes with RESULT_OK.
     */
    public final void initRecycler() {
        recycler2.setLayoutManager(new LinearLayoutManager(context));
        recycler2.setAdapter(new BaseRecyclerAdapter<GAllCity>(context, R.layout.recycler_search_item, searchResults) {
            @Override
            public void convert(ViewHolder holder, GAllCity city, int position) {
                holder.setText(R.id.name, city.getRegionName());

                holder.itemView.setOnClickListener(new SingleClickListener() {

                    @Override
                    public void onSingleClick(View view) {
                        Intent intent = getIntent();
                        intent.putExtra("city", city.getRegionName());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Reads the "data" list and the "city" string from the launching intent, and casts the
     * serialized extra to a List of GAllCity. Also finds the index layout, which has no
     * ButterKnife binding.
     */
    public void initIntentData() {
        intent = getIntent();
        cityList = (List<GAllCity>) intent.getSerializableExtra("data");
        city = intent.getStringExtra("city");
        indexableLayout = (IndexableLayout) findViewById(R.id.indexableLayout);
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
    }


    /**
     * A click on an index row returns the entity's nick as "city". Rows with a negative original
     * position are ignored and return no result.
     */
    public void initItemClick() {
        adapter.setOnItemContentClickListener(new me.yokeyword.indexablerv.IndexableAdapter.OnItemContentClickListener<UserEntity>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, UserEntity entity) {
                if (originalPosition >= 0) {
                    Intent intent = new Intent();
                    intent.putExtra("city", entity.getNick());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });


    }


    /**
     * Header adapter for the indexed list that shows the current city. Tapping the header returns
     * the text it displays.
     */
    public class CurrentCityHeaderAdapter extends me.yokeyword.indexablerv.IndexableHeaderAdapter {

        public CurrentCityHeaderAdapter(String indextitle, String indexSubtitle, List<String> currents) {
            super(indextitle, indexSubtitle, currents);
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(CityPickerActivity.this).inflate(R.layout.item_current_city, parent, false);
            return new CurrentCityViewHolder(view);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object entity) {
            CurrentCityViewHolder viewHolder = (CurrentCityViewHolder) holder;
            // The text comes from the city field, not from the header's data item. The empty
            // string given in initIndexAdapter therefore only sets the row count.
            viewHolder.titleText.setText(city);
            viewHolder.titleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.putExtra("city", viewHolder.titleText.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        public class CurrentCityViewHolder extends RecyclerView.ViewHolder {

            public TextView titleText;

            public CurrentCityViewHolder(View itemView) {
                super(itemView);
                titleText = (TextView) itemView.findViewById(R.id.title_tv);
            }
        }
    }


    /**
     * Runs search only for the keyboard's search action, and reports the event as consumed in that
     * case. Any other action is left to the default handling.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
            return true; // 表示事件已被消费
        }
        return false;
    }

    /**
     * While the search box has focus, the cancel button and the search panel are visible. Losing
     * focus hides both.
     */
    private void onSearchFocusChanged(View view, boolean hasFocus) {
        cancel.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
        searchLin.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
    }


    /**
     * Empty input shows a toast and leaves the earlier results untouched. Otherwise each city
     * whose region name contains the keyword is copied into searchResults with the same 市 trimming
     * as buildCityList; for example, the keyword 州 matches 杭州市 and yields 杭州. cityList is non-null
     * here because buildCityList has already run.
     */
    public final void search() {
        searchKeyword = searchEdit.getText().toString();
        if (TextUtils.isEmpty(searchKeyword)) {
            ToastUtils2.showToast("请输入关键字进行搜索！", ToastUtils2.ToastType.POINT);
            return;
        }
        searchResults.clear();
        for(GAllCity gAllCity: cityList){
            if(gAllCity.getRegionName().contains(searchKeyword)){
                String cityCode = gAllCity.getRegionName();
                if(!TextUtils.isEmpty(cityCode)){
                    int index = cityCode.lastIndexOf("市");
                    if(index != -1){
                        cityCode = cityCode.substring(0, cityCode.length()-1);
                    }
                }

                GAllCity gCity = new GAllCity();
                gCity.setRegionName(cityCode);
                searchResults.add(gCity);
            }
        }
        // The adapter holds searchResults itself, so this notify is enough to redraw the list. The
        // no-data view appears only when nothing matched.
        recycler2.getAdapter().notifyDataSetChanged();
        noDataLin.setVisibility((searchResults.size()!=0) ? View.GONE : View.VISIBLE);
    }

    /**
     * Wires the search box: the keyboard search action, panel visibility driven by focus, and a
     * watcher that shows the delete icon only while text is present.
     */
    public final void initListeners() {
        searchEdit.setOnEditorActionListener(this::onSearchAction);
        searchEdit.setOnFocusChangeListener(this::onSearchFocusChanged);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                delete.setVisibility((s.length() == 0) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }
}
