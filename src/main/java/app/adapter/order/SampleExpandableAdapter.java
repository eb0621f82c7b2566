/*
 * Shows bills as an expandable list. Each group is one day's summary with totals, counts and a
 * time range, and its children are that day's transactions. Group rows are inflated from
 * item_bill_order_list and held in the ChildViewHolder class, while child rows use
 * item_bill_order_day and the GroupViewHolder class. A group's isSelect flag drives its expanded
 * look, and its num decides whether the detail area or an empty hint appears. Child rows set their
 * own bottom margin and background, so the last child closes the day's block.
 */
package app.adapter.order;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import expandable.BaseExpandableAdapter;
import app.util.CommonUtils;
import app.util.DensityUtils;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.app.App;
import com.obvetor.hst.merchant.model.SampleChildBean;
import com.obvetor.hst.merchant.model.SampleGroupBean;
import com.obvetor.hst.merchant.utils.DateUtils2;
import com.obvetor.hst.merchant.widget.IconFontTextView;

import java.util.List;

/**
 * Des: 账单样例数据
 */
public class SampleExpandableAdapter extends BaseExpandableAdapter<SampleGroupBean,SampleChildBean, SampleExpandableAdapter.ChildViewHolder, SampleExpandableAdapter.GroupViewHolder> {

    /**
     * The group list is used directly; its size and order give the group count and group
     * positions.
     */
    public List<SampleGroupBean> groups;
    public int marginTop = 0;
    public int marginBottom = 0;

    public SampleExpandableAdapter(List<SampleGroupBean> groups) {
        this.groups = groups;
        // The pixel margins are computed once from dp using the application context. The 10dp
        // margin goes under a day's last child, and the 3dp margin under a group that is not
        // showing details.
        marginTop = DensityUtils.dp2px(App.getAppContext(), 10f);
        marginBottom = DensityUtils.dp2px(App.getAppContext(), 3f);
    }


    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public SampleGroupBean getGroupItem(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public ChildViewHolder onCreateGroupViewHolder(ViewGroup parentViewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parentViewGroup.getContext());
        View view = inflater.inflate(R.layout.item_bill_order_list, parentViewGroup, false);
        ChildViewHolder holder = new ChildViewHolder(view);
        return holder;
    }

