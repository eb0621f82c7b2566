package com.obvetor.hst.merchant.ui.activity.message;

import adapter.BaseRecyclerAdapter;
import app.contract.ResultView;
import dialog.MvpFragment;
import app.presenter.RecordPresenter;
import app.util.DensityUtils;
import app.util.GlideUtils;
import app.util.IntentBuilder;
import holder.ViewHolder;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.BaseModel;
import com.obvetor.hst.merchant.model.BizMetaModel;
import com.obvetor.hst.merchant.model.BizMetaOfSignUrlModel;
import com.obvetor.hst.merchant.model.GMessageCenterModel;
import com.obvetor.hst.merchant.ui.activity.devicemanger.DeviceManagementActivity;
import com.obvetor.hst.merchant.ui.activity.other.BillingRecordActivity;
import com.obvetor.hst.merchant.ui.activity.other.BusinessInformationActivity;
import com.obvetor.hst.merchant.ui.activity.other.InformationActivity;
import com.obvetor.hst.merchant.ui.activity.other.WebViewActivity;
import com.obvetor.hst.merchant.ui.activity.other.SettlementRecordActivity;
import com.obvetor.hst.merchant.ui.activity.wallet.ReceiptWithdrawalRecordActivity;
import com.obvetor.hst.merchant.ui.activity.wallet.WalletDetailsActivity;
import com.obvetor.hst.merchant.ui.activity.wallet.WithdrawalRecordDetailsActivity;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.DateUtils2;
import com.obvetor.hst.merchant.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the notification list for one bizGroup, paged through RecordPresenter; the presenter
 * reports results back through showStatus and showProgress.
 */
