/*
 * Renders consultation history entries as list rows. Each row shows an avatar, user name, creation
 * time and a summary, plus up to four label and value content rows whose visibility and text
 * depend on the entry's type. Types 0 to 2 concern a postponement and types 3 to 5 a refund.
 * Because holders are recycled, bindData sets the visibility of each content row on every bind for
 * these types rather than relying on the layout's defaults.
 */
package com.syririo.linahu.aliuser.module.order.consultative.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliuser.base.view.RecyclerItemPresenter;
import com.syririo.linahu.aliuser.bean.ConsultativeHistory;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.GlideUtils;

public class ConsultativeHistoryAdapter extends BaseRecyclerAdapter<ConsultativeHistory,ConsultativeHistoryAdapter.ConsultativeHistoryAdapterViewHolder> {
    public static final class ConsultativeHistoryAdapterViewHolder extends RecyclerItemPresenter<ConsultativeHistory> {

        @BindView(R.id.iv_head_img)
        ImageView ivHeadImg;

        @BindView(R.id.tv_real_name)
        TextView tvRealName;

        @BindView(R.id.tv_consult_desc)
        TextView tvConsultDesc;

        @BindView(R.id.tv_created_on)
        TextView tvCreatedOn;

        @BindView(R.id.tv_content_one_pre)
        TextView tvContentOnePre;

        @BindView(R.id.tv_content_one)
        TextView tvContentOne;

        @BindView(R.id.ll_content_one)
        LinearLayout llContentOne;

        @BindView(R.id.ll_content_two)
        LinearLayout llContentTwo;

        @BindView(R.id.tv_content_two_pre)
        TextView tvContentTwoPre;

        @BindView(R.id.tv_content_two)
        TextView tvContentTwo;

        @BindView(R.id.ll_content_three)
        LinearLayout llContentThree;

        @BindView(R.id.tv_content_three_pre)
        TextView tvContentThreePre;

        @BindView(R.id.tv_content_three)
        TextView tvContentThree;

        @BindView(R.id.ll_content_four)
        LinearLayout llContentFour;

        @BindView(R.id.tv_content_four_pre)
        TextView tvContentFourPre;

        @BindView(R.id.tv_content_four)
        TextView tvContentFour;


        public ConsultativeHistoryAdapterViewHolder(ViewGroup container) {
            super(container);
        }

        /**
         * Rows three and four are set before the branches and rows one and two inside each branch,
         * so every type from 0 to 5 leaves all four rows in a defined state.
         */
        @Override
        public void bindData(ConsultativeHistory item, int position) {
            // With no head image the default avatar is loaded, which also cancels a load still
            // pending from the holder's previous row.
            if(item.getHead_image()!=null)
            GlideUtils.loadUrlCircle(getContext(),item.getHead_image(),ivHeadImg);
            else
            GlideUtils.loadResource(getContext(), R.mipmap.default_user_header, ivHeadImg);
            // Name and time are set for every entry, whatever its type.
            tvRealName.setText(item.getUser_name());
            tvCreatedOn.setText(item.getCreate_time());

            // For example, type 3 shows row three and hides row four, type 4 shows both, and types
            // 0, 1, 2 and 5 hide both.
            llContentThree.setVisibility(item.getType()==3||item.getType()==4?View.VISIBLE:View.GONE);
            llContentFour.setVisibility(item.getType()==4?View.VISIBLE:View.GONE);

            if(item.getType()==0){
                /*
                    0 => 用车单位申请延期
                 */
                tvConsultDesc.setText("用车单位（"+item.getUser_name()+")于"+item.getCreate_time()+"创建了顺延申请");
                // Row two is hidden because a recycled holder may come from a type 3 row, where it
                // was shown.
                llContentTwo.setVisibility(View.GONE);
                llContentOne.setVisibility(View.VISIBLE);
                tvContentOnePre.setText("顺延原因：");
                tvContentOne.setText(item.getConsult_reason());
            }
            else if(item.getType()==1){
                /*
                1 => 车主同意延期
                 */
                tvConsultDesc.setText("车主（"+item.getUser_name()+")同意顺延");
                // Approval shows a fixed one-hour duration rather than a field of the item.
                llContentTwo.setVisibility(View.GONE);
                llContentOne.setVisibility(View.VISIBLE);
                tvContentOnePre.setText("顺延时长：");
                tvContentOne.setText("1小时");
            }
            else if(item.getType()==2){
                /*
                 2 => 车主拒绝延期
                 */
                tvConsultDesc.setText("车主（"+item.getUser_name()+")拒绝顺延");
                // Refusal shows the refuse reason in row one.
                llContentTwo.setVisibility(View.GONE);
                llContentOne.setVisibility(View.VISIBLE);
                tvContentOnePre.setText("拒绝理由：");
                tvContentOne.setText(item.getRefuse_reason());
            }
            else if(item.getType()==3){
                /*
                 3 => 用车单位申请退款
                 */
                tvConsultDesc.setText("用车单位（"+item.getUser_name()+")于"+item.getCreate_time()+"创建了退款申请");
                // Refund request uses three rows: the requested refund in row one, the reason in
                // row two and the total paid in row three, with money values formatted by
                // AppUtils.formatTwoDecimals after a ￥ sign.
                tvContentOnePre.setText("申请退款金额：");
                tvContentOne.setText("￥"+AppUtils.formatTwoDecimals(item.getRefund_money()));
                llContentTwo.setVisibility(View.VISIBLE);
                llContentOne.setVisibility(View.VISIBLE);
                tvContentTwoPre.setText("退款原因：");
                tvContentTwo.setText(item.getConsult_reason());
                tvContentThreePre.setText("实付金额：");
                tvContentThree.setText("￥"+AppUtils.formatTwoDecimals(item.getMoney_total()));
            }
            else if(item.getType()==4){
                /*
                4 => 车主同意退款
                 */
                tvConsultDesc.setText("车主（"+item.getUser_name()+")同意退款");
                // Refund approval hides row two and fills rows one, three and four with the
                // refund, total paid and deducted amounts.
                llContentOne.setVisibility(View.VISIBLE);
                llContentTwo.setVisibility(View.GONE);
                tvContentOnePre.setText("退款金额：");
                tvContentOne.setText("￥"+AppUtils.formatTwoDecimals(item.getRefund_money()));

                tvContentThreePre.setText("实付金额：");
                tvContentThree.setText("￥"+AppUtils.formatTwoDecimals(item.getMoney_total()));

                tvContentFourPre.setText("扣款金额：");
                tvContentFour.setText("￥"+AppUtils.formatTwoDecimals(item.getDeduct_money()));
            }
            else if(item.getType()==5){
                /*
                 5 => 车主拒绝退款
                 */
                tvConsultDesc.setText("车主（"+item.getUser_name()+")拒绝退款");
                // Refund refusal mirrors the postponement refusal: one row holding the refuse
                // reason.
                llContentTwo.setVisibility(View.GONE);
                llContentOne.setVisibility(View.VISIBLE);
                tvContentOnePre.setText("拒绝理由：");
                tvContentOne.setText(item.getRefuse_reason());
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_consultative_history;
        }
    }

    /**
     * Holders take only the container; unlike in CommentAdapter, no adapter state is passed to
     * them.
     */
    @Override
    protected ConsultativeHistoryAdapterViewHolder createViewHolder(ViewGroup container) {
        return new ConsultativeHistoryAdapterViewHolder(container);
    }
}
