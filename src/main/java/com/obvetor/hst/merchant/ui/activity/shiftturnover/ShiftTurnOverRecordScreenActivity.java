/*
 * A filter screen where the user picks an optional start and end date-time, a set of cash desks
 * and a set of shop assistants, then hands them back to the screen that opened it. initViews sets
 * up the styling and the picker, then readIntentExtras loads any earlier choices from the
 * launching Intent and shows them. Tapping a time row sets startSelected before opening the
 * picker, so the shared listener knows which pair of fields to fill. The desk and assistant rows
 * start child screens with request codes 111 and 112, whose lists come back through
 * onActivityResult. Confirm validates the times and returns everything with result code 111; reset
 * clears it all.
 */
package com.obvetor.hst.merchant.ui.activity.shiftturnover;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.DatePickerHelper;
import app.util.IntentBuilder;
import app.util.PrefsStore;
import app.util.StatusBarUtils2;
import app.util.TextStyleUtils;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.CashierDeskModel;
import com.obvetor.hst.merchant.ui.activity.shopassistant.ShopAssistantScreenActivity;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.DateUtils2;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.TitlebarView;

import dialog.ViewPresenter;

import java.util.ArrayList;
import java.util.Date;

public class ShiftTurnOverRecordScreenActivity extends BaseActivity {

    @BindView(R.id.title)
    public TitlebarView title;

    @BindView(R.id.startRel)
    public RelativeLayout startRel;

    @BindView(R.id.endRel)
    public RelativeLayout endRel;

    @BindView(R.id.startImg)
    public ImageView startImg;

    @BindView(R.id.startImg2)
    public ImageView startImg2;
    @BindView(R.id.endImg)
    public ImageView endImg;

    @BindView(R.id.endImg2)
    public ImageView endImg2;

    @BindView(R.id.startTime_ymd)
    public TextView startTime_ymd;

    @BindView(R.id.startTime_hms)
    public TextView startTime_hms;

    @BindView(R.id.endTime_ymd)
    public TextView endTime_ymd;

    @BindView(R.id.endTime_hms)
    public TextView endTime_hms;

    @BindView(R.id.customLin)
    public LinearLayout customLin;

    @BindView(R.id.tv_check_stand)
    public TextView tv_check_stand;

    @BindView(R.id.shopAssistant)
    public TextView  shopAssistant;

    @BindView(R.id.shopAssistantLin)
    public LinearLayout  shopAssistantLin;
    /**
     * Set in initViews from DateUtils2.getNowDateTime() and passed, with signature, to the picker
     * each time it opens.
     */
    public String currentTime;
    public String signature;
    /**
     * Created in initViews and cleared in onDestroy, so showTimePicker only works between those
     * two calls.
     */
    public DatePickerHelper timePicker = null;
    /**
     * 选中是结束时间还是开始时间，true是开始时间，false 结束时间
     */
    public boolean startSelected = true;
    /**
     * Null means nothing chosen: submitSelection leaves out the extra for a null list, and the
     * launch code sends an empty list in place of null.
     */
    public ArrayList<CashierDeskModel> checkStandList;
    public ArrayList<CashierDeskModel> shopAssistantList;

    /**
     * The four split fields are what submitSelection validates, while the two raw fields below are
     * what it returns to the caller.
     */
    public String startYmd = "";//开始日期（yyyy-MM-dd）
    public String startHms = "";//开始时间（HH:mm:ss）
    public String endYmd = "";//结束日期（yyyy-MM-dd）
    public String endHms = "";//结束时间（HH:mm:ss）
    public String startTimeRaw = "";//开始时间（yyyy-MM-dd HH:mm:ss）
    public String endTimeRaw = "";//结束时间（yyyy-MM-dd HH:mm:ss）

    public int userType = 1;

    /**
     * After a reset, confirm passes validation with both times empty, returns empty time strings
     * and sends no list extras; customLin visibility is left as it was.
     */
    public final void clearForm() {
        startYmd = "";
        startHms = "";
        endYmd = "";
        endHms = "";
        startTimeRaw="";
        endTimeRaw="";
        startTime_ymd.setText(startYmd);
        startTime_hms.setText(startHms);
        endTime_ymd.setText(endYmd);
        endTime_hms.setText(endHms);
        tv_check_stand.setText("");
        shopAssistant.setText("");
        checkStandList=null;
        shopAssistantList=null;
    }

