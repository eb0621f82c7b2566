package card;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Card carousel look for the device switcher: the page in the middle is full size and the pages
 * beside it shrink and fade with their distance from the middle.
 */
public class CardPageTransformer implements ViewPager.PageTransformer {

    public static final float MIN_SCALE = 0.85f;
    public static final float MIN_ALPHA = 0.6f;

    public ViewPager viewPager;
    public CardPagerAdapter adapter;

    public CardPageTransformer(ViewPager viewPager, CardPagerAdapter adapter) {
        this.viewPager = viewPager;
        this.adapter = adapter;
    }

    @Override
    public void transformPage(View page, float position) {
        // position is the page's offset from the middle in page widths: 0 in the middle, -1/1 one
        // page to the side.
        float distance = Math.min(1f, Math.abs(position));
        // At position 0.5 the scale is 0.925 and the alpha is 0.8; at 1 or beyond they are 0.85
        // and 0.6.
        float scale = 1f - (1f - MIN_SCALE) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - (1f - MIN_ALPHA) * distance);
    }
}
