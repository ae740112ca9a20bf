package com.syririo.linahu.aliuser.module.main;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class MainView_ViewBinding implements Unbinder{
  @UiThread
  public MainView_ViewBinding(MainView target,View source){
    target.tvHome=Utils.findRequiredViewAsType(source,R.id.tv_home,"field 'tvHome'",TextView.class);
    target.tvOrder=Utils.findRequiredViewAsType(source,R.id.tv_order,"field 'tvOrder'",TextView.class);
    target.tvMessage=Utils.findRequiredViewAsType(source,R.id.tv_message,"field 'tvMessage'",TextView.class);
    target.tvMine=Utils.findRequiredViewAsType(source,R.id.tv_mine,"field 'tvMine'",TextView.class);
    target.tvRentCar=Utils.findRequiredViewAsType(source,R.id.tv_rent_car,"field 'tvRentCar'",TextView.class);
    target.ivRentCar=Utils.findRequiredViewAsType(source,R.id.ivRentCar,"field 'ivRentCar'",ImageView.class);
    target.ivNewMessage=Utils.findRequiredViewAsType(source,R.id.ivNewMessage,"field 'ivNewMessage'",ImageView.class);
    target.ivNewHandle=Utils.findRequiredViewAsType(source,R.id.ivNewHandle,"field 'ivNewHandle'",ImageView.class);
  }

  @Override
  public void unbind(){
    // 绑定的控件不在这里释放
  }
}
