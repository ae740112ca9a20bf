/*
 * Shows one video per row. Each row plays the video through the application proxy and shows the
 * author avatar, description, collection count and comment count, and it can open a comment dialog
 * or the report screen. Collect and cancel-collect taps are not handled inside the row. They leave
 * through the adapter's OnVideoActionListener with the video id. The caller later pushes the new
 * state back as string payloads, which bindWithPayloads applies to the counts and icons only.
 */
package com.syririo.linahu.aliuser.module.video.play.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.app.AliUserApplication;
import com.syririo.linahu.aliuser.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliuser.base.view.RecyclerItemPresenter;
import com.syririo.linahu.aliuser.bean.Video;
import com.syririo.linahu.aliuser.module.video.media.MediaInterface;
import com.syririo.linahu.aliuser.module.video.play.dialog.CommentWithVideoDialog;
import com.syririo.linahu.aliuser.module.video.report.ReportActivity;
import com.syririo.linahu.aliuser.util.GlideUtils;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.widget.MyJzvdStd;

import java.util.List;

public class PlayVideoAdapter extends BaseRecyclerAdapter<Video, PlayVideoAdapter.PlayVideoAdapterViewHolder> {

    /**
     * Read by every holder through its adapter reference at the moment a collect icon is tapped,
     * so it has to be set before the list becomes tappable.
     */
    OnVideoActionListener listener;

    public void setListener(OnVideoActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected PlayVideoAdapterViewHolder createViewHolder(ViewGroup parent) {
        // Passes the adapter itself, so a holder reads whatever listener is current at click time
        // rather than one captured at creation.
        return new PlayVideoAdapterViewHolder(parent, this);
    }




    public static final class PlayVideoAdapterViewHolder extends RecyclerItemPresenter<Video> {
        @BindView(R.id.jz_video)
        MyJzvdStd jz_video;
        @BindView(R.id.cl_play)
        ConstraintLayout cl_play;
        @BindView(R.id.ivHeadImg)
        ImageView ivHeadImg;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.ivCollection)
        ImageView ivCollection;
        @BindView(R.id.ivCancelCollection)
        ImageView ivCancelCollection;
        @BindView(R.id.tvCollectionNum)
        TextView tvCollectionNum;
        @BindView(R.id.ivComment)
        ImageView ivComment;
        @BindView(R.id.tvCommentNum)
        TextView tvCommentNum;
        @BindView(R.id.ivReport)
        ImageView ivReport;
        PlayVideoAdapter adapter;
        public PlayVideoAdapterViewHolder(ViewGroup parent, PlayVideoAdapter adapter) {
            super(parent);
            this.adapter = adapter;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_play_video;
        }

        /**
         * Replaced by a fresh dialog on every bind, so the comment icon opens comments for the
         * video bound most recently to this row.
         */
        CommentWithVideoDialog commentDialog;

        @Override
        public void bindData(Video video, int position) {
            // Forces the play area to the parent's full height, so each row fills the list's
            // height.
            cl_play.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            GlideUtils.loadUrlPlain(getContext(), video.getCover(), jz_video.thumbImageView);
            // The player gets the URL returned by the application's proxy for the video URL, not
            // the raw URL.
            String proxyUrl = AliUserApplication.getProxy(getContext()).getProxyUrl(video.getUrl());
            jz_video.setMediaInterface(MediaInterface.class);
            jz_video.setUp(proxyUrl, "");
            // A missing avatar URL shows the default avatar in place of the recycled view's last.
            if (video.getHead_image() != null) {
                GlideUtils.loadUrlCircle(getContext(), video.getHead_image(), ivHeadImg);
            } else {
                GlideUtils.loadResource(getContext(), R.mipmap.default_user_header, ivHeadImg);
            }
            tvContent.setText(video.getDepict());
            // Concatenating with an empty string hands setText a string. A bare int would be taken
            // as a string resource id.
            tvCollectionNum.setText(video.getColl_num() + "");
            tvCommentNum.setText(video.getComm_num() + "");
            commentDialog = new CommentWithVideoDialog(getContext());
            commentDialog.setVideo(video);
            ivComment.setOnClickListener(v -> {
                commentDialog.show();
            });
            // A collection value of 1 means collected, which shows the cancel icon and hides the
            // collect icon. Any other value, for example 0, does the reverse, so exactly one of
            // the two icons is visible.
            ivCollection.setVisibility(video.getCollection() == 1 ? View.GONE : View.VISIBLE);
            ivCancelCollection.setVisibility(video.getCollection() == 1 ? View.VISIBLE : View.GONE);
            // Taps only report the id. The icon swap and count change arrive later through
            // bindWithPayloads.
            ivCollection.setOnClickListener(v -> {
                adapter.listener.onCollect(video.getId());
            });
            ivCancelCollection.setOnClickListener(v -> {
                adapter.listener.onCancelCollect(video.getId());
            });
            ivReport.setOnClickListener(v -> {
                // Opens the report screen with the video id as the extra.
                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.put2(video.getId());
                intentHelper.setTargetActivity(ReportActivity.class);
                intentHelper.start();
            });
        }


        @Override
        public void bindWithPayloads(Video bean, int position, List<Object> payloads) {
            System.out.println(">>>>payloads" + payloads);
            if (!payloads.isEmpty()) {
                for (Object object : payloads) {
                    if (String.valueOf(object).equals("tvCommentNum")) {
                        tvCommentNum.setText(bean.getComm_num() + "");
                    } else if (String.valueOf(object).equals("tvCollectionNumAdd")) {
                        tvCollectionNum.setText(bean.getColl_num() + "");
                        ivCollection.setVisibility(View.GONE);
                        ivCancelCollection.setVisibility(View.VISIBLE);
                    } else if (String.valueOf(object).equals("tvCollectionNumCancel")) {
                        tvCollectionNum.setText(bean.getColl_num() + "");
                        ivCollection.setVisibility(View.VISIBLE);
                        ivCancelCollection.setVisibility(View.GONE);
                    }

                }
            }
        }
    }

    /**
     * Receives the id of the video whose collect or cancel-collect icon was tapped. The
     * implementation is expected to push the result back as a payload.
     */
    public interface OnVideoActionListener {
        void onCollect(int id);

        void onCancelCollect(int id);
    }
}
