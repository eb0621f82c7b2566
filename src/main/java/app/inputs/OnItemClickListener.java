/*
 * Callback receiving the clicked View and its int position.
 */
package app.inputs;

import android.view.View;

/**
 * 定义接口 来处理点击位置和点击事件
 */
public interface OnItemClickListener {
    void onItemClick(View v, int position);
}
