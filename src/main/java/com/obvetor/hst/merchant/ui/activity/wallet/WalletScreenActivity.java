/*
 * Lets the user build a wallet-detail filter from a start time, an end time, an entry/exit
 * direction and a change type, then opens WalletScreenResultActivity with those values as extras.
 * Clicks arrive through onClick, which opens a date picker or an option picker, resets the form or
 * submits it. Choosing a direction sets changeType and clears any chosen change type. The
 * change-type list can only be requested after that; the presenter's reply reaches showStatus,
 * which fills the parallel name and model lists and then shows the picker. Start and end are
 * checked for presence and order before submission.
 */
package com.obvetor.hst.merchant.ui.activity.wallet;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.presenter.ProductPresenter;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.hst.merchant.R;

import app.util.DatePickerHelper;
import app.util.OptionPicker;
import app.util.StatusBarUtils2;

import app.contract.ResultView;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.obvetor.hst.merchant.model.FundsTypeModel;
import com.obvetor.hst.merchant.model.GFundsType;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.DateUtils2;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.TitlebarView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 钱包明细筛选
 */
public class WalletScreenActivity extends BaseActivity<ResultView, ProductPresenter>
        implements ResultView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    /**
     * Each time is shown split across a date view and a time view.
     * WalletScreenActivity_ViewBinding assigns these views by the IDs given here.
     */
    @BindView(2131363352)
    public TextView startTime_ymd;
    @BindView(2131363351)
    public TextView startTime_hms;
    @BindView(2131362336)
    public TextView endTime_ymd;
    @BindView(2131362335)
    public TextView endTime_hms;
    @BindView(2131363348)
    public RelativeLayout startRel;
    @BindView(2131362332)
    public RelativeLayout endRel;
    @BindView(2131363345)
    public ImageView startImg;
    @BindView(2131363346)
    public ImageView startImg2;
    @BindView(2131362330)
    public ImageView endImg;
    @BindView(2131362331)
    public ImageView endImg2;
    @BindView(2131363697)
    public TextView typeOfEntryAndExit;
    @BindView(2131363696)
    public TextView typeOfChange;

    /**
     * -1 means no direction chosen. onEntryExitSelected sets 2 for the first option and 1 for the
     * second, and requestChangeTypes maps 2 to the "out" key and anything else to "income".
     */
    public int changeType = -1;
    public List<String> entryExitOptions = new ArrayList<>();
    /**
     * changeTypeNames and fundsTypes are filled together in the same order, so a picker index
     * chosen from the names is used directly as an index into fundsTypes.
     */
    public List<String> changeTypeNames = new ArrayList<>();
    public List<FundsTypeModel> fundsTypes = new ArrayList<>();
    /**
     * Empty until a change type is picked; the "全部" entry supplies -999.
     */
    public String fundsTypeVal = "";

    /**
     * The ymd/hms halves drive validation in submitFilter, while the full startTime and endTime
     * strings are what is passed on.
     */
    public String startYmd = "", startHms = "", endYmd = "", endHms = "",
            startTime = "", endTime = "";
    public DatePickerHelper timePicker;
    /**
     * Set by onClick before the date picker opens and read later in the date listener to decide
     * which end of the range receives the chosen date.
     */
    public boolean isStartSelected = true;
    public OptionPicker picker;

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void showMessage(String msg) {
        showTip(msg);
    }

    @Override
    public int getLayoutId() {
        return 2131558524;
    }

    /**
     * 选中变动类型设置数据
     */
    private void onChangeTypeSelected(int options1, int option2, int options3) {
        // options1 indexes fundsTypes because it was built in the same order as changeTypeNames;
        // index 0 is the prepended "全部" entry with value -999.
        fundsTypeVal = fundsTypes.get(options1).getTypeVal();
        typeOfChange.setText(fundsTypes.get(options1).getTypeName());
    }

    // 选中出入账类型
    private void onEntryExitSelected(int options1, int option2, int options3) {
        // Index 0 of entryExitOptions is 出账 and maps to 2; index 1, 入账, maps to 1.
        changeType = options1 == 0 ? 2 : 1;
        typeOfEntryAndExit.setText(entryExitOptions.get(options1));

        // The change-type list depends on direction, so the previous list and selection are
        // dropped, and a new request is needed before the change-type picker has entries.
        fundsTypes.clear();
        changeTypeNames.clear();
        fundsTypeVal = "";
        typeOfChange.setText("");
    }

    @Override
    public void initView() {
        super.initView();

        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, true, true);

        // One helper serves both start and end; showTimePicker replaces its listener each time.
        timePicker = new DatePickerHelper();

        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    @Override
    public void getError(String error) {
        ToastUtils2.showToast(error, ToastUtils2.ToastType.POINT);
    }

    @Override
    public void showStatus(int status, String info) {
        // Status 101 is handled as the reply to fetchList from requestChangeTypes. The parsed
        // reply has out and income lists, and changeType picks which one is used.
        if (status == 101) {
            GFundsType fundsType = JSON.parseObject(info, GFundsType.class);
            if (changeType == 2) {
                for (GFundsType.OutDTO out : fundsType.getOut()) {
                    fundsTypes.add(new FundsTypeModel(out.getTypeName(), out.getTypeVal()));
                    changeTypeNames.add(out.getTypeName());
                }
                // Prepending to both lists at index 0 keeps them aligned: with out types A and B,
                // names become [全部, A, B] and models [全部/-999, A, B], so picker index 2 selects B
                // in both.
                changeTypeNames.add(0, "全部");
                fundsTypes.add(0, new FundsTypeModel("全部", "-999"));
            }else{
                for (GFundsType.IncomeDTO income : fundsType.getIncome()) {
                    fundsTypes.add(new FundsTypeModel(income.getTypeName(), income.getTypeVal()));
                    changeTypeNames.add(income.getTypeName());
                }
                changeTypeNames.add(0, "全部");
                fundsTypes.add(0, new FundsTypeModel("全部", "-999"));
            }


            showChangeTypePicker(); // 收到变动类型列表后弹出选择框
        }
    }

    @OnClick({2131362651, 2131362653, 2131363348, 2131362332, 2131363133, 2131362190})
    public void onClick(View v) {
        // A time row changes its icons and background before the picker opens; onCancel in
        // showTimePicker restores both rows.
        switch (v.getId()) {
            case 2131362651:
                showEntryExitPicker();
                break;

            case 2131362653:
                requestChangeTypes();
                break;

            case 2131363133:
                resetFilter();
                break;

            case 2131362190:
                submitFilter();
                break;

            case 2131363348:
                startImg.setImageResource(2131689523);
                startImg2.setImageResource(2131689524);
                startRel.setBackgroundResource(2131230961);
                isStartSelected = true;
                showTimePicker();
                break;

            case 2131362332:
                endImg.setImageResource(2131689523);
                endImg2.setImageResource(2131689524);
                endRel.setBackgroundResource(2131230961);
                isStartSelected = false;
                showTimePicker();
                break;
        }
    }

    // 展示出入账类型选择框
    public final void showEntryExitPicker() {
        // A fresh list is built on each call, so resetFilter clearing entryExitOptions does not
        // leave this picker empty.
        entryExitOptions = new ArrayList<>();
        entryExitOptions.add("出账");
        entryExitOptions.add("入账");

        picker = new OptionPicker<>();
        picker.setListener((options1, option2, options3) -> onEntryExitSelected(options1, option2, options3));
        picker.show(this, 0, 2131558791, entryExitOptions);
    }

    // 展示变化类型选择框
    public final void showChangeTypePicker() {
        // With no names there is nothing to pick, so a toast is shown instead.
        if (changeTypeNames.size() == 0) {
            ToastUtils2.showToast("暂未获取到变动类型！", ToastUtils2.ToastType.POINT);
        } else {
            picker = new OptionPicker<>();
            picker.setListener((options1, option2, options3) -> onChangeTypeSelected(options1, option2, options3));
            picker.show(this, 0, 2131558791, changeTypeNames);
        }
    }

    public final void requestChangeTypes() {
        // A direction must be chosen first because the request key comes from changeType.
        if (changeType == -1) {
            ToastUtils2.showToast("请先选择出入账类型！", ToastUtils2.ToastType.POINT);
        } else {
            // Old lists are cleared before the request so showStatus appends into empty lists
            // rather than onto a previous result.
            fundsTypes.clear();
            changeTypeNames.clear();
            fundsTypeVal = "";

            if (changeType != -1) {
                HttpParams params = new HttpParams();
                params.put("key", (changeType == 2 ? "out" : "income"));
                presenter.fetchList(params);
            }
        }
    }

    // 重置
    public final void resetFilter() {
        // Returns every filter value and its view to the unselected state: empty strings for times
        // and change type, and -1 for direction.
        startYmd = "";
        startHms = "";
        endYmd = "";
        endHms = "";

        startTime = "";
        endTime = "";

        startTime_ymd.setText("");
        startTime_hms.setText("");
        endTime_ymd.setText("");
        endTime_hms.setText("");

        changeType = -1;
        entryExitOptions.clear();
        fundsTypes.clear();
        changeTypeNames.clear();
        fundsTypeVal = "";
        typeOfEntryAndExit.setText("");
        typeOfChange.setText("");
    }

    // 显示时间选择框
    public final void showTimePicker() {
        timePicker.setListener(new DatePickerHelper.DateSelectListener() {
            @Override
            public void onDateSelected(Date date, View view) {
                // The fixed pattern puts one space between date and time, so split(" ") yields the
                // yyyy-MM-dd part at [0] and the HH:mm:ss part at [1].
                String selectTime = DateUtils2.formatDateByPattern(date, "yyyy-MM-dd HH:mm:ss");

                if (isStartSelected) {
                    startTime = selectTime;
                    startYmd = selectTime.split(" ")[0];
                    startHms = selectTime.split(" ")[1];
                    startTime_ymd.setText(startYmd);
                    startTime_hms.setText(startHms);
                } else {
                    endTime = selectTime;
                    endYmd = selectTime.split(" ")[0];
                    endHms = selectTime.split(" ")[1];
                    endTime_ymd.setText(endYmd);
                    endTime_hms.setText(endHms);
                }
            }

            @Override
            public void onCancel() {
                startRel.setBackgroundResource(2131231211);
                endRel.setBackgroundResource(2131231211);
                startImg.setImageResource(2131689525);
                startImg2.setImageResource(2131689526);
                endImg.setImageResource(2131689525);
                endImg2.setImageResource(2131689526);
            }
        });
        timePicker.showDatePicker(WalletScreenActivity.this, 2131558594);
    }

    // 提交筛选
    public final void submitFilter() {
        // A range needs both ends: start-only or end-only shows a toast, while both empty passes
        // through with empty time extras.
        if (TextUtils.isEmpty(startYmd + startHms) && !TextUtils.isEmpty(endYmd + endHms)) {
            ToastUtils2.showToast("请选择开始时间！", ToastUtils2.ToastType.POINT);
        } else if (!TextUtils.isEmpty(startYmd + startHms) && TextUtils.isEmpty(endYmd + endHms)) {
            ToastUtils2.showToast("请选择结束时间！", ToastUtils2.ToastType.POINT);
        } else if (!TextUtils.isEmpty(startYmd + startHms) && !TextUtils.isEmpty(endYmd + endHms) &&
                Long.parseLong((startYmd + startHms).replaceAll("-", "")
                        .replaceAll(":", "")) >
                        Long.parseLong((endYmd + endHms).replaceAll("-", "")
                                .replaceAll(":", ""))) {
            // Removing '-' and ':' from yyyy-MM-dd plus HH:mm:ss leaves a 14-digit yyyyMMddHHmmss
            // number, so numeric order matches time order, and a start later than the end is
            // rejected here.
            ToastUtils2.showToast("开始时间不能大于结束时间！",
                    ToastUtils2.ToastType.POINT);
        } else {
            Intent i = new Intent();
            // changeType can still be -1 and fundsTypeVal empty when no direction or type was
            // chosen.
            i.putExtra("startTime", startTime);
            i.putExtra("endTime", endTime);
            i.putExtra("changeType", changeType); // 出入账类型
            i.putExtra("fundsType", fundsTypeVal); // 账变类型    -999 代表全部
            i.setClass(context, WalletScreenResultActivity.class);
            startActivity(i);
        }
    }

    @Override
    public ProductPresenter createPresenter() {
        return new ProductPresenter();
    }
}
