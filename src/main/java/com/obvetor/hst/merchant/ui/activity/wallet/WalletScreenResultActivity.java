/*
 * Shows a filtered, paged list of wallet transactions grouped under sticky headers, takes its
 * filters from the launching Intent and requests pages through ProductPresenter. initView reads
 * the filters, wires the RecyclerView and the refresh layout, then loads page 1. Each successful
 * reply reaches showStatus with type 100, which parses a WalletModel, regroups the rows in
 * groupRows and passes the groups to WalletExpandableAdapter. pageNum, loadMore, rows and groups
 * are shared across these callbacks: a pull-to-refresh resets them, a load-more advances pageNum,
 * and getError steps it back. When both dates are set, all rows go into one group titled with the
 * date range; otherwise rows are grouped by year and month.
 */
package com.obvetor.hst.merchant.ui.activity.wallet;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.order.WalletExpandableAdapter;
import app.contract.ResultView;
import app.presenter.ProductPresenter;
import app.util.IntentBuilder;
import app.util.StatusBarUtils2;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.GroupEntity;
import com.obvetor.hst.merchant.model.WalletModel;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.DateUtils2;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.StickyHeaderWhiteLayout;
import com.obvetor.hst.merchant.widget.TitlebarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import expandable.ExpandableGroupView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import holder.ChildView;

/**
 *描述: 筛选结果界面
 */
