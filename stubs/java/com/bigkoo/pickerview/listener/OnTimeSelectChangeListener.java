// Stand-in for Android-PickerView's OnTimeSelectChangeListener (library not served here): told each time the wheels settle on a date.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
