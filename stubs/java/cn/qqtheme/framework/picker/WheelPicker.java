// Stand-in for AndroidPicker 1.5.x (cn.qqtheme.framework), not served: the members this app calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

/** A bottom dialog with cancel/confirm buttons over a row of wheels; confirm reports the picked values. */
public abstract class WheelPicker {
    protected final Activity activity;
    private final Dialog dialog;
    private int padLeftRight, padTopBottom, topPadding;
    private boolean cycleDisable, halfScreen, useWeight = true;
    private int cancelTextColor = 0xFF0288CE, submitTextColor = 0xFF0288CE, topLineColor = 0xFFDDDDDD;
    private int dividerColor = 0xFFDDDDDD, textColor = Color.BLACK;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    public Window getWindow() {
        return dialog.getWindow();
    }

    public void setAnimationStyle(int animRes) {
        dialog.getWindow().setWindowAnimations(animRes);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    /** Whether the dialog takes half the screen's height (the wheels centred in it) instead of wrapping them. */
    public void setHalfScreen(boolean halfScreen) {
        this.halfScreen = halfScreen;
    }

    public void setTopLineColor(int color) {
        topLineColor = color;
    }

    public void setCancelTextColor(int color) {
        cancelTextColor = color;
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    public void setDividerColor(int color) {
        dividerColor = color;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setContentPadding(int leftAndRight, int topAndBottom) {
        padLeftRight = leftAndRight;
        padTopBottom = topAndBottom;
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    protected abstract View makeCenterView();

    protected abstract void onSubmit();

    public void show() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout top = new LinearLayout(activity);
        top.setPadding(padLeftRight, topPadding, padLeftRight, topPadding);
        TextView cancel = label("取消", cancelTextColor);
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView submit = label("确定", submitTextColor);
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            onSubmit();
        });
        top.addView(cancel);
        top.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1));
        top.addView(submit);
        root.addView(top);
        View topLine = new View(activity);
        topLine.setBackgroundColor(topLineColor);
        root.addView(topLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        View center = makeCenterView();
        center.setPadding(padLeftRight, padTopBottom, padLeftRight, padTopBottom);
        root.addView(center, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // Here dividerColor paints a one-pixel line under the wheels, whereas in AndroidPicker it
        // colours the divider lines that mark each wheel's selected item.
        View divider = new View(activity);
        divider.setBackgroundColor(dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        dialog.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.height = halfScreen ? activity.getResources().getDisplayMetrics().heightPixels / 2 : ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        dialog.show();
    }

    protected TextView label(CharSequence text, int color) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(12, 12, 12, 12);
        return view;
    }

    /** A label in the text colour, or null (left out of a row) when there is no text. */
    protected TextView label(CharSequence text) {
        return text == null ? null : label(text, textColor);
    }

    protected NumberPicker newWheel() {
        // The wheels are the platform NumberPicker in this stub, not AndroidPicker's own drawn
        // WheelView.
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker has no setTextColor before API 29, so there this stub leaves wheel text in
        // the theme colour, unlike AndroidPicker, whose own wheel paints textColor on any version.
        if (Build.VERSION.SDK_INT >= 29) wheel.setTextColor(textColor);
        return wheel;
    }

    protected void setRange(NumberPicker wheel, int min, int max, int value) {
        wheel.setMinValue(min);
        wheel.setMaxValue(Math.max(min, max));
        wheel.setValue(Math.max(min, Math.min(value, max)));
        wheel.setWrapSelectorWheel(!cycleDisable);
    }

    protected void setItems(NumberPicker wheel, List<?> items, int selected) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) names[i] = String.valueOf(items.get(i));
        wheel.setDisplayedValues(null);
        setRange(wheel, 0, names.length - 1, selected);
        if (names.length > 0) wheel.setDisplayedValues(names);
    }

    /** Lays the views out in a row; wheels share the width when useWeight is set, labels keep their size. */
    protected LinearLayout row(View... views) {
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER);
        for (View view : views) {
            if (view == null) continue;
            boolean weighted = useWeight && view instanceof NumberPicker;
            row.addView(view, new LinearLayout.LayoutParams(weighted ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, weighted ? 1 : 0));
        }
        return row;
    }
}