public class NotifyFragment extends MvpFragment<ResultView, RecordPresenter> implements ResultView {
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.recycler)
    public RecyclerView recycler;

    @BindView(R.id.no_data_lin)
    public ConstraintLayout noDataLin;

    public BaseRecyclerAdapter adapter;

    public boolean isRefresh;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_notify;
    }

    @Override
    public RecordPresenter createPresenter() {
        return new RecordPresenter();
    }

    @Override
    public void onViewBound(View v) {
        super.onViewBound(v);
        // Registered here and unregistered in onDestroy, so the "reflashMessage" event is received
        // for the fragment's whole lifetime.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle!=null){
            // Without arguments bizGroup keeps its default of 1.
            bizGroup=bundle.getInt("bizGroup");
        }
        // Both results are discarded, so these two calls change nothing on screen.
        DensityUtils.dp2px(getContext(), 8);
        DensityUtils.dp2px(getContext(), 19);
        initView();
        // The first load passes true as the refresh flag, while both pull actions pass false.
        requestData(true);
    }

    public List<GMessageCenterModel.RowsDTO> messages = new ArrayList<>();

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    public final void initView() {

        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // One callback loads the next page and the other reloads page 1; they are wired to the
        // refresh layout's two pull directions.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadNextPage();
        });

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            reloadFirstPage();
        });

        initAdapter();
    }

    public final void initAdapter() {
        adapter = new BaseRecyclerAdapter<GMessageCenterModel.RowsDTO>(getContext(), R.layout.item_notify, messages) {
            @Override
            public void convert(ViewHolder holder, GMessageCenterModel.RowsDTO item, int position) {
                LinearLayout s = holder.getView(R.id.lin_book_title);
                ImageView imgIcon=holder.getView(R.id.img_icon);
                TextView body=holder.getView(R.id.mboday);
                // A readFlag of 0 means unread and shows the dot; showStatus sets it to 1 once the
                // detail call succeeds.
                holder.setVisible(R.id.mes_dot, item.getReadFlag() == 0);
                holder.setText(R.id.mes_title, item.getTitle());
                holder.setText(R.id.time, DateUtils2.normalizeDottedDateTime(item.getCreateTime()));
                if (!TextUtils.isEmpty(item.getIconUrl())) {
                    GlideUtils.loadImageFromActivity(getActivity(), item.getIconUrl(), imgIcon);
                }
                // Sub-group 100 is shown as an image card with no click listener; every other
                // sub-group shows a text body and opens a target on tap. A recycled row drops what
                // the other kind set.
                if (item.getBizSubGroup()==100){
                    LinearLayout lin_course_registration_confirmation=holder.getView(R.id.lin_course_registration_confirmation);
                    TextView tv_content=holder.getView(R.id.tv_content);
                    ImageView img=holder.getView(R.id.img);
                    s.setVisibility(View.GONE);
                    tv_content.setText(Html.fromHtml(item.getContent()));
                    if (!TextUtils.isEmpty(item.getBizMeta())){
                        // bizMeta is parsed only when it is non-empty; if it parses to null,
                        // reading the image url throws.
                        BizMetaModel bizMetaModel=JSON.parseObject(item.getBizMeta(), BizMetaModel.class);
                        GlideUtils.loadImageFromActivity(getActivity(),bizMetaModel.getImgurl(),img);

                    }
                    lin_course_registration_confirmation.setVisibility(View.VISIBLE);
                    holder.itemView.setOnClickListener(null);
                }else {
                    s.setVisibility(View.VISIBLE);
                    holder.setVisible(R.id.lin_course_registration_confirmation, false);
                    body.setText(Html.fromHtml(item.getContent()));
                    holder.itemView.setOnClickListener(new BaseActivity.SingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            // Saved here so showStatus can mark the right row as read when the
                            // detail response (status 102) comes back.
                            selectedPosition = position;

                            if (item.getReadFlag() == 0) {
                                // The detail request is sent only for unread items; it is what
                                // marks the message read on the server side.
                                presenter.loadDetail(item.getMessageId());
                            }
                            handleNotifyClick(item.getBizSubGroup(), item);
                        }
                    });
                }
            }
        };
        recycler.setAdapter(adapter);
    }

    public int bizGroup=1;
    public int page = 1;
    public int pageSize = 10;

    /**
     * Sends the current bizGroup, page and pageSize; callers set page before calling.
     */
    public final void requestData(boolean reflash) {
        presenter.loadRecords(bizGroup, page, pageSize, reflash);
    }

    public int selectedPosition = -1;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String msg) {
        if (msg.equals("reflashMessage")) {
            // Triggers the layout's refresh programmatically, which leads to a first-page reload.
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void showProgress() {
        // Called when a request ends; it stops both the pull-down and pull-up animations.
        dismissLoading();

        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showMessage(String message) {
        showLoading(message);
    }

    @Override
    public void getError(String error) {
        // A failed load-more asks for the same page again next time.
        if (refreshLayout.getState() == RefreshState.Loading) {
            page = page - 1;
        }
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        ToastUtils2.show(error, ToastUtils2.ToastType.POINT);
    }

    @Override
    public void showStatus(int status, String value) {
        // Status 102 is the reply to loadDetail; any other status is treated as a page of records.
        if (status == 102) {
            BaseModel model = JSON.parseObject(value, BaseModel.class);
            if (model.getCode() == 0) {
                if (selectedPosition != -1) {
                    // Stored as 1.0, which equals the int 1 compared against in convert. If the
                    // list was reloaded since the click, this index may refer to a different row.
                    messages.get(selectedPosition).setReadFlag(1.0);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }

                    // Tells other screens to update their unread badge.
                    EventBus.getDefault().post("reflashUnReadMessageNum");
                }
            }
            return;
        }
        GMessageCenterModel model = JSON.parseObject(value, GMessageCenterModel.class);
        if (model == null) {
            return;
        }
        // The flag is true only for next-page loads, so a first-page reload replaces the list and
        // a next-page load appends to it.
        if (!isRefresh) {

            messages.clear();
        }

        messages.addAll(model.getRows());
        adapter.notifyDataSetChanged();
        // Marks the end of data once the rows loaded so far reach the server total. For example,
        // with a total of 23 after three pages (10, 10, 3 rows), 23 > 23 is false, so no more
        // pages are loaded.
        refreshLayout.setNoMoreData(model.getTotal() > messages.size() ? false : true);

        // The empty view depends only on the server total, not on how many rows are in the list.
        noDataLin.setVisibility(model.getTotal() == 0 ? View.VISIBLE : View.GONE);
    }

    public final void reloadFirstPage() {
        // Resets the no-more-data state so pulling up works again after a reload.
        refreshLayout.setNoMoreData(false);
        isRefresh = false;
        page = 1;
        requestData(false);
    }

    public final void loadNextPage() {
        isRefresh = true;
        // Page is incremented before the request is sent; getError rolls it back if the request
        // fails.
        page = page + 1;
        requestData(false);
    }

    /**
     * 点击事件操作处理
     *
     * @param bizSubGroup
     * @param item
     */
    public final void handleNotifyClick(int bizSubGroup, GMessageCenterModel.RowsDTO item) {
        // bizMeta is parsed for every sub-group. Cases 157 and 158 read its "id" field and would
        // throw if bizMeta is missing.
        JSONObject jsonObject=JSON.parseObject(item.getBizMeta());
        switch (bizSubGroup) {
            case 150:
                //跳转到设备管理
                IntentBuilder.with(getActivity()).setTargetClass(DeviceManagementActivity.class).start();
                break;
            case 151:
                IntentBuilder.with(getActivity()).putString2("type","4").setTargetClass(InformationActivity.class).start();
                break;
            case 152:
                IntentBuilder.with(getActivity()).putString2("type","5").setTargetClass(InformationActivity.class).start();
                break;
            case 153:
                //跳转到账单记录
                IntentBuilder.with(getActivity()).setTargetClass(BillingRecordActivity.class).start();
                break;
            case 154://微信授权
                EventBus.getDefault().post("showWxAuth");
                break;
            case 155:
                //跳转到结算信息
                IntentBuilder.with(getActivity()).setTargetClass(SettlementRecordActivity.class).start();
                break;
            case 156:
                //跳转入网资料
                IntentBuilder.with(getActivity()).putString2("type","1").setTargetClass(InformationActivity.class).start();
                break;
            case 157:
                // Opens the detail screen for the withdrawal whose "id" comes from bizMeta.
                IntentBuilder.with(getActivity()).putString2("id",jsonObject.getString("id")).setTargetClass(WithdrawalRecordDetailsActivity.class).start();
                break;
            case 158:
                IntentBuilder.with(getActivity()).putString2("id",jsonObject.getString("id")).setTargetClass(WalletDetailsActivity.class).start();
                break;
            case 159:
                //跳转商户信息
                IntentBuilder.with(getActivity()).setTargetClass(BusinessInformationActivity.class).start();
                break;
            case 160://支付宝授权
                EventBus.getDefault().post("showAlipayAuth");
                break;
            case 167://分账电签
                if (!TextUtils.isEmpty(item.getBizMeta())){
                    try {
                        BizMetaOfSignUrlModel bizMetaOfSignUrlModel=JSON.parseObject(item.getBizMeta(), BizMetaOfSignUrlModel.class);
                        String signUrl=bizMetaOfSignUrlModel.getSignUrl();
                        if (!TextUtils.isEmpty(signUrl)){
                            WebViewActivity.start(getActivity(),"分账电签",signUrl);
                        }

                    } catch (Exception e) {
                        // Any parse failure is rethrown as an unchecked exception, so malformed
                        // bizMeta ends in a crash rather than a skipped click.
                        throw new RuntimeException(e);
                    }
                }
                break;
            case 161:
            case 162://电票提现记录
                IntentBuilder.with(getActivity()).setTargetClass(ReceiptWithdrawalRecordActivity.class).start();
                break;
        }
    }
}
