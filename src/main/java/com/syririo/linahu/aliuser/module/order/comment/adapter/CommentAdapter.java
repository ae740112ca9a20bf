/*
 * Shows one row per driver in a comment list and lets the user pick one of four rating levels for
 * each. The adapter keeps the chosen level per item in a map shared by all its holders. Each
 * holder reads that map in bindData and writes it back, together with setEvaluate on the list
 * item, whenever a level is tapped. Keeping the choice outside the holder lets it survive view
 * recycling.
 */
package com.syririo.linahu.aliuser.module.order.comment.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.IdentityHashMap;
import java.util.Map;

import butterknife.BindView;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliuser.base.view.RecyclerItemPresenter;
import com.syririo.linahu.aliuser.bean.DriverInfoWithComment;
import com.syririo.linahu.aliuser.util.GlideUtils;

public class CommentAdapter extends BaseRecyclerAdapter<DriverInfoWithComment, CommentAdapter.CommentAdapterViewHolder> {

    public static final class CommentAdapterViewHolder extends RecyclerItemPresenter<DriverInfoWithComment> {
        /**
         * Owning adapter, whose levels map and item list every holder of this adapter reads and
         * updates.
         */
        CommentAdapter adapter;
        @BindView(R.id.iv_head_img)
        ImageView ivHeadImg;
        @BindView(R.id.tv_real_name)
        TextView tvRealName;
        @BindView(R.id.ll_level_1)
        LinearLayout llLevel1;
        @BindView(R.id.ll_level_2)
        LinearLayout llLevel2;
        @BindView(R.id.ll_level_3)
        LinearLayout llLevel3;
        @BindView(R.id.ll_level_4)
        LinearLayout llLevel4;
        @BindView(R.id.tv_level_1)
        TextView tvLevel1;
        @BindView(R.id.tv_level_2)
        TextView tvLevel2;
        @BindView(R.id.tv_level_3)
        TextView tvLevel3;
        @BindView(R.id.tv_level_4)
        TextView tvLevel4;

        public CommentAdapterViewHolder(ViewGroup container, CommentAdapter adapter) {
            super(container);
            this.adapter = adapter;
        }

        /**
         * Clears all four level labels so that only the one selected afterwards is highlighted;
         * otherwise a recycled holder would still carry its previous row's selection.
         */
        private void resetLevelSelection() {
            tvLevel1.setSelected(false);
            tvLevel2.setSelected(false);
            tvLevel3.setSelected(false);
            tvLevel4.setSelected(false);
        }

        @Override
        public void bindData(DriverInfoWithComment item, int position) {
            // The first bind of an item stores level 1; later binds show the level already chosen.
            Integer level = adapter.levels.get(item);
            // The lookup is by object identity, so an equal but distinct item object starts again
            // at level 1.
            if (level == null) {
                level = 1;
                adapter.levels.put(item, level);
                // Evaluate is written only here and in the click handlers, so items that were
                // never bound keep whatever evaluate value they already had.
                adapter.getItems().get(position).setEvaluate(1);
            }
            resetLevelSelection();
            (level == 1 ? tvLevel1 : level == 2 ? tvLevel2 : level == 3 ? tvLevel3 : tvLevel4).setSelected(true);
            // A null head image shows the default avatar, which also replaces the previous row's.
            if(item.getHead_image()!=null)
                GlideUtils.loadUrlCircle(getContext(), item.getHead_image(), ivHeadImg);
            else
                GlideUtils.loadResource(getContext(), R.mipmap.default_user_header, ivHeadImg);
            tvRealName.setText(item.getName());
            // Each bind replaces all four listeners, so taps act on the row's current item. A tap
            // updates the highlight, the map and evaluate together; for example, tapping llLevel3
            // stores 3 and sets evaluate to 3.
            llLevel1.setOnClickListener(v->{
                resetLevelSelection();
                tvLevel1.setSelected(true);
                adapter.levels.put(item, 1);
                adapter.getItems().get(position).setEvaluate(1);
            });
            llLevel2.setOnClickListener(v->{
                resetLevelSelection();
                tvLevel2.setSelected(true);
                adapter.levels.put(item, 2);
                adapter.getItems().get(position).setEvaluate(2);
            });
            llLevel3.setOnClickListener(v->{
                resetLevelSelection();
                tvLevel3.setSelected(true);
                adapter.levels.put(item, 3);
                adapter.getItems().get(position).setEvaluate(3);
            });
            llLevel4.setOnClickListener(v->{
                resetLevelSelection();
                tvLevel4.setSelected(true);
                adapter.levels.put(item, 4);
                adapter.getItems().get(position).setEvaluate(4);
            });
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_comment;
        }


    }

    /**
     * Chosen level, 1 to 4, per item, keyed by reference through IdentityHashMap rather than by
     * equals.
     */
    private final Map<DriverInfoWithComment, Integer> levels = new IdentityHashMap<>();

    @Override
    protected CommentAdapterViewHolder createViewHolder(ViewGroup container) {
        // Passing this gives every holder the same levels map.
        return new CommentAdapterViewHolder(container,this);
    }
}
