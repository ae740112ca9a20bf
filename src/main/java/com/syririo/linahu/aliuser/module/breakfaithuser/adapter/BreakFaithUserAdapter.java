/*
 * Renders each record as one row: name, mobile, the amount with a ¥ prefix and two decimals, and
 * the ID number. Below these are two two-column image grids built from comma-separated URL strings
 * in the record. Tapping an image opens the image viewer on that grid's list at the tapped
 * position.
 */
package com.syririo.linahu.aliuser.module.breakfaithuser.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.bean.BreakFaithUser;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;

import java.util.ArrayList;
import java.util.List;

public class BreakFaithUserAdapter extends BaseQuickAdapter<BreakFaithUser, BaseViewHolder> {

    public BreakFaithUserAdapter() {
        super(R.layout.item_break_faith_user);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, BreakFaithUser bean) {
        // Each setGone flag follows the record: tv1 on whether ID-card photos exist, and tv2 on
        // role id 7 together with license photos.
        BaseViewHolder holder = helper.setText(R.id.tv_name, bean.getUser_name())
                .setText(R.id.tv_mobile, bean.getMobile())
                .setText(R.id.tv_amount, "¥" + AppUtils.formatTwoDecimals(bean.getAmount()))
                .setText(R.id.tv_id_card_number, bean.getIdcard_number())
                .setGone(R.id.tv1, !bean.getIdcard_photo().isEmpty())
                .setGone(R.id.tv2, bean.getRole_id() == 7 && !bean.getCo_license().isEmpty());

        RecyclerView rcv1 = holder.getView(R.id.rcv1);
        RecyclerView rcv2 = holder.getView(R.id.rcv2);

        // New adapters are created on every bind; a spacing decoration is added only once per grid.
        ImageAdapter adapter1 = new ImageAdapter();
        ImageAdapter adapter2 = new ImageAdapter();

        rcv1.setAdapter(adapter1);
        rcv1.setLayoutManager(new GridLayoutManager(rcv1.getContext(), 2));
        // Row holders are recycled, so without this check each rebind would stack another spacing
        // decoration.
        if (rcv1.getItemDecorationCount() == 0) {
            rcv1.addItemDecoration(new GridSpacingItemDecoration(2, 10, false));
        }

        rcv2.setAdapter(adapter2);
        rcv2.setLayoutManager(new GridLayoutManager(rcv1.getContext(), 2));
        if (rcv2.getItemDecorationCount() == 0) {
            rcv2.addItemDecoration(new GridSpacingItemDecoration(2, 10, false));
        }

        List<String> idCardPhotoList = new ArrayList<>();

        // An empty string leaves the fresh adapter with no items, so the grid stays blank;
        // splitting "a.jpg,b.jpg" gives two entries.
        if (!bean.getIdcard_photo().isEmpty()) {
            String[] photo = bean.getIdcard_photo().split(",");
            for (int i = 0; i < photo.length; i++) {
                idCardPhotoList.add(photo[i]);
            }
            adapter1.replaceData(idCardPhotoList);
        }

        List<String> coLicenseList = new ArrayList<>();
        if (!bean.getCo_license().isEmpty()) {
            String[] license = bean.getCo_license().split(",");
            for (int i = 0; i < license.length; i++) {
                coLicenseList.add(license[i]);
            }
            adapter2.replaceData(coLicenseList);
        }

        // The lambda captures this bind's list, so the viewer gets the same URLs the grid shows,
        // starting at the tapped position.
        adapter1.setOnItemClickListener((adapter, view, position) -> {
            AuthFlowUtils.showImages(rcv1.getContext(), idCardPhotoList, position, "null", false);
        });

        adapter2.setOnItemClickListener((adapter, view, position) -> {
            AuthFlowUtils.showImages(rcv2.getContext(), coLicenseList, position, "null", false);
        });
    }
}
