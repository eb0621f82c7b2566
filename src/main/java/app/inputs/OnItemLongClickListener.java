package app.inputs;

/**
 * Long-press listener of a list item. ImageGridAdapter only keeps it (a set listener turns on its
 * long-press handling); no method of it is called yet.
 */
public interface OnItemLongClickListener {
}
