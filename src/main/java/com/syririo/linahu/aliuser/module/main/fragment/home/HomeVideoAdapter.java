/*
 * Feeds Video items into rows that show the author's avatar, name, publish time, description, a
 * rounded cover and a favorite icon. Each holder keeps a reference to its adapter, so a tap on a
 * row can reach the shared listener, the page size and the full item list. A tap on the favorite
 * icon goes to the VideoCollectListener. A tap on the row hands the whole list, the tapped
 * position and the page size to PlayAllVideoActivity.
 */
package com.syririo.linahu.aliuser.module.main.fragment.home;

import android.support.constraint.ConstraintLayout;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliuser.base.view.RecyclerItemPresenter;
import com.syririo.linahu.aliuser.bean.Video;
import com.syririo.linahu.aliuser.module.video.playall.PlayAllVideoActivity;
import com.syririo.linahu.aliuser.util.GlideUtils;
import com.syririo.linahu.aliuser.util.IntentHelper;

import java.util.List;

public class HomeVideoAdapter extends BaseRecyclerAdapter<Video,HomeVideoAdapter.VideoViewHolder> {

    /**
     * Sent to the player with each row click; it stays 6 unless setPageSize changes it.
     */
    int pageSize = 6;
    /**
     * Must be set before the first favorite tap, because the row handler calls it without a check.
     */
    VideoCollectListener listener;


    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setListener(VideoCollectListener listener) {
        this.listener = listener;
    }

    @Override
    protected VideoViewHolder onCreateViewHolder(ViewGroup parent) {
        return new VideoViewHolder(parent,this);
    }

    public final static class VideoViewHolder extends RecyclerItemPresenter<Video> {


        @BindView(R.id.iv_headImg)
        ImageView ivHeadImg;

        @BindView(R.id.tv_real_name)
        TextView tvRealName;

        @BindView(R.id.tv_publish_time)
        TextView tvPublishTime;

        @BindView(R.id.iv_collect)
        ImageView ivCollect;

        @BindView(R.id.tv_desc)
        TextView tvDesc;

        @BindView(R.id.iv_thumbnail)
        ImageView ivThumbnail;

        @BindView(R.id.cl_video)
        ConstraintLayout clVideo;

        /**
         * The owning adapter is read at click time, so the click uses the current items and page
         * size.
         */
        HomeVideoAdapter adapter;



        public VideoViewHolder(ViewGroup intemView,HomeVideoAdapter adapter) {
            super(intemView);
            this.adapter = adapter;
        }

        @Override
        protected void onViewsBound() {
            super.onViewsBound();
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_home_video;
        }

        @Override
        public void bindData(Video info, int position) {
            // A null head image shows the default avatar; loading it also cancels a load still pending
            // from the holder's previous row.
            if (info.getHead_image() != null) {
                GlideUtils.loadUrlCircle(getContext(), info.getHead_image(), ivHeadImg);
            } else {
                GlideUtils.loadResource(getContext(), R.mipmap.default_user_header, ivHeadImg);
            }
            tvRealName.setText(info.getUser_name());
            tvPublishTime.setText(info.getCreate_time());
            tvDesc.setText(info.getDepict());
            GlideUtils.loadRounded(getContext(), info.getCover(), ivThumbnail,6);
            // Only a collection value of 1 shows the filled icon.
            if (info.getCollection() == 1) {
                ivCollect.setImageResource(R.drawable.ic_favorited);
            } else {
                ivCollect.setImageResource(R.drawable.ic_favorite);
            }
            ivCollect.setOnClickListener(view -> {
                // A value of 0 means the video is not yet a favorite, so the tap asks to add it;
                // any other value asks to remove it. The icon itself changes only when the row is
                // bound again.
                if (info.getCollection() == 0) {
                    adapter.listener.collect(info.getId());
                } else {
                    adapter.listener.cancelCollect(info.getId());
                }

            });

            clVideo.setOnClickListener(view -> {
                // The list is serialized to a JSON string and stored as a string property, so the
                // receiver must parse the list value a second time. position is the index captured
                // when the row was bound: with six rows, tapping the third one sends position 2.
                List<Video> videoList = adapter.getItems();
                Gson gson = new Gson();
                String videoJson = gson.toJson(videoList);
                JsonObject json = new JsonObject();
                json.addProperty("list", videoJson);
                json.addProperty("position",position);
                json.addProperty("pageSize",adapter.pageSize);
                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.put2(json);
                intentHelper.setTargetActivity(PlayAllVideoActivity.class);
                intentHelper.start();
            });
        }
    }


    /**
     * Each callback receives only the video id, not the row or its position.
     */
    public interface VideoCollectListener {
        void collect(int id);
        void cancelCollect(int id);
    }


}
