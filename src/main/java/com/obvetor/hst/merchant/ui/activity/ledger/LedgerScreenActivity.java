/*
 * Runs a ledger filter screen and, on submit, starts LedgerActivity with the chosen filters as
 * Intent extras. The filters are a time range, payment-type and order-status checkboxes, and four
 * chip grids: active policies, cashiers, equipment and shop assistants. initView reads the Intent,
 * sets a default range of today from midnight to now, and starts the loads. Policies come straight
 * from ApiService; the other lists come back through the presenter into showStatus, which refills
 * them and calls the matching refresh method. Checkbox listeners keep transTypes and orderStatuses
 * current, while grid chips flip their own item's select flag, which submitFilter and resetFilters
 * read.
 */
package com.obvetor.hst.merchant.ui.activity.ledger;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.CheckStandPresenter4;

import app.contract.ResultView;
import app.rx.disposable.Disposable;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.hst.merchant.R;

import app.util.DatePickerHelper;
import app.util.StatusBarUtils2;
import app.util.PrefsStore;
import util.LogUtils;
import app.util.TextStyleUtils;

import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.model.CheckStandAndShopAssistModel;
import com.obvetor.hst.merchant.model.GACtivePolicy;
import com.obvetor.hst.merchant.model.GEquipmentModel;
import com.obvetor.hst.merchant.model.GShopAssistLedgerModel;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.DateUtils2;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.TitlebarView;

import api.ApiService;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;
import adapter.BaseRecyclerAdapter;
import holder.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 帐务筛选
 */
public class LedgerScreenActivity extends BaseActivity<ResultView, CheckStandPresenter4> implements ResultView {

    /**
     * Views bound by ButterKnife from the layout returned by getLayoutId. They are only usable
     * after binding, so any code touching them must run from initView or later.
     */
    @BindView(R.id.title)
    public TitlebarView title;
    @BindView(2131363352)
    public TextView startTime_ymd;
    @BindView(2131363351)
    public TextView startTime_hms;
    @BindView(2131363346)
    public ImageView startImg2;
    @BindView(2131363348)
    public RelativeLayout startRel;
    @BindView(2131363345)
    public ImageView startImg;
    @BindView(2131362336)
    public TextView endTime_ymd;
    @BindView(2131362335)
    public TextView endTime_hms;
    @BindView(2131362331)
    public ImageView endImg2;
    @BindView(2131362332)
    public RelativeLayout endRel;
    @BindView(2131362330)
    public ImageView endImg;
    @BindView(2131362231)
    public LinearLayout customLin;
    @BindView(2131362254)
    public CheckBox day_thisweek;
    @BindView(2131362253)
    public CheckBox day_thismonth;
    @BindView(2131362252)
    public CheckBox day_lastermonth;
    @BindView(2131362957)
    public CheckBox pay_wechat;
    @BindView(2131362948)
    public CheckBox pay_alipay;
    @BindView(2131362951)
    public CheckBox pay_cloudquickPass;
    @BindView(2131362950)
    public CheckBox pay_bankCard;
    @BindView(2131362953)
    public CheckBox pay_polystaging;
    @BindView(2131362185)
    public CheckBox collection_succ;
    @BindView(2131362181)
    public CheckBox collection_cancel;
    @BindView(2131362182)
    public CheckBox collection_fail;
    @BindView(2131363118)
    public CheckBox refund_succ;
    @BindView(2131363114)
    public CheckBox refund_fail;
    @BindView(2131363115)
    public CheckBox refund_ing;
    @BindView(2131362992)
    public ImageView policyFoldImg;
    @BindView(2131363086)
    public RecyclerView recycler;
    @BindView(2131362654)
    public LinearLayout lin5;
    @BindView(2131362449)
    public ImageView foldImg;
    @BindView(2131362121)
    public RecyclerView cashierDeskRecycler;
    @BindView(2131362655)
    public View lin6;
    @BindView(2131362344)
    public ImageView equipmentFoldImg;
    @BindView(2131362346)
    public RecyclerView equipmentRecycler;
    @BindView(2131362345)
    public LinearLayout equipmentLin;
    @BindView(2131363288)
    public ImageView shopAssistanFoldImg;
    @BindView(2131363289)
    public RecyclerView shopAssistanRecycler;
    @BindView(2131363292)
    public LinearLayout shopAssistantLin;

