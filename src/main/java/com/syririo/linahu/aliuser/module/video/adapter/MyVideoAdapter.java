/*
 * Shows videos as grid cells, each with a cover image and a check box. Every holder keeps a
 * reference to its adapter and reads checkMode and listener from it at each bind and click. In
 * check mode, a tap on the cover or the box reports the new checked state through OnCheckListener.
 * Otherwise, tapping a cover opens PlayVideoActivity with the adapter's whole item list and the
 * tapped position.
 */
package com.syririo.linahu.aliuser.module.video.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliuser.base.view.RecyclerItemPresenter;
import com.syririo.linahu.aliuser.bean.Video;
import com.syririo.linahu.aliuser.module.video.play.PlayVideoActivity;
import com.syririo.linahu.aliuser.util.GlideUtils;
import com.syririo.linahu.aliuser.util.GsonHelper;
import com.syririo.linahu.aliuser.util.IntentHelper;

/**
 * 我的视频宫格：浏览时点击从该条开始播放整页列表；编辑模式下显示勾选框，勾选变化交给监听
 */
public class MyVideoAdapter extends BaseRecyclerAdapter<Video, MyVideoAdapter.MyVideoAdapterViewHolder> {

    /**
     * Read only at bind and click time, so a change shows or hides the boxes on rows as they are
     * bound again.
     */
    boolean checkMode;
    /**
     * Dereferenced on every box click and on cover clicks in check mode, so it must be set before
     * check mode is used.
     */
    OnCheckListener listener;

    public void setCheckMode(boolean checkMode) {
        this.checkMode = checkMode;
    }

    public void setListener(OnCheckListener listener) {
        this.listener = listener;
    }

    @Override
    protected MyVideoAdapterViewHolder createViewHolder(ViewGroup parent) {
        return new MyVideoAdapterViewHolder(parent, this);
    }

    public static final class MyVideoAdapterViewHolder extends RecyclerItemPresenter<Video> {
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.cb_check)
        CheckBox cbCheck;
        MyVideoAdapter adapter;

        public MyVideoAdapterViewHolder(ViewGroup parent, MyVideoAdapter adapter) {
            super(parent);
            this.adapter = adapter;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_video_grid;
        }

        @Override
        public void bindData(Video video, int position) {
            GlideUtils.loadUrlCenterCrop(getContext(), video.getCover(), ivCover);
            cbCheck.setVisibility(adapter.checkMode ? View.VISIBLE : View.GONE);
            // The box is restored from the item's own flag, so a recycled row never shows another
            // item's state. Nothing here writes the flag back; that is left to the listener.
            cbCheck.setChecked(video.isChecked());
            // The box has already toggled itself when this runs, so isChecked is the new state.
            cbCheck.setOnClickListener(v -> adapter.listener.onChecked(position, cbCheck.isChecked()));
            ivCover.setOnClickListener(v -> {
                if (adapter.checkMode) {
                    // A cover tap toggles the box by hand and then reports the result; for
                    // example, an unchecked item reports true.
                    cbCheck.setChecked(!cbCheck.isChecked());
                    adapter.listener.onChecked(position, cbCheck.isChecked());
                    return;
                }
                JsonObject json = new JsonObject();
                // The whole list is embedded as a JSON string under "list", with "position"
                // holding the tapped index, for PlayVideoActivity to read.
                json.addProperty("list", GsonHelper.toJson(adapter.getItems()));
                json.addProperty("position", position);
                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.put2(json);
                intentHelper.setTargetActivity(PlayVideoActivity.class);
                intentHelper.start();
            });
        }
    }

    public interface OnCheckListener {
        void onChecked(int position, boolean checked);
    }
}
