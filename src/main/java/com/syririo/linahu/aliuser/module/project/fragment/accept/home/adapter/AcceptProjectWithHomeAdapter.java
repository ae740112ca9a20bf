/*
 * Supplies the rows of a RecyclerView of accepted projects, each row drawn by one view holder
 * whose fields are injected from the item layout. onCreateHolder makes a new holder for each
 * created row. bindData fills the holder from an AcceptProjectWithHome each time the row is bound,
 * so a recycled row has every shown field rewritten. The phone icon opens a call dialog for that
 * row's number.
 */
package com.syririo.linahu.aliuser.module.project.fragment.accept.home.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliuser.base.view.RecyclerItemPresenter;
import com.syririo.linahu.aliuser.bean.AcceptProjectWithHome;
import com.syririo.linahu.aliuser.util.GlideUtils;
import com.syririo.linahu.aliuser.view.ExpandableTextView;
import com.syririo.linahu.aliuser.widget.CallPhoneDialog;

public class AcceptProjectWithHomeAdapter
        extends BaseRecyclerAdapter<AcceptProjectWithHome, AcceptProjectWithHomeAdapter.AcceptProjectWithHomeAdapterViewHolder> {

    @Override
    protected AcceptProjectWithHomeAdapterViewHolder onCreateHolder(ViewGroup parent) {
        return new AcceptProjectWithHomeAdapterViewHolder(parent);
    }

    public static final class AcceptProjectWithHomeAdapterViewHolder
            extends RecyclerItemPresenter<AcceptProjectWithHome> {
        @BindView(R.id.iv_head_img)
        ImageView ivHeadImg;
        @BindView(R.id.tv_real_name)
        TextView tvRealName;
        @BindView(R.id.tv_content)
        ExpandableTextView tvContent;
        @BindView(R.id.tv_accept_name)
        TextView tvAccepter;
        @BindView(R.id.tv_accept_range)
        TextView tvAcceptRange;
        @BindView(R.id.tv_created_on)
        TextView tvCreatedOn;
        @BindView(R.id.iv_phone)
        ImageView ivPhone;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_staff_count)
        TextView tvStaffCount;

        public AcceptProjectWithHomeAdapterViewHolder(ViewGroup viewGroup) {
            super(viewGroup);
        }

        @Override
        public void bindData(AcceptProjectWithHome item, int position) {
            // With no head image URL the default avatar is loaded, so a recycled row does not keep
            // the previous row's.
            if (item.getHead_image() != null) {
                GlideUtils.loadUrlCircle(getContext(), item.getHead_image(), ivHeadImg);
            } else {
                GlideUtils.loadResource(getContext(), R.mipmap.default_user_header, ivHeadImg);
            }

            tvRealName.setText(item.getUser_name());
            tvCreatedOn.setText(item.getCreate_time());
            tvAccepter.setText(item.getAccept_name());
            // Appending an empty string turns the count into a String, which keeps setText off its
            // int overload; that overload takes a string resource id.
            tvStaffCount.setText(item.getEmployee_num() + "");
            // Each text gets a fixed label prefix before the item's value.
            tvContent.setText("承接内容：" + item.getContent());
            tvAcceptRange.setText("承接区域范围：" + item.getAccept_range());
            // Province, city, area, address and location are joined with no separator, and a null
            // part shows up as the text "null".
            tvAddress.setText("承接方所在地:" + item.getProvince() + item.getCity() + item.getArea() + item.getAddress() +
                    item.getLocation());

            // The listener is replaced on every bind and captures this item, so a recycled row
            // dials the number of its current record.
            ivPhone.setOnClickListener(v -> {
                CallPhoneDialog dialog = new CallPhoneDialog(getContext());
                dialog.setPhoneNumber(item.getPhone_num());
                dialog.show();
            });
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_recycler_project_accept_project_with_home;
        }
    }
}
