/*
 * Feeds an indexed contact list. The IndexableAdapter base asks this class for title and content
 * holders: it inflates item_contact_index_header for index titles and item_contact for each
 * UserEntity. Binding writes the index title into the header, and the nick and mobile number into
 * the contact row.
 */
package app.adapter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.UserEntity;

import me.yokeyword.indexablerv.IndexableAdapter;

public class UserIndexAdapter extends IndexableAdapter<UserEntity> {

    /**
     * Created once from the constructor's context and reused for every holder.
     */
    public LayoutInflater mInflater;

    public UserIndexAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /**
     * 绑定HeaderViewHolder
     */
    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        // This cast holds only because onCreateTitleViewHolder inflates an IndexHeaderViewHolder.
        IndexHeaderViewHolder headerHolder = (IndexHeaderViewHolder) holder;
        headerHolder.headerView.setText(indexTitle);
    }

    /**
     * 绑定ContentViewHolder
     */
    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, UserEntity entity) {
        // This cast holds only because onCreateContentViewHolder inflates a ContactViewHolder.
        ContactViewHolder contactHolder = (ContactViewHolder) holder;
        // The nick goes to the name view, and the mobile number goes into the view whose id is
        // pinyin_view.
        contactHolder.nameView.setText(entity.getNick());
        contactHolder.phoneView.setText(entity.getMobile());
    }


    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_contact, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_contact_index_header, parent, false);
        return new IndexHeaderViewHolder(view);
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView phoneView;
        public ContactViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.name);
            phoneView = (TextView) itemView.findViewById(R.id.pinyin_view);
        }
    }

    /**
     * Wraps the header layout, whose text view shows the index title.
     */
    public class IndexHeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView headerView;
        public IndexHeaderViewHolder(View itemView) {
            super(itemView);
            headerView = (TextView) itemView.findViewById(R.id.header_view);
        }
    }
}
