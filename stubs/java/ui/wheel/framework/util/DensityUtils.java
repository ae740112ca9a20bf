// Stand-in for ui.wheel.framework (no public library; a repackaged AndroidPicker as TDRentCarView calls it).
package ui.wheel.framework.util;

import android.content.Context;

import cn.qqtheme.framework.util.ConvertUtils;

public class DensityUtils {

    public static int dpToPx(Context context, float dp) {
        return ConvertUtils.toPx(context, dp);
    }
}