    /**
     * 显示时间，展示在界面上
     */
    public final void showTimeRange() {
        // Only the start string is checked here; each raw string is split on the single space of
        // the yyyy-MM-dd HH:mm:ss form, with the date half going to the ymd field and the time
        // half to the hms field.
        if (!TextUtils.isEmpty(startTimeRaw)) {
            startYmd = startTimeRaw.split(" ")[0];
            startHms = startTimeRaw.split(" ")[1];
            endYmd = endTimeRaw.split(" ")[0];
            endHms = endTimeRaw.split(" ")[1];
            startTime_ymd.setText(startYmd);
            startTime_hms.setText(startHms);
            endTime_ymd.setText(endYmd);
            endTime_hms.setText(endHms);
            // customLin is made visible only on this path, when earlier times came in with the
            // Intent.
            customLin.setVisibility(View.VISIBLE);
        }

    }

    public final void showTimePicker() {
        // A new listener replaces the old one on every call, and startSelected is read when a date
        // is picked, not when the picker opens.
        timePicker.setListener(new DatePickerHelper.DateSelectListener() {
            @Override
            public void onDateSelected(Date date, View v) {
                // Formatting with one space between date and time ensures split(" ") gives exactly
                // two parts.
                String selectTime = DateUtils2.formatDateByPattern(date, "yyyy-MM-dd HH:mm:ss");
                if (startSelected) {
                    startTimeRaw = selectTime;
                    startYmd = selectTime.split(" ")[0];
                    startHms = selectTime.split(" ")[1];
                    startTime_ymd.setText(startYmd);
                    startTime_hms.setText(startHms);
                } else {
                    endTimeRaw = selectTime;
                    endYmd = selectTime.split(" ")[0];
                    endHms = selectTime.split(" ")[1];
                    endTime_ymd.setText(endYmd);
                    endTime_hms.setText(endHms);
                }
            }

            @Override
            public void onCancel() {
                // Cancel puts both rows back on these resources, undoing the ones onClick set on
                // the row that was tapped.
                startRel.setBackgroundResource(2131231211);
                endRel.setBackgroundResource(2131231211);
                startImg.setImageResource(2131689525);
                startImg2.setImageResource(2131689526);
                endImg.setImageResource(2131689525);
                endImg2.setImageResource(2131689526);
            }
        });
        timePicker.showDateRangePicker(this, signature, currentTime, false, 2131558594);
    }

    /**
     * Times are optional but must come as a pair: neither set is accepted, only one set shows a
     * toast and keeps the screen open, and both set must not run backwards.
     */
    public final void submitSelection() {
        //校验起始时间和结束时间
        if (TextUtils.isEmpty(startYmd + startHms) && TextUtils.isEmpty(endYmd + endHms)) {
            //起始时间和结束时间都没有选择，由于起始时间和结束时间是非必填项，因此这里不予提示，直接跳过
        } else if (TextUtils.isEmpty(startYmd + startHms) && !TextUtils.isEmpty(endYmd + endHms)) {
            //起始时间未选择，结束时间已经选择，那么就需要对起始时间进行提示
            ToastUtils2.showToast("请选择开始时间！", ToastUtils2.ToastType.POINT);
            return;
        } else if (!TextUtils.isEmpty(startYmd + startHms) && TextUtils.isEmpty(endYmd + endHms)) {
            //起始时间已经选择，结束时间未选择，那么就需要对结束时间进行提示
            ToastUtils2.showToast("请选择结束时间！", ToastUtils2.ToastType.POINT);
            return;
        } else if (!TextUtils.isEmpty(startYmd + startHms) && !TextUtils.isEmpty(endYmd + endHms)) {
            //起始时间和结束时间都已经选择，那么就需要确保开始时间小于等于结束时间
            long startTimeStamp = Long.parseLong((startYmd + startHms).replaceAll("-", "").replaceAll(":", ""));
            long endTimeStamp = Long.parseLong((endYmd + endHms).replaceAll("-", "").replaceAll(":", ""));
            if (startTimeStamp > endTimeStamp) {
                //起始时间大于结束时间
                ToastUtils2.showToast("开始时间不能大于结束时间！", ToastUtils2.ToastType.POINT);
                return;
            }
        }

        //选择完成时间后，应该返回时间
        Intent intent = new Intent();
        // The raw strings are sent, not the split fields, so an empty string goes back when no
        // time was chosen.
        intent.putExtra("timeStart", startTimeRaw);
        intent.putExtra("timeEnd", endTimeRaw);
        // A null list adds no extra at all, so the caller can tell no selection from an empty one.
        if (checkStandList != null)
            intent.putExtra("checkStandList", checkStandList);
        if (shopAssistantList != null)
            intent.putExtra("shopAssistantList", shopAssistantList);
        setResult(111, intent);
        finish();
    }

    @Override
    public void initViews() {
        super.initViews();
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, true, true);
        userType=PrefsStore.getInt("userType");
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

        // The stored userType is read again here; the assistant row is hidden only when it equals
        // 3.
        shopAssistantLin.setVisibility(PrefsStore.getInt("userType")==3?View.GONE:View.VISIBLE);
        timePicker = new DatePickerHelper();
        // Must run after the views are bound, because it writes into the labels straight away.
        readIntentExtras();


