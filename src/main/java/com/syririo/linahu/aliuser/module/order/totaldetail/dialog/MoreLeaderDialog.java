/*
 * Shows a list of Leader items in a dialog pinned to the top-left of the screen, stretched to full
 * screen width and with no dimmed background. Callers set the list with setLeaders before the
 * dialog is first created. onCreate inflates the layout, binds rcv_leader, builds a fresh adapter
 * and passes it the stored list once, so a later setLeaders call only swaps the field and never
 * reaches the adapter.
 */
package com.syririo.linahu.aliuser.module.order.totaldetail.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.helpdesk.R;
import com.syririo.linahu.aliuser.bean.Leader;
import com.syririo.linahu.aliuser.module.order.totaldetail.adapter.LeaderAdapter;
import com.syririo.linahu.aliuser.util.ScreenUtil;

import java.util.List;

public class MoreLeaderDialog extends Dialog {

    @BindView(com.syririo.linahu.aliuser.R.id.rcv_leader)
    RecyclerView rcv_leader;


    List<Leader> leaders;

    LeaderAdapter adapter;

    public MoreLeaderDialog(Context context) {
        super(context, R.style.MyDialogStyle);
    }

    /**
     * Needs rcv_leader already bound, so it only works from onCreate after ButterKnife.bind;
     * called any earlier, it hits a null field.
     */
    public void initLeaderList() {
        adapter = new LeaderAdapter();
        rcv_leader.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_leader.setAdapter(adapter);
        adapter.setData(leaders);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_more_leader);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // 获取和原窗口的参数
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // 清除FLAG
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setGravity(Gravity.TOP | Gravity.LEFT);
        layoutParams.y = 180;
        layoutParams.width = ScreenUtil.getScreenWidth();
        window.setAttributes(layoutParams);
        initLeaderList();
    }

    public void setLeaders(List<Leader> leaders) {
        this.leaders = leaders;
    }
}
