// Stand-in for ui.wheel.framework (no public library; a repackaged AndroidPicker as TDRentCarView calls it).
package ui.wheel.framework.picker;

import android.app.Activity;

import java.util.List;

import cn.qqtheme.framework.picker.SinglePicker;

public class OptionPicker<T> extends SinglePicker<T> {

    public OptionPicker(Activity activity, List<T> items) {
        super(activity, items);
    }

    public void setOnOptionSelectListener(OnOptionSelectListener listener) {
        setOnItemPickListener(listener::onOptionSelected);
    }

    public interface OnOptionSelectListener {
        void onOptionSelected(int index, Object item);
    }
}
