/*
 * Lists the work days of a rental, one row per day, each with a date and optional morning and
 * afternoon start times. The rows share the adapter's DayRentDate list. Each holder writes picks
 * and clears straight into that list, then calls the adapter's data-change listener. Rows are
 * added and removed only at the end, through the last row's add and delete buttons. Later rows get
 * the day after the previous one. bindData reads readOnly, mode, allowPast and dayCount from the
 * adapter, so set these before rows bind. Set the listener before the user can tap any row
 * control.
 */
package com.syririo.linahu.aliuser.module.rent.rentcar.adapter;

import android.app.Activity;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.SinglePicker;

import com.blankj.utilcode.util.ToastUtils;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliuser.base.view.RecyclerItemPresenter;
import com.syririo.linahu.aliuser.bean.DayRentDate;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.DateUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.WindowStyleUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DayRentDateAdapter extends BaseRecyclerAdapter<DayRentDate, DayRentDateAdapter.DayRentDateAdapterViewHolder> {
    /**
     * When true, the first row hides its arrow and no date picker is built, so tapping the date
     * does nothing.
     */
    private boolean readOnly = false;

   /**
    * Checked first by the add button, before the date and half-day rules, and answered with a
    * toast.
    */
   private int mode = 0; //模式，为1时不能再租一天

    /**
     * When true, the date range starts at 1971-01-01. The time pickers then offer the full slot
     * lists, and the 11:30 morning cutoff is skipped.
     */
    private boolean allowPast;//是否允许选择已过日期

    /**
     * Every add, delete, pick and clear handler calls this directly, so it must be non-null before
     * the user interacts.
     */
    private OnDataChangeListener dataChangeListener;

    /**
     * 租车日期，包括第一天
     */
    private int dayCount;//租车的天数
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setAllowPast(boolean allowPast) {
        this.allowPast = allowPast;
    }

    public void setDataChangeListener(OnDataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }


    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    /**
     * Sets the date picker's range end to the start day plus dayCount minus one. For example, 3
     * allows the start day and the two days after it.
     */
    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }

    /**
     * Passes the adapter in so the holder can read its settings and edit its shared data list.
     */
    @Override
    protected DayRentDateAdapterViewHolder onCreateViewHolder(ViewGroup parent) {
        return new DayRentDateAdapterViewHolder(parent,this);
    }




    /**
     * On each bind, re-registers every listener and rebuilds the date picker, each capturing that
     * bind's position.
     */
    public static final class DayRentDateAdapterViewHolder extends RecyclerItemPresenter<DayRentDate> {
        @BindView(R.id.iv_add)
        ImageView ivAdd;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.cl_date)
        ConstraintLayout cl_date;
        @BindView(R.id.cl_am)
        ConstraintLayout cl_am;
        @BindView(R.id.cl_pm)
        ConstraintLayout cl_pm;
        @BindView(R.id.et_date)
        EditText etDate;
        @BindView(R.id.iv_right)
        ImageView ivRight;
        @BindView(R.id.et_am_time)
        EditText etAmTime;
        @BindView(R.id.et_pm_time)
        EditText etPmTime;
        @BindView(R.id.iv_right2)
        ImageView ivRight2;
        @BindView(R.id.iv_right3)
        ImageView ivRight3;
        @BindView(R.id.iv_delete2)
        ImageView ivDelete2;
        @BindView(R.id.iv_delete3)
        ImageView ivDelete3;

        /**
         * Kept as fields so the pick callback indexes the same list the picker was built from.
         */
        List<String> amTimes;
        List<String> pmTimes;
        SinglePicker pmPicker;


        DayRentDateAdapter adapter;
