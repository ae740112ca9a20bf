/*
 * Lets the user enter a work-time arrangement: an effective date and up to two slots, morning and
 * afternoon, each picked on a two-wheel start/end picker, then hands the result to a listener as a
 * JSON object. onCreate binds the views, builds the three pickers and wires all listeners; onStart
 * fills the fields from the given work time or clears them. The order, the remaining edit count
 * and the work time are read during onCreate and onStart, so set them before show. The two slot
 * pickers share one limit of eight hours in total, checked through the amDuration field and the
 * afternoon field's text.
 */
package com.syririo.linahu.aliuser.module.order.worktime.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.DoublePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.bean.Order;
import com.syririo.linahu.aliuser.bean.WorkTimeWithMonth;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.DateUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.WindowStyleUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 请选择您要修改的作业时间弹窗
 */
public class AddWorkTimeDialog extends Dialog {
    @BindView(R.id.iv_right1)
    ImageView ivRight1;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.et_valid_date)
    EditText etValidDate;
    @BindView(R.id.et_am_time)
    EditText etAmTime;
    @BindView(R.id.et_pm_time)
    EditText etPmTime;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * The constructor casts the context, so any context that is not an Activity throws
     * ClassCastException; the pickers are built on this activity.
     */
    Activity activity;
    DatePicker datePicker;
    DoublePicker amPicker;
    DoublePicker pmPicker;
    /**
     * Minutes of the morning slot now in the field, kept in step by its text watcher; the
     * afternoon check adds it to its own span. It is 0 while the morning field is empty.
     */
    long amDuration;

    OnSubmitListener submitListener;
    @BindView(R.id.iv_right2)
    ImageView ivRight2;
    @BindView(R.id.iv_right3)
    ImageView ivRight3;
    @BindView(R.id.iv_delete2)
    ImageView ivDelete2;
    @BindView(R.id.iv_delete3)
    ImageView ivDelete3;
    /**
     * Read by initDatePicker during onCreate to set the date range, so setOrder must come before
     * the dialog is first shown.
     */
    Order order;
    /**
     * When set, onStart prefills the fields from it and hides the date arrow; when null, onStart
     * clears all three fields.
     */
    WorkTimeWithMonth workTime;
    int remainingEdits;
    /**
     * Only 0, the default, lets a tap on the date field open the date picker; any other value
     * keeps the date as it was filled in.
     */
    int mode = 0;

    public AddWorkTimeDialog(@NonNull Context context) {
        super(context, com.hyphenate.helpdesk.R.style.MyDialogStyle);
        activity = (Activity) context;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Needs the bound views and the built pickers, which is why onCreate calls it last; calling it
     * again would add a second pair of text watchers.
     */
    public void bindListeners() {
        etValidDate.setOnClickListener(v -> {
            if (mode == 0) {
                datePicker.show();
            }
        });
        etAmTime.setOnClickListener(v -> amPicker.show());
        etPmTime.setOnClickListener(v -> pmPicker.show());

        tvCancel.setOnClickListener(v -> this.dismiss());

        // Checks in this order: a date is required, then at least one slot; either failure shows a
        // toast and leaves the dialog open.
        tvSure.setOnClickListener(v -> {
            String date = etValidDate.getText().toString().trim();
            if (date.isEmpty()) {
                ToastUtil.showToast("请选择生效日期");
                return;
            }

            String amTime = etAmTime.getText().toString().trim();
            String pmTime = etPmTime.getText().toString().trim();

            if (amTime.isEmpty() && pmTime.isEmpty()) {
                ToastUtil.showToast("请选择作业时间");
                return;
            }

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("begin_date", date);
            // A slot field holds its start and end joined by one hyphen, so a value such as
            // 08:00-12:00 gives begin 08:00 and end 12:00. An empty slot adds no keys at all
            // rather than null values.
            if (!amTime.isEmpty()) {
                jsonObject.addProperty("morning_begin_time", amTime.split("-")[0]);
                jsonObject.addProperty("morning_end_time", amTime.split("-")[1]);
            }
            if (!pmTime.isEmpty()) {
                jsonObject.addProperty("afternoon_begin_time", pmTime.split("-")[0]);
                jsonObject.addProperty("afternoon_end_time", pmTime.split("-")[1]);
            }
            // setSubmitListener must have been called before Sure is tapped; the dialog closes
            // only after the listener returns.
            submitListener.onSubmit(jsonObject);
            dismiss();
        });

        etAmTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs for text set by code as well, so the prefill in onStart and the delete
                // button both keep the icons and amDuration in step.
                if (!s.toString().isEmpty()) {
                    ivRight2.setVisibility(View.GONE);
                    ivDelete2.setVisibility(View.VISIBLE);
                    String[] parts = s.toString().split("-");
                    amDuration = DateUtil.minutesBetween(parts[0], parts[1]);
                } else {
                    ivRight2.setVisibility(View.VISIBLE);
                    ivDelete2.setVisibility(View.GONE);
                    amDuration = 0;
                }
            }
        });

        etPmTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only swaps the icons; no afternoon span is stored, since the morning picker
                // reads it back from this field's text.
                if (!s.toString().isEmpty()) {
                    ivRight3.setVisibility(View.GONE);
                    ivDelete3.setVisibility(View.VISIBLE);
                } else {
                    ivRight3.setVisibility(View.VISIBLE);
                    ivDelete3.setVisibility(View.GONE);
                }
            }
        });

        // Clearing the text is enough: the watchers above then bring back the arrow icon and, for
        // the morning field, reset amDuration to 0.
        ivDelete2.setOnClickListener(v -> etAmTime.setText(""));

        ivDelete3.setOnClickListener(v -> etPmTime.setText(""));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds, and binding must come before the
        // pickers and listeners that use the fields.
        setContentView(R.layout.dialog_add_work_time);
        ButterKnife.bind(this);
        // Touches outside do not close the dialog, so it closes through Cancel, Sure or the back
        // key.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams params = window.getAttributes();

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        initDatePicker();
        initAmPicker();
        initPmPicker();
        bindListeners();
    }

    @Override
    protected void onStart() {
        // Runs each time the dialog is shown, so a reused instance is filled again from the
        // current workTime and remainingEdits, dropping whatever was entered before.
        super.onStart();
        tvCount.setText("注：此次修改作业时间安排成功后，您仅剩余" + remainingEdits + "次修改机会，请谨慎执行此操作。");
        if (workTime != null) {
            ivRight1.setVisibility(View.INVISIBLE);
            etValidDate.setText(workTime.getBegin_date());
            if (workTime.getMorning_begin_time() != null) {
                // Only the first five characters of each stored time are kept, so for example
                // 08:30:00 and 12:00:00 give 08:30-12:00, the same start-end shape that submit
                // splits.
                etAmTime.setText(workTime.getMorning_begin_time().substring(0, 5) + "-" + workTime.getMorning_end_time().substring(0, 5));
            } else {
                etAmTime.setText("");
            }
            if (workTime.getAfternoon_begin_time() != null) {
                etPmTime.setText(workTime.getAfternoon_begin_time().substring(0, 5) + "-" + workTime.getAfternoon_end_time().substring(0, 5));
            } else {
                etPmTime.setText("");
            }
        } else {
            ivRight1.setVisibility(View.VISIBLE);
            etValidDate.setText("");
            etAmTime.setText("");
            etPmTime.setText("");
        }
    }

    public void setWorkTime(WorkTimeWithMonth workTime) {
        this.workTime = workTime;
    }

    public void initPmPicker() {
        // Both wheels use the same slot list, built with false where the morning picker passes
        // true.
        List<String> hourList = AuthFlowUtils.buildAmHourSlots(false);
        List<String> hourList2 = AuthFlowUtils.buildAmHourSlots(false);
        pmPicker = new DoublePicker(activity, hourList, hourList2);
        pmPicker.setCycleDisable(true);
        pmPicker.setFirstLabel("开始时间", "结束时间");
        pmPicker.setContentPadding((30), (10));
        pmPicker.setSelectedIndex(0, 1);
        WindowStyleUtils.applyStyle(pmPicker, getContext());
        pmPicker.setOnPickListener(new DoublePicker.OnPickListener() {
            @Override
            public void onPicked(int leftIndex, int rightIndex) {
                // The eight-hour limit is checked before the order of start and end. For example,
                // with a 240-minute morning already chosen, a 300-minute afternoon gives 540 and
                // is rejected.
                if (DateUtil.minutesBetween(hourList.get(leftIndex), hourList2.get(rightIndex)) + amDuration > 480) {
                    ToastUtil.showToast("作业时间不能超过八小时，请重新选择");
                    return;
                }
                // Plain string comparison stands in for time order, which holds for times of equal
                // width with leading zeros, such as 09:00 before 10:00.
                if ( hourList.get(leftIndex).compareTo(hourList2.get(rightIndex)) < 0 ){
                    etPmTime.setText(hourList.get(leftIndex) + "-" + hourList2.get(rightIndex));
                }else {
                    ToastUtil.showToast("结束时间应大于开始时间");
                }

            }
        });
    }

    public void setSubmitListener(OnSubmitListener listener) {
        submitListener = listener;
    }

    /**
     * 执行日期
     */
    public void initDatePicker() {

        datePicker = new DatePicker(activity);
        datePicker.setAnimationStyle(R.style.AnimBottom);
        datePicker.setUseWeight(true);
        int pxh = ConvertUtils.toPx(getContext(), 10.0F);
        datePicker.setTopPadding(pxh);
        // The range starts at the later of now and the order's month begin time, so days already
        // past cannot be picked; the order's times get a seconds part appended before parsing.
        Date getDate = DateUtil.parseDateTime(order.getMonth_begin_time() + ":00");
        Calendar cal = Calendar.getInstance();
        if(getDate.getTime()>=cal.getTime().getTime()){
            cal.setTime(getDate);
        }
        datePicker.setRangeStart(DateUtil.getYear(cal), DateUtil.getMonth(cal) + 1, DateUtil.getDayOfMonth(cal));


        // The calendar is reused for the end bound; the start bound was already passed to the
        // picker, so overwriting it here loses nothing.
        getDate = DateUtil.parseDateTime(order.getMonth_end_time() + ":00");
        cal.setTime(getDate);

        Log.e("endDate=", DateUtil.getMonth(cal) + "===" + DateUtil.getDayOfMonth(cal));
        datePicker.setRangeEnd(DateUtil.getYear(cal), DateUtil.getMonth(cal) + 1, DateUtil.getDayOfMonth(cal));

        datePicker.setResetWhileWheel(false);

        WindowStyleUtils.applyStyle(datePicker, getContext());
        datePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {

            @Override
            public void onDatePicked(String year, String month,
                          String day) {
                // This year-month-day text is what submit later sends as begin_date.
                etValidDate.setText(year + "-" + month + "-" + day);
            }
        });
    }

    public void setRemainingEdits(int remainingEdits) {
        this.remainingEdits = remainingEdits;
    }

    /**
     * A pick is rejected if its span plus the afternoon slot's span is over 480 minutes, or if the
     * end is not after the start; only an accepted pick changes amDuration, through the field's
     * text watcher.
     */
    public void initAmPicker() {
        List<String> hourList = AuthFlowUtils.buildAmHourSlots(true);
        List<String> hourList2 = AuthFlowUtils.buildAmHourSlots(true);
        amPicker = new DoublePicker(activity, hourList, hourList2);
        amPicker.setCycleDisable(true);
        amPicker.setFirstLabel("开始时间", "结束时间");
        amPicker.setContentPadding((30), (10));
        amPicker.setSelectedIndex(0, 1);
        WindowStyleUtils.applyStyle(amPicker, getContext());
        amPicker.setOnPickListener(new DoublePicker.OnPickListener() {
            @Override
            public void onPicked(int leftIndex, int rightIndex) {

                long span = DateUtil.minutesBetween(hourList.get(leftIndex), hourList2.get(rightIndex));
                String pmTime = etPmTime.getText().toString().trim();
                // The afternoon span comes from the field's text rather than a stored value, and
                // counts as 0 when the field is empty. For example, a 13:00-17:00 afternoon is 240
                // minutes, so any morning span over 240 is rejected.
                long pmDuration = pmTime.isEmpty() ? 0 : DateUtil.minutesBetween(pmTime.split("-")[0], pmTime.split("-")[1]);
                if (span + pmDuration > 480) {
                    ToastUtil.showToast("作业时间不能超过八小时，请重新选择");
                    return;
                }


                if ( hourList.get(leftIndex).compareTo(hourList2.get(rightIndex)) < 0 ){
                    etAmTime.setText(hourList.get(leftIndex) + "-" + hourList2.get(rightIndex));
                }else {
                    ToastUtil.showToast("结束时间应大于开始时间");
                }

            }
        });
    }

    /**
     * Receives begin_date always, plus the begin and end keys for each slot that was filled.
     */
    public interface OnSubmitListener {
        void onSubmit(JsonObject jsonObject);
    }
}
