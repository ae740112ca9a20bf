// Stand-in for ui.wheel.framework (no public library; a repackaged AndroidPicker as TDRentCarView calls it).
package ui.wheel.framework.picker;

import android.app.Activity;

import java.util.List;

public class DoublePicker extends cn.qqtheme.framework.picker.DoublePicker {

    public DoublePicker(Activity activity, List<String> firstData, List<String> secondData) {
        super(activity, firstData, secondData);
    }

    public void setCyclic(boolean cycleDisable) {
        setCycleDisable(cycleDisable);
    }

    public void setLabels(String prefix, String suffix) {
        setFirstLabel(prefix, suffix);
    }

    public void setOffsets(int leftAndRight, int topAndBottom) {
        setContentPadding(leftAndRight, topAndBottom);
    }

    public void setDefaultSelection(int first, int second) {
        setSelectedIndex(first, second);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        setOnPickListener(listener::onSelected);
    }

    public interface OnSelectListener {
        void onSelected(int firstIndex, int secondIndex);
    }
}
