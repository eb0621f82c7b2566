package com.obvetor.hst.merchant.ui.activity.merchantsettled;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.contract.ResultView;
import app.presenter.RequestPresenter;
import app.rx.disposable.Disposable;
import app.util.DecimalTrimmer;
import app.util.IntentBuilder;
import app.util.KeyboardUtils;
import util.LogUtils;
import app.util.PrefsStore;
import app.util.StatusBarUtils2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapOptions;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.GAllCity;
import com.obvetor.hst.merchant.model.GOemDetailsModel;
import com.obvetor.hst.merchant.model.PoiModel;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.TitlebarView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import api.ApiService;
import adapter.BaseRecyclerAdapter;
import holder.ViewHolder;
import rx.ApiObserver;
import rx.IoScheduler2;

/**
 * Lets the user pick an address from a map: nearby POIs follow the camera, keyword search runs
 * inside the chosen city, and a tapped item returns its address fields with result code 999.
 */
public class MapViewActivity extends BaseActivity<ResultView, RequestPresenter> implements
        TitlebarView.onViewClick,
        LocationSource,
        AMapLocationListener,
        AMap.OnCameraChangeListener,
        PoiSearch.OnPoiSearchListener,
        ResultView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;

    public LocationSource.OnLocationChangedListener mListener;
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption;

    @BindView(R.id.mapView)
    public MapView mapView;

    @BindView(R.id.searchEdit)
    public EditText searchEdit;

    @BindView(R.id.cancel)
    public TextView cancel;

    @BindView(R.id.cityName)
    public TextView cityName;

    @BindView(R.id.recycler)
    public RecyclerView recycler;

    @BindView(R.id.recycler2)
    public RecyclerView recycler2;

    @BindView(R.id.searchLin)
    public LinearLayout searchLin;

    @BindView(R.id.delete)
    public ImageView delete;

    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;

    public AMap aMap;

    public double latitude;
    public double longitude;

    public String currentCity = "北京";

    public PoiSearch poiSearch;

    public PoiSearch.Query poiQuery;
    public int pageNum = 0;
    public String keyword = "";
    public boolean cityLimited;

    public List<PoiModel> poiList = new ArrayList<>();
    public List<PoiModel> cityPoiList = new ArrayList<>();

    public List<GAllCity> cityList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_view;
    }

    @Override
    public void initViews() {
        super.initViews();
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, true, true);
        titlebarView.setOnViewClick(this);
        initMap();
        initNearbyList();
        initSearchList();
        bindSearchListeners();
        // The city list for the picker is loaded with the stored channel code; if none is stored,
        // it is fetched first through loadChannelCode.
        if (!TextUtils.isEmpty(PrefsStore.getString("channelCode"))) {
            presenter.postRequest(PrefsStore.getString("channelCode"));
        } else {
            loadChannelCode();
        }
    }

    public final void loadChannelCode() {
        ApiService.getOemDetails()
                .compose(IoScheduler2.create())
                .subscribe(new ApiObserver<GOemDetailsModel>() {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onError(String msg) {
                    }

                    @Override
                    public void onNext(GOemDetailsModel gOemDetailsModel) {
                        // Any non-zero code stops here, so the city list is not loaded and the
                        // picker gets an empty list.
                        if (gOemDetailsModel.getCode() != 0) return;
                        presenter.postRequest(gOemDetailsModel.getData().getChannelPayCode());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * 处理软键盘确认搜索
     */
    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            doSearch();
            return true;
        }
        return false;
    }

    /**
     * 处理输入框焦点变化
     */
    private void handleFocusChange(View v, boolean hasFocus) {
        cancel.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
        searchLin.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
    }

    /**
     * 执行搜索
     */
    public final void doSearch() {
        keyword = searchEdit.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils2.showToast("请输入关键字进行搜索！", ToastUtils2.ToastType.POINT);
            return;
        }
        // Must be set before searchPois so the query is city-bound and the results go to the
        // search list.
        cityLimited = true;
        // The point's value is not used in a city-limited search; it only has to be non-null so
        // searchPois sends the query.
        LatLng poiItem = new LatLng(0, 0);
        searchPois(poiItem);
    }

    /**
     * 绑定搜索相关监听事件
     */
    public final void bindSearchListeners() {
        // 搜索确认事件
        searchEdit.setOnEditorActionListener((v, actionId, event) ->
                handleEditorAction(v, actionId, event));

        // 输入框焦点变化
        searchEdit.setOnFocusChangeListener((v, hasFocus) ->
                handleFocusChange(v, hasFocus));

        // 文本变化监听
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                delete.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public final void initMap() {
        aMap = mapView.getMap();
        // 蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(getResources().getColor(R.color.colorThemePurple3));
        myLocationStyle.radiusFillColor(getResources().getColor(R.color.colorThemePurple3));
        myLocationStyle.showMyLocation(false);
        myLocationStyle.strokeWidth(0);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setLocationSource(this);// 设置定位源
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 隐藏默认定位按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);// 隐藏缩放按钮
        aMap.getUiSettings().setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_RIGHT);      //设置logo位置
        aMap.setMyLocationEnabled(true);// 显示定位层并且可以触发定位
        aMap.setOnCameraChangeListener(this);
    }

    public final void initNearbyList() {
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(new BaseRecyclerAdapter<PoiModel>(context, R.layout.item_nearby_address, poiList) {
            @Override
            public void convert(ViewHolder holder, PoiModel model, int position) {
                // The first row gets a different icon and text color from the rest.
                holder.setImageResource(R.id.imageView3, position == 0 ? 2131689493 : 2131689494);
                holder.setText(2131362856, model.getTitle());
                holder.setTextColor(2131362856, getResources().getColor(position == 0 ? R.color.color_333333 : R.color.colorThemePurple2));
                holder.setText(R.id.content, model.getProvinceName() + model.getCityName() + model.getAdName() + model.getAddress());
                holder.itemView.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // The activity's own launching intent is reused as the result, so its
                        // original extras go back with the four address fields.
                        Intent intent = getIntent();
                        intent.putExtra("provinceName", model.getProvinceName());
                        intent.putExtra("cityName", model.getCityName());
                        intent.putExtra("areaName", model.getAdName());
                        intent.putExtra("address", model.getAddress());
                        setResult(999, intent);
                        finish();
                    }
                });
            }
        });
    }

    public final void initSearchList() {
        recycler2.setLayoutManager(new LinearLayoutManager(context));
        recycler2.setAdapter(new BaseRecyclerAdapter<PoiModel>(context, R.layout.item_nearby_address, cityPoiList) {
            @Override
            public void convert(ViewHolder holder, PoiModel model, int position) {
                holder.setVisible(R.id.imageView3, false);
                holder.setVisible(R.id.distance, true);
                holder.setText(2131362856, model.getTitle());
                holder.setTextColor(2131362856, getResources().getColor(position == 0 ? R.color.color_333333 : R.color.colorThemePurple2));
                holder.setText(R.id.content, model.getProvinceName() + model.getCityName() + model.getAdName() + model.getAddress());
                //计算当前定位点与该地点的距离
                LatLng mapLocation = new LatLng(latitude, longitude);
                LatLng mapLocation1 = new LatLng(model.getLatitude(), model.getLongitude());
                float v = AMapUtils.calculateLineDistance(mapLocation, mapLocation1);
                String unit = "m";
                // Above 1000 m the value is shown in km, e.g. 2350 m is shown as 2.35 before the
                // "km" unit.
                if (v > 1000) {
                    v = v / 1000;
                    unit = "km";
                }
                holder.setText(R.id.distance, DecimalTrimmer.trimDecimal(v) + unit);
                holder.itemView.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        Intent intent = getIntent();
                        intent.putExtra("provinceName", model.getProvinceName());
                        intent.putExtra("cityName", model.getCityName());
                        intent.putExtra("areaName", model.getAdName());
                        intent.putExtra("address", model.getAddress());
                        setResult(999, intent);
                        finish();
                    }
                });
            }
        });
    }

    @OnClick({R.id.imageView, R.id.city, R.id.cancel, R.id.delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView: //定位
                if (mlocationClient != null) {
                    mlocationClient.stopLocation();
                    mlocationClient.startLocation();
                }
                break;
            case R.id.city: {//选择城市
                IntentBuilder.with(context)
                        .setTargetClass(CityPickerActivity.class)
                        .putString2("city", currentCity)
                        .putSerializable2("data", (Serializable) cityList)
                        .setRequestCode(998)
                        .start();
                break;
            }
            case R.id.cancel: {//搜索页返回
                resetSearch();
                break;
            }
            case R.id.delete: {
                searchEdit.setText("");
                break;
            }
            default:
                break;
        }
    }

    /**
     * Focus is cleared so handleFocusChange hides the cancel button and the search panel; the
     * lists are left as they are.
     */
    public final void resetSearch() {
        keyword = "";
        searchEdit.setText("");
        searchEdit.clearFocus();
        KeyboardUtils.getInstance(context).hideKeyboard(searchEdit);
        KeyboardUtils.getInstance(context).closeKeyboard();
        cancel.setVisibility(View.GONE);
    }

    @Override
    public RequestPresenter getPresenter() {
        return new RequestPresenter();
    }

    @Override
    public void showStatus(int tag, String str) {
        // Every response from the presenter is parsed as the city list, whatever the tag.
        cityList = JSON.parseArray(str, GAllCity.class);
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        showMessageDialog(message);
    }

    @Override
    public void getError(String str) {
        ToastUtils2.showShortToast(str);
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked; any returned data with an extra named "city" replaces
        // currentCity.
        if (requestCode == 998 && data != null) {
            currentCity = data.getStringExtra("city");
            cityName.setText(currentCity.length() > 3 ? currentCity.substring(0, 3) + "..." : currentCity);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The location client is stopped on pause but not started again on resume; a new fix comes
        // only from the locate button.
        mapView.onPause();
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView needs its lifecycle calls forwarded; onCreate must run before the map is used.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // deactivate stops and destroys the location client and clears it, so a later activate
        // builds a new one.
        deactivate();
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        mListener = listener;
        if (mlocationClient == null) {
            try {
                // If construction fails, mlocationClient stays null and the next call throws; no
                // location is requested in that case.
                mlocationClient = new AMapLocationClient(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为单次、高精度定位模式
            mLocationOption.setOnceLocation(true);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();//启动定位
        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        LogUtils.log("onLocationChanged mListener=" + mListener);
        // Callbacks that arrive after deactivate cleared mListener are ignored.
        if (mListener != null && amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                // 显示系统小蓝点
                mListener.onLocationChanged(amapLocation);
                // currentCity is stored here as the SDK returns it; showPoiResult later replaces
                // it with the first POI's city minus "市".
                currentCity = amapLocation.getCity();
                latitude = amapLocation.getLatitude();
                longitude = amapLocation.getLongitude();
                LatLng targetPos = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                // The camera move also ends in onCameraChangeFinish, which starts another nearby
                // search around the new target.
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(targetPos, 18f));
                LogUtils.log("位置 " + latitude + "  " + longitude + "\n" + JSON.toJSONString(amapLocation));
                // A fresh location always triggers a nearby search around the new point, using the
                // current keyword.
                cityLimited = false;
                searchPois(targetPos);
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                LogUtils.log("AmapErr" + errText);
            }
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    /**
     * Each finished pan or zoom switches back to nearby mode and searches around the new center.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        cityLimited = false;
        LatLng target = cameraPosition.target;
        searchPois(target);
    }

    /**
     * Every call restarts at page 0 and builds a new query. With cityLimited the query is
     * restricted to currentCity with no radius; otherwise it has no city and is bounded to a 1000
     * m circle around target. A null target builds the query but sends nothing.
     */
    public void searchPois(LatLng target) {
        pageNum = 0;
        poiQuery = new PoiSearch.Query(keyword, "", cityLimited ? currentCity : "");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域
        poiQuery.setPageSize(20);// 设置每页最多返回多少条poiItem
        poiQuery.setPageNum(pageNum);// 设置查第一页
        if (cityLimited) {
            poiQuery.setCityLimit(true);
        }
        if (target != null) {
            try {
                // If construction throws, poiSearch keeps the previous instance (or stays null on
                // the very first call), so the next line would hit that old object or fail on
                // null.
                poiSearch = new PoiSearch(this, poiQuery);
            } catch (AMapException e) {
                e.printStackTrace();
            }
            //设置搜索回调监听
            poiSearch.setOnPoiSearchListener(this);
            if (!cityLimited)
                poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(target.latitude, target.longitude), 1000));// 设置搜索区域为以该点为圆心，其周围1000米范围
            poiSearch.searchPOIAsyn();// 异步搜索
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        LogUtils.log("onPoiSearched=" + JSON.toJSONString(poiResult));
        if (rCode == 1000) {
            if (poiResult != null && poiResult.getPois() != null) {
                // Only a result whose query equals the current poiQuery is shown; a late reply to
                // an older query is dropped, because each new search replaces poiQuery.
                if (poiResult.getQuery().equals(poiQuery)) {
                    showPoiResult(poiResult);
                } else {
                    ToastUtils2.showShortToast("没有搜索到相关数据！");
                }
            } else {
                ToastUtils2.showShortToast("没有搜索到相关数据！");
            }
        } else {
            // Any code other than 1000 is shown to the user as the bare number.
            ToastUtils2.showShortToast("" + rCode);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
        LogUtils.log("onPoiItemSearched=" + JSON.toJSONString(poiItem));
    }

    /**
     * cityLimited at the time of the reply decides which list is filled. A camera move that
     * finishes before a keyword reply arrives clears the flag and replaces poiQuery, so that reply
     * is then dropped by the check in onPoiSearched.
     */
    public final void showPoiResult(PoiResult poiResult) {
        if (cityLimited) {
            // Clearing the keyword here means later camera-driven searches run without it.
            keyword = "";
            cityPoiList.clear();
            for (PoiItem poiItem : poiResult.getPois()) {
                PoiModel poiModel = new PoiModel();
                poiModel.setTitle(poiItem.getTitle());
                poiModel.setProvinceName(poiItem.getProvinceName());
                poiModel.setCityName(poiItem.getCityName());
                poiModel.setAdName(poiItem.getAdName());
                poiModel.setAddress(poiItem.getSnippet());
                poiModel.setLatitude(poiItem.getLatLonPoint().getLatitude());
                poiModel.setLongitude(poiItem.getLatLonPoint().getLongitude());
                cityPoiList.add(poiModel);
            }
            if (recycler2.getAdapter() != null)
                recycler2.getAdapter().notifyDataSetChanged();
            noDataLin.setVisibility(cityPoiList.size() == 0 ? View.VISIBLE : View.GONE);
        } else {
            poiList.clear();
            if (poiResult.getPois().size() != 0) {
                // The city label follows the first nearby POI. The last character is cut off
                // whenever "市" occurs anywhere in the name, not only when it is the final
                // character.
                currentCity = poiResult.getPois().get(0).getCityName();
                if (currentCity.lastIndexOf("市") != -1) //过滤市字符
                    currentCity = currentCity.substring(0, currentCity.length() - 1);
                // Names longer than 3 characters are shown as their first 3 plus "...", e.g. a
                // 5-character name becomes 3 characters and "...".
                cityName.setText(currentCity.length() > 3 ? currentCity.substring(0, 3) + "..." : currentCity);
            }
            for (PoiItem poiItem : poiResult.getPois()) {
                PoiModel poiModel = new PoiModel();
                poiModel.setTitle(poiItem.getTitle());
                poiModel.setProvinceName(poiItem.getProvinceName());
                poiModel.setCityName(poiItem.getCityName());
                poiModel.setAdName(poiItem.getAdName());
                poiModel.setAddress(poiItem.getSnippet());
                poiModel.setLatitude(poiItem.getLatLonPoint().getLatitude());
                poiModel.setLongitude(poiItem.getLatLonPoint().getLongitude());
                poiList.add(poiModel);
            }
            if (recycler.getAdapter() != null)
                recycler.getAdapter().notifyDataSetChanged();
        }
    }
}
