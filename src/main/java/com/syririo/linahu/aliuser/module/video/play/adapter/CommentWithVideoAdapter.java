/*
 * Binds comment rows for a list of comments on one video, using the item_comment_with_video
 * layout. The adapter only creates holders. Each holder fills the avatar, author name, creation
 * time and content text of one comment in bindData.
 */
package com.syririo.linahu.aliuser.module.video.play.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliuser.base.view.RecyclerItemPresenter;
import com.syririo.linahu.aliuser.bean.CommentWithVideo;
import com.syririo.linahu.aliuser.util.GlideUtils;

/**
 * The item type and holder type are fixed by the base adapter's generics. Data is supplied through
 * the base class's setData and addData, as the comment dialog does.
 */
public class CommentWithVideoAdapter extends BaseRecyclerAdapter<CommentWithVideo, CommentWithVideoAdapter.CommentWithVideoAdapterViewHolder> {

    @Override
    protected CommentWithVideoAdapterViewHolder createViewHolder(ViewGroup parent) {
        return new CommentWithVideoAdapterViewHolder(parent);
    }



    /**
     * The four annotated fields are filled by the matching view binding during holder creation.
     * They must not be read before super(parent) has returned.
     */
    public static final class CommentWithVideoAdapterViewHolder extends RecyclerItemPresenter<CommentWithVideo> {
        @BindView(R.id.ivHeadImg)
        ImageView ivHeadImg;
        @BindView(R.id.tvRealName)
        TextView tvRealName;
        @BindView(R.id.tvCreatedOn)
        TextView tvCreatedOn;
        @BindView(R.id.tvContent)
        TextView tvContent;

        public CommentWithVideoAdapterViewHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_comment_with_video;
        }

        @Override
        public void bindData(CommentWithVideo video, int position) {
            // A missing avatar URL loads the default avatar, so a recycled row does not keep the
            // previous item's picture.
            if (video.getHead_image() != null) {
                GlideUtils.loadUrlCircle(getContext(), video.getHead_image(), ivHeadImg);
            } else {
                GlideUtils.loadResource(getContext(), R.mipmap.default_user_header, ivHeadImg);
            }
            // Name, time and content are shown exactly as the bean returns them, with no
            // formatting.
            tvRealName.setText(video.getUser_name());
            tvCreatedOn.setText(video.getCreate_time());
            tvContent.setText(video.getContent());

        }
    }
}
