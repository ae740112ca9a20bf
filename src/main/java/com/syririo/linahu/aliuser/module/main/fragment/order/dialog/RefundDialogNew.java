/*
 * Limits a date picker to an order's allowed refund range and reports the chosen day. setOrder
 * must be called before the dialog is created, and setWorkDate optionally overrides the start.
 * onCreate works out begin and end strings and parses them with a forgiving helper. It then clamps
 * the end so it never falls before the start, shows the range and sets the picker's bounds.
 */
package com.syririo.linahu.aliuser.module.main.fragment.order.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.bean.Order;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 申请退款弹窗：在可退款的首日（workDate，未给出时取订单开工日）到订单结束日之间选择退款日期，
 * 以 yyyy-MM-dd 交给监听
 */
public class RefundDialogNew extends Dialog {
    @BindView(R.id.tv_refund_range)
    TextView tvRefundRange;
    @BindView(R.id.dp_refund_date)
    DatePicker dpRefundDate;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    Order order;
    String workDate;
    OnTimeListener timeListener;
    /**
     * Used both to parse the input strings and to print the range text.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    public RefundDialogNew(Context context) {
        super(context, R.style.MyDialogStyle);
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public void setWorkDate(String workDate) {
        this.workDate = workDate;
    }

    public void setTimeListener(OnTimeListener timeListener) {
        this.timeListener = timeListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_refund_date);
        ButterKnife.bind(this);
        // 日租（hire_type 0）从开工日起，其余从月租开始日起
        String begin = workDate != null ? workDate : order.getHire_type() == 0 ? order.getDay_work_time() : order.getMonth_begin_time();
        // Without a month end time, the range collapses to the begin day alone.
        String end = order.getMonth_end_time() != null ? order.getMonth_end_time() : begin;
        Date beginDate = parse(begin);
        Date endDate = parse(end);
        // If the end parses to an earlier day than the begin, the picker allows only the begin
        // day.
        if (endDate.before(beginDate)) endDate = beginDate;
        tvRefundRange.setText("可选退款日期：" + format.format(beginDate) + " 至 " + format.format(endDate));
        dpRefundDate.setMinDate(beginDate.getTime());
        dpRefundDate.setMaxDate(endDate.getTime());
        tvCancel.setOnClickListener(v -> dismiss());
        tvConfirm.setOnClickListener(v -> {
            dismiss();
            // getMonth is zero-based, hence the +1, and the padding produces the yyyy-MM-dd form.
            // Month index 0 and day 5 give -01-05.
            timeListener.onTime(String.format(Locale.CHINA, "%04d-%02d-%02d", dpRefundDate.getYear(),
                    dpRefundDate.getMonth() + 1, dpRefundDate.getDayOfMonth()));
        });
    }

    /**
     * 取日期部分（前 10 位）；为空或格式不对时取今天
     */
    private Date parse(String date) {
        try {
            // Only the first 10 characters are parsed, so a value that also carries a time part
            // still parses to its day.
            return format.parse(date.substring(0, 10));
        } catch (ParseException | RuntimeException e) {
            // The fallback keeps the current time of day, while a parsed value starts at midnight.
            // This applies to a null string and to one shorter than 10 characters.
            return new Date();
        }
    }

    public interface OnTimeListener {
        void onTime(String date);
    }
}