    @Override
    public GroupViewHolder onCreateChildViewHolder(ViewGroup parentViewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parentViewGroup.getContext());
        View view = inflater.inflate(R.layout.item_bill_order_day, parentViewGroup, false);
        GroupViewHolder holder = new GroupViewHolder(view);
        return holder;
    }

    @Override
    public void onBindGroupViewHolder(ChildViewHolder holder, SampleGroupBean group, boolean isExpand) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.rowContainer.getLayoutParams();
        // A selected group with transactions drops its bottom margin so its children sit directly
        // beneath it. Otherwise the group keeps the 3dp gap.
        if (group.isSelect()&&group.getNum()!=0) {
            layoutParams.setMargins(0, 0, 0, 0);
        } else {
            layoutParams.setMargins(0, 0, 0, marginBottom);
        }

        // The arrow turns 180 degrees while the group is selected.
        holder.arrowView.setRotation(group.isSelect() ? 180f : 0);
        holder.detailView.setVisibility(group.isSelect()&&group.getNum()!=0 ? View.VISIBLE : View.GONE);

        holder.timeView.setText(DateUtils2.formatDay(group.getTime()));
        holder.accountView.setText(CommonUtils.formatAmount(group.getAccount()));
        holder.refundAccountView.setText(CommonUtils.formatAmount(group.getRefindAccount()));
        holder.inCountView.setText(group.getInCount()+"");
        holder.outCountView.setText(group.getOutCount()+"");
        // Start and end are compared by formatted date. On the same date the range reads from
        // start to end; otherwise a fixed extra word is inserted before the end time.
        if(DateUtils2.formatDate(group.getStartTime()).equals(DateUtils2.formatDate(group.getEndTime()))){
            holder.rangeView.setText("(\u81ea" + DateUtils2.formatTime(group.getStartTime())
                    + "\u81f3" + DateUtils2.formatTime(group.getEndTime()) + ")");
        }else {
            holder.rangeView.setText("(\u81ea" + DateUtils2.formatTime(group.getStartTime())
                    + "\u81f3\u6b21\u65e5" + DateUtils2.formatTime(group.getEndTime()) + ")");
        }
        // The hint shows for a selected group with zero transactions, which is exactly the case
        // where the detail view is hidden.
        holder.hintView.setVisibility(group.getNum()==0&&group.isSelect()?View.VISIBLE:View.GONE);

    }

    @Override
    public void onBindChildViewHolder(GroupViewHolder holder, SampleGroupBean group, SampleChildBean child) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.contentContainer.getLayoutParams();
        // Transaction types 1, 2, 3, 5 and 6 have their own icons. Type 4 and any other value use
        // the default icon.
        if (child.getTransType() == 1) {
            holder.transTypeView.setBackgroundResource(R.mipmap.payb);
        } else if (child.getTransType() == 2) {
            holder.transTypeView.setBackgroundResource(R.mipmap.icon_alipay_logo);
        } else if (child.getTransType() == 3) {
            holder.transTypeView.setBackgroundResource(R.mipmap.payb1);
        }  else if (child.getTransType() == 5) {
            holder.transTypeView.setBackgroundResource(R.mipmap.payb2);
        }else if (child.getTransType() == 6) {
            holder.transTypeView.setBackgroundResource(R.mipmap.py6);
        } else {
            holder.transTypeView.setBackgroundResource(R.mipmap.payb3);
        }


        holder.transStatusView.setText(CommonUtils.getPayStatusText(child.getOrderStatus()));

        holder.transOwnerView.setText(child.getTransOwner());

        // The amount's sign comes from the order status: 4 gives "+", 21, 22 and 23 give "-", and
        // every other status shows no sign.
        String oStr = "";
        if(child.getOrderStatus()==4){
            oStr = "+";
        }else if(child.getOrderStatus()==23||child.getOrderStatus()==22||child.getOrderStatus()==21){
            oStr = "-";
        }

        // The activity tag appears only when the activity type name is non-empty.
        if(TextUtils.isEmpty(child.getActivityTypeName())){
            holder.tagView.setVisibility(View.GONE);
        }else {
            holder.tagView.setVisibility(View.VISIBLE);
            holder.tagView.setText(child.getActivityTypeName());
        }

        holder.transAmountView.setText(oStr+CommonUtils.formatAmount(child.getTransAmount()));
        // Takes the second space-separated part and keeps its first eight characters, so "<date>
        // 12:34:56.0" gives "12:34:56". The time must contain a space followed by at least eight
        // characters.
        holder.transTimeView.setText(child.getTime().split(" ")[1].substring(0,8));
        // Amount color: statuses 23 and 5 use divide_line, statuses 0, 21 and 7 use divide_line_1,
        // and all others use TextBlack. The first test that matches wins.
        holder.transAmountView.setTextColor(App.getAppContext().getResources().getColor(child.getOrderStatus()==23||child.getOrderStatus()==5?
              R.color.divide_line:
                child.getOrderStatus()==0||child.getOrderStatus()==21||child.getOrderStatus()==7?
                        R.color.divide_line_1:
                        R.color.TextBlack));
        // The last child gets the 10dp bottom margin, the shape_circle_white_bottom background,
        // and the full-width divider instead of the short one. Other children get no margin, a
        // plain color background and the short divider.
        layoutParams.setMargins(0, 0, 0, child.isLastChild()?marginTop:0);
        if(child.isLastChild()){
            holder.contentContainer.setBackgroundResource(R.drawable.shape_circle_white_bottom);
        }else {
            holder.contentContainer.setBackgroundResource(R.color.Minor_ground);
        }
        holder.fullDividerView.setVisibility(child.isLastChild()?View.VISIBLE:View.GONE);
        holder.dividerView.setVisibility(child.isLastChild()?View.GONE:View.VISIBLE);

    }

    /**
     * Holds a transaction row's views; instances are created by onCreateChildViewHolder.
     */
    public static class GroupViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout contentContainer;
        public ImageView transTypeView;
        public TextView transStatusView;
        public TextView transTimeView;
        public TextView transOwnerView;
        public TextView tagView;
        public IconFontTextView transAmountView;
        public TextView fullDividerView;
        public View dividerView;

        public GroupViewHolder(View itemView) {
            super(itemView);
            dividerView = itemView.findViewById(R.id.indicatorDivider);
            contentContainer = itemView.findViewById(R.id.ll_list_content_container);
            LinearLayout titleContainer = itemView.findViewById(R.id.ll_title_container);
            transTypeView = itemView.findViewById(R.id.iv_trans_type);
            transStatusView = itemView.findViewById(R.id.tv_trans_status);
            transTimeView = itemView.findViewById(R.id.tv_trans_time);
            transOwnerView = itemView.findViewById(R.id.tv_trans_owner);
            tagView = itemView.findViewById(R.id.jfqtag);
            transAmountView = itemView.findViewById(R.id.tv_trans_amount);
            fullDividerView = itemView.findViewById(R.id.divider_line_full);
        }
    }

    /**
     * Holds a day summary row's views; instances are created by onCreateGroupViewHolder. It
     * extends the base adapter's child holder type.
     */
    public static class ChildViewHolder extends BaseExpandableAdapter.ChildViewHolder{

        public TextView hintView;
        public TextView timeView;
        public TextView accountView;
        public TextView refundAccountView;
        public ImageView arrowView;
        public LinearLayout rowContainer;
        public TextView rangeView;
        public IconFontTextView inCountView;
        public IconFontTextView outCountView;
        public View detailView;

        public ChildViewHolder(View itemView){
            super(itemView);
            hintView = itemView.findViewById(R.id.hint);
            itemView.findViewById(com.obvetor.hst.merchant.R.id.line);
            timeView = itemView.findViewById(com.obvetor.hst.merchant.R.id.time);
            accountView = itemView.findViewById(R.id.account);
            refundAccountView = itemView.findViewById(R.id.refund_account);
            arrowView = itemView.findViewById(R.id.arrow);
            rowContainer = itemView.findViewById(R.id.row_container);
            inCountView = itemView.findViewById(R.id.intotal);
            outCountView = itemView.findViewById(R.id.outtotal);
            rangeView = itemView.findViewById(R.id.timer);
            detailView = itemView.findViewById(R.id.item_detail_view);
        }

        /**
         * Nothing reacts to the expand change here. The arrow and detail area are refreshed in
         * onBindGroupViewHolder instead.
         */
        @Override
        public void onExpandStatusChanged(RecyclerView.Adapter adapter, boolean expanded) {

        }
    }
}
