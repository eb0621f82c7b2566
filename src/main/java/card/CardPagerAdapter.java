/*
 * Feeds a ViewPager with device cards built in code. Each page is a white rounded card showing the
 * device picture, loaded by Glide when its URL is not empty, above the device's alias, or its
 * model name when the alias is empty. Cards are appended with addCard before the pager shows them.
 * cards and cardViews stay the same length, and cardViews holds each page's live view between
 * instantiateItem and destroyItem, so other code can reach it by position through getCardViewAt.
 */
package card;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import app.util.DensityUtils;
import app.util.GlideUtils;

import com.obvetor.hst.merchant.model.QrsnModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of device cards for the device switcher: each card shows the device's picture and its
 * name (alias, else model name). The card at defaultPosition is the device currently in use.
 */
public class CardPagerAdapter extends PagerAdapter {

    public Context context;
    public int defaultPosition;
    public List<QrsnModel.DataDTO> cards = new ArrayList<>();
    /**
     * Parallel to cards by index, and a slot is null while its page is not in the pager.
     */
    public List<View> cardViews = new ArrayList<>();

    public CardPagerAdapter(Context context, int defaultPosition) {
        this.context = context;
        this.defaultPosition = defaultPosition;
    }

    public void addCard(QrsnModel.DataDTO card) {
        cards.add(card);
        // The null placeholder keeps cardViews as long as cards, which the set call in
        // instantiateItem needs for any position.
        cardViews.add(null);
    }

    /**
     * The card view of a page while it is in the pager, else null.
     */
    public View getCardViewAt(int position) {
        return position >= 0 && position < cardViews.size() ? cardViews.get(position) : null;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its card view itself, which is what instantiateItem returns.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        QrsnModel.DataDTO card = cards.get(position);
        // 12dp of padding on each side. At a density of 2.0 this is 12 × 2 + 0.5 = 24.5, truncated
        // to 24 px.
        int pad = DensityUtils.dp2px(context, 12f);

        LinearLayout cardView = new LinearLayout(context);
        cardView.setOrientation(LinearLayout.VERTICAL);
        cardView.setGravity(Gravity.CENTER);
        cardView.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(DensityUtils.dp2px(context, 8f));
        cardView.setBackground(background);

        ImageView picture = new ImageView(context);
        picture.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // A height of 0 with weight 1 lets the picture take all the height the name text leaves.
        cardView.addView(picture, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        if (!TextUtils.isEmpty(card.getDevicePic())) {
            GlideUtils.loadImageFromContext(context, card.getDevicePic(), picture);
        }

        TextView name = new TextView(context);
        name.setGravity(Gravity.CENTER);
        name.setText(TextUtils.isEmpty(card.getDeviceAlias()) ? card.getDeviceModelName() : card.getDeviceAlias());
        cardView.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        container.addView(cardView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Stored so getCardViewAt can return this page until destroyItem clears the slot.
        cardViews.set(position, cardView);
        return cardView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        if (position < cardViews.size()) {
            cardViews.set(position, null);
        }
    }
}
