/*
 * Shows a list of sent projects as RecyclerView rows. The base adapter asks createViewHolder for
 * one holder per row. Each holder supplies its layout through getLayoutId, has its @BindView
 * fields filled, and then receives a SendProjectWithHome in bindData. bindData copies the bean's
 * fields into the views, builds the content and address lines from fixed label prefixes, and wires
 * the phone icon to a call dialog.
 */
package com.syririo.linahu.aliuser.module.project.fragment.send.home.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliuser.base.view.RecyclerItemPresenter;
import com.syririo.linahu.aliuser.bean.SendProjectWithHome;
import com.syririo.linahu.aliuser.util.GlideUtils;
import com.syririo.linahu.aliuser.view.ExpandableTextView;
import com.syririo.linahu.aliuser.widget.CallPhoneDialog;

public class SendProjectWithHomeAdapter extends BaseRecyclerAdapter<SendProjectWithHome, SendProjectWithHomeAdapter.SendProjectWithHomeAdapterViewHolder> {
    @Override
    protected SendProjectWithHomeAdapterViewHolder createViewHolder(ViewGroup parent) {
        return new SendProjectWithHomeAdapterViewHolder(parent);
    }

    public static final class SendProjectWithHomeAdapterViewHolder extends RecyclerItemPresenter<SendProjectWithHome> {


        @BindView(R.id.iv_head_img)
        ImageView ivHeadImg;
        @BindView(R.id.tv_realName)
        TextView tvRealName;
        @BindView(R.id.tv_content)
        ExpandableTextView tvContent;
        @BindView(R.id.tv_sender)
        TextView tvSender;
        @BindView(R.id.tv_created_on)
        TextView tvCreatedOn;
        @BindView(R.id.iv_phone)
        ImageView ivPhone;
        @BindView(R.id.tv_address)
        TextView tvAddress;

        public SendProjectWithHomeAdapterViewHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public void bindData(SendProjectWithHome data, int position) {
            // Without an image URL the default avatar is loaded, so a recycled row does not keep
            // the previous row's avatar.
            if (data.getHead_image()!=null){

                GlideUtils.loadUrlCircle(getContext(), data.getHead_image(), ivHeadImg);
            } else {
                GlideUtils.loadResource(getContext(), R.mipmap.default_user_header, ivHeadImg);
            }

            tvRealName.setText(data.getUser_name());
            tvCreatedOn.setText(data.getCreate_time());
            tvSender.setText(data.getGrant_name());
            // The label prefix is joined directly to the value, so a null content shows as the
            // text "null".
            tvContent.setText("发包内容："+data.getContent());
            // Five parts are joined with no separator after the label, so a null part appears
            // literally as "null" inside the address line.
            tvAddress.setText("发包工程地址:"+data.getProvince()+data.getCity()+data.getArea()+data.getAddress()+data.getLocation());

            // The listener is replaced on every bind and captures this row's data, so after
            // recycling a tap dials the number of the row now on screen.
            ivPhone.setOnClickListener(view -> {
                CallPhoneDialog dialog = new CallPhoneDialog(getContext());
                dialog.setPhoneNumber(data.getPhone_num());
                dialog.show();
            });


        }

        @Override
        public int getLayoutId() {
            return R.layout.item_send_project_with_home_adapter;
        }


    }
}
