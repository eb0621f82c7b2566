/*
 * Lists the special industries the merchant can pick from, filtered by a search box, and passes
 * the pick back to the page that opened it. The first load in loadData searches with an empty
 * string. Every edit of the search text and every pull to refresh asks IndustryPresenter again
 * with the current trimmed text. Replies arrive in showStatus, which replaces the list. A tap on a
 * row goes to choose, which posts the EventMessage and closes the screen.
 */
package com.obvetor.hst.merchant.ui.activity.merchantsettled;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;

import adapter.BaseRecyclerAdapter;
import app.contract.ResultView;
import app.presenter.IndustryPresenter;
import app.util.StatusBarUtils2;
import holder.ViewHolder;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.EventMessage;
import com.obvetor.hst.merchant.model.GIndustrysModel;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.TitlebarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 特殊经营活动: picks the WeChat special industry for the licence page of the change wizard. The
 * industries come from IndustryPresenter (searched by the text typed); the pick is posted as
 * EventMessage "specificActivity" with the industry name and description, then the screen closes.
 */
public class SpecialtradesLiveActivity extends BaseActivity<ResultView, IndustryPresenter> implements ResultView {

    public TitlebarView titlebarView;
    public EditText search;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recycler;
    public TextView noData;

    /**
     * The adapter renders from this same list; showStatus changes it in place and then notifies
     * the adapter.
     */
    public List<GIndustrysModel> industries = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_specialtrades_live;
    }

    @Override
    public IndustryPresenter createPresenter() {
        return new IndustryPresenter();
    }

    @Override
    public void initView() {
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, true, true);
        titlebarView = initBackTitlebar("特殊经营活动");
        search = findViewById(R.id.specialtrades_search);
        refreshLayout = findViewById(R.id.specialtrades_refresh);
        recycler = findViewById(R.id.specialtrades_recycler);
        noData = findViewById(R.id.specialtrades_no_data);
        // Load more is off because each reply replaces the whole list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> presenter.loadIndustries(search.getText().toString().trim()));
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs on every change, so each typed character sends its own search.
                presenter.loadIndustries(s.toString().trim());
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(new BaseRecyclerAdapter<GIndustrysModel>(this, R.layout.item_specialtrades_live, industries) {
            @Override
            public void convert(ViewHolder holder, GIndustrysModel item, int position) {
                holder.setText(R.id.item_specialtrades_name, item.getIndustryName());
                holder.setText(R.id.item_specialtrades_desc, item.getIndustryDesc());
                // Each row's click captures its own item, so choose receives the industry of the
                // tapped row.
                holder.setOnClickListener(R.id.item_specialtrades_root, v -> choose(item));
            }
        });
    }

    @Override
    public void loadData() {
        presenter.loadIndustries("");
    }

    public final void choose(GIndustrysModel item) {
        EventBus.getDefault().post(new EventMessage("specificActivity", item.getIndustryName(), item.getIndustryDesc()));
        // Result code 101 tells a caller that opened this screen for a result that a choice was
        // made; the chosen values travel in the event.
        setResult(101);
        finish();
    }

    @Override
    public void showStatus(int status, String msg) {
        // Only status 103 carries the list, as a JSON array in msg; other statuses leave the list
        // as it is.
        if (status == 103) {
            // The old rows are cleared first, so a reply that parses to null or to no rows empties
            // the list and shows the empty view.
            industries.clear();
            List<GIndustrysModel> list = JSON.parseArray(msg, GIndustrysModel.class);
            if (list != null) {
                industries.addAll(list);
            }
            noData.setVisibility(industries.isEmpty() ? View.VISIBLE : View.GONE);
            recycler.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void showProgress() {
        // Stops the pull indicator together with the loading view.
        refreshLayout.finishRefresh();
        hideLoading();
    }

    @Override
    public void getError(String error) {
        // On failure the current rows stay on screen; only the pull indicator stops and the error
        // is shown.
        refreshLayout.finishRefresh();
        ToastUtils2.showToast(error, ToastUtils2.ToastType.POINT);
    }
}
