/*
 * Shows one complaint handed over by the launching screen. onCreate inflates the layout and binds
 * the views, then initView sets up the toolbar, reads the Complain from the intent and attaches
 * the picture grid adapter. bindData then fills the text views and decides whether the video block
 * and the picture grid are shown. Tapping the video block opens the single-video player with the
 * cover and evidence path. Tapping a grid cell opens the image viewer at that position.
 */
package com.syririo.linahu.aliuser.module.complain.detail;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.bean.Complain;
import com.syririo.linahu.aliuser.bean.other.Image;
import com.syririo.linahu.aliuser.module.salecar.detail.photo.ImageGridAdapter;
import com.syririo.linahu.aliuser.module.video.play.PlayVideoSingleActivity;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.GlideUtils;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.view.MyGridView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉详情
 */
public class ComplainDetailActivity extends BaseActivitySimple {

    @BindView(R.id.tv_complain_date)
    TextView tvComplainDate;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_complain_real_name_pre)
    TextView tvComplainRealNamePre;
    @BindView(R.id.tv_complain_real_name)
    TextView tvComplainRealName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.cl_video)
    ConstraintLayout clVideo;
    @BindView(R.id.iv_thumbnail)
    ImageView ivThumbnail;
    @BindView(R.id.tv_no_video)
    TextView tvNoVideo;
    @BindView(R.id.tv_no_image)
    TextView tvNoImage;

    /**
     * Set once in initView from the intent; bindData and both click listeners read it, so it must
     * be non-null before bindData runs.
     */
    Complain complain;

    /**
     * Created in initView before it is attached to the grid; bindData later fills it with Image
     * objects.
     */
    ImageGridAdapter adapter;
    @BindView(R.id.gv_picture)
    MyGridView gv_picture;

    public void initView() {
        CompositeDisposable disposables = new CompositeDisposable();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getWindow().getDecorView());
        toolBar.setTitle("投诉详情");
        toolBar.setBackListener(v -> finish());

        // Every field shown on screen comes from this object, so it must be read before bindData
        // is called at the end of initView.
        complain = IntentHelper.from(this).get(Complain.class);
        adapter = new ImageGridAdapter(this);

        gv_picture.setAdapter(adapter);
        gv_picture.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes the raw path list from getEvidence_pictures; this matches the
                // grid because bindData builds the Image list in that same order.
                AuthFlowUtils.showImagesFrom(ComplainDetailActivity.this, i, complain.getEvidence_pictures(), "null",false);
            }
        });

        bindData();
    }

    public void bindData() {
        tvComplainDate.setText(complain.getCreate_time());
        tvStatus.setText(AuthFlowUtils.getAuditStateText(complain.getState()));
        // Type 1 labels the other party as the complaint target and shows getToUser; any other
        // type uses the complainant label and getUser_name.
        tvComplainRealNamePre.setText(complain.getType() == 1 ? "投诉对象：" : "投诉方：");
        tvComplainRealName.setText(complain.getType() == 1 ? complain.getToUser() : complain.getUser_name());
        tvContent.setText("投诉内容：" + complain.getReason());
        // Only a non-null cover turns on the video block; the evidence path itself is not checked
        // here.
        if (complain.getCover() != null) {
            clVideo.setVisibility(View.VISIBLE);
            tvNoVideo.setVisibility(View.GONE);
            GlideUtils.loadUrlCenterCrop(this, complain.getCover(), ivThumbnail);
            clVideo.setOnClickListener(v -> {
                // The cover and video path go into one JsonObject under the keys "cover" and
                // "path", which put2 attaches for PlayVideoSingleActivity.
                JsonObject jb = new JsonObject();
                jb.addProperty("cover", complain.getCover());
                jb.addProperty("path", complain.getEvidence());

                IntentHelper intentHelper = IntentHelper.from(this);
                intentHelper.put2(jb);
                intentHelper.setTargetActivity(PlayVideoSingleActivity.class);
                intentHelper.start();

            });
        } else {
            clVideo.setVisibility(View.GONE);
            tvNoVideo.setVisibility(View.VISIBLE);
        }

        // A null list hides the grid and shows the no-image text; an empty but non-null list still
        // shows the grid, with no cells.
        if (complain.getEvidence_pictures() != null) {
            gv_picture.setVisibility(View.VISIBLE);
            tvNoImage.setVisibility(View.GONE);
            List<String> lists = complain.getEvidence_pictures();
            List<Image> pictureList = new ArrayList<>();
            // Each path is wrapped in order, so grid position i corresponds to index i of the
            // evidence list used by the click handler.
            for (String imagePath : lists) {
                Image picture = new Image(imagePath);
                pictureList.add(picture);
            }

            adapter.setImages(pictureList);
        } else {
            gv_picture.setVisibility(View.GONE);
            tvNoImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain_detail);
        // This must come after setContentView and before initView; otherwise the @BindView fields
        // are still null when initView uses them.
        ButterKnife.bind(this);
        initView();
    }
}
