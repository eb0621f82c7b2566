/*
 * Renders account-book rows that are either day headers or transaction children, using one item
 * layout whose header part and child part are shown or hidden per row. For each row, convert
 * rebinds the adapter's view fields to that row's views and sets margins and visibility from the
 * bean's child, selected, last-child and no-data flags. It then fills in the header totals or the
 * child's icon, status, signed amount and time, and attaches a click handler that reports the row
 * position to listener. The fields margin, context and listener are set from outside and read
 * during binding.
 */
package com.obvetor.hst.merchant.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.CommonUtils;
import app.util.ResourceUtil;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.AccountBookModel;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.widget.IconFontTextView;

import app.inputs.OnItemClickListener;
import adapter.BaseRecyclerAdapter;
import holder.ViewHolder;

public class LedgerAdapter extends BaseRecyclerAdapter<AccountBookModel> {

    @BindView(R.id.root_view)
    public LinearLayout rootView;
    @BindView(R.id.child_lin)
    public LinearLayout childLin;

    @BindView(R.id.rel)
    public RelativeLayout rel;

    @BindView(R.id.line)
    public View line;
    @BindView(R.id.collection_amount)
    public TextView collectionAmount;
    @BindView(R.id.refund_amount)
    public TextView refundAmount;
    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.total)
    public TextView total;
    @BindView(R.id.img)
    public ImageView img;
    @BindView(R.id.child_img)
    public ImageView childImg;
    @BindView(R.id.pay_status)
    public TextView payStatus;
    @BindView(R.id.child_time)
    public TextView childTime;
    @BindView(R.id.child_amount)
    public IconFontTextView childAmount;
    @BindView(R.id.pay_type)
    public TextView payType;
    @BindView(R.id.no_data)
    public LinearLayout noData;


    /**
     * Receives row clicks; when it is null, clicks are ignored.
     */
    public OnItemClickListener listener;
    /**
     * Bottom gap in pixels placed after a group; it stays 0 until a caller sets it.
     */
    public int margin;
    /**
     * Read only for child rows, to resolve the amount color, so it must be set before any child
     * row is bound.
     */
    public Context context;


    protected LedgerAdapter() {
        super(null, 0, null);
    }

    @Override
    public void convert(ViewHolder holder, AccountBookModel bean) {
        // Points the shared view fields at this row's views. They are valid only for the row being
        // bound, which is why the click handler reads the position from holder rather than from a
        // field.
        ButterKnife.bind(this, holder.itemView);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) rootView.getLayoutParams();
        // A child or selected row that is not the last child gets no bottom gap, so it joins the
        // rows below it. For example, a selected header with data gets 0, while a last child gets
        // margin and closes the group.
        layoutParams.setMargins(0, 0, 0, (bean.isChild() || bean.isSelect()) && !bean.isLastChild() ? 0 : margin);
        // Builds HTML in which the label and the unit stay plain while the formatted amount is
        // bold and tinted with the color read from ResourceUtil; Html.fromHtml below turns it into
        // styled text.
        String allMonyStr = "<font>" + "收款成功:" + "</font>" + "<strong>" + "<font color='" + ResourceUtil.getColor(2131100452) + "'>" + CommonUtils.formatAmount(bean.getAccount()) + "</font>" + "</strong>" + "<font>" + "元" + "</font>";
        String allMonyRefundStr = "<font>" + "退款成功:" + "</font>" + "<strong>" + "<font color='" + ResourceUtil.getColor(2131100452) + "'>" + CommonUtils.formatAmount(bean.getRefindAccount()) + "</font>" + "</strong>" + "<font>" + "元" + "</font>";

        // Expects a time with at least three dash-separated parts, so Y-M-D becomes Y年M月D日; fewer
        // parts throw ArrayIndexOutOfBoundsException.
        time.setText(bean.getTime().split("-")[0] + "年" + bean.getTime().split("-")[1] + "月" + bean.getTime().split("-")[2] + "日");
        total.setText("共" + bean.getNum() + "条记录");
        collectionAmount.setText(Html.fromHtml(allMonyStr));
        refundAmount.setText(Html.fromHtml(allMonyRefundStr));
        //判断是否没有数据
        if (bean.isSelect() && bean.isNoData()) {
            rootView.setBackgroundResource(2131231220);
        } else {
            // Together with the branch above, only a selected row that has data gets the second
            // drawable; every other row gets the first.
            rootView.setBackgroundResource(bean.isSelect() ? 2131231221 : 2131231220);
        }
        line.setVisibility(bean.isSelect() ? View.VISIBLE : View.GONE);
        rel.setVisibility(bean.isChild() ? View.GONE : View.VISIBLE);
        childLin.setVisibility(bean.isChild() ? View.VISIBLE : View.GONE);
        // Turns the arrow 180 degrees between the selected and unselected states.
        img.setRotation(bean.isSelect() ? 90 : -90);
        // Overrides the earlier margin so that a selected header with no data keeps its gap, since
        // it has no child rows below to join.
        if (bean.isSelect() && bean.isNoData()) {
            layoutParams.setMargins(0, 0, 0, margin);
        }
        noData.setVisibility(bean.isNoData() && bean.isSelect() ? View.VISIBLE : View.GONE);
            if (bean.isChild()) {
                // Pay types 1 and 2 have their own icons; any other value falls back to the third.
                childImg.setImageResource(bean.getPayType() == 1 ? 2131689736 : bean.getPayType() == 2 ? 2131689484 : 2131689652);
                payStatus.setText(CommonUtils.getPayStatusText(bean.getOrderStatus()));
                String str = "";
                // Status 4 is shown with a plus sign, statuses 23 and 21 with a minus sign, and
                // all others unsigned.
                if (bean.getOrderStatus() == 4 ){
                    str  = "+";
                }else if(bean.getOrderStatus() == 23 || bean.getOrderStatus() == 21){
                    str  = "-";
                }else {
                    str  = "";
                }

                childAmount.setText(str + CommonUtils.formatAmount(bean.getAccount()));
                // Shows only the text before the first space of the time.
                childTime.setText(bean.getTime().split(" ")[0]);
                // Statuses 23 and 5 get the first color, 0 and 21 the second, and every other
                // status the third.
                childAmount.setTextColor(context.getResources().getColor(bean.getOrderStatus() == 23 ||
                        bean.getOrderStatus() == 5 ?
                        2131099749 : bean.getOrderStatus() == 0 || bean.getOrderStatus() == 21 ?
                        2131099758 : 2131100453));
            }
            // Runs for header rows too, where childLin is hidden; the last child of a group gets
            // its own background.
            childLin.setBackgroundResource(bean.isLastChild() ? 2131231219 : 2131100495);

            holder.itemView.setOnClickListener(new BaseActivity.SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (listener != null) {
                        // The position is read when the click happens, so it follows later inserts
                        // and removals. It can be RecyclerView.NO_POSITION while the row is being
                        // removed.
                        listener.onItemClick(v, holder.getAdapterPosition());
                    }
                }
            });
        }

}
