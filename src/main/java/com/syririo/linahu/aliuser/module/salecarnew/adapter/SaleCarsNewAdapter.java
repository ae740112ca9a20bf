/*
 * Shows sale-car listings in a recycler list, one card per SaleCarNew. Taps on a card open the
 * detail screen, taps on the seller name open the seller screen, and taps on the delete button go
 * to a listener. Two adapter flags, mine and compact, are shared by every holder and read on each
 * bind, so changing them affects only cards bound afterwards. Each holder keeps a reference to its
 * adapter so it can read those flags and the delete listener.
 */
package com.syririo.linahu.aliuser.module.salecarnew.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliuser.base.view.RecyclerItemPresenter;
import com.syririo.linahu.aliuser.bean.SaleCarNew;
import com.syririo.linahu.aliuser.module.salecarnew.detail.SaleCarDetailNewActivity;
import com.syririo.linahu.aliuser.module.salecarnew.home.seller.SellerInfoActivity;
import com.syririo.linahu.aliuser.util.GlideUtils;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.AppUtils;

public class SaleCarsNewAdapter extends BaseRecyclerAdapter<SaleCarNew, SaleCarsNewAdapter
        .MySaleCarsNewAdapterViewHolder> {

    //是否为我发布的列表
    private boolean mine = true;

    //压缩
    private boolean compact = false;

    /**
     * Takes effect on the next bind; cards already on screen keep their current layout until they
     * are rebound.
     */
    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    /**
     * Must be set before any delete button is tapped, because the click handler calls the listener
     * without a null check.
     */
    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    OnDeleteListener deleteListener;

    /**
     * In mine mode the status and audit views appear and the seller name is blanked. The flag is
     * also passed to the detail screen as FROM.
     */
    public void setMine(boolean mine) {
        this.mine = mine;
    }

    @Override
    protected MySaleCarsNewAdapterViewHolder onCreateViewHolder(ViewGroup parent) {
        return new MySaleCarsNewAdapterViewHolder(parent, this);
    }

    public static final class MySaleCarsNewAdapterViewHolder extends RecyclerItemPresenter<SaleCarNew> {

        SaleCarsNewAdapter adapter;
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.tvName)
        TextView tvVehicleInfo;
        @BindView(R.id.tvType)
        TextView tvCarType;
        @BindView(R.id.tvTime)
        TextView tvFactoryTime;
        @BindView(R.id.tvWeight)
        TextView tvVehicleTonnage;
        @BindView(R.id.tvCompany)
        TextView tvCompanyName;
        @BindView(R.id.group)
        Group group;
        @BindView(R.id.tvCarStatus)
        TextView tvCarStatus;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvPayment)
        TextView tvDownPayment;
        @BindView(R.id.cl_car)
        ConstraintLayout cl_car;
        @BindView(R.id.btnDelete)
        Button btnDelete;
        @BindView(R.id.llAuditState)
        LinearLayout llAuditState;
        @BindView(R.id.ivAuditState)
        ImageView ivAuditState;
        @BindView(R.id.tvAuditState)
        TextView tvAuditState;

        /**
         * The adapter reference lets bindData read the current compact and mine flags and the
         * delete listener at bind time.
         */
        public MySaleCarsNewAdapterViewHolder(ViewGroup parent, SaleCarsNewAdapter adapter) {
            super(parent);
            this.adapter = adapter;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sale_car;
        }

        @Override
        public void bindData(SaleCarNew saleCarNew, int position) {
            //压缩
            group.setVisibility(adapter.compact ? View.VISIBLE : View.GONE);

            tvCarStatus.setVisibility(adapter.mine ? View.VISIBLE : View.GONE);
            //车图片
            if (saleCarNew.getPhoto().size() > 0) {
                GlideUtils.loadUrlCenterCrop(getContext(), saleCarNew.getPhoto().get(0), ivImage);
            } else {
                GlideUtils.loadResourceCenterCrop(getContext(), R.drawable
                        .banner_placeholder, ivImage);
            }

            //车的信息
            String vehicleInfo = saleCarNew.getBrand_name() + saleCarNew.getModel() + saleCarNew.getVehicle_type();
            // Brand, model and vehicle type are joined with no separator between them.
            tvVehicleInfo.setText(vehicleInfo);

            //车的类型：新车二手车
            String carType = saleCarNew.getType() == 1 ? "新车" : "二手车";
            tvCarType.setText(carType);

            //出厂时间
            tvFactoryTime.setText(saleCarNew.getOut_factory_time());

            //车吨位等级
            tvVehicleTonnage.setText(saleCarNew.getTonnage_model());

            //用户名
            String userName = saleCarNew.getUser_name();
            // In compact mode, names longer than five characters are cut. For example, a
            // seven-character name keeps its first five characters followed by "...".
            if (adapter.compact && userName.length() > 5)
                userName = userName.substring(0, 5) + "...";
            tvCompanyName.setText(adapter.mine ? "" : userName);

            //我发布的界面，设置车的状态：0下架，其他上架
            tvCarStatus.setText(saleCarNew.getState() == 0 ? "下架" : "上架");
            // Selected is true for every state except 0, which matches the 上架 text.
            tvCarStatus.setSelected(saleCarNew.getState() != 0);

            //设置价格
            tvPrice.setText("" + AppUtils.formatNumber(saleCarNew.getPrice()));

            //设置首付款
            tvDownPayment.setText(saleCarNew.getBy_stages() == 1 ? "首付" + AppUtils.formatNumber(saleCarNew.getFirst_payment()) + "万" :
                    "不支持分期付款");

            // The detail screen receives the sale car id and FROM, which is 0 in mine mode and 1
            // otherwise.
            JsonObject data = new JsonObject();
            data.addProperty("id", saleCarNew.getId());
            data.addProperty("FROM", adapter.mine ? 0 : 1);
            // Listeners are set again on every bind, so a reused holder acts on the item it
            // currently shows rather than on an earlier one.
            cl_car.setOnClickListener(v -> {
                IntentHelper.from(getContext()).put2(data).setTargetActivity(SaleCarDetailNewActivity.class).start();
            });

            tvCompanyName.setOnClickListener(v -> {
                // The seller screen is given the sale car's id, not a user id.
                IntentHelper.from(getContext()).put2(saleCarNew.getId()).setTargetActivity(SellerInfoActivity.class).start();
            });

            btnDelete.setOnClickListener(v -> {
                adapter.deleteListener.onDelete(saleCarNew.getId());
            });

            // Audit state 0 means pending, 1 means passed and 2 means rejected. Any other value
            // leaves the text and icon unchanged from their previous contents.
            llAuditState.setVisibility(adapter.mine ? View.VISIBLE : View.GONE);
            if (adapter.mine) {
                if (saleCarNew.getAudit_state() == 0) {
                    tvAuditState.setText("待审核");
                    ivAuditState.setImageResource(R.drawable.ic_sale_car_manage);
                } else if (saleCarNew.getAudit_state() == 2) {
                    tvAuditState.setText("审核未通过");
                    ivAuditState.setImageResource(R.drawable.ic_sale_car_not_pass);
                } else if (saleCarNew.getAudit_state() == 1) {
                    tvAuditState.setText("审核通过");
                    ivAuditState.setImageResource(R.drawable.ic_car_audit_red);
                }
            }
        }
    }

    /**
     * Receives the id of the sale car whose delete button was tapped.
     */
    public interface OnDeleteListener {
        void onDelete(int saleCarId);
    }
}
