package com.syririo.linahu.aliuser.module.employ.jobwanted.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;

import com.syririo.linahu.aliuser.R;

/**
 * Binds each row view's fields by id; the views must exist in item_my_jobwanted with the expected
 * types.
 */
public final class MyJobWantedAdapter$MyJobWantedAdapterViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public MyJobWantedAdapter$MyJobWantedAdapterViewHolder_ViewBinding(MyJobWantedAdapter.MyJobWantedAdapterViewHolder target,
      View source) {
    target.tvPosition = a_2.b(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    target.tvAddressArea = a_2.b(source, R.id.tvAddressArea, "field 'tvAddressArea'", TextView.class);
    target.tvSkillDesc = a_2.b(source, R.id.tvSkillDesc, "field 'tvSkillDesc'", TextView.class);
    target.tvCreatedOn = a_2.b(source, R.id.tvCreatedOn, "field 'tvCreatedOn'", TextView.class);
    target.ivMore = a_2.b(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
  }
}