public class WalletScreenResultActivity extends BaseActivity<ResultView, ProductPresenter> implements ResultView {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.stickyLayout)
    public StickyHeaderWhiteLayout stickyLayout;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;

    /**
     * Built in initRecycler and given the current groups list after every successful page.
     */
    public WalletExpandableAdapter adapter;
    /**
     * Rows from every page loaded since the last refresh; only the month-grouping branch of
     * groupRows reads it.
     */
    public List<WalletModel.RowsDTO> rows = new ArrayList<>();
    /**
     * Groups shown by the adapter. groupRows may replace this list with a new instance, so
     * showStatus passes it to the adapter again each time.
     */
    public List<GroupEntity> groups = new ArrayList<>();

    /**
     * -1 means no change-type filter, because loadData only sends the parameter when the value
     * differs from -1.
     */
    public int changeType=-1;
    public String fundsType;//钱包类型
    public String startTime;//开始时间
    public String endTime;//结束时间
    public String serialNo;//钱包流水号
    public HttpParams params;
    /**
     * True while a next-page request is pending, so showStatus keeps the earlier rows and getError
     * knows to undo the page advance.
     */
    public boolean loadMore;
    public int pageNum = 1;
    public int pageSize = 20;//每页多少条，默认是20

    /**
     * Sum of the children across all groups after the latest reply; it is compared with the server
     * total to stop load-more.
     */
    public int loadedCount=0;//已加载数据的条数
    @Override
    public void showProgress() {
        hideProgress();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }
    @Override
    public ProductPresenter createPresenter() {
        return new ProductPresenter();
    }

    /**
     * The comparator treats groups with the same head as equal, so the TreeSet keeps the first
     * group added for each head and orders the groups by the head's integer value, ascending. For
     * heads "202307", "202306", "202307" the result is "202306", "202307", and the July group
     * carries the totals of the first July entry.
     */
    public static ArrayList<GroupEntity> distinctByHead(List<GroupEntity> list) {
        Set<GroupEntity> set = new TreeSet<>((o1, o2) -> {
            return new Integer(o1.getHead()).compareTo(new Integer(o2.getHead()));
        });
        set.addAll(list);
        return new ArrayList<>(set);
    }
    @Override
    public void showMessage(String message) {
        showShortToast(message);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_screen_result;
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, true, true);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        // Filters are read before the first load because loadData builds its parameters from them.
        // The adapter is created before the load so that showStatus has one to update.
        readIntent();
        initRecycler();
        stickyLayout.setSticky(true);
        loadData(true);
    }
    /**
     * A missing extra leaves changeType at -1 and the strings null, so loadData sends none of
     * those filters.
     */
    public void readIntent() {
        Intent intent = getIntent();
        if (intent == null) return;
        changeType=intent.getIntExtra("changeType",-1);
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
        fundsType= intent.getStringExtra("fundsType");
    }
    /**
     * 对返回的数据分组
     *
     * @param walletModel
     */
    public void groupRows(WalletModel walletModel) {
        // With no records the groups are left as they are, and showStatus then shows the empty
        // view.
        if (walletModel.getTotal() == 0) return;
        // Custom date range: every page is appended to a single group, whose entry and bill totals
        // come from the first row of the page that created it.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            String titleCustomTime =DateUtils2.toChineseDate(startTime)+" - " +DateUtils2.toChineseDate(endTime);
            //深拷贝数据
            List<WalletModel.RowsDTO> deepCopyRows = new ArrayList<>();
            for (WalletModel.RowsDTO e : walletModel.getRows()) {
                deepCopyRows.add(copyRow(e));
            }
            if (groups.size() == 0) {
                groups.add(new GroupEntity(walletModel.getRows().get(0).getTotalEntry(), walletModel.getRows().get(0).getTotalBill(), titleCustomTime));
                groups.get(0).setChildren(new ArrayList<WalletModel.RowsDTO>());
                groups.get(0).setIsCustomTime(titleCustomTime);
            }
            if (groups.size() != 0) {
                // Copies are appended, so page 2 extends the children of the same group rather
                // than replacing them.
                groups.get(0).getChildren().addAll(deepCopyRows);
                groups.get(0).setIsCustomTime(titleCustomTime);
            }
        } else {
            // Month grouping rebuilds all groups from the accumulated rows on each page, so a
            // month split across pages ends up in one group.
            groups.clear();
            rows.addAll(walletModel.getRows());
            //循环添加分组的头部,会有日期重复情况，所以顺便去掉重复的数据
            for (int i = 0; i < rows.size(); i++) {
                // The head joins the first two dash-separated parts of createTime, so "2023-07-15
                // 10:20" gives "202307". createTime must contain at least one dash.
                String head = rows.get(i).getCreateTime().split("-")[0] + rows.get(i).getCreateTime().split("-")[1];
                groups.add(new GroupEntity(rows.get(i).getTotalEntry(), rows.get(i).getTotalBill(), "" + head));
            }
            // Each month's totals come from the first row of that month in rows, because
            // distinctByHead keeps the first duplicate.
            groups = distinctByHead(groups);
            //循环添加分组的数据
            for (int i = 0; i < groups.size(); i++) {
                List<WalletModel.RowsDTO> childs = new ArrayList<>();
                for (WalletModel.RowsDTO rows1 : rows) {
                    String strDate = rows1.getCreateTime().split("-")[0] + rows1.getCreateTime().split("-")[1];
                    // Every row is compared against every group, so the work grows with the number
                    // of groups times the number of rows.
                    if (groups.get(i).getHead().equals(strDate)) {
                        childs.add(copyRow(rows1));
                    }
                }
                groups.get(i).setChildren(childs);
            }
            //按从大到小来排序
            Collections.sort(groups, (o1, o2) -> Integer.parseInt(o2.getHead()) - Integer.parseInt(o1.getHead()));
        }
    }
    /**
     * 拷贝钱包流水实体
     * @param rowsDTO 返回的实体
     * @return 返回一个拷贝的实体
     */
    public WalletModel.RowsDTO copyRow(WalletModel.RowsDTO rowsDTO) {
        WalletModel.RowsDTO copy = new WalletModel.RowsDTO();
        copy.setId(rowsDTO.getId());
        copy.setBalance(rowsDTO.getBalance());
        copy.setChangeAmount(rowsDTO.getChangeAmount());
        copy.setCreateTime(rowsDTO.getCreateTime());
        copy.setChangeType(rowsDTO.getChangeType());
        copy.setFundsType(rowsDTO.getFundsType());
        copy.setSerialNo(rowsDTO.getSerialNo());

        copy.setChangeTypeName(rowsDTO.getChangeTypeName());
        copy.setFundsTypeName(rowsDTO.getFundsTypeName());
        copy.setFundsTypeIconUrl(rowsDTO.getFundsTypeIconUrl());
        return copy;
    }

    public void initRecycler() {
        // Pull-to-refresh restarts at page 1, and pulling up requests the next page.
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        recycler.setLayoutManager(new LinearLayoutManager(context));
        adapter = new WalletExpandableAdapter(context, groups);
        adapter.setOnChildClickListener((ExpandableGroupView groupView, ChildView childView, int groupPosition, int childPosition) -> onChildClick(groupView, childView, groupPosition, childPosition));
        recycler.setAdapter(adapter);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        reloadFirstPage();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadNextPage();
    }

    /**
     * groupPosition and childPosition index into groups and its children to find the record id
     * passed to WalletDetailsActivity.
     */
    private void onChildClick(ExpandableGroupView groupView, ChildView childView, int groupPosition, int childPosition) {

        IntentBuilder.with(context).setTargetClass(WalletDetailsActivity.class)
                .putSerializable2("id", groups.get(groupPosition).getChildren().get(childPosition).getId())
                .start();
    }

    @Override
    public void getError(String msg) {
        ToastUtils2.showToast(msg, ToastUtils2.ToastType.POINT);
        // Only a failed next-page request rolls pageNum back, so the same page is requested again
        // on the next pull; a failed refresh leaves pageNum at 1.
        if (loadMore) {
            pageNum--;
            loadMore = false;
        }
    }

    /**
     * 加载第一页的钱包流水记录以及筛选条件筛出来的记录
     */
    public void reloadFirstPage() {
        // The lists are cleared before the request so that the reply rebuilds the groups from page
        // 1 alone.
        loadMore = false;
        loadedCount=0;
        pageNum = 1;
        groups.clear();
        rows.clear();
        // Passes false, so pull actions get no blocking progress, unlike the first load from
        // initView.
        loadData(false);
    }

    /**
     * 加载下一页的钱包流水记录
     */
    public void loadNextPage() {
        // pageNum is advanced before the request and is stepped back in getError if it fails.
        loadMore = true;
        pageNum++;
        loadData(false);
    }

    @Override
    public void showStatus(int type, String dataList) {
        // Only type 100 is handled; other status types are ignored.
        if (type == 100) {
            if (!loadMore) {
                // A refresh or first load drops the earlier rows, while a load-more keeps them so
                // month groups can span pages.
                rows.clear();
            }
            loadedCount=0;
            WalletModel walletModel = JSON.parseObject(dataList, WalletModel.class);
            groupRows(walletModel);
            //统计已加载的条数
            for (int i = 0; i < groups.size(); i++) {
                loadedCount+=groups.get(i).getChildren().size();
            }
            // With a total of 45 and a page size of 20, the loaded counts are 20, 40 and then 45,
            // and only the third reply disables load-more.
            refreshLayout.setNoMoreData(loadedCount >= walletModel.getTotal());
            noDataLin.setVisibility(walletModel.getTotal() == 0 ? View.VISIBLE : View.GONE);
            adapter.setGroups(groups);
        }
    }

    public void loadData(boolean needProgress) {
        params = new HttpParams();
        if(changeType!=-1){
            params.put("changeType", changeType);
        }
        // A fundsType of "-999" is not sent, just like an empty one.
        if(!TextUtils.isEmpty(fundsType)&&!fundsType.equals("-999")){
            params.put("fundsType", fundsType);
        }
        if(!TextUtils.isEmpty(startTime)){
            params.put("startTime",DateUtils2.toDayStartTimestamp(startTime));
        }
        if(!TextUtils.isEmpty(endTime)){
            params.put("endTime",DateUtils2.toDayEndTimestamp(endTime));
        }
        params.put("serialNo", serialNo);
        // The caller has already advanced or reset pageNum; loadData itself never changes it.
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        presenter.fetchPage(params, needProgress);
    }

}
