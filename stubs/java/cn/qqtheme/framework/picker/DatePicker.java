// Stand-in for AndroidPicker 1.5.x (cn.qqtheme.framework), not served: the members this app calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

/** Year, month (and day) wheels kept inside the range; confirm reports the date as zero-padded text. */
public class DatePicker extends WheelPicker {
    public static final int YEAR_MONTH_DAY = 0, YEAR_MONTH = 1;
    private final int mode;
    private int[] start = {1970, 1, 1}, end = {2100, 12, 31}, selected;
    private boolean resetWhileWheel = true;
    private OnDatePickListener listener;
    private NumberPicker yearWheel, monthWheel, dayWheel;

    public DatePicker(Activity activity) {
        this(activity, YEAR_MONTH_DAY);
    }

    public DatePicker(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
        Calendar today = Calendar.getInstance();
        selected = new int[]{today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)};
    }

    public void setRangeStart(int year, int month, int day) {
        start = new int[]{year, month, day};
    }

    public void setRangeStart(int year, int month) {
        setRangeStart(year, month, 1);
    }

    public void setRangeEnd(int year, int month, int day) {
        end = new int[]{year, month, day};
    }

    public void setRangeEnd(int year, int month) {
        setRangeEnd(year, month, daysOf(year, month));
    }

    public void setSelectedItem(int year, int month, int day) {
        selected = new int[]{year, month, day};
    }

    public void setSelectedItem(int year, int month) {
        setSelectedItem(year, month, 1);
    }

    /** Whether turning the year (or month) wheel moves the later wheels back to their first value. */
    public void setResetWhileWheel(boolean resetWhileWheel) {
        this.resetWhileWheel = resetWhileWheel;
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.listener = listener;
    }

    private static int daysOf(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private void refresh(int year, int month, int day) {
        setRange(yearWheel, start[0], end[0], year);
        int y = yearWheel.getValue();
        setRange(monthWheel, y == start[0] ? start[1] : 1, y == end[0] ? end[1] : 12, month);
        int m = monthWheel.getValue();
        setRange(dayWheel, y == start[0] && m == start[1] ? start[2] : 1,
                y == end[0] && m == end[1] ? end[2] : daysOf(y, m), day);
    }

    @Override
    protected View makeCenterView() {
        yearWheel = newWheel();
        monthWheel = newWheel();
        dayWheel = newWheel();
        NumberPicker.Formatter twoDigits = value -> String.format(Locale.US, "%02d", value);
        monthWheel.setFormatter(twoDigits);
        dayWheel.setFormatter(twoDigits);
        refresh(selected[0], selected[1], selected[2]);
        yearWheel.setOnValueChangedListener((wheel, oldValue, newValue) -> refresh(newValue,
                resetWhileWheel ? 0 : monthWheel.getValue(), resetWhileWheel ? 0 : dayWheel.getValue()));
        monthWheel.setOnValueChangedListener((wheel, oldValue, newValue) -> refresh(yearWheel.getValue(),
                newValue, resetWhileWheel ? 0 : dayWheel.getValue()));
        boolean withDay = mode == YEAR_MONTH_DAY;
        return row(yearWheel, label("年"), monthWheel, label("月"), withDay ? dayWheel : null, withDay ? label("日") : null);
    }

    @Override
    protected void onSubmit() {
        selected = new int[]{yearWheel.getValue(), monthWheel.getValue(), dayWheel.getValue()};
        String year = String.valueOf(selected[0]);
        String month = String.format(Locale.US, "%02d", selected[1]);
        String day = String.format(Locale.US, "%02d", selected[2]);
        if (listener instanceof OnYearMonthDayPickListener) {
            ((OnYearMonthDayPickListener) listener).onDatePicked(year, month, day);
        } else if (listener instanceof OnYearMonthPickListener) {
            ((OnYearMonthPickListener) listener).onDatePicked(year, month);
        }
    }

    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnYearMonthPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month);
    }
}
