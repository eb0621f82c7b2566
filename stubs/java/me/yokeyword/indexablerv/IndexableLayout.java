// Stand-in for IndexableRecyclerView's IndexableLayout (library not served here): lists the header adapters' rows,
// then the adapter's items filed under index letters (A-Z from the first character of getFieldIndexBy, Chinese
// characters by the pinyin initial of their GB2312 code, anything else under "#"), with a side bar of the letters
// that jumps to a letter's title row and shows it in an overlay while touched.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.nio.charset.Charset;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Unlike the library's IndexableLayout, this stub pins no title row at the top of the list while
 * it scrolls.
 */
public class IndexableLayout extends FrameLayout {

    /** Items keep their given order inside a letter. */
    public static final int MODE_FAST = 0;
    /** Items are sorted by their whole index text inside a letter. */
    public static final int MODE_ALL_LETTERS = 1;
    public static final int MODE_NONE = 2;

    private static final int TYPE_TITLE = Integer.MAX_VALUE;
    private static final int TYPE_CONTENT = Integer.MAX_VALUE - 1;
    private static final String OTHER = "#";
    /** First GB2312 code of each pinyin initial (level-1 characters are in pinyin order), and the end of level 1. */
    private static final int[] GB_BOUNDS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
            0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9,
            0xD4D1, 0xD7FA};
    private static final String GB_LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    private final RecyclerView recyclerView;
    private final IndexBar indexBar;
    private final TextView overlay;
    private final List<Object[]> rows = new ArrayList<>();
    private final Map<String, Integer> letterRows = new LinkedHashMap<>();
    private final List<IndexableHeaderAdapter> headerAdapters = new ArrayList<>();
    private final RowsAdapter rowsAdapter = new RowsAdapter();
    private IndexableAdapter adapter;
    private int compareMode = MODE_FAST;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(rowsAdapter);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indexBar = new IndexBar(context);
        addView(indexBar, new LayoutParams(dp(24), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        overlay = new TextView(context);
        overlay.setGravity(Gravity.CENTER);
        overlay.setTextColor(Color.WHITE);
        overlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        overlay.setVisibility(GONE);
        setOverlayStyle_MaterialDesign(0xFF3A8CFF);
        addView(overlay, new LayoutParams(dp(64), dp(64), Gravity.CENTER));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        if (this.adapter != null) {
            this.adapter.setObserver(null);
        }
        this.adapter = adapter;
        adapter.setObserver(this::rebuild);
        rebuild();
    }

    public <T> void addHeaderAdapter(IndexableHeaderAdapter<T> headerAdapter) {
        headerAdapters.add(headerAdapter);
        rebuild();
    }

    public void setCompareMode(int mode) {
        this.compareMode = mode;
        rebuild();
    }

    /** The letter overlay: a circle of this colour. */
    public void setOverlayStyle_MaterialDesign(int color) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        overlay.setBackground(circle);
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        rows.clear();
        letterRows.clear();
        for (IndexableHeaderAdapter header : headerAdapters) {
            if (header.getIndex() != null && !header.getIndex().isEmpty()) {
                letterRows.put(header.getIndex(), rows.size());
            }
            if (header.getIndexTitle() != null) {
                rows.add(new Object[]{TYPE_TITLE, header.getIndexTitle()});
            }
            for (Object item : header.getDatas()) {
                rows.add(new Object[]{header.getItemViewType(), item, header});
            }
        }
        if (adapter != null) {
            TreeMap<String, List<Object[]>> groups = new TreeMap<>((a, b) ->
                    a.equals(b) ? 0 : OTHER.equals(a) ? 1 : OTHER.equals(b) ? -1 : a.compareTo(b));
            List<IndexableEntity> items = adapter.getItems();
            for (int i = 0; i < items.size(); i++) {
                IndexableEntity entity = items.get(i);
                String letter = letterOf(entity.getFieldIndexBy());
                // Unlike the library, which passes the field's full pinyin here, this stub passes
                // only the index letter.
                entity.setFieldPinyinIndexBy(letter);
                groups.computeIfAbsent(letter, k -> new ArrayList<>()).add(new Object[]{TYPE_CONTENT, entity, i});
            }
            final Collator collator = Collator.getInstance(Locale.CHINA);
            for (Map.Entry<String, List<Object[]>> group : groups.entrySet()) {
                List<Object[]> members = group.getValue();
                if (compareMode == MODE_ALL_LETTERS) {
                    members.sort(Comparator.comparing(
                            (Object[] r) -> String.valueOf(((IndexableEntity) r[1]).getFieldIndexBy()), collator));
                }
                if (!letterRows.containsKey(group.getKey())) {
                    letterRows.put(group.getKey(), rows.size());
                }
                rows.add(new Object[]{TYPE_TITLE, group.getKey()});
                rows.addAll(members);
            }
        }
        rowsAdapter.notifyDataSetChanged();
        indexBar.requestLayout();
        indexBar.invalidate();
    }

    /**
     * Unlike the library, which converts Chinese text to pinyin, this stub takes only the initial
     * from GB2312 level-1 codes, so rarer characters go under "#".
     */
    static String letterOf(String text) {
        if (text == null || text.trim().isEmpty()) {
            return OTHER;
        }
        char c = text.trim().charAt(0);
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return String.valueOf(Character.toUpperCase(c));
        }
        try {
            byte[] gb = String.valueOf(c).getBytes(Charset.forName("GB2312"));
            if (gb.length == 2) {
                int code = ((gb[0] & 0xFF) << 8) | (gb[1] & 0xFF);
                for (int i = 0; i < GB_LETTERS.length(); i++) {
                    if (code >= GB_BOUNDS[i] && code < GB_BOUNDS[i + 1]) {
                        return String.valueOf(GB_LETTERS.charAt(i));
                    }
                }
            }
        } catch (RuntimeException ignored) {
            // no GB2312 charset: such characters go under "#"
        }
        return OTHER;
    }

    private void jumpTo(String letter) {
        Integer row = letterRows.get(letter);
        if (row == null) {
            return;
        }
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            ((LinearLayoutManager) lm).scrollToPositionWithOffset(row, 0);
        } else if (lm != null) {
            lm.scrollToPosition(row);
        }
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private class RowsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return (Integer) rows.get(position)[0];
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) {
                return adapter.onCreateTitleViewHolder(parent);
            }
            if (viewType == TYPE_CONTENT) {
                return adapter.onCreateContentViewHolder(parent);
            }
            for (IndexableHeaderAdapter header : headerAdapters) {
                if (header.getItemViewType() == viewType) {
                    return header.onCreateContentViewHolder(parent);
                }
            }
            throw new IllegalStateException("No adapter for view type " + viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object[] row = rows.get(position);
            int type = (Integer) row[0];
            if (type == TYPE_TITLE) {
                adapter.onBindTitleViewHolder(holder, (String) row[1]);
            } else if (type == TYPE_CONTENT) {
                final IndexableEntity entity = (IndexableEntity) row[1];
                final int original = (Integer) row[2];
                adapter.onBindContentViewHolder(holder, entity);
                holder.itemView.setOnClickListener(v -> {
                    IndexableAdapter.OnItemContentClickListener listener = adapter.getOnItemContentClickListener();
                    if (listener != null) {
                        listener.onItemClick(v, original, holder.getAdapterPosition(), entity);
                    }
                });
            } else {
                ((IndexableHeaderAdapter) row[2]).onBindContentViewHolder(holder, row[1]);
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }

    /** The side bar: the present letters stacked top to bottom; touching one jumps to it. */
    private class IndexBar extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        IndexBar(Context context) {
            super(context);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
            paint.setColor(0xFF666666);
        }

        private List<String> letters() {
            return new ArrayList<>(letterRows.keySet());
        }

        private float rowHeight() {
            return paint.getTextSize() * 1.5f;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            List<String> letters = letters();
            float top = (getHeight() - rowHeight() * letters.size()) / 2f;
            for (int i = 0; i < letters.size(); i++) {
                canvas.drawText(letters.get(i), getWidth() / 2f, top + rowHeight() * (i + 0.75f), paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            List<String> letters = letters();
            if (letters.isEmpty()) {
                return false;
            }
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                overlay.setVisibility(GONE);
                return true;
            }
            float top = (getHeight() - rowHeight() * letters.size()) / 2f;
            int i = (int) ((event.getY() - top) / rowHeight());
            String letter = letters.get(Math.max(0, Math.min(i, letters.size() - 1)));
            overlay.setText(letter);
            overlay.setVisibility(VISIBLE);
            jumpTo(letter);
            return true;
        }
    }
}
