/*
 * Shows a list of stores as rows with name, description and up to three photo thumbnails. In one
 * mode each row also shows a creation time and an options menu; in the other it shows a distance
 * and a call button. StoreAdapter holds shared settings that every row holder reads through its
 * back reference at bind time: the display mode and a delete callback. Each bind builds the row's
 * photo grid, call dialog, popup menu and delete confirmation afresh. Choosing delete opens the
 * confirmation, which passes the store id to the listener; choosing edit opens EditStoreActivity
 * with the store attached.
 */
package com.syririo.linahu.aliuser.module.store.my.list.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliuser.base.view.RecyclerItemPresenter;
import com.syririo.linahu.aliuser.bean.other.Image;
import com.syririo.linahu.aliuser.bean.Store;
import com.syririo.linahu.aliuser.module.salecar.detail.photo.ImageGridAdapter;
import com.syririo.linahu.aliuser.module.store.my.add.EditStoreActivity;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.view.MyGridView;
import com.syririo.linahu.aliuser.widget.CallPhoneDialog;
import com.syririo.linahu.aliuser.widget.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

import me.kareluo.ui.OptionMenuView;
import me.kareluo.ui.OptionMenu;
import me.kareluo.ui.PopupMenuView;

public class StoreAdapter extends BaseRecyclerAdapter<Store, StoreAdapter.StoreAdapterViewHolder> {


    /**
     * Called with the id of a store the user has confirmed for deletion; nothing in this adapter
     * removes the row itself.
     */
    public interface OnDeleteListener {
        void onDelete(int storeId);
    }

    OnDeleteListener deleteListener;

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.deleteListener = listener;
    }

    /**
     * A value of 0 shows the creation time and the options menu; any other value shows the
     * distance and the phone button. The mode is read only during binding, so rows already on
     * screen keep their look until they are bound again.
     */
    int mode;

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    protected StoreAdapterViewHolder onCreateViewHolder(ViewGroup parent) {
        // Each holder gets the adapter so that bindData can read mode and deleteListener at the
        // moment it binds.
        return new StoreAdapterViewHolder(parent, this);
    }


    public static final class StoreAdapterViewHolder extends RecyclerItemPresenter<Store> {
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.imageView)
        ImageView ivMore;
        @BindView(R.id.iv_phone)
        ImageView ivPhone;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.ll_image_count)
        LinearLayout llImageCount;
        @BindView(R.id.tv_image_count)
        TextView tvImageCount;
        @BindView(R.id.gv_store_picture)
        MyGridView gv_store_picture;

        ImageGridAdapter imageAdapter;

        StoreAdapter adapter;

        public StoreAdapterViewHolder(ViewGroup parent, StoreAdapter adapter) {
            super(parent);
            this.adapter = adapter;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_store;
        }

        /**
         * Everything here is rebuilt on every bind, including the listeners and dialogs, so a
         * recycled holder never keeps handlers that point at the store it showed before.
         */
        @Override
        public void bindData(Store store, int position) {

            tvStoreName.setText(store.getName());
            tvTime.setText(store.getCreate_time());
            tvContent.setText(store.getDescribe());

            //添加图片
            imageAdapter = new ImageGridAdapter((Activity) getContext());
            gv_store_picture.setAdapter(imageAdapter);
            List<String> photos = store.getPhotos();
            List<Image> imageList = new ArrayList<>();
            if (null != photos) {
                // at most three thumbnails; the total count is shown beside them
                if (photos.size() > 3) {
                    // Example: with five photos, the first three become thumbnails and the counter
                    // reads 共5张. With exactly three photos, all three are shown and the counter is
                    // hidden.
                    for (int i = 0; i < 3; i++) {
                        imageList.add(new Image(photos.get(i)));
                    }
                    llImageCount.setVisibility(View.VISIBLE);
                    tvImageCount.setText("共" + photos.size() + "张");
                } else {
                    llImageCount.setVisibility(View.GONE);
                    for (int i = 0; i < photos.size(); i++) {
                        imageList.add(new Image(photos.get(i)));
                    }
                }
                imageAdapter.setImages(imageList);
            } else {
                // With no photo list, the counter is hidden and the new grid adapter never has
                // images set.
                llImageCount.setVisibility(View.GONE);
            }

            if (adapter.mode == 0) {
                tvDistance.setVisibility(View.GONE);
                tvTime.setVisibility(View.VISIBLE);
                ivMore.setVisibility(View.VISIBLE);
                ivPhone.setVisibility(View.GONE);
            } else {
                tvDistance.setVisibility(View.VISIBLE);
                tvDistance.setText(store.getDistance());
                tvTime.setVisibility(View.GONE);
                ivMore.setVisibility(View.GONE);
                ivPhone.setVisibility(View.VISIBLE);
            }

            ivPhone.setOnClickListener(view -> {
                //call phone dialog
                CallPhoneDialog callDialog = new CallPhoneDialog(getContext());
                callDialog.setPhoneNumber(store.getPhone_num());
                callDialog.show();
            });

            gv_store_picture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tapped grid position also indexes the full photos list, because the
                    // thumbnails are its first items in order. The viewer therefore opens at the
                    // matching photo even when there are more than three.
                    AuthFlowUtils.showImagesFrom((BaseActivity) getContext(), position, photos, "null", false);
                }
            });

            PopupMenuView optionMenu = new PopupMenuView(getContext());
            List<OptionMenu> optionMenuItems = new ArrayList<>();
            optionMenuItems.add(new OptionMenu("删除"));
            optionMenuItems.add(new OptionMenu("编辑"));
            optionMenu.setMenuItems(optionMenuItems);
            ivMore.setOnClickListener(view -> {
                optionMenu.show(ivMore);
            });

            // The confirmation dialog is built per row. Its button calls deleteListener directly,
            // so setOnDeleteListener must have been called before the user confirms.
            ConfirmDialog dialog = new ConfirmDialog(getContext(), "确定", false);
            dialog.setContent("确定要删除该条数据吗?");
            dialog.setOnButtonClickListener(view -> {
                adapter.deleteListener.onDelete(store.getId());
            });

            optionMenu.setOnMenuClickListener(new OptionMenuView.OnOptionMenuClickListener() {
                @Override
                public boolean onOptionMenuClick(int position, OptionMenu menuItem) {
                    // Menu items are told apart by their titles, so these strings must match the
                    // titles added above.
                    if (menuItem.getTitle().equals("删除")) {
                        dialog.show();
                    } else if (menuItem.getTitle().equals("编辑")) {
                        IntentHelper intentHelper = IntentHelper.from(getContext());
                        intentHelper.putData(store);
                        intentHelper.setTargetActivity(EditStoreActivity.class);
                        intentHelper.start();
                    }
                    return true;
                }
            });
        }
    }
}
