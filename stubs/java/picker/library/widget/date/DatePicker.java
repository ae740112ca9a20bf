// Stand-in for picker.library.widget.date.DatePicker (no public library found): the AndroidPicker date picker, show() only.
package picker.library.widget.date;

import android.app.Activity;

public class DatePicker extends cn.qqtheme.framework.picker.DatePicker {

    public DatePicker(Activity activity) {
        super(activity);
    }
}
