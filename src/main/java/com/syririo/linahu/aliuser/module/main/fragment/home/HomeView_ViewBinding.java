/*
 * Binds the home layout's widgets to HomeView's fields by resource id. The constructor looks up
 * each view under source and assigns it with ButterKnife's findRequiredViewAsType. That call
 * throws, naming the quoted field, if an id is absent or its view has another type. The source
 * passed in must therefore be an inflated layout that contains every listed id, and HomeView can
 * use these fields only after this constructor returns.
 */
package com.syririo.linahu.aliuser.module.main.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeView_ViewBinding implements Unbinder {


    @UiThread
    public HomeView_ViewBinding(HomeView target, View source) {
        // Each lookup is independent, so their order does not matter. Adding a widget means one
        // new line here plus the matching field in HomeView.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.ivServicer = Utils.findRequiredViewAsType(source, R.id.ivServicer, "field 'ivServicer'", ImageView.class);
        target.ivNewMessage = Utils.findRequiredViewAsType(source, R.id.ivNewMessage, "field 'ivNewMessage'", ImageView.class);
        target.ivScan = Utils.findRequiredViewAsType(source, R.id.ivScan, "field 'ivScan'", ImageView.class);
        target.ivRentCar2 = Utils.findRequiredViewAsType(source, R.id.ivRentCar2, "field 'ivRentCar2'", ImageView.class);
        // The field refreshLayout maps to the id refresh_layout. Renaming either one means
        // updating the id, the field and the description string together.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llBuyCar = Utils.findRequiredViewAsType(source, R.id.llBuyCar, "field 'llBuyCar'", LinearLayout.class);
        target.llHardware = Utils.findRequiredViewAsType(source, R.id.llHardware, "field 'llHardware'", LinearLayout.class);
        target.llVideo = Utils.findRequiredViewAsType(source, R.id.llVideo, "field 'llVideo'", LinearLayout.class);
        target.llTalentMarkets = Utils.findRequiredViewAsType(source, R.id.llTalentMarkets, "field 'llTalentMarkets'", LinearLayout.class);
        target.llMoreSendProject = Utils.findRequiredViewAsType(source, R.id.llMoreSendProject, "field 'llMoreSendProject'", LinearLayout.class);
        target.llMoreAcceptProject = Utils.findRequiredViewAsType(source, R.id.llMoreAcceptProject, "field 'llMoreAcceptProject'", LinearLayout.class);
        target.llMoreVideo = Utils.findRequiredViewAsType(source, R.id.llMoreVideo, "field 'llMoreVideo'", LinearLayout.class);
        // The three RecyclerView fields keep the snake_case names of their ids, unlike the
        // camelCase widget fields above.
        target.rcv_video = Utils.findRequiredViewAsType(source, R.id.rcv_video, "field 'rcv_video'", RecyclerView.class);
        target.rcv_send_project = Utils.findRequiredViewAsType(source, R.id.rcv_send_project, "field 'rcv_send_project'", RecyclerView.class);
        target.rcv_accept_project = Utils.findRequiredViewAsType(source, R.id.rcv_accept_project, "field 'rcv_accept_project'", RecyclerView.class);
        target.tvMoreVideo = Utils.findRequiredViewAsType(source, R.id.tvMoreVideo, "field 'tvMoreVideo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
