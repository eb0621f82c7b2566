/*
 * Shows one message group as a paged list with pull-to-refresh and load-more; the group comes from
 * the "bizGroup" argument. onViewBound registers on the EventBus, builds the RecyclerView and its
 * adapter and requests page 1. Replies arrive in showStatus: cmdId 102 confirms that one tapped
 * message was marked read, and any other cmdId is treated as a page of rows. pageNum, isRefresh
 * and clickedPosition are shared between the listeners, the row click handler and showStatus, and
 * messages is the adapter's backing list.
 */
package com.obvetor.hst.merchant.ui.activity.message;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.contract.ResultView;
import app.presenter.RecordPresenter;
import app.util.DensityUtils;
import app.util.GlideUtils;
import app.util.IntentBuilder;

import butterknife.BindView;
import com.obvetor.hst.merchant.R;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.obvetor.hst.merchant.model.BaseModel;
import com.obvetor.hst.merchant.model.BizMetaModel;
import com.obvetor.hst.merchant.model.GMessageCenterModel;
import com.obvetor.hst.merchant.ui.activity.other.HomeH5Activity;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.ToastUtils2;

import dialog.MvpFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import adapter.BaseRecyclerAdapter;

import holder.ViewHolder;

public class MessageFragment extends MvpFragment<ResultView, RecordPresenter>implements ResultView {
    /**
     * Mutated in place, never replaced, because the adapter holds this same list; each change is
     * followed by notifyDataSetChanged.
     */
    public List<GMessageCenterModel.RowsDTO> messages = new ArrayList<>();
    public BaseRecyclerAdapter adapter;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.no_data_lin)
    public ConstraintLayout noDataLin;

    /**
     * Stays 1 when no arguments are set; with a bundle that lacks the key, getInt yields 0.
     */
    public int bizGroup = 1;
    public int pageNum = 1;
    public int pageSize = 10;
    /**
     * -1 means no row has been tapped yet. The cmdId 102 handler uses the last tapped position to
     * find the row to mark read.
     */
    public int clickedPosition = -1;

    @Override
    public RecordPresenter createPresenter() {
        return new RecordPresenter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String msg) {
        // Posted by MessageCenterActivity after mark-all-read; autoRefresh fires the refresh
        // listener, which runs reloadFirstPage.
        if (msg.equals("reflashMessage")) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void showProgress() {
        dismissLoading();
        // Both finish calls run because the same callback ends either a refresh or a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showMessage(String msg) {
        showLoading(msg);
    }

    @Override
    public void getError(String errMsg) {
        // A failed load-more asks for the same page again next time.
        if (refreshLayout.getState() == RefreshState.Loading) {
            pageNum--;
        }
        // Both spinners are ended as failed whichever kind of load was running.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        ToastUtils2.showToast(errMsg, ToastUtils2.ToastType.POINT);
    }

    @Override
    public void showStatus(int cmdId, String result) {
        if (cmdId == 102) {
            BaseModel model = JSON.parseObject(result, BaseModel.class);
            if (model.getCode() == 0) {
                if (clickedPosition != -1) {
                    // readFlag 1.0 clears the row's checkbox on rebind, and the posted event
                    // lowers the activity's unread count by one.
                    messages.get(clickedPosition).setReadFlag(1.0);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    EventBus.getDefault().post("reflashUnReadMessageNum");
                }
            }

        } else {
            GMessageCenterModel model = JSON.parseObject(result, GMessageCenterModel.class);
            // Rows of a further page are appended; otherwise the list starts over
            if (!isRefresh) {
                messages.clear();
            }

            messages.addAll(model.getRows());
            adapter.notifyDataSetChanged();

            // Loading stops once the loaded rows reach the server total. For example, with total
            // 23 and pageSize 10, page 2 leaves 20 < 23 so more is allowed, and page 3 brings 23,
            // which sets no-more-data.
            refreshLayout.setNoMoreData(!(model.getTotal() > messages.size()));
            // Empty state follows the server total, not the local list size.
            noDataLin.setVisibility(model.getTotal() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return 2131558477;
    }

    @Override
    public void onViewBound(View view) {
        super.onViewBound(view);
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            bizGroup = bundle.getInt("bizGroup");
        }
        // These conversions don't touch any field or view.
        DensityUtils.dp2px(getContext(), 8);
        DensityUtils.dp2px(getContext(), 19);

        initRecycler();
        // Only this first load passes true; refresh and load-more pass false.
        requestMessages(true);
    }

    public final void requestMessages(boolean isInit) {
        presenter.loadRecords(bizGroup, pageNum, pageSize, isInit);
    }

    public final void initRecycler() {

        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadNextPage();
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            reloadFirstPage();
        });
        setupAdapter();
    }

    /**
     * True while a further page is loading, so showStatus appends its rows. False after a reload
     * and at start, so the list is cleared first.
     */
    public boolean isRefresh;

    public final void loadNextPage() {
        isRefresh = true;
        // Incremented before the request; getError decrements it again if this load-more fails.
        pageNum++;
        requestMessages(false);
    }

    public final void reloadFirstPage() {
        // Re-enables load-more, which may have been switched off when the earlier list reached its
        // total.
        refreshLayout.setNoMoreData(false);
        isRefresh = false;
        pageNum = 1;
        requestMessages(false);
    }

    public final void setupAdapter() {
        adapter = new BaseRecyclerAdapter<GMessageCenterModel.RowsDTO>(getContext(), 2131558672, messages) {
            @Override
            public void convert(ViewHolder holder, final GMessageCenterModel.RowsDTO items, final int position) {
                TextView content = (TextView) holder.findView(R.id.content);
                ImageView img = (ImageView) holder.findView(R.id.img);
                // Checked while readFlag is 0, meaning unread.
                holder.setChecked(R.id.ck, items.getReadFlag() == 0);


                // Titles longer than 15 characters are cut to their first 15 with no ellipsis; a
                // 20-character title shows characters 0 to 14.
                holder.setText(R.id.title, items.getTitle().length() > 15 ? items.getTitle().substring(0, 15) : items.getTitle());
                content.setText(Html.fromHtml(items.getContent()));
                // Parsed on every bind. An image is shown only when the metadata parsed and has a
                // non-empty imgurl; otherwise the image view is hidden so recycled rows don't keep
                // an old picture.
                final BizMetaModel bizMeta = JSON.parseObject(items.getBizMeta(), BizMetaModel.class);
                if (bizMeta != null && !TextUtils.isEmpty(bizMeta.getImgurl())) {
                    img.setVisibility(View.VISIBLE);
                    GlideUtils.loadImageFromActivity(getActivity(), bizMeta.getImgurl(), img);
                } else {
                    img.setVisibility(View.GONE);
                }
                holder.itemView.setOnClickListener(new BaseActivity.SingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {

                        // Recorded for the cmdId 102 reply; it is set even for rows already read.
                        clickedPosition = position;
                        // Only unread rows send a mark-read request, but every row opens the
                        // detail page.
                        if (items.getReadFlag() == 0) {
                            presenter.loadDetail(items.getMessageId());
                        }
                        IntentBuilder.with(getActivity())
                                .setTargetClass(HomeH5Activity.class)
                                .putString2("id", bizMeta != null ? bizMeta.getId() : items.getId())
                                .putString2("title", items.getTitle())
                                .start();
                    }
                });
            }
        };
        recycler.setAdapter(adapter);
    }


}