        currentTime = DateUtils2.getNowDateTime();
        // Both strings are computed once per screen and reused each time the picker opens.
        signature = DateUtils2.getDayRangeEnd('8', currentTime);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No data, such as a child screen closed without a result, leaves the current lists and
        // labels unchanged.
        if (data == null)
            return;
        // The request codes match those set in onClick: 111 for the desk screen and 112 for the
        // assistant screen; the result code is not checked.
        if (requestCode == 111) {
            checkStandList = (ArrayList<CashierDeskModel>) data.getSerializableExtra("checkStandList");
            showCheckStands();
            return;
        }
        if (requestCode == 112) {
            shopAssistantList = (ArrayList<CashierDeskModel>) data.getSerializableExtra("shopAssistantList");
            showShopAssistants();
            return;
        }
    }

    /**
     * One handler serves six views; the literal id is the one the binding class wires to
     * checkStandView, and here it opens the desk selection screen.
     */
    @OnClick({R.id.startRel, R.id.endRel, R.id.confirmAction, R.id.resetAction, 2131362655,R.id.shopAssistantLin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.startRel:
                // Changes the tapped row's look and sets the flag before the picker opens, so the
                // selection listener writes into the start fields.
                startImg.setImageResource(2131689523);
                startImg2.setImageResource(2131689524);
                startRel.setBackgroundResource(2131230961);
                startSelected = true;
                showTimePicker();
                break;
            case R.id.endRel:
                endImg.setImageResource(2131689523);
                endImg2.setImageResource(2131689524);
                endRel.setBackgroundResource(2131230961);
                startSelected = false;
                showTimePicker();
                break;
            case R.id.confirmAction:
                submitSelection();
                break;
            case R.id.resetAction:
                clearForm();
                break;
            case R.id.shopAssistantLin:
                // Passes the current selection, or an empty list, with multipleChoice on; the
                // chosen list returns through onActivityResult under code 112.
                IntentBuilder.with(context).setTargetClass(ShopAssistantScreenActivity.class).putSerializable2("ShopAssistantList", shopAssistantList == null ? new ArrayList<>() : shopAssistantList).putBoolean2("multipleChoice", true).setRequestCode(112).start();
                break;
            case 2131362655:
                IntentBuilder.with(context).setTargetClass(CashierDeskShopAssisttantScreenActivity.class).putSerializable2("checkStandList", checkStandList == null ? new ArrayList<>() : checkStandList).putBoolean2("multipleChoice", true).setRequestCode(111).start();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return 2131558512;
    }

    @Override
    public ViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the picker reference once the screen is gone.
        timePicker = null;
    }

    /**
     * Joins each desk's getKey() with 、, stopping at the last item so no separator trails: keys A,
     * B, C show as A、B、C, and an empty list shows empty text.
     */
    public final void showCheckStands()
    {
        if(checkStandList==null)
            return;
       StringBuffer stringBuffer=new StringBuffer();
        for (int i = 0; i <checkStandList.size(); i++) {
            if(i==checkStandList.size()-1)
            {
                stringBuffer.append(checkStandList.get(i).getKey());
                break;
            }
            stringBuffer.append(checkStandList.get(i).getKey()+"、");
        }

        tv_check_stand.setText(stringBuffer.toString());
    }

    /**
     * Builds the assistant label the same way as showCheckStands, and does nothing while the list
     * is null.
     */
    public final void showShopAssistants()
    {
        if(shopAssistantList==null)
            return;
        StringBuffer stringBuffer=new StringBuffer();
        for (int i = 0; i <shopAssistantList.size(); i++) {
            if(i==shopAssistantList.size()-1)
            {
                stringBuffer.append(shopAssistantList.get(i).getKey());
                break;
            }
            stringBuffer.append(shopAssistantList.get(i).getKey()+"、");
        }

        shopAssistant.setText(stringBuffer.toString());
    }
    /**
     * An extra that is missing reads back as null; a null start time is treated as empty, so
     * showTimeRange skips it.
     */
    public final void readIntentExtras() {
        //把有所有参数都与当前实例绑定上
        Intent getIntent = getIntent();
        if (getIntent == null)
            return;
        startTimeRaw = getIntent.getStringExtra("timeStart");
        endTimeRaw=getIntent.getStringExtra("timeEnd");
        checkStandList=  (ArrayList<CashierDeskModel>)getIntent.getSerializableExtra("checkStandList");
        shopAssistantList=  (ArrayList<CashierDeskModel>)getIntent.getSerializableExtra("shopAssistantList");
        showTimeRange();
        showCheckStands();
        showShopAssistants();
    }
}
