/*
 * Gives four picker dialog types the same look: a full-width window, half-screen mode, no
 * dismissal by tapping outside, and the picker_theme colour on the top line, dividers, text and
 * both buttons. The overloads repeat the same steps because each picker type is a separate class.
 * Only the single-item overload also resets the selection, to the first item.
 */
package com.syririo.linahu.aliuser.util;

import com.syririo.linahu.aliuser.R;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.DoublePicker;
import cn.qqtheme.framework.picker.SinglePicker;

public class WindowStyleUtils {

    /**
     * setSelectedIndex(0) preselects the first item and overrides any index the caller set on the
     * picker before this call.
     */
    public static void applyStyle(SinglePicker picker, Context context) {
        Window window = picker.getWindow();
        // Changing the width to MATCH_PARENT on these params is pushed to the window only by the
        // setAttributes() call that follows.
        WindowManager.LayoutParams params = window.getAttributes();

        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        picker.setCanceledOnTouchOutside(false);
        picker.setSelectedIndex(0);
        picker.setHalfScreen(true);

        // Each colour call resolves the same picker_theme resource again. getColor(int) without a
        // theme is deprecated from API 23 but still returns the colour.
        picker.setTopLineColor(context.getResources().getColor(R.color.picker_theme));
        picker.setDividerColor(context.getResources().getColor(R.color.picker_theme));
        picker.setTextColor(context.getResources().getColor(R.color.picker_theme));
        picker.setCancelTextColor(context.getResources().getColor(R.color.picker_theme));
        picker.setSubmitTextColor(context.getResources().getColor(R.color.picker_theme));
    }

    /**
     * Same styling as the single-item overload, except that the selection is left as the caller
     * set it.
     */
    public static void applyStyle(DoublePicker picker, Context context) {
        Window window = picker.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        picker.setCanceledOnTouchOutside(false);
        picker.setHalfScreen(true);

        picker.setTopLineColor(context.getResources().getColor(R.color.picker_theme));
        picker.setDividerColor(context.getResources().getColor(R.color.picker_theme));
        picker.setTextColor(context.getResources().getColor(R.color.picker_theme));
        picker.setCancelTextColor(context.getResources().getColor(R.color.picker_theme));
        picker.setSubmitTextColor(context.getResources().getColor(R.color.picker_theme));
    }

    /**
     * Same window and colour styling as the overloads above. No selection is changed here.
     */
    public static void applyStyle(DatePicker picker, Context context) {
        Window window = picker.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        // This overload calls setTopLineColor() with the same colour a second time below.
        picker.setTopLineColor(context.getResources().getColor(R.color.picker_theme));
        picker.setCanceledOnTouchOutside(false);
        picker.setHalfScreen(true);

        picker.setTopLineColor(context.getResources().getColor(R.color.picker_theme));
        picker.setDividerColor(context.getResources().getColor(R.color.picker_theme));
        picker.setTextColor(context.getResources().getColor(R.color.picker_theme));
        picker.setCancelTextColor(context.getResources().getColor(R.color.picker_theme));
        picker.setSubmitTextColor(context.getResources().getColor(R.color.picker_theme));
    }

    /**
     * Same styling as the DoublePicker overload, applied to the address picker's window and
     * colours.
     */
    public static void applyStyle(AddressPicker picker, Context context) {
        Window window = picker.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        picker.setCanceledOnTouchOutside(false);
        picker.setHalfScreen(true);

        picker.setTopLineColor(context.getResources().getColor(R.color.picker_theme));
        picker.setDividerColor(context.getResources().getColor(R.color.picker_theme));
        picker.setTextColor(context.getResources().getColor(R.color.picker_theme));
        picker.setCancelTextColor(context.getResources().getColor(R.color.picker_theme));
        picker.setSubmitTextColor(context.getResources().getColor(R.color.picker_theme));
    }
}
