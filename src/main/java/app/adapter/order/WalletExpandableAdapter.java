/*
 * Shows wallet entries as expandable groups. Each GroupEntity is a header with a day or custom
 * period label and formatted totals in and out. Its children are WalletModel rows with a signed
 * amount, balance, time and icon, and each group also has a wallet footer with nothing bound.
 * Group and child counts are read from the groups list. setGroups swaps that list and then calls
 * notifyDataChanged so the view rebuilds from the new data.
 */
package app.adapter.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.GroupEntity;
import com.obvetor.hst.merchant.model.WalletModel;
import com.obvetor.hst.merchant.utils.DateUtils2;
import expandable.ExpandableGroupView;
import app.util.CommonUtils;
import app.util.DensityUtils;
import app.util.GlideUtils;
import holder.ChildView;

import java.util.List;

public class WalletExpandableAdapter extends ExpandableGroupView {
    public Context context;

    public List<GroupEntity> groups;

    public WalletExpandableAdapter(Context context, List<GroupEntity> groups) {
        super(context);
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getGroupLayoutId(int groupPos) {
        return R.layout.item_group_wallet;
    }

    @Override
    public void bindGroupView(ChildView holder, int groupPos) {
        GroupEntity group = groups.get(groupPos);
        // A group with no custom time shows this view and a day number. One with a custom time
        // hides it and shows only that text in payment_date.
        holder.setVisible(2131362816, TextUtils.isEmpty(group.getIsCustomTime()));
        // Characters 4 and 5 of the head are parsed as an integer to drop a leading zero, so "07"
        // there gives "7". The head must have at least six characters, and those two must be
        // digits.
        holder.setText(R.id.day, TextUtils.isEmpty(group.getIsCustomTime()) ? (Integer.parseInt(group.getHead().substring(4, 6))+"") : "");
        holder.setText(R.id.payment_date, group.getIsCustomTime());
        holder.setText(R.id.revenue, "入账: ¥ " + CommonUtils.formatMoney(group.getTotalEntry()));
        holder.setText(R.id.expenditure, "出账: ¥ " + CommonUtils.formatMoney(group.getTotalBill()));
    }

    @Override
    public int getChildLayoutId(int groupPos) {
        return R.layout.item_content_wallet;
    }

    @Override
    public void bindChildView(ChildView holder, int groupPos, int childPos) {
        WalletModel.RowsDTO child = groups.get(groupPos).getChildren().get(childPos);
        RelativeLayout layout = holder.getView(R.id.layout);
        View spanString = holder.getView(R.id.spanString);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) layout.getLayoutParams();
        // Only the last child of a group shows the separator and a bottom margin
        if (childPos == groups.get(groupPos).getChildren().size() - 1) {
            spanString.setVisibility(View.VISIBLE);
            // 10 dp is converted to pixels for the screen density. The else branch resets the
            // margin to 0 because rows are reused between positions.
            params.setMargins(0, 0, 0, DensityUtils.dp2px(context,10));
        } else {
            spanString.setVisibility(View.GONE);
            params.setMargins(0, 0, 0, 0);
        }
        ImageView logo = holder.getView(2131363694);
        TextView amount = holder.getView(2131361957);
        String strInfo = "";
        // Change types 1 and 4 get a plus and one colour, and 2 and 3 get a minus and another. Any
        // other type gets no sign and keeps its current text colour. Type 2, for example, shows a
        // minus, the formatted amount and the 元 suffix.
        if (child.getChangeType() == 1 || child.getChangeType() == 4) {
            strInfo = "+";
            amount.setTextColor(context.getResources().getColor(2131100452));
        } else if (child.getChangeType() == 2 || child.getChangeType() == 3) {
            strInfo = "-";
            amount.setTextColor(context.getResources().getColor(R.color.c_EH443A));
        }

        holder.setText(R.id.sources, child.getFundsTypeName());
        amount.setText(strInfo + CommonUtils.formatMoney(child.getChangeAmount())+"元");
        // A tab separates the balance label from its value.
        holder.setText(R.id.balance, "余额\t" + CommonUtils.formatMoney(child.getBalance()));
        holder.setText(R.id.time, DateUtils2.normalizeDottedDateTime(child.getCreateTime()));
        GlideUtils.loadImageFromContext(context,child.getFundsTypeIconUrl(),logo);

    }

    @Override
    public int getFooterLayoutId(int groupPos) {
        return R.layout.footer_wallet;
    }

    @Override
    public void bindFooterView(ChildView groupHolder, int groupPos) {

    }


    public void setGroups(List<GroupEntity> groups) {
        this.groups = groups;
        notifyDataChanged();
    }

    @Override
    public boolean isGroupSelectable(int groupPos) {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPos) {
        return false;
    }

    @Override
    public int getGroupCount() {
        // A null groups list counts as no groups. getChildCount guards only a null child list,
        // which counts as zero.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildCount(int groupPos) {
        List<WalletModel.RowsDTO> children = groups.get(groupPos).getChildren();
        return children == null ? 0 : children.size();
    }
}
