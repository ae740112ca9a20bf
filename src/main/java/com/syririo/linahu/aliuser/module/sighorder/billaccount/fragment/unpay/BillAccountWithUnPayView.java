/*
 * Shows the user's unpaid bill accounts in a paged, pull-to-refresh list, lets them check rows,
 * keeps a running total and builds the payment request that opens ConfirmPaymentActivity. The
 * presenter does the loading and calls back through BillAccountUnPayView methods such as
 * showBillAccounts, setTotalPage, showBillModel and hideLoading. Handlers share several pieces of
 * state: pageIndex and totalPage for paging, queryDate for the month filter, invoiceFlag and
 * invoiceId for the invoice choice, and each BillAccount's check flag, which the adapter draws and
 * the total and submit read. onViewsBound has to run first, because it creates the adapter,
 * disposables and date picker that later calls use.
 */
package com.syririo.linahu.aliuser.module.sighorder.billaccount.fragment.unpay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.qqtheme.framework.picker.DoublePicker;

import com.blankj.utilcode.util.ToastUtils;
import com.classic.common.MultipleStatusView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.FragmentPresenter;
import com.syririo.linahu.aliuser.bean.BillAccount;
import com.syririo.linahu.aliuser.bean.BillModel;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.order.bill.list.HistoryBillActivity;
import com.syririo.linahu.aliuser.module.order.totaldetail.signorder.SignOrderDetailActivity;
import com.syririo.linahu.aliuser.module.sighorder.confirmpayment.ConfirmPaymentActivity;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.DateUtil;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.WindowStyleUtils;
import com.syririo.linahu.aliuser.widget.WarnDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BillAccountWithUnPayView extends FragmentPresenter implements BillAccountUnPayView{
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcvBillAccount)
    RecyclerView rcvBillAccount;
    @BindView(R.id.ll_payment_date)
    LinearLayout llPaymentDate;
    @BindView(R.id.tv_payment_date)
    TextView tvPaymentDate;
    @BindView(R.id.ll_check_all)
    LinearLayout llCheckAll;
    @BindView(R.id.cb_check_all)
    CheckBox cbCheckAll;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.tv_total_payment)
    TextView tvTotalPayment;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.rg_is_invoice)

    RadioGroup rgIsInvoice;
    BillAcountWithUnPayAdapter adapter;
    WarnDialog warnDialog;
    CompositeDisposable disposables;
    BaseActivitySimple activity;


    private  BillAccountWithUnPayPresenter presenter;
    /**
     * pageIndex is the last page requested, starting at 1; totalPage comes from the presenter
     * through setTotalPage and caps load-more.
     */
    int  pageIndex = 1,totalPage;
    int currentYear,currentMonth;
    /**
     * Month filter passed with every load; the picker sets it to the chosen year and month joined
     * by a hyphen, and tvReset clears it again.
     */
    String queryDate="";
    double totalMoney;
    DoublePicker datePicker;
    /**
     * Stays 0 until showBillModel or onActivityResult supplies an invoice id; submit refuses to
     * continue with invoiceFlag 1 while it is 0.
     */
    private  long invoiceId;
    public  BillAccountWithUnPayView(Context context, BillAccountWithUnPayPresenter presenter) {
        super(context);
        this.presenter=presenter;
    }

     //隐藏(显示）空数据视图（无法获取到数据的中间层视图）
    private void refreshStatusView() {
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        // EventBus throws when the same subscriber registers twice, so this check lets the method
        // run again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The host context has to be a BaseActivitySimple or this cast throws; the date picker is
        // built on it.
        activity = (BaseActivitySimple)getContext();
        disposables = new CompositeDisposable();
        adapter = new BillAcountWithUnPayAdapter();
        rcvBillAccount.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvBillAccount.setAdapter(adapter);
        Calendar calendar = Calendar.getInstance();
        currentYear=DateUtil.getYear(calendar);
        currentMonth=DateUtil.getMonth(calendar)+1;

        tvPaymentDate.setText("还款日期");
        // Order matters: the picker needs activity, currentYear and currentMonth set above, and
        // loadData and bindListeners need the adapter created earlier.
        initDatePicker();
        loadData(true);
        presenter.getInvoiceInfo(false);
        bindListeners();
        // Only builds the warning dialog; it is shown later, when a row with order_state 0 meets
        // an invoice request.
        showHintDialog();
    }

    @Override
    public BaseView getView() {
        getBillAccountView();
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bill_account_with_unpay;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        disposables.dispose();
    }

    //获取被选中的账户
    public  List<BillAccount> getCheckedAccounts(){
        // Builds a fresh list of the rows whose check flag is set, in adapter order; it is empty
        // when nothing is checked.
        List<BillAccount> billAccounts=new ArrayList<>();
        for (BillAccount billAccount:adapter.getData()){
            if(billAccount.isCheck()){
                billAccounts.add(billAccount);
            }
        }
        return  billAccounts;
    }


    //显示提示对话框
    public void showHintDialog(){
        warnDialog=new WarnDialog(getContext(),false);
        warnDialog.setMessage(getContext().getString(R.string.choose_invoice_hint));
        warnDialog.setButtonText("我知道了");

    }
    //更新全选按钮的选中状态
    public void updateCheckAllState(){
        // Unchecked rows with operate_state 4 or 7 are skipped because select-all never checks
        // them. A list where every other row is checked, or an empty list, therefore leaves the
        // box checked. Example: one checked row plus one unchecked row with operate_state 7 gives
        // true.
        boolean checkAll=true;
        for(BillAccount account:adapter.getData()){
            if(!account.isCheck()){
                if(!(account.getOperate_state()==4||account.getOperate_state()==7)) {
                    checkAll = false;
                    break;
                }
            }
        }
        cbCheckAll.setChecked(checkAll);
    }
    //查询年月等
    public void initDatePicker() {
        final List years = AppUtils.getDayList();
        final List months = AppUtils.getMonthList();
        datePicker = new DoublePicker(activity, years, months);
        datePicker.setCycleDisable(true);
        datePicker.setSecondLabel("年", "月");
        datePicker.setContentPadding(30, 10);
        // The initial selection is found by string match against the lists: the year as plain
        // digits, the month in the two-digit form formatTwoDigits returns.
        datePicker.setSelectedIndex(years.indexOf(String.valueOf(currentYear)),
                months.indexOf(DateUtil.formatTwoDigits(currentMonth)));
        WindowStyleUtils.applyStyle(datePicker,getContext());
        datePicker.setOnPickListener(new DoublePicker.OnPickListener() {

            @Override
            public void onPicked(int year, int month) {
                // The label uses the year and month characters, while queryDate joins the same two
                // values with a hyphen; either way the list reloads from page 1.
                tvPaymentDate.setText(years.get(year)+"年"+months.get(month)+"月");
                queryDate=years.get(year)+"-"+months.get(month);
                loadData(true);
            }
        });
    }
    //绑定监听器
    public void bindListeners() {
        //是否需要开具发票
        rgIsInvoice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
             // Choosing yes is refused when any checked row has order_state 0. The warning shows
             // and rb_no is checked, which calls this listener again and sets invoiceFlag 0 and
             // hides tvInvoice.
             if(checkId==R.id.rb_yes){
                 List<BillAccount> billAccounts=getCheckedAccounts();
                 for(BillAccount billAccount:billAccounts){
                     if(billAccount.getOrder_state()==0){
                         warnDialog.show();
                         RadioButton rbNo=rgIsInvoice.findViewById(R.id.rb_no);
                         rbNo.setChecked(true);
                         return;
                     }

                 }
                 invoiceFlag=1;
                 // tvInvoice becomes visible so the user can open the invoice-info picker.
                 tvInvoice.setVisibility(View.VISIBLE);

             }else if(checkId==R.id.rb_no){
              invoiceFlag=0;
              tvInvoice.setVisibility(View.GONE);

             }

            }
        });
        //重新加载
        multiple_status_view.setOnRetryClickListener(v -> loadData(true));

        //SmartRefreshLayout：上拉加载更多
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=",totalPage+"----"+pageIndex);
            // Example: with totalPage 3 and pageIndex 2, the next pull requests page 3 with 20
            // rows; a further pull finds 3 not greater than 3 and shows no more data.
            if(totalPage>pageIndex){
                pageIndex+=1;
                presenter.loadBillAccounts(false,pageIndex,20,queryDate);
            }else {

                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        //SmartRefreshLayout:下拉刷新
        refresh_layout.setOnRefreshListener(refreshLayout -> loadData(false));

        //查询匹配的日期
        llPaymentDate.setOnClickListener(v ->{
            datePicker.show();

        });
        //点击账单条目查询详情
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
         if(view.getId()== R.id.tv_more){
             IntentHelper helper=IntentHelper.from(getContext());
             helper.put2(adapter.getItem(position).getOriginal_order_id());
             helper.setTargetActivity(SignOrderDetailActivity.class);
             helper.start();
         }
        });
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {

            BillAccount account= (BillAccount) adapter.getItem(position);
            // Rows that are not order_state 1 and have operate_state 4 or 7 cannot be toggled
            // either way.
            if(account.getOrder_state()!=1&&(account.getOperate_state()==4||account.getOperate_state()==7)){
                ToastUtils.showShort(getContext().getString(R.string.can_not_select));
                return;
            }
            // With an invoice requested, order_state 0 rows are held back by the same rule the
            // radio group enforces.
            if(invoiceFlag==1&&account.getOrder_state()==0){
                warnDialog.show();
                return;
            }
            account.setCheck(!account.isCheck());
            adapter.notifyDataSetChanged();
            updateCheckAllState();
            updateTotalPayment();

        });

        //全选按钮
        llCheckAll.setOnClickListener(v -> {
            // Only turning select-all on with invoiceFlag 1 is checked here. Any order_state 0 row
            // in the whole list blocks it, even one that select-all would skip.
            if(!cbCheckAll.isChecked()&&invoiceFlag==1) {
                for (BillAccount billAccount : adapter.getData()) {
                    if (billAccount.getOrder_state() == 0) {
                        warnDialog.show();
                        return;
                    }
                }
            }
            Log.e("cbCheckAll", cbCheckAll.isChecked() + "");
            // The handler sits on the surrounding layout, so the box is flipped by hand and its
            // new state drives the rows below.
            cbCheckAll.setChecked(!cbCheckAll.isChecked());
            Log.e("cbCheckAll", cbCheckAll.isChecked() + "");

            for (BillAccount billAccount : adapter.getData()) {
                // Rows with operate_state 4 or 7 keep their current check flag whether select-all
                // is being turned on or off.
                if (!(billAccount.getOperate_state() == 4 || billAccount.getOperate_state() == 7)) {
                    billAccount.setCheck(cbCheckAll.isChecked());
                }

            }
            adapter.notifyDataSetChanged();
            updateTotalPayment();
        });
        //提交
        btnSubmit.setOnClickListener(v -> {
            List<BillAccount> billAccounts = getCheckedAccounts();
            if(billAccounts.size()==0){
                ToastUtils.showShort("请选择需要还款的记录");
                return;
            }

            // An invoice was requested but no invoice info has been picked or loaded.
            if(invoiceFlag==1&&invoiceId==0){
                ToastUtils.showShort("请选择开票信息");
                return;
            }
            JsonArray originalOrderIds=new JsonArray();
            JsonArray signOrderPays=new JsonArray();

            for(BillAccount billAccount:billAccounts){
                // Checked rows that are order_state 0 with operate_state 4 or 7 stop the submit
                // with the same toast as the item click.
                if(billAccount.getOrder_state()==0&&(billAccount.getOperate_state()==4||billAccount.getOperate_state()==7)){
                    ToastUtils.showShort(getContext().getString(R.string.can_not_select));
                    return;
                }
                originalOrderIds.add(billAccount.getOriginal_order_id());
                JsonObject jsonObject=new JsonObject();
                jsonObject.addProperty("originalId",billAccount.getOriginal_order_id());
                jsonObject.addProperty("hireType",billAccount.getHire_type());
                // stagesId is only sent for rows with hire_type 1.
                if(billAccount.getHire_type()==1){
                    jsonObject.addProperty("stagesId",billAccount.getStages_id());
                }

                signOrderPays.add(jsonObject);
            }
            // Public payment is turned off when any selected row has order_state 0; each submit
            // starts again from 1.
            publicPaymentFlag=1;
            for(BillAccount billAccount:billAccounts){
                if(billAccount.getOrder_state()==0){
                    publicPaymentFlag=0;
                    break;
                }
            }
            // The whole request travels as one JsonObject through IntentHelper.put2; invoiceId is
            // added even when invoiceFlag is 0.
            JsonObject paramNode=new JsonObject();
            paramNode.addProperty("isInvoice",invoiceFlag);
            paramNode.addProperty("invoiceId",invoiceId);
            paramNode.add("originalOrderIds",originalOrderIds);
            paramNode.add("signOrderPays",signOrderPays);
            paramNode.addProperty("canPublicPayment",publicPaymentFlag);
            IntentHelper helper = IntentHelper.from(getContext());
            helper.put2(paramNode);
            helper.setTargetActivity(ConfirmPaymentActivity.class);
            helper.start();

        });
        //重置
        tvReset.setOnClickListener(v -> {
            tvPaymentDate.setText("还款日期");
            // Reset restores the default label and clears queryDate before reloading page 1.
            queryDate="";
            loadData(true);

        });
        //选择发票信息
        tvInvoice.setOnClickListener(v -> {
            Intent intent=new Intent(getContext(), HistoryBillActivity.class);
            // Request code 98 is started from the hosting fragment so the result comes back to
            // onActivityResult, which tests resultCode against the same number.
            getFragment().startActivityForResult(intent,98);

        });
    }
    //重置合计
    public void resetTotal(){
        cbCheckAll.setChecked(false);
        tvTotalPayment.setText("\u00a5"+"0.00");
    }
    //动态更新总的金额
    public void updateTotalPayment(){
        totalMoney=0;
        for (int i=0;i<adapter.getData().size();i++){
            BillAccount billAccount=adapter.getData().get(i);
            if(adapter.getData().get(i).isCheck()){
                // Each checked row adds payment_money plus liquidated_damages_live plus
                // interest_live, the same sum the adapter shows per row; for example 100 + 2.5 +
                // 1.25 adds 103.75.
                totalMoney+=billAccount.getPayment_money()+billAccount.getLiquidated_damages_live()+billAccount.getInterest_live();
            }
        }
        tvTotalPayment.setText("￥"+AppUtils.formatTwoDecimals(totalMoney));

    }


    @Override
    public void onDataLoaded() {
        multiple_status_view.showContent();

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent){
        // Either payment-success message reloads page 1 without the loading view, which resets the
        // total and select-all through showBillAccounts.
        if(messageEvent.getMessage().equals("signOrderPaySuccessWithBillAccount")||messageEvent.getMessage().equals("signOrderPaySuccessWithBillAccountWithPublicPayment"))
            loadData(false);

    }

    @Override
    public void hideLoading() {
        // Both are finished because this callback does not know whether a refresh or a load-more
        // started the request.
        refresh_layout.finishLoadMore();
        refresh_layout.finishRefresh();

    }

    public void loadData(boolean showLoading) {
        // Restarting at page 1 and re-enabling load-more undoes an earlier
        // finishLoadMoreWithNoMoreData from the previous filter.
        pageIndex=1;
        refresh_layout.setNoMoreData(false);
        refresh_layout.setEnableLoadMore(true);
        presenter.loadBillAccounts(showLoading,pageIndex,20,queryDate);
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    @Override
    public void showEmpty() {
        // This callback shows the no-network state; the empty state itself comes from
        // refreshStatusView after a load.
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showBillAccounts(List<BillAccount> list) {
        // Page 1 replaces the list and later pages append. Any new selectable row clears
        // select-all. Page 1 clears the total; later pages recompute it from the checked rows.
        if(pageIndex==1){
            adapter.replaceData(list);
        }else {

            adapter.addData(list);
            if(list.size()>0) {
                for (BillAccount billAccount:list){
                    // This condition is the opposite of the can-not-select rule in the item click
                    // handler. Only a newly loaded row the user could check unchecks select-all.
                    if(!(billAccount.getOrder_state()!=1&&(billAccount.getOperate_state()==4||billAccount.getOperate_state()==7))){
                        cbCheckAll.setChecked(false);
                        break;
                    }
                }
            }
        }

        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        refreshStatusView();
        if(pageIndex==1){
            resetTotal();
        }else {
            updateTotalPayment();
        }
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void setTotalPage(int totalPage) {
        this.totalPage=totalPage;
    }

    @Override
    public void showBillModel(BillModel billModel) {

      // An id of 0 leaves the earlier invoiceId and label in place. Type 0 reads as an ordinary
      // paper VAT invoice and any other type as a special one.
      if(billModel.getId()!=0){
          invoiceId=billModel.getId();
          String typeName=billModel.getType()==0?"纸质增值税普通发票":"纸质增值税专用发票";
          tvInvoice.setText(typeName+"-"+billModel.getCo_name());

      }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        System.out.println("======in onActivityResult========");
        super.onActivityResult(requestCode, resultCode, data);
         // Only resultCode 98 is handled; the extras supply the invoice type, company name and id,
         // and the same label format as showBillModel is rebuilt.
         if(resultCode==98){
             Bundle bundle= data.getExtras();
             int type=bundle.getInt("type");
             String typeName=type==0?"纸质增值税普通发票":"纸质增值税专用发票";
             String coName=bundle.getString("coName");
             invoiceId=bundle.getLong("id");
             tvInvoice.setText(typeName+"-"+coName);

         }
    }

    public BillAccountUnPayView getBillAccountView(){

        return this;
    }
    /**
     * invoiceFlag is 1 when the user asked for an invoice and 0 otherwise; publicPaymentFlag is
     * recomputed on every submit before it is sent.
     */
    private int invoiceFlag=0,publicPaymentFlag=1;
}
