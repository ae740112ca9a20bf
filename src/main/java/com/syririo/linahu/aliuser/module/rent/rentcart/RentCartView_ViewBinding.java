/*
 * Binds the rent cart screen's widgets: the constructor looks up each view id under source and
 * assigns it, cast to the expected widget type, to the matching field of the RentCartView target.
 * findRequiredViewAsType fails with an error naming the field if an id is missing or holds another
 * widget type, so a layout change that drops any of these ids breaks binding at construction time.
 */
package com.syririo.linahu.aliuser.module.rent.rentcart;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RentCartView_ViewBinding implements Unbinder {

    /**
     * Must run on the UI thread, after source has been inflated with a layout containing every id
     * looked up below.
     */
    @UiThread
    public RentCartView_ViewBinding(RentCartView target, View source) {
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'",
                MultipleStatusView.class);
        target.tvSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'tvSearchResult'",
                TextView.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'",
                LinearLayout.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'",
                TextView.class);
        target.tvIsContainFreight = Utils.findRequiredViewAsType(source, R.id.tv_is_contain_freight, "field 'tvIsContainFreight'",
                TextView.class);
        target.rcv_cart = Utils.findRequiredViewAsType(source, R.id.rcv_cart, "field 'rcv_cart'",
                RecyclerView.class);
        // refreshLayout is the SmartRefreshLayout pull-to-refresh container of the screen.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'",
                SmartRefreshLayout.class);
        target.tvCheckedCount = Utils.findRequiredViewAsType(source, R.id.tv_checked_count, "field 'tvCheckedCount'",
                TextView.class);
        // Field cbCheckAll binds to id cb_checked_all; the field and id names differ here, so
        // renaming either one must keep this pairing.
        target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_checked_all, "field 'cbCheckAll'",
                CheckBox.class);
        target.llCheckAll = Utils.findRequiredViewAsType(source, R.id.ll_check_all, "field 'llCheckAll'",
                LinearLayout.class);
        target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'",
                TextView.class);
        target.tvSureRent = Utils.findRequiredViewAsType(source, R.id.tv_sure_rent, "field 'tvSureRent'",
                TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'",
                TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'",
                TextView.class);
        target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'",
                TextView.class);
        target.tvInvoiceFee = Utils.findRequiredViewAsType(source, R.id.tv_invoice_fee, "field 'tvInvoiceFee'",
                TextView.class);
        target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'",
                TextView.class);
        target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'llSearchResult'",
                LinearLayout.class);
    }

    /**
     * Clears nothing: the target fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