    /**
     * Created in initView and set to null in onDestroy, so pickDateRange must only run between
     * those two calls.
     */
    public DatePickerHelper datePicker = null;
    /**
     * Set by the start and end row clicks just before pickDateRange, so the single picker callback
     * knows which side to fill.
     */
    public boolean selectingStart = true;
    public String startDate = "";
    public String startClock = "";
    public String endDate = "";
    public String endClock = "";
    public String timeStart = "";
    public String timeEnd = "";
    /**
     * Time mode sent to LedgerActivity: 1, 2 or 3 for the day_thisweek, day_thismonth and
     * day_lastermonth boxes, 4 for a start/end range, and -1 when none is chosen. submitFilter
     * refuses -1 and checks the range only for 4.
     */
    public int timeStatus = 4;
    public String merchantId, shopMerId;
    /**
     * Order-status codes, added and removed by the listeners in initCheckListeners. They are sent
     * as the "orderStatus" string-list extra.
     */
    public ArrayList<String> orderStatuses = new ArrayList<>();
    /**
     * Payment-type codes kept in step with the pay_ checkboxes. They are sent as the "transType"
     * extra.
     */
    public ArrayList<String> transTypes = new ArrayList<>();

    public List<GACtivePolicy> activePolicies = new ArrayList<GACtivePolicy>();
    /**
     * Filled again on every submit with the type of each selected policy. It is created as an
     * ArrayList, so the cast in submitFilter holds.
     */
    public List<Integer> policys = new ArrayList<>();
    //收银员
    public List<CheckStandAndShopAssistModel> cashierList = new ArrayList<>();
    //设备
    public List<GEquipmentModel> equipmentList = new ArrayList<>();
    //店员
    public List<GShopAssistLedgerModel> shopAssistList = new ArrayList<>();

    /**
     * Read from PrefsStore in initView. Value 3 hides the equipment section and skips the
     * shop-assistant ledger load.
     */
    public int userType = 1;
    @OnClick({2131362254, 2131362253, 2131362252, 2131363348, 2131362332, 2131362190, 2131363133, 2131362992,
            2131362449, 2131363288, 2131362344})
    public void onClick(View view) {
        // The fold cases below each return early when their list has three items or fewer. Their
        // fold icon is GONE then, and the grid already shows every item.
        switch (view.getId()) {
            case 2131362254:
            case 2131362253:
            case 2131362252:
                // Any preset box click, even on an already checked box, clears all three boxes and
                // the custom range, then checks only the clicked one.
                showDefaultTime(view.getId());
                break;
            case 2131363348:
                //选择开始日期
                startImg.setImageResource(2131689523);
                startImg2.setImageResource(2131689524);
                startRel.setBackgroundResource(2131230961);
                selectingStart = true;
                pickDateRange();
                break;
            case 2131362332:
                //选择结束日期
                endImg.setImageResource(2131689523);
                endImg2.setImageResource(2131689524);
                endRel.setBackgroundResource(2131230961);
                selectingStart = false;
                pickDateRange();
                break;
            case 2131362190:
                //提交
                submitFilter();
                break;
            case 2131363133:
                //重置
                resetFilters();
                break;
            case 2131362992:
                //折叠或者展开
                if (activePolicies.size() <= 3) {
                    return;
                }

                policyExpanded = !policyExpanded;
                refreshPolicy();
                break;
            case 2131362449:
                if (cashierList.size() <= 3) {
                    return;
                }

                cashierExpanded = !cashierExpanded;
                refreshCashierDesk();

                break;
            case 2131363288:
                //店员
                if (shopAssistList.size() <= 3) {
                    return;
                }
                shopAssistExpanded = !shopAssistExpanded;
                refreshShopAssistants();
                break;
            case 2131362344:
                //设备
                if (equipmentList.size() <= 3) {
                    return;
                }

                equipmentExpanded = !equipmentExpanded;
                refreshEquipment();
                break;
        }
    }

    /**
     * Single place that switches the time mode. A preset id selects that preset, the start-row id
     * marks a picked custom range, and any other id (resetFilters passes -1) clears everything and
     * leaves timeStatus at -1.
     */
    public final void showDefaultTime(int id) {
        day_thisweek.setChecked(false);
        day_thismonth.setChecked(false);
        day_lastermonth.setChecked(false);
        // The start-row id is passed only from the picker callback, which has just filled one side
        // of the range, so the fields must be kept in that case. timeStart and timeEnd are never
        // touched here; they keep their last values.
        if (id!=2131363348) {
            startDate = "";
            startClock = "";
            startTime_ymd.setText("");
            startTime_hms.setText("");
            endDate = "";
            endClock = "";
            endTime_ymd.setText("");
            endTime_hms.setText("");
        }
        // 2131362332 is the end-row id, but no shown caller passes it. Both ids mean the user
        // picked a custom range, so the mode becomes 4.
        if (id ==2131362332||id==2131363348){
            timeStatus=4;
        }
        else {
            switch (id) {
                case 2131362254:
                    timeStatus = 1;
                    day_thisweek.setChecked(true);
                    break;
                case 2131362253:
                    timeStatus = 2;
                    day_thismonth.setChecked(true);
                    break;
                case 2131362252:
                    timeStatus = 3;
                    day_lastermonth.setChecked(true);
                    break;
                // Reached for -1 from resetFilters. All boxes are already unchecked above, and
                // submitFilter will ask for a time until the user picks a preset or a date.
                default:
                    timeStatus = -1;
                    break;
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, true, true);
        // Stored in a field because the equipment visibility here and in showStatus both depend on
        // it.
        userType = PrefsStore.getInt("userType");

        title.setTitleSize(16);
        title.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });

