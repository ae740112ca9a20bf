// Stand-in for AndroidPicker 1.5.x (cn.qqtheme.framework), not served: the members this app calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import java.util.List;

/** Two independent wheels; confirm reports both indexes. */
public class DoublePicker extends WheelPicker {
    private final List<String> firstData, secondData;
    private final CharSequence[] labels = new CharSequence[4];
    private int firstIndex, secondIndex;
    private OnPickListener listener;
    private NumberPicker first, second;

    public DoublePicker(Activity activity, List<String> firstData, List<String> secondData) {
        super(activity);
        this.firstData = firstData;
        this.secondData = secondData;
    }

    public void setFirstLabel(CharSequence prefix, CharSequence suffix) {
        labels[0] = prefix;
        labels[1] = suffix;
    }

    public void setSecondLabel(CharSequence prefix, CharSequence suffix) {
        labels[2] = prefix;
        labels[3] = suffix;
    }

    public void setSelectedIndex(int firstIndex, int secondIndex) {
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
    }

    public void setOnPickListener(OnPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View makeCenterView() {
        first = newWheel();
        setItems(first, firstData, firstIndex);
        second = newWheel();
        setItems(second, secondData, secondIndex);
        return row(label(labels[0]), first, label(labels[1]), label(labels[2]), second, label(labels[3]));
    }

    @Override
    protected void onSubmit() {
        firstIndex = first.getValue();
        secondIndex = second.getValue();
        if (listener != null) listener.onPicked(firstIndex, secondIndex);
    }

    public interface OnPickListener {
        void onPicked(int selectedFirstIndex, int selectedSecondIndex);
    }
}