DatePicker datePicker;

        Activity activity;

        SinglePicker amPicker;

        /**
         * Kept so the next bind can detach them before setting text. Otherwise a reused view would
         * gather watchers, and setText would run them all.
         */
        TextWatcher amWatcher;
        TextWatcher pmWatcher;

        public DayRentDateAdapterViewHolder(ViewGroup parent, DayRentDateAdapter dayRentDateAdapter) {
            super(parent);
            this.adapter=dayRentDateAdapter;
        }

        @Override
        public void bindData(DayRentDate data, int position) {
            if (amWatcher!=null) etAmTime.removeTextChangedListener(amWatcher);
            if (pmWatcher!=null) etPmTime.removeTextChangedListener(pmWatcher);
            if (data.getWorkDate()!=null) etDate.setText(data.getWorkDate());
            // The morning field shows the begin time, chosen on whether the end time is set. The
            // morning picker sets both times together, and the clear button clears both together.
            if (data.getAmEndTime()!=null){
                etAmTime.setText(data.getAmBeginTime());
            }else {
                etAmTime.setText("");
            }
            if (data.getPmBeginTime()!=null){
                etPmTime.setText(data.getPmBeginTime());
            }else {
                etPmTime.setText("");
            }


          //只有最后一条显示添加按钮
            if (position==adapter.getData().size()-1){
                ivAdd.setVisibility(View.VISIBLE);
            }else {
                ivAdd.setVisibility(View.GONE);
            }
          //只有首条且非只读时显示
            if (position==0&&!adapter.readOnly){
                ivRight.setVisibility(View.VISIBLE);
            }else {
                ivRight.setVisibility(View.GONE);
            }
            //最后一个且有两个或以上的才展示删除按钮
            if (position==adapter.getData().size()-1&&adapter.getData().size()>1){
                ivDelete.setVisibility(View.VISIBLE);
            }else {
                ivDelete.setVisibility(View.GONE);
            }

            //最后一条是否展示小叉号
            // The watchers are removed before setText, so the arrows and the clear buttons are set
            // here: an arrow while a half-day is empty, the clear button only on the last row.
            boolean isLast = position == adapter.getData().size() - 1;
            // Trimmed, so text that is only spaces counts as empty, matching the add-button
            // checks.
            boolean amSet = !etAmTime.getText().toString().trim().isEmpty();
            boolean pmSet = !etPmTime.getText().toString().trim().isEmpty();
            ivRight2.setVisibility(amSet ? View.GONE : View.VISIBLE);
            ivDelete2.setVisibility(isLast && amSet ? View.VISIBLE : View.GONE);
            ivRight3.setVisibility(pmSet ? View.GONE : View.VISIBLE);
            ivDelete3.setVisibility(isLast && pmSet ? View.VISIBLE : View.GONE);

            // Checks run in order: the mode, then a chosen date, then the half-day rules. Only
            // when all pass is a row for the next day appended.
            ivAdd.setOnClickListener(v -> {
                if (adapter.mode==1){
                    ToastUtils.showShort(getContext().getString(R.string.can_not_rent_day_for_renter));
return;
                }
                if (etDate.getText().toString().trim().isEmpty()){
                    ToastUtil.showToast("请先选择作业日期");
return;
                }
                //第一条下午必须作业
                if (position==0){
                    if (etPmTime.getText().toString().trim().isEmpty()){
                        ToastUtil.showToast("下午不作业无法再租一天!");
                        return;
                    }
                }else {
                    //非第一条，再租一天的话，必须设置上下午都作业
                    if (etAmTime.getText().toString().trim().isEmpty()||  etPmTime.getText().toString().trim().isEmpty()){
                        ToastUtil.showToast("再租一天时上午和下午必须都作业！");
                        return;
                    }
                }
                ivDelete2.setVisibility(View.GONE);//增加一天时隐藏小叉号
                ivDelete3.setVisibility(View.GONE);//同上
                // getNextDay parses this row's shown date with the yyyy-MM-dd pattern, so the new
                // row continues from the last date.
                adapter.getData().add(new DayRentDate( DateUtil.getNextDay(etDate.getText().toString().trim(),"yyyy-MM-dd")));
                // A full refresh is needed because the previous last row must now hide its add and
                // delete buttons.
                adapter.notifyDataSetChanged();
                adapter.dataChangeListener.onDataChanged();
            });

            // The button is shown only on the last row when two or more exist, so this removes the
            // final day at the position captured at bind time.
            ivDelete.setOnClickListener(v -> {
                adapter.remove(position);
                adapter.notifyItemRemoved(position);
                adapter.notifyItemRangeChanged(position,adapter.getItemCount()-position);
                // Rebinds every row, so the new last row shows its add and delete buttons and
                // refreshes its captured position.
                adapter.notifyDataSetChanged();
                adapter.dataChangeListener.onDataChanged();
            });

            // The cast throws if the row's context is not an Activity, and the pickers below are
            // built on it.
            activity=(Activity)getContext();
            if (!adapter.readOnly){
                // Rebuilt on each bind, so the range follows the current time and dayCount.
                showDatePicker(position);
            }



            etDate.setOnClickListener(v -> {
                // Only a lone first row can change its date. Once more rows exist, their dates
                // have been computed from it.
                if (position==0&&adapter.getData().size()==1){
                    if (!adapter.readOnly){
                        datePicker.show();
                    }

                }
            });


            etAmTime.setOnClickListener(v -> {
                if (etDate.getText().toString().trim().isEmpty()){
                    ToastUtil.showToast("请先选择作业日期");
                    return;
                }
                //当天11:30以后不能再选上午
                if (
  !adapter.allowPast&&DateUtil.isSameDay(DateUtil.parseDateWithFormat(etDate.getText().toString(),"yyyy-MM-dd"),Calendar.getInstance().getTime())&&(DateUtil.getHour(Calendar.getInstance())>=12||(DateUtil.getHour(Calendar.getInstance())==11&&DateUtil.getMinute(Calendar.getInstance())>=30) )   ){
  ToastUtil.showToast("上午时间已无法选择！");

  return;
                }
                // Rebuilt on every tap, so today's remaining slots follow the current clock.
                showAmTimePicker(position);
                amPicker.show();

            });

            etPmTime.setOnClickListener(v -> {
                if (etDate.getText().toString().trim().isEmpty()){
                    ToastUtil.showToast("请先选择作业日期");
                    return;
                }

                // The afternoon has no cutoff check here. Only the slot list narrows for today.
                showPmTimePicker(position);
                pmPicker.show();
            });


          // After binding, any change from a picker or a clear toggles between the arrow and the
          // clear button. This check does not trim.
          etAmTime.addTextChangedListener(amWatcher = new TextWatcher() {
              @Override
              public void beforeTextChanged(CharSequence s, int start, int count, int after) {

              }

              @Override
              public void onTextChanged(CharSequence s, int start, int before, int count) {

              }

              @Override
              public void afterTextChanged(Editable editable) {
                  if (!editable.toString().isEmpty()){
                      ivRight2.setVisibility(View.GONE);
                      ivDelete2.setVisibility(View.VISIBLE);
                  }else {
                      ivRight2.setVisibility(View.VISIBLE);
                      ivDelete2.setVisibility(View.GONE);
                  }
              }
          });

            etPmTime.addTextChangedListener(pmWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (!editable.toString().isEmpty()){
                        ivRight3.setVisibility(View.GONE);
                        ivDelete3.setVisibility(View.VISIBLE);
                    }else {
                        ivRight3.setVisibility(View.VISIBLE);
                        ivDelete3.setVisibility(View.GONE);
                    }
                }
            });


            // Clearing the text fires amWatcher, which brings back the arrow. Both morning times
            // are reset in the model.
            ivDelete2.setOnClickListener(v -> {
               etAmTime.setText("");
               adapter.getData().get(position).setAmBeginTime(null);
               adapter.getData().get(position).setAmEndTime(null);
                adapter.dataChangeListener.onDataChanged();
            });

            // Same as the morning clear, for the afternoon fields and times.
            ivDelete3.setOnClickListener(v -> {
                etPmTime.setText("");
                adapter.getData().get(position).setPmBeginTime(null);
                adapter.getData().get(position).setPmEndTime(null);
                adapter.dataChangeListener.onDataChanged();
            });



        }

        @Override
        public int getLayoutId() {
            return R.layout.item_day_rent;
        }


        /**
         * The range starts today, or tomorrow once the time is past 23:30 (hour 23 and minute over
         * 30, so 23:30 itself stays today). When past dates are allowed it starts at 1971-01-01.
         * The selection and the range end both come from the same Calendar.
         */
        public void showDatePicker(int position){
            datePicker=new DatePicker(activity);
            datePicker.setAnimationStyle(R.style.ActionSheetDialogAnimation);
            datePicker.setUseWeight(true);
            datePicker.setTopPadding(cn.qqtheme.framework.util.ConvertUtils.toPx(getContext(), 10.0F));
            Calendar startDate=Calendar.getInstance();
            int hour=DateUtil.getHour(startDate);
            int min=DateUtil.getMinute(startDate);
            //23:30以后从次日开始
            if (hour==23&&min>30){
                startDate.add(Calendar.DATE,1);
            }

           if (!adapter.allowPast){
               datePicker.setRangeStart(DateUtil.getYear(startDate),DateUtil.getMonth(startDate) +1,DateUtil.getDayOfMonth(startDate));

           }else {
               datePicker.setRangeStart(1971,1,1);
           }
           int selectYear=DateUtil.getYear(startDate),selectMonth=DateUtil.getMonth(startDate)+1,selectDay=DateUtil.getDayOfMonth(startDate);
            // This advances the Calendar the selection was just read from, so the read must come
            // first. With dayCount 1 the range ends on the start day.
            startDate.add(Calendar.DATE,adapter.dayCount-1);
            datePicker.setRangeEnd(DateUtil.getYear(startDate),DateUtil.getMonth(startDate)+1,DateUtil.getDayOfMonth(startDate));
            datePicker.setSelectedItem(selectYear,selectMonth,selectDay);
            datePicker.setResetWhileWheel(false);
            WindowStyleUtils.applyStyle(datePicker,getContext());
            datePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {

                  // A new date invalidates both half-days, so the text and all four model times
                  // are cleared. The cleared text fires the watchers, which show the arrows again.
                  etDate.setText(year+"-"+month+"-"+day);
                  adapter.getData().get(position).setWorkDate(year+"-"+month+"-"+day);
                  etAmTime.setText("");
                  etPmTime.setText("");
                    adapter.getData().get(position).setAmBeginTime(null);
                    adapter.getData().get(position).setAmEndTime(null);
                    adapter.getData().get(position).setPmBeginTime(null);
                    adapter.getData().get(position).setPmEndTime(null);
                    adapter.dataChangeListener.onDataChanged();


                }
            });
        }


        /**
         * When past dates are off and the date is today, offers only the remaining slots;
         * otherwise the full list. Slots come from AuthFlowUtils with false here and true in
         * showAmTimePicker.
         */
        public void showPmTimePicker(int position){
            Date selectDate=DateUtil.parseDateWithFormat(etDate.getText().toString().trim(), "yyyy-MM-dd");
            if (!adapter.allowPast&&DateUtil.isSameDay(selectDate,Calendar.getInstance().getTime())){
                pmTimes=AuthFlowUtils.buildRemainingHourSlots(false);

            }else {
                pmTimes=AuthFlowUtils.buildHourSlots(false);
            }
          pmPicker=new SinglePicker(activity,pmTimes);
            WindowStyleUtils.applyStyle(pmPicker,getContext());
          pmPicker.setOnItemPickListener(new SinglePicker.OnItemPickListener() {
              @Override
              public void onItemPicked(int position2, Object item) {

                  // position2 indexes pmTimes. position is the row captured when this picker was
                  // built. The end time stored is roundTimeUp of the picked start.
                  String startHour = pmTimes.get(position2);
                  etPmTime.setText(startHour);
                  adapter.getData().get(position).setPmBeginTime(startHour);
                  adapter.getData().get(position).setPmEndTime(AuthFlowUtils.roundTimeUp(startHour));
                  adapter.dataChangeListener.onDataChanged();
              }
          });
        }

        /**
         * Mirrors showPmTimePicker for the morning, writing the morning begin and end times into
         * the row.
         */
        public void showAmTimePicker(int position){
            Date selectDate=DateUtil.parseDateWithFormat(etDate.getText().toString().trim(), "yyyy-MM-dd");
            if (!adapter.allowPast&&DateUtil.isSameDay(selectDate,Calendar.getInstance().getTime())){
                amTimes=AuthFlowUtils.buildRemainingHourSlots(true);

            }else {
                amTimes=AuthFlowUtils.buildHourSlots(true);
            }

          amPicker=new SinglePicker(activity,amTimes);
            WindowStyleUtils.applyStyle(amPicker,getContext());
         amPicker.setOnItemPickListener(new SinglePicker.OnItemPickListener() {
             @Override
             public void onItemPicked(int position2, Object item) {
                 String startHour = amTimes.get(position2);
                 etAmTime.setText(startHour);
                 adapter.getData().get(position).setAmBeginTime(startHour);
                 adapter.getData().get(position).setAmEndTime(AuthFlowUtils.roundTimeUp(startHour));
                 adapter.dataChangeListener.onDataChanged();
             }
         });
        }
    }

    /**
     * Carries no arguments, so listeners must re-read the adapter's data list to see what changed.
     */
    public interface OnDataChangeListener{
        void onDataChanged();
    }

    /** 以 onDateChanged 接收日期变化 */
    public interface OnDateChangedListener extends OnDataChangeListener {
        void onDateChanged();

        /**
         * Routes every data change, including time picks and clears and not only dates, to
         * onDateChanged.
         */
        @Override
        default void onDataChanged() {
            onDateChanged();
        }
    }


    public void setEnabled(boolean enabled) {
    }
}
