/*
 * Screen that loads one SalesMainInfo record and shows its name and mobile, or a no-data panel
 * when the record has no mobile. onViewsBound reads an Integer role from the intent and asks the
 * presenter for the salesman record when role is 0 and for the driver record otherwise; the retry
 * button repeats that same call. The MineRecommenderUi methods here map the presenter's calls onto
 * a MultipleStatusView.
 */
package com.syririo.linahu.aliuser.module.recommender;

import android.app.Activity;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.SalesMainInfo;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.ToolBarHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class MineRecommenderView extends ActivityPresenter implements MineRecommenderUi {
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_name_pre)
    TextView tvNamePre;
    @BindView(R.id.tv_mobile_pre)
    TextView tvMobilePre;
    @BindView(R.id.cl_data)
    ConstraintLayout clData;
    @BindView(R.id.cl_no_data)
    ConstraintLayout clNoData;
    @BindView(R.id.iv_bg)
    ImageView ivBg;

    private CompositeDisposable disposables;
    /**
     * Stays 0 until onViewsBound reads the intent; it picks the loader and the label texts in
     * showInfo.
     */
    int role = 0;
    private MineRecommenderPresenter presenter;
    public MineRecommenderView(Activity context, MineRecommenderPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        disposables = new CompositeDisposable();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setTitle("详细信息");
        toolBar.setBackListener(v -> getContext().finish());
        // The launcher must supply an Integer extra, since it is unboxed straight into role.
        role = IntentHelper.from(getContext()).get(Integer.class);
        if(role == 0){
            presenter.loadSalesman(true);
        }else {
            presenter.loadDriver(true);
        }

        // Retry passes true, so the loading layout shows again before the new request starts.
        multiple_status_view.setOnRetryClickListener(v-> {
            if(role == 0){
                presenter.loadSalesman(true);
            }else {
                presenter.loadDriver(true);
            }
        });
    }

    @Override
    public BaseView getView() {

        return getRecommenderUi();
    }

    public MineRecommenderUi getRecommenderUi(){
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    @Override
    public void showLoading() {
        // Shows the no-network layout; the presenter calls this only for error code 1002.
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showContent() {
        multiple_status_view.showContent();
    }

    @Override
    public void addDisposable(Disposable d) {
        disposables.add(d);
    }

    @Override
    public void showError() {
       // Shows the loading layout; the presenter calls this before a load whose flag is true.
       multiple_status_view.showLoading();
    }

    @Override
    public void showInfo(SalesMainInfo info) {

        // A null mobile counts as no record: the no-data panel and the business image replace the
        // data panel.
        if(info.getMobile() !=null){
            // Labels follow role: 0 gives the driver name and mobile prefixes, and any other value
            // gives the salesman prefixes.
            tvNamePre.setText(role == 0?"驾驶员姓名：":"业务员姓名：");
            tvMobilePre.setText( role == 0?"驾驶员手机号：":"业务员手机号：");
            clData.setVisibility(View.VISIBLE);
            clNoData.setVisibility(View.GONE);
            tvMobile.setText(info.getMobile());
            tvName.setText(info.getUser_name());
            ivBg.setImageResource(R.drawable.driver_icon_new);

        }else {
            clData.setVisibility(View.GONE);
            clNoData.setVisibility(View.VISIBLE);
            ivBg.setImageResource(R.drawable.business_icon_new);
        }


    }

    @Override
    public void showEmpty() {
        // Shows the error layout; the presenter calls this for every failure code except 1002.
        multiple_status_view.showError();
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_mine_recommend;
    }
}
