// Stand-in for the long-term ("长期") callback of the app's customised Android-PickerView fork (library not served
// here; the fork's own name for this interface is not known): called when the picker's long-term button is tapped.
package com.bigkoo.pickerview.listener;

public interface OnLongTermSelectListener {
    void onLongTermSelect();
}
