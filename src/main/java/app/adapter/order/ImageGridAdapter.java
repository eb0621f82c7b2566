/*
 * Shows a grid of picked images and videos, followed by an add cell while fewer than maxCount are
 * present. The media list is shared by reference: setData stores the caller's list and getData
 * returns it. Tapping the add cell calls onAddClickListener, and tapping a delete badge reports
 * positions to onCheckItemClickListener. The onlyRed flag switches to a plain mode without the add
 * icon or delete badges. View type 1 is the add cell and type 2 is a media cell.
 */
package app.adapter.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.inputs.OnItemClickListener;
import app.inputs.OnItemLongClickListener;
import app.util.DensityUtils;
import util.LogUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DateUtils;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import net.csdn.roundview.RoundImageView;

/**
 * 图片适配器
 */
public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageViewHolder> {
    public OnAddClickListener onAddClickListener;
    public OnItemClickListener onItemClickListener;
    public OnItemLongClickListener onItemLongClickListener;
    public OnCheckItemClickListener onCheckItemClickListener;
    /**
     * When true, the add cell is drawn flat with no icon or stroke, and delete badges are removed.
     * It is set together with the data in setData.
     */
    public boolean onlyRed;


    /**
     * Once the item count reaches this value, the add cell is no longer counted.
     */
    public int maxCount = 6;

    public LayoutInflater inflater;
    public Context context;

    public ImageGridAdapter(Context context, OnAddClickListener onAddClickListener ,OnCheckItemClickListener onCheckItemClickListener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.onAddClickListener = onAddClickListener;
        this.onCheckItemClickListener = onCheckItemClickListener;
    }

    public ArrayList<LocalMedia> items = new ArrayList<>();

    /**
     * Returns the live list, or a new empty list if items is null.
     */
    public ArrayList<LocalMedia> getData() {
        return items == null ? new ArrayList<>() : items;
    }

    // 判断是否是加号按钮 （是：true  / 否：false）
    public final boolean isAddPosition(int position) {
        int itemCount = items.size() == 0 ? 0 : items.size();
        return position == itemCount;
    }

    @Override
    public int getItemCount() {
        // 当前图片数量小于最大数量，则列表需要多显示一个【添加】按钮
        return items.size() < maxCount ? items.size() + 1 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isAddPosition(position)) {
            return 1;
        }
        return 2;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        LogUtils.log("isOnlyRed="+onlyRed+"   "+getItemViewType(position));
        if (getItemViewType(position) == 1){
            //添加图片按钮
            if (onlyRed){
                // Flat look: background and stroke share one color, and the stroke width is zero.
                holder.imageView.setBackgroundColor(context.getResources().getColor(R.color.Minor_ground));
                holder.imageView.setStrokeColor(context.getResources().getColor(R.color.Minor_ground));
                holder.imageView.setStrokeWidth(0);
            }else {
                // Normal look: a half-dp stroke converted to pixels and the default icon.
                holder.imageView.setBackgroundColor(context.getResources().getColor(R.color.Background_2));
                holder.imageView.setStrokeColor(context.getResources().getColor(R.color.RidiculousPagetitle));
                holder.imageView.setStrokeWidth(DensityUtils.dp2pxFloat(context,0.5f));
            }
            holder.imageView.setImageResource(onlyRed?0:R.mipmap.ic_default);
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.imageView.setOnClickListener(this::onAddClick);
            // INVISIBLE still reserves the badge's space in the layout.
            holder.deleteView.setVisibility(View.INVISIBLE);
        } else {
            // 设置ImageView scaleType
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER);
            holder.deleteView.setVisibility(onlyRed?View.GONE:View.VISIBLE);
            // This holder position and the bind position are both captured now and passed to the
            // delete callback together.
            int adapterPosition = holder.getAdapterPosition();
            holder.deleteView.setOnClickListener(new BaseActivity.SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (onCheckItemClickListener != null) {
                        onCheckItemClickListener.onCheckItem(adapterPosition,items,position);
                    }
                }
            });
            // 加载图片
            LocalMedia meida = items.get(position);
            // A null media item or an empty path stops here, so no image is loaded and no item
            // click listeners are attached to this cell.
            if (meida == null || TextUtils.isEmpty(meida.getRealPath())) {
                return;
            }
            String path = meida.getRealPath();
            long duration = meida.getDuration();
            // The duration label shows only for video mime types.
            holder.durationView.setVisibility(PictureMimeType.isHasVideo(meida.getMimeType()) ? View.VISIBLE : View.GONE);
            holder.durationView.setText(DateUtils.formatDurationTime(duration));
            // Content URIs are loaded as Uri objects unless the media was cut or compressed. In
            // those cases the real path string is loaded directly.
            boolean isContent = PictureMimeType.isContent(path) && !meida.isCut() && !meida.isCompressed();
            Glide.with(holder.itemView.getContext())
                    .load(!isContent ? path : Uri.parse(path))
                    .centerInside()
                    .placeholder(R.color.transparent)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.imageView);


            // Listeners are attached only if they were set before binding.
            if (onItemClickListener != null){
                holder.itemView.setOnClickListener(v -> onItemClick(holder, v));
            }
            if (onItemLongClickListener != null){
                holder.itemView.setOnLongClickListener(this::onItemLongClick);
            }
        }
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_image_grid, parent, false);
        ImageViewHolder holder = new ImageViewHolder(itemView);
        return holder;
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public RoundImageView imageView;
        public ImageView deleteView;
        public TextView durationView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_thumb);
            deleteView = itemView.findViewById(R.id.iv_delete);
            durationView = itemView.findViewById(R.id.duration);
        }
    }

    private void onAddClick(View v) {
        // Relies on the add listener given to the constructor.
        onAddClickListener.onAdd();
    }

    /**
     * Positions at or past the end are ignored. Only the list changes; the adapter is not notified
     * here.
     */
    public void removeItem(int position) {
        if (items != null && position < items.size()) {
            items.remove(position);
        }
    }


    /**
     * Stores the given list itself, not a copy, together with the display mode.
     */
    public void setData(ArrayList<LocalMedia> data,boolean onlyRed) {
        this.items = data;
        this.onlyRed = onlyRed;
    }

    private void onItemClick(ImageViewHolder holder, View v){
        // Reads the position at click time, so it reflects any moves since binding.
        int adapterPosition = holder.getAdapterPosition();
        onItemClickListener.onItemClick(v, adapterPosition);
    }

    private boolean onItemLongClick(View v){
        // Returns false, so the long press is not reported as consumed.
        return false;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Takes effect in getItemCount the next time the adapter is asked for its count.
     */
    public void setMaxCount(int maxCount){
        this.maxCount = maxCount;
    }

    public void setItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        onItemLongClickListener = itemLongClickListener;
    }

    public void setOnCheckItemClickListener(OnCheckItemClickListener onCheckItemClickListener) {
        this.onCheckItemClickListener = onCheckItemClickListener;
    }

    public interface OnAddClickListener {
        void onAdd();
    }
    public interface OnCheckItemClickListener {
         /**
          * position is the holder position captured at bind time, list is the live media list, and
          * mPosition is the bind position.
          */
         void onCheckItem(int position, List<LocalMedia> list,int mPosition);
    }

}
