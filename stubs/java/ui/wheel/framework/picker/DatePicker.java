// Stand-in for ui.wheel.framework (no public library; a repackaged AndroidPicker as TDRentCarView calls it).
package ui.wheel.framework.picker;

import android.app.Activity;

public class DatePicker extends cn.qqtheme.framework.picker.DatePicker {

    public DatePicker(Activity activity) {
        super(activity);
    }

    public void setTheme(int animRes) {
        setAnimationStyle(animRes);
    }

    public void setCancelable(boolean useWeight) {
        setUseWeight(useWeight);
    }

    public void setCornerRadius(int topPadding) {
        setTopPadding(topPadding);
    }

    public void setStartDate(int year, int month, int day) {
        setRangeStart(year, month, day);
    }

    public void setEndDate(int year, int month, int day) {
        setRangeEnd(year, month, day);
    }

    public void setSelectedDate(int year, int month, int day) {
        setSelectedItem(year, month, day);
    }

    public void setShowTitle(boolean resetWhileWheel) {
        setResetWhileWheel(resetWhileWheel);
    }

    public void setOnDateSelectListener(OnDateSelectListener listener) {
        setOnDatePickListener((OnYearMonthDayPickListener) listener::onDateSelected);
    }

    public interface OnDateSelectListener {
        void onDateSelected(String year, String month, String day);
    }
}
