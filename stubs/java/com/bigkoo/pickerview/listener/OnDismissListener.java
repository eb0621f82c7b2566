// Stand-in for Android-PickerView's OnDismissListener (library not served here): told when a picker closes; o is the picker.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
