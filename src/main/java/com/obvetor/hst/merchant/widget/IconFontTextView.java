package com.obvetor.hst.merchant.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView for amounts and figures: draws its text in the app's number font
 * (assets/fonts/DIN Alternate Bold.ttf, the font the home screen loads too); without that asset it
 * keeps the default font.
 */
public class IconFontTextView extends AppCompatTextView {

    public static final String FONT_PATH = "fonts/DIN Alternate Bold.ttf";

    // Loaded once; a missing asset is remembered so it is not looked up again.
    private static Typeface numberFont;
    private static boolean fontLoaded;

    public IconFontTextView(Context context) {
        this(context, null);
    }

    public IconFontTextView(Context context, AttributeSet attrs) {
        // textViewStyle is the default style, so this view takes the theme's TextView look before
        // its font is changed.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public IconFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Typeface font = getNumberFont(context);
        if (font != null) {
            setTypeface(font);
        }
    }

    /**
     * Synchronized so the asset is loaded only once even when views are built on several threads.
     * The application context keeps the cached font from holding on to an activity.
     */
    private static synchronized Typeface getNumberFont(Context context) {
        if (!fontLoaded) {
            fontLoaded = true;
            try {
                numberFont = Typeface.createFromAsset(context.getApplicationContext().getAssets(), FONT_PATH);
            } catch (RuntimeException e) {
                numberFont = null;
            }
        }
        return numberFont;
    }
}