        TextStyleUtils.applyTextViewStyle(startTime_ymd, 13, 11, getResources().getColor(2131100454), getResources().getColor(2131100452));
        TextStyleUtils.applyTextViewStyle(startTime_hms, 13, 11, getResources().getColor(2131100454), getResources().getColor(2131100452));
        TextStyleUtils.applyTextViewStyle(endTime_ymd, 13, 11, getResources().getColor(2131100454), getResources().getColor(2131100452));
        TextStyleUtils.applyTextViewStyle(endTime_hms, 13, 11, getResources().getColor(2131100454), getResources().getColor(2131100452));

        // The picker must exist before any row click, and readIntent must run before the loads
        // below because it sets merchantId.
        datePicker = new DatePickerHelper();
        readIntent();
        initCheckListeners();
        // nowDateTime and dayRangeEnd are computed once, here, and later passed to the picker as
        // its range bounds. The picker's limits therefore stay fixed at the moment the screen
        // opened.
        nowDateTime = DateUtils2.getNowDateTime();
        dayRangeEnd = DateUtils2.getDayRangeEnd('8', nowDateTime);
        // Runs after readIntent, so it overwrites whatever time readIntent restored with today
        // from midnight to now.
        setDefaultTime();

        // The four loads run in parallel; the three presenter loads report back through
        // showStatus, not through return values.
        loadActivePolicies();
        presenter.loadEquipment(merchantId);
        presenter.loadShopAssistants(merchantId);
        if (PrefsStore.getInt("userType") != 3) {
            presenter.loadShopAssistantLedger(merchantId);
        }

