/*
 * A title bar that inflates a fixed left/title/right layout into itself, fills the child views
 * from XML attributes and forwards taps on the left and right areas to one registered onViewClick
 * listener. The constructor must inflate, look up the children, apply attributes, wire clicks and
 * then create the skin background helper, in that order. Setters change the cached child views
 * afterwards, and applySkin re-applies the skinned background when the skin changes.
 */
package com.obvetor.hst.merchant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.ui.base.BaseActivity;

import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatImageView;
import skin.support.widget.SkinCompatRelativeLayout;

public class TitlebarView extends SkinCompatRelativeLayout {
    /**
     * Callback for taps on the left and right areas, registered through setOnViewClick; the title
     * itself has no callback.
     */
    public interface onViewClick {
        void leftClick();

        void rightClick();
    }

    private TextView tv_left;
    private TextView tv_title;
    private TextView tv_right;
    private SkinCompatImageView iv_right;
    private ImageView iv_left;
    private LinearLayout layout_left;
    private LinearLayout layout_right;
    /**
     * Only one listener is held; a later setOnViewClick replaces it, and while it is null both
     * taps do nothing.
     */
    private onViewClick mClick;
    private SkinCompatBackgroundHelper mBackgroundTintHelper;

    public TitlebarView(Context context) {
        this(context, null);
    }

    public TitlebarView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public TitlebarView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        // Attaching to this view is what lets initView find the children, so it has to run first.
        LayoutInflater.from(context).inflate(R.layout.layout_titlebar, this);
        // Must run before the attribute loop, which writes straight into these child views.
        initView();
        TypedArray typedArray = context.obtainStyledAttributes(attr, R.styleable.TitlebarView, defStyle, 0);
        int indexCount = typedArray.getIndexCount();
        // Only attributes actually set in XML or the style are visited, so unset ones keep the
        // layout's own values.
        for (int i = 0; i < indexCount; i++) {
            int index = typedArray.getIndex(i);
            // getIndex returns the position within the TitlebarView styleable array, so these
            // numeric cases follow that array's order; reordering its attributes changes which
            // case handles which value.
            switch (index) {
                case 0: // title color
                    tv_title.setTextColor(typedArray.getColor(index, Color.BLACK));
                    break;
                case 1: // title text
                    tv_title.setText(typedArray.getString(index));
                    break;
                case 3: // left drawable
                    iv_left.setImageResource(typedArray.getResourceId(index, 0));
                    break;
                case 4: // left text
                    tv_left.setText(typedArray.getString(index));
                    break;
                case 5: // left text color
                    tv_left.setTextColor(typedArray.getColor(index, Color.BLACK));
                    break;
                case 6: // right drawable
                    iv_right.setImageResource(typedArray.getResourceId(index, 0));
                    break;
                case 7: // right text
                    tv_right.setText(typedArray.getString(index));
                    break;
                case 8: // right text color
                    tv_right.setTextColor(typedArray.getColor(index, Color.BLACK));
                    break;
            }
        }
        // The typed array has to be handed back once read; it is not used after this line.
        typedArray.recycle();
        layout_left.setOnClickListener(new BaseActivity.SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Checked at tap time, so a listener set after construction still receives clicks.
                if (null != mClick) {
                    mClick.leftClick();
                }
            }
        });
        layout_right.setOnClickListener(new BaseActivity.SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (null != mClick) {
                    mClick.rightClick();
                }
            }
        });

        // Created last, so any applySkin call before this line finds it null and skips.
        mBackgroundTintHelper = new SkinCompatBackgroundHelper(this);
        mBackgroundTintHelper.loadFromAttributes(attr, defStyle);

    }

    @Override
    public void applySkin() {
        // Null until the constructor reaches the helper creation.
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.applySkin();
        }

    }


    /**
     * 初始化控件
     */
    private void initView() {
        tv_left = (TextView) findViewById(R.id.tv_left);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_right = (TextView) findViewById(R.id.tv_right);
        iv_left = (ImageView) findViewById(R.id.iv_left);
        iv_right = (SkinCompatImageView) findViewById(R.id.iv_right);
        layout_left = (LinearLayout) findViewById(R.id.layout_left);
        layout_right = (LinearLayout) findViewById(R.id.layout_right);
    }

    public TextView getRightTv() {
        // Falls back to a fresh lookup if the cached field is null.
        if (tv_right == null) {
            tv_right = (TextView) findViewById(R.id.tv_right);
        }
        return tv_right;
    }

    /**
     * 设置文本标题
     */
    public void setTitle(String str) {
        // Null or empty input leaves the current title, so this method cannot clear it.
        if (!TextUtils.isEmpty(str)) {
            tv_title.setText(str);
        }
    }

    /**
     * 设置左边文本
     */
    public void setLeftText(String str) {
        if (!TextUtils.isEmpty(str)) {
            tv_left.setText(str);
        }
    }


    /**
     * 设置右边文本
     */
    public void setRightText(String str) {
        // Unlike setTitle and setLeftText, null or empty text is passed through and clears the
        // right text.
        tv_right.setText(str);
    }

    /**
     * 右边文字的颜色
     */
    public void setRightTextColor(int id) {
        if (tv_right != null) {
            tv_right.setTextColor(id);
        }

    }

    /**
     * 设置左边的图片资源
     */
    public void setLeftDrawable(int id) {
        if (iv_left != null) {
            iv_left.setImageResource(id);
        }

    }

    /**
     * 设置右边的图片资源
     */
    public void setRightDrawable(int id) {
        if (iv_right != null) {
            iv_right.setImageResource(id);
        }
    }


    public void setTitleColor(int color) {
        if (tv_title != null) {
            tv_title.setTextColor(color);
        }
    }

    /**
     * 设置标题字体大小
     */
    public void setTitleSize(int sp) {
        if (tv_title != null) {
            // Size is read as sp, so 18 means 18 scaled pixels and follows the user's font scale.
            tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        }
    }

    public void setLeftTextSize(int sp) {
        if (tv_left != null) {
            tv_left.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        }
    }

    public void setRightTextSize(int sp) {
        if (tv_right != null) {
            tv_right.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        }
    }

    /**
     * 设置标题style样式  Typeface.BOLD加粗
     */
    public void setTitleStyle(int typeface) {
        // Uses the default font family with the given style, e.g. Typeface.BOLD, so any custom
        // typeface on the title is replaced.
        tv_title.setTypeface(Typeface.defaultFromStyle(typeface));
    }

    /**
     * 设置点击
     */
    public void setOnViewClick(onViewClick click) {
        this.mClick = click;
    }
}
