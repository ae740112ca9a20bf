/*
 * Wraps a toolbar layout in a fluent helper. createToolBar binds the thirteen views found in a
 * given view into a new ToolBar, and the setters then fill in text, attach click handlers and make
 * visible the items they touch. Each setter returns the same ToolBar, so calls chain, for example
 * createToolBar(v).setTitle("x").setBackListener(l).
 */
package com.syririo.linahu.aliuser.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syririo.linahu.aliuser.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ToolBarHelper {

    /**
     * view must contain every bound id, because each binding is required. The Unbinder that bind
     * returns is not kept.
     */
    public static ToolBar createToolBar(View view) {

        ToolBar toolBar = new ToolBar();
        ButterKnife.bind(toolBar, view);
        return toolBar;
    }

    /**
     * The fields are package-private because the binding class writes them directly rather than
     * through setters.
     */
    public static class ToolBar {
        @BindView(R.id.iv_back)
        ImageView ivBack;// 返回
        @BindView(R.id.tb_title)
        TextView tbTitle;//标题
        @BindView(R.id.iv_search)
        ImageView ivSearch;// 查询
        @BindView(R.id.iv_add)
        ImageView ivAdd;
        @BindView(R.id.tv_sure)
        TextView tvSure;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.iv_search_left)
        ImageView ivSearchLeft;// 查询左边
        @BindView(R.id.iv_help)
        ImageView ivHelp; //帮助
        @BindView(R.id.tv_text)
        TextView tvText;
        @BindView(R.id.iv_scan)
        ImageView ivScan;
        @BindView(R.id.iv_servicer)
        ImageView ivServicer;
        @BindView(R.id.iv_more)
        ImageView ivMore;
        @BindView(R.id.iv_qr_code)
        ImageView ivQRCode;

        /**
         * A private constructor means a ToolBar only comes from createToolBar, so its views are
         * always bound.
         */
        private ToolBar() {
        }

        /**
         * Sets only the text and leaves visibility as the layout defines it.
         */
        public ToolBar setTitle(String title) {
            tbTitle.setText(title);
            return this;
        }

        /**
         * Like the other listener setters, this both attaches the handler and sets the item
         * VISIBLE, so an item hidden in the layout appears once a handler is given. Passing a null
         * listener still shows the item.
         */
        public ToolBar setBackListener(View.OnClickListener listener) {
            ivBack.setOnClickListener(listener);
            ivBack.setVisibility(View.VISIBLE);
            return this;
        }

        public ToolBar setAddListener(View.OnClickListener listener) {
            ivAdd.setOnClickListener(listener);
            ivAdd.setVisibility(View.VISIBLE);
            return this;
        }

        public ToolBar setSearchListener(View.OnClickListener listener) {
            ivSearch.setOnClickListener(listener);
            ivSearch.setVisibility(View.VISIBLE);
            return this;
        }

        public ToolBar setSearchLeftListener(View.OnClickListener listener) {
            ivSearchLeft.setOnClickListener(listener);
            ivSearchLeft.setVisibility(View.VISIBLE);
            return this;
        }

        public ToolBar setDetailListener(View.OnClickListener listener) {
            tvDetail.setOnClickListener(listener);
            tvDetail.setVisibility(View.VISIBLE);
            return this;
        }

        public ToolBar setQRCodeListener(View.OnClickListener listener) {
            ivQRCode.setOnClickListener(listener);
            ivQRCode.setVisibility(View.VISIBLE);
            return this;
        }

        public ToolBar setMoreListener(View.OnClickListener listener) {
            ivMore.setOnClickListener(listener);
            ivMore.setVisibility(View.VISIBLE);
            return this;
        }

        /**
         * Shows tvText; within ToolBar, only hideText sets it back to GONE.
         */
        public ToolBar setText(String text) {
            tvText.setText(text);
            tvText.setVisibility(View.VISIBLE);
            return this;
        }
        public ToolBar setTextWithListener(String text,View.OnClickListener listener) {
            tvText.setText(text);
            tvText.setOnClickListener(listener);
            tvText.setVisibility(View.VISIBLE);
            return this;
        }
        /**
         * Unlike setText and setTextWithListener, this attaches the handler without touching
         * visibility, so tvText stays hidden unless it was already shown.
         */
        public ToolBar setTextListener(View.OnClickListener listener) {
            tvText.setOnClickListener(listener);
            return this;
        }

        /**
         * This and the next two methods are aliases that delegate directly, so they behave exactly
         * like setBackListener, setText and setTextListener.
         */
        public ToolBar setOnBackClickListener(View.OnClickListener listener) {
            return setBackListener(listener);
        }

        public ToolBar setRightText(String text) {
            return setText(text);
        }

        public ToolBar setOnRightClickListener(View.OnClickListener listener) {
            return setTextListener(listener);
        }

        public ToolBar hideText() {
            tvText.setVisibility(View.GONE);
            return this;
        }
    }
}