        // Hidden at once for user type 3; showStatus applies the same rule again when equipment
        // data arrives.
        equipmentLin.setVisibility(userType == 3 ? View.GONE : View.VISIBLE);
    }

    public final void initCheckListeners() {
        // These listeners are added after readIntent's sync calls, so those early setChecked calls
        // do not touch the lists. CheckBox fires the listener only when its state really changes,
        // which keeps each code from being added twice by the same box.
        pay_wechat.setOnCheckedChangeListener((v, hasChecked) -> {
            if (hasChecked) {
//                微信
                transTypes.add("1");
            } else {
                transTypes.remove("1");
            }
            // Only the WeChat listener logs the current list as JSON after each change.
            LogUtils.log("transType=" + JSON.toJSONString(transTypes));
        });
        pay_alipay.setOnCheckedChangeListener((v, hasChecked) -> {
            if (hasChecked) {
                transTypes.add("2");
            } else {
                transTypes.remove("2");
            }
        });
        pay_cloudquickPass.setOnCheckedChangeListener((v, hasChecked) -> {
            if (hasChecked) {
                transTypes.add("3");
            } else {
                transTypes.remove("3");
            }
        });
        pay_polystaging.setOnCheckedChangeListener((v, hasChecked) -> {
            if (hasChecked) {
                transTypes.add("5");
            } else {
                transTypes.remove("5");
            }
        });
        pay_bankCard.setOnCheckedChangeListener((v, hasChecked) -> {
            if (hasChecked) {
                transTypes.add("6");
            } else {
                transTypes.remove("6");
            }
        });
        collection_succ.setOnCheckedChangeListener((v, hasChecked) -> {
            if (hasChecked) {
                orderStatuses.add("4");
            } else {
                orderStatuses.remove("4");
            }
        });
        collection_cancel.setOnCheckedChangeListener((v, hasChecked) -> {
            if (hasChecked) {
                orderStatuses.add("7");
            } else {
                orderStatuses.remove("7");
            }
        });
        collection_fail.setOnCheckedChangeListener((v, hasChecked) -> {
            if (hasChecked) {
                orderStatuses.add("5");
            } else {
                orderStatuses.remove("5");
            }
        });
        refund_succ.setOnCheckedChangeListener((v, hasChecked) -> {
            if (hasChecked) {
                orderStatuses.add("22");
            } else {
                orderStatuses.remove("22");
            }
        });
        refund_fail.setOnCheckedChangeListener((v, hasChecked) -> {
            if (hasChecked) {
                orderStatuses.add("23");
            } else {
                orderStatuses.remove("23");
            }
        });
        refund_ing.setOnCheckedChangeListener((v, hasChecked) -> {
            if (hasChecked) {
                orderStatuses.add("21");
            } else {
                orderStatuses.remove("21");
            }
        });
    }

    //先给默认 一天
    public final void setDefaultTime() {
        // Start is today at midnight. The split on a space relies on the "date time" form, so
        // "<date> 00:00:00" gives startDate and startClock.
        timeStart = DateUtils2.getNowDate() + " 00:00:00";
        startDate = timeStart.split(" ")[0];
        startClock = timeStart.split(" ")[1];
        startTime_ymd.setText(startDate);
        startTime_hms.setText(startClock);

        // End is the current moment. It uses the same split as the start, so getNowDateTime must
        // return the date and the time joined by a single space.
        timeEnd = DateUtils2.getNowDateTime();
        endDate = timeEnd.split(" ")[0];
        endClock = timeEnd.split(" ")[1];
        endTime_ymd.setText(endDate);
        endTime_hms.setText(endClock);
    }

    /**
     * Upper and lower bounds for the date picker, set once in initView before any picker can open.
     */
    public String dayRangeEnd;
    public String nowDateTime;

    @Override
    public CheckStandPresenter4 createPresenter() {
        return new CheckStandPresenter4();
    }

    /**
     * isAll comes from the Intent and is passed through to the server unchanged. Progress is shown
     * in onSubscribe and hidden in onComplete.
     */
    public void loadActivePolicies() {
        ApiService.getActivePolicies(merchantId, isAll)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<List<GACtivePolicy>>() {

                    @Override
                    public void onComplete() {
                        hideProgress();

                    }

                    @Override
                    public void onError(String errMsg) {
                        ToastUtils2.showToast(errMsg, ToastUtils2.ToastType.POINT);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgress();
                    }

                    @Override
                    public void onNext(List<GACtivePolicy> activePolicyListBean) {
                        // Appends rather than replaces, so this relies on loadActivePolicies
                        // running once, from initView.
                        activePolicies.addAll(activePolicyListBean);
                        lin5.setVisibility(activePolicies.size() == 0 ? View.GONE : View.VISIBLE);
                        // Marks as selected every policy whose type appears in
                        // preselectedPolicyTypes, comparing each pair of the two lists. With 5
                        // policies and 2 types, that is 10 comparisons.
                        if (preselectedPolicyTypes != null && preselectedPolicyTypes.size() != 0) {
                            for (int i = 0; i < activePolicies.size(); i++) {
                                for (int j = 0; j < preselectedPolicyTypes.size(); j++) {
                                    if (activePolicies.get(i).getType() == preselectedPolicyTypes.get(j)) {
                                        activePolicies.get(i).setSelect(true);
                                    }
                                }
                            }
                        }
                        // Builds the grid on first arrival, or refreshes it if the adapter already
                        // exists.
                        refreshPolicy();
                    }
                });
    }

    /**
     * Read from the "isAll" extra, defaulting to 0, and only passed to getActivePolicies.
     */
    public int isAll;

    public final void readIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }


        // shopMerId is only passed on to LedgerActivity. merchantId falls back to the stored value
        // when the extra is missing or empty, because all four loads need it.
        shopMerId = intent.getStringExtra("shopMerId");
        merchantId = intent.getStringExtra("merchantId");
        if (TextUtils.isEmpty(merchantId)) {
            merchantId = PrefsStore.getString("merchantId");
        }

        isAll = intent.getIntExtra("isAll", 0);
        // The time and checkbox syncs below run on the still-default fields, since nothing here
        // reads them from the Intent. restoreTimeSelection does nothing for mode 4 with an empty
        // timeStart, and the syncs uncheck every box.
        restoreTimeSelection();
        syncPayChecks();
        syncOrderStatusChecks();


    }

    /**
     * Expanded state of the policy grid, read by getItemCount and the fold icon.
     */
    public boolean policyExpanded;

    public final void refreshPolicy() {
        // The fold icon swaps between two images for expanded and collapsed. It appears only when
        // there are more than three items to hide.
        policyFoldImg.setImageResource(policyExpanded ? 2131689500 : 2131689498);
        policyFoldImg.setVisibility(activePolicies.size() > 3 ? View.VISIBLE : View.GONE);
        // The adapter is made once and keeps a reference to activePolicies, so later calls only
        // need notifyDataSetChanged to show list or flag changes.
        if (recycler.getAdapter() != null) {
            recycler.getAdapter().notifyDataSetChanged();
        } else {
            // A three-column grid with scrolling turned off, so the parent screen scrolls and the
            // grid grows to its full height.
            LinearLayoutManager layoutManager = new GridLayoutManager(context, 3) {
                @Override
                public boolean canScrollVertically() {
                    return false; // 关闭 RecyclerView 的垂直滚动
                }
            };
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recycler.setLayoutManager(layoutManager);
            recycler.setNestedScrollingEnabled(false);
            // The adapter works on the activePolicies list object itself, which is why callers
            // mutate that list and never replace it.
            recycler.setAdapter(new BaseRecyclerAdapter<GACtivePolicy>(context,2131558668,activePolicies) {

                @Override
                public int getItemCount() {
                    // Collapsed, the grid shows min(size, 3) items. With 7 policies that is 3
                    // collapsed and 7 expanded.
                    int count = activePolicies.size();
                    if (policyExpanded) {
                        return count;
                    } else {
                        return activePolicies.size() > 3 ? 3 : activePolicies.size();
                    }
                }

                @Override
                public void convert(final ViewHolder holder, final GACtivePolicy policyListBean, int position) {
                    holder.setText(2131362044, policyListBean.getName());
                    holder.setTextColor(2131362044, getResources().getColor(
                            policyListBean.isSelect() ? 2131100495 : 2131100453));
                    holder.setBackgroundResource(2131362044, policyListBean.isSelect() ? 2131230962: 2131230841);
                    // Only the clicked item's select flag flips. The whole grid is then rebound,
                    // so the colour and background follow the flag.
                    holder.itemView.setOnClickListener(new SingleClickListener() {
                        @Override
                        public void onSingleClick(android.view.View v) {
                            // position is the bound position. Every change goes through
                            // notifyDataSetChanged, which rebinds all rows, so the captured value
                            // stays in step with the list.
                            activePolicies.get(position).setSelect(!activePolicies.get(position).isSelect());
                            recycler.getAdapter().notifyDataSetChanged();
                        }
                    });
                }

            });
        }

    }

    /**
     * Expanded state of the cashier grid, toggled by the fold icon click in onClick.
     */
    public boolean cashierExpanded;

    /**
     * showStatus refills cashierList in place, so an adapter made earlier keeps holding the same
     * list object and sees the new items.
     */
    public final void refreshCashierDesk() {
        // Follows the same fold and adapter pattern as refreshPolicy, but for cashierList.
        foldImg.setImageResource(cashierExpanded ? 2131689500 : 2131689498);
        foldImg.setVisibility(cashierList.size() > 3 ? View.VISIBLE : View.GONE);
        if (cashierDeskRecycler.getAdapter() != null) {
            cashierDeskRecycler.getAdapter().notifyDataSetChanged();
        } else {
            LinearLayoutManager layoutManager = new GridLayoutManager(context, 3) {
                @Override
                public boolean canScrollVertically() {
                    return false; // 关闭 RecyclerView 的垂直滚动
                }
            };
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            cashierDeskRecycler.setLayoutManager(layoutManager);
            cashierDeskRecycler.setNestedScrollingEnabled(false);
            cashierDeskRecycler.setAdapter(new BaseRecyclerAdapter<CheckStandAndShopAssistModel>(context,2131558669,cashierList) {

                @Override
                public int getItemCount() {
                    int count = cashierList.size();
                    if (cashierExpanded) {
                        return count;
                    } else {
                        return cashierList.size() > 3 ? 3 : cashierList.size();
                    }
                }

                @Override
                public void convert(final ViewHolder holder, final CheckStandAndShopAssistModel cashierListBean, final int position) {
                    // Hides one child view for rows at index 3 or more while collapsed.
                    // getItemCount already stops at 3 in that state, so the rule holds only as a
                    // guard.
                    holder.setVisible(2131363189, cashierExpanded || position < 3);
                    holder.setText(2131362044, cashierListBean.getCashierName());
                    holder.setTextColor(2131362044, getResources().getColor(
                            cashierListBean.isSelect() ? 2131100495 : 2131100453));
                    holder.setBackgroundResource(2131362044, cashierListBean.isSelect() ? 2131230962: 2131230841);
                    holder.itemView.setOnClickListener(new SingleClickListener() {
                        @Override
                        public void onSingleClick(android.view.View v) {
                            cashierList.get(position).setSelect(!cashierList.get(position).isSelect());
                            cashierDeskRecycler.getAdapter().notifyDataSetChanged();
                        }
                    });
                }

            });
        }

    }

    public final void submitFilter() {
        // Mode -1 means no preset and no custom range, which happens after resetFilters.
        if (timeStatus == -1) {
            ToastUtils2.showToast("请选择交易时间！", ToastUtils2.ToastType.POINT);
            return;
        }
        // Only a custom range is validated; preset modes 1 to 3 go straight to building the
        // Intent.
        if (timeStatus == 4) {
            if (TextUtils.isEmpty(startDate + startClock) && !TextUtils.isEmpty(endDate + endClock)) {
                ToastUtils2.showToast("请选择开始时间！", ToastUtils2.ToastType.POINT);
                return;
            } else if (!TextUtils.isEmpty(startDate + startClock) && TextUtils.isEmpty(endDate + endClock)) {
                ToastUtils2.showToast("请选择结束时间！", ToastUtils2.ToastType.POINT);
                return;
            } else if (!TextUtils.isEmpty(startDate + startClock) && !TextUtils.isEmpty(endDate + endClock)) {
                // Joins the date and time and strips '-' and ':'. "yyyy-MM-dd" plus "HH:mm:ss"
                // becomes the 14-digit number yyyyMMddHHmmss, so comparing the numbers orders the
                // times correctly.
                long millStart = Long.parseLong((startDate + startClock).replaceAll("-", "").replaceAll(":", ""));
                long millEnd = Long.parseLong((endDate + endClock).replaceAll("-", "").replaceAll(":", ""));
                // Equal start and end pass, so a zero-length range is accepted.
                if (millStart > millEnd) {
                    ToastUtils2.showToast("开始时间不能大于结束时间！", ToastUtils2.ToastType.POINT);
                    return;
                }
            } else if (TextUtils.isEmpty(startDate + startClock) && TextUtils.isEmpty(endDate + endClock)) {
                ToastUtils2.showToast("请选择开始和结束时间！", ToastUtils2.ToastType.POINT);
                return;
            }
        }

        Intent intent = new Intent();
        intent.putExtra("shopMerId", shopMerId);
        intent.putExtra("timeStart", timeStart);
        intent.putExtra("timeEnd", timeEnd);
        intent.putExtra("timeStatus", timeStatus);
        intent.putStringArrayListExtra("transType", transTypes);
        intent.putStringArrayListExtra("orderStatus", orderStatuses);


        // Rebuilt from the current select flags on every submit, so repeated submits never stack
        // old types.
        policys.clear();
        for (int i = 0; i < activePolicies.size(); i++) {
            if (activePolicies.get(i).isSelect()) {
                policys.add(activePolicies.get(i).getType());
            }
        }
        // Policies go as their type codes only. The three staff and device lists go whole, each
        // item carrying its own select flag.
        intent.putIntegerArrayListExtra("activePolicy", (ArrayList<Integer>) policys);
        if (cashierList != null) {
            intent.putExtra("cashierList", (Serializable) cashierList);
        }
        if (equipmentList != null) {
            intent.putExtra("equipmentList", (Serializable) equipmentList);
        }

        if (shopAssistList != null) {
            intent.putExtra("shopAssistantList", (Serializable) shopAssistList);
        }
        // Starts LedgerActivity without finishing this screen, so the user can come back and
        // change the filters.
        intent.setClass(this, LedgerActivity.class);
        startActivity(intent);
    }

    public final void resetFilters() {
        // Clears the lists before the sync calls below. The listeners then fired by unchecking
        // find nothing left to remove.
        startDate = "";
        startClock = "";
        endDate = "";
        endClock = "";
        timeStart = "";
        timeEnd = "";
        timeStatus = 4;
        transTypes.clear();
        orderStatuses.clear();
        startTime_ymd.setText("");
        startTime_hms.setText("");
        endTime_ymd.setText("");
        endTime_hms.setText("");
        // With -1 this unchecks the presets and leaves timeStatus at -1. It overrides the 4 set a
        // few lines above, so no default range is restored.
        showDefaultTime(-1);
        syncPayChecks();
        syncOrderStatusChecks();
        // Clears the select flag on every item in all four grids, then rebuilds each grid so the
        // chips lose their selected style.
        for (int i = 0; i < activePolicies.size(); i++) {
            activePolicies.get(i).setSelect(false);
        }
        refreshPolicy();
        //收银员
        for (int i = 0; i < cashierList.size(); i++) {
            cashierList.get(i).setSelect(false);
        }
        refreshCashierDesk();
//设备
        for (int i = 0; i < equipmentList.size(); i++) {
            equipmentList.get(i).setSelect(false);
        }
        refreshEquipment();
//        店员
        for (int i = 0; i < shopAssistList.size(); i++) {
            shopAssistList.get(i).setSelect(false);
        }
        refreshShopAssistants();
    }

    /**
     * Only sets boxes to match transTypes. With a non-empty list, boxes whose code is absent are
     * not unchecked.
     */
    public final void syncPayChecks() {
        if (transTypes.size() == 0) {
            pay_wechat.setChecked(false);
            pay_alipay.setChecked(false);
            pay_cloudquickPass.setChecked(false);
            pay_polystaging.setChecked(false);
            pay_bankCard.setChecked(false);
        } else {
            // Each known code checks its box. Codes with no box are ignored.
            for (String type : transTypes) {
                if (type.equals("1")) {
                    pay_wechat.setChecked(true);
                } else if (type.equals("2")) {
                    pay_alipay.setChecked(true);
                } else if (type.equals("3")) {
                    pay_cloudquickPass.setChecked(true);
                } else if (type.equals("5")) {
                    pay_polystaging.setChecked(true);
                } else if (type.equals("6")) {
                    pay_bankCard.setChecked(true);
                }
            }
        }
    }

    /**
     * Applies the same one-way sync as syncPayChecks, but for the order-status boxes against
     * orderStatuses.
     */
    public final void syncOrderStatusChecks() {
        if (orderStatuses.size() == 0) {
            collection_succ.setChecked(false);
            collection_cancel.setChecked(false);
            collection_fail.setChecked(false);
            refund_succ.setChecked(false);
            refund_fail.setChecked(false);
            refund_ing.setChecked(false);
        } else {
            for (String status : orderStatuses) {

                if (status.equals("4")) {
                    collection_succ.setChecked(true);
                } else if (status.equals("7")) {
                    collection_cancel.setChecked(true);
                } else if (status.equals("5")) {
                    collection_fail.setChecked(true);
                } else if (status.equals("22")) {
                    refund_succ.setChecked(true);
                } else if (status.equals("23")) {
                    refund_fail.setChecked(true);
                } else if (status.equals("21")) {
                    refund_ing.setChecked(true);
                }
            }
        }
    }

    /**
     * 日期与时间联合选择
     */
    public final void pickDateRange() {
        // A new listener is set on every open. It reads selectingStart when a date is picked, so
        // it fills whichever side the last row click chose.
        datePicker.setListener(new DatePickerHelper.DateSelectListener() {
            @Override
            public void onDateSelected(Date date, View v) {
                // Formatted as "yyyy-MM-dd HH:mm:ss", so the split on a space below yields the
                // date part at index 0 and the time part at index 1.
                String dateStr = DateUtils2.formatDateByPattern(date, "yyyy-MM-dd HH:mm:ss");

                if (selectingStart) {
                    timeStart = dateStr;
                    startDate = dateStr.split(" ")[0];
                    startClock = dateStr.split(" ")[1];
                    startTime_ymd.setText(startDate);
                    startTime_hms.setText(startClock);
                } else {
                    timeEnd = dateStr;
                    endDate = dateStr.split(" ")[0];
                    endClock = dateStr.split(" ")[1];
                    endTime_ymd.setText(endDate);
                    endTime_hms.setText(endClock);
                }
                // Passing the start-row id keeps the range fields, unchecks the presets and sets
                // mode 4.
                showDefaultTime(2131363348);
                // Re-splits timeStart and timeEnd into the fields and views. This also fills the
                // side not just picked from its stored full string.
                restoreTimeSelection();

            }

            @Override
            public void onCancel() {
                // Cancel puts both rows back to the normal background and icons, whichever row was
                // opened.
                startRel.setBackgroundResource(2131231211);
                endRel.setBackgroundResource(2131231211);
                startImg.setImageResource(2131689525);
                startImg2.setImageResource(2131689526);
                endImg.setImageResource(2131689525);
                endImg2.setImageResource(2131689526);
            }
        });
        // The picker range runs from dayRangeEnd to nowDateTime, both fixed in initView.
        datePicker.showDateRangePicker(this, dayRangeEnd, nowDateTime, false, 2131558594);
    }

    public final void restoreTimeSelection() {
        // Checks the box for a preset mode but never unchecks the others; the -1 branch at the end
        // clears all three.
        if (timeStatus == 1) {
            day_thisweek.setChecked(true);
        } else if (timeStatus == 2) {
            day_thismonth.setChecked(true);
        } else if (timeStatus == 3) {
            day_lastermonth.setChecked(true);
        }
        // timeStart and timeEnd are the full strings; the split fields and views are derived from
        // them here, so the two stay in step.
        if (!TextUtils.isEmpty(timeStart)) {
            startDate = timeStart.split(" ")[0];
            startClock = timeStart.split(" ")[1];
            startTime_ymd.setText(startDate);
            startTime_hms.setText(startClock);
        }

        if (!TextUtils.isEmpty(timeEnd)) {
            endDate = timeEnd.split(" ")[0];
            endClock = timeEnd.split(" ")[1];
            endTime_ymd.setText(endDate);
            endTime_hms.setText(endClock);
        }

        if (timeStatus == -1) {
            day_thisweek.setChecked(false);
            day_thismonth.setChecked(false);
            day_lastermonth.setChecked(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set to null so no picker is kept after the activity ends.
        datePicker = null;
    }

    @Override
    public int getLayoutId() {
        return 2131558465;
    }

    @Override
    public void getError(String errStr) {
        ToastUtils2.showToast(errStr, ToastUtils2.ToastType.POINT);
    }

    @Override
    public void hideLoading() {
        super.hideProgress();
    }

    @Override
    public void showTip(String msg) {
        super.showMessage(msg);
    }

    @Override
    public void showStatus(int status, String msg) {
        // The status codes say which list the JSON in msg holds: 113 is equipment, 112 is shop
        // assistants, 111 is cashiers. Each list is then refilled with the newly parsed items.
        if (status==113){
            // Cleared and refilled in place so the adapter built earlier in refreshEquipment keeps
            // the same list.
            equipmentList.clear();
            equipmentList.addAll(JSON.parseArray(msg,GEquipmentModel.class));
            refreshEquipment();
            // The section is hidden when the list is empty, and for user type 3 as in initView.
            equipmentLin.setVisibility(equipmentList.size() == 0 || userType == 3 ? View.GONE : View.VISIBLE);
        }else if (status==112){
            // Refilled in place like the other two lists. The section hides when the list is empty
            // and, unlike equipment, ignores userType.
            shopAssistList.clear();
            shopAssistList.addAll(com.alibaba.fastjson.JSON.parseArray(msg, GShopAssistLedgerModel.class));
            refreshShopAssistants();
            shopAssistantLin.setVisibility(shopAssistList.size() == 0 ? View.GONE : View.VISIBLE);
        }
        else if (status == 111) {
            cashierList.clear();
            cashierList.addAll(JSON.parseArray(msg, CheckStandAndShopAssistModel.class));
            refreshCashierDesk();
            lin6.setVisibility(cashierList.size() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Follows the same fold and adapter pattern as refreshCashierDesk, showing getStaffName for
     * each item.
     */
    public final void refreshShopAssistants() {
        shopAssistanFoldImg.setImageResource(shopAssistExpanded ? 2131689500 : 2131689498);
        shopAssistanFoldImg.setVisibility(shopAssistList.size() > 3 ? View.VISIBLE : View.GONE);
        if (shopAssistanRecycler.getAdapter() != null) {
            shopAssistanRecycler.getAdapter().notifyDataSetChanged();
        } else {
            LinearLayoutManager layoutManager = new GridLayoutManager(context, 3) {
                @Override
                public boolean canScrollVertically() {
                    return false; // 关闭 RecyclerView 的垂直滚动
                }
            };
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            shopAssistanRecycler.setLayoutManager(layoutManager);
            shopAssistanRecycler.setNestedScrollingEnabled(false);
            shopAssistanRecycler.setAdapter(new BaseRecyclerAdapter<GShopAssistLedgerModel>(context,2131558669,shopAssistList) {

                @Override
                public int getItemCount() {
                    int count = shopAssistList.size();
                    if (shopAssistExpanded) {
                        return count;
                    } else {
                        return shopAssistList.size() > 3 ? 3 : shopAssistList.size();
                    }
                }

                @Override
                public void convert(final ViewHolder holder, final GShopAssistLedgerModel bean, final int position) {
                    holder.setVisible(2131363189, shopAssistExpanded || position < 3);
                    holder.setText(2131362044, bean.getStaffName());
                    holder.setTextColor(2131362044, getResources().getColor(bean.isSelect() ? 2131100495 : 2131100453));
                    holder.setBackgroundResource(2131362044,  bean.isSelect() ? 2131230962: 2131230841);
                    holder.itemView.setOnClickListener(new SingleClickListener() {
                        @Override
                        public void onSingleClick(android.view.View v) {
                            shopAssistList.get(position).setSelect(!shopAssistList.get(position).isSelect());
                            shopAssistanRecycler.getAdapter().notifyDataSetChanged();
                        }
                    });
                }

            });
        }

    }

    public boolean equipmentExpanded;

    /**
     * Follows the same fold and adapter pattern, showing getDeviceAlias. Its section visibility is
     * set in initView and showStatus.
     */
    public final void refreshEquipment() {
        equipmentFoldImg.setImageResource(equipmentExpanded ? 2131689500 : 2131689498);
        equipmentFoldImg.setVisibility(equipmentList.size() > 3 ? View.VISIBLE : View.GONE);
        if (equipmentRecycler.getAdapter() != null) {
            equipmentRecycler.getAdapter().notifyDataSetChanged();
        } else {
            LinearLayoutManager layoutManager = new GridLayoutManager(context, 3) {
                @Override
                public boolean canScrollVertically() {
                    return false; // 关闭 RecyclerView 的垂直滚动
                }
            };
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            equipmentRecycler.setLayoutManager(layoutManager);
            equipmentRecycler.setNestedScrollingEnabled(false);
            equipmentRecycler.setAdapter(new BaseRecyclerAdapter<GEquipmentModel>(context,2131558669,equipmentList) {

                @Override
                public int getItemCount() {
                    int count = equipmentList.size();
                    if (equipmentExpanded) {
                        return count;
                    } else {
                        return equipmentList.size() > 3 ? 3 : equipmentList.size();
                    }
                }

                @Override
                public void convert(final ViewHolder holder, final GEquipmentModel bean, final int position) {
                    holder.setVisible(2131363189, equipmentExpanded || position < 3);
                    holder.setText(2131362044, bean.getDeviceAlias());
                    holder.setTextColor(2131362044, getResources().getColor(bean.isSelect() ? 2131100495 : 2131100453));
                    holder.setBackgroundResource(2131362044,  bean.isSelect() ? 2131230962: 2131230841);
                    holder.itemView.setOnClickListener(new SingleClickListener() {
                        @Override
                        public void onSingleClick(android.view.View v) {
                            equipmentList.get(position).setSelect(!equipmentList.get(position).isSelect());
                            equipmentRecycler.getAdapter().notifyDataSetChanged();
                        }
                    });
                }

            });
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Read only in loadActivePolicies to preselect matching policies. It starts empty, so nothing
     * is preselected unless it is filled before the policies arrive.
     */
    public List<Integer> preselectedPolicyTypes = new ArrayList<>();

    public boolean shopAssistExpanded;
}
