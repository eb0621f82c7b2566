// Stand-in for Android-PickerView's OptionsPickerView (library not served here): one wheel of the list given to
// setPicker; returnData() hands the chosen index to the listener.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView wheel1;
    private List<T> options1Items = new ArrayList<>();

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        initViews("optionspicker");
        wheel1 = wheelAt(0);
        wheel1.setCyclic(pickerOptions.cyclic1);
    }

    public void setPicker(List<T> optionsItems) {
        options1Items = optionsItems == null ? new ArrayList<>() : optionsItems;
        wheel1.setAdapter(new WheelAdapter<T>() {
            @Override
            public int getItemsCount() {
                return options1Items.size();
            }

            @Override
            public T getItem(int index) {
                return index >= 0 && index < options1Items.size() ? options1Items.get(index) : null;
            }

            @Override
            public int indexOf(T o) {
                return options1Items.indexOf(o);
            }
        });
        wheel1.setCurrentItem(mPickerOptions.option1);
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(), 0, 0, clickView);
        }
    }
}
