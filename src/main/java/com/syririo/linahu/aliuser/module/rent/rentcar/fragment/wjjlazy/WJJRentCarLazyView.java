/*
 * Holds references to the views of one layout. Each field carries a ButterKnife @BindView id, and
 * WJJRentCarLazyView_ViewBinding assigns all of them from a root view in its constructor. The
 * class is both a DetachedPresenter typed on WJJRentCarLazyContract and an implementation of that
 * same contract, so it can be passed wherever the contract is expected. No behaviour is defined
 * here: the fields are only state for other code to read once binding has finished.
 */
package com.syririo.linahu.aliuser.module.rent.rentcar.fragment.wjjlazy;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.view.DetachedPresenter;

public class WJJRentCarLazyView extends DetachedPresenter<WJJRentCarLazyContract> implements WJJRentCarLazyContract {

    /**
     * The binding class in this package assigns these fields directly. They must stay at least
     * package-private, because marking one private stops the binding from compiling.
     */
    @BindView(R.id.cl_back)
    ConstraintLayout clBack;
    @BindView(R.id.cl_front)
    ConstraintLayout clFront;
    @BindView(R.id.tv_under_100)
    TextView tvUnder100;
    @BindView(R.id.tv100_to_200)
    TextView tv100To200;
    @BindView(R.id.tv_200_to_300)
    TextView tv200To300;
    @BindView(R.id.tv_up_300)
    TextView tvUp300;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.cl_sel_weight)
    ConstraintLayout clSelWeight;
    @BindView(R.id.rcv_weight)
    RecyclerView rcv_weight;
    @BindView(R.id.fl_sel_weight)
    FrameLayout flSelWeight;
    @BindView(R.id.tv_addCart)
    TextView tvAddCart;
    @BindView(R.id.rg_rent_type)
    RadioGroup rg_rent_type;
    @BindView(R.id.cl_night_shift)
    ConstraintLayout clNightShift;
    @BindView(R.id.rl_day_date)
    RelativeLayout rlDayDate;
    @BindView(R.id.ll_month_date)
    LinearLayout llMonthDate;
    @BindView(R.id.cl_day_rent_type)
    ConstraintLayout clDayRentType;
    @BindView(R.id.cl_month_date)
    ConstraintLayout clMonthDate;
    @BindView(R.id.tv_month_date)
    TextView tvMonthDate;
    @BindView(R.id.cl_duration)
    ConstraintLayout clDuration;
    @BindView(R.id.ll_search_result)
    LinearLayout llSearchResult;
    @BindView(R.id.cl_price_detail)
    ConstraintLayout clPriceDetail;
    @BindView(R.id.tv_search_result)
    TextView tvSearchResult;
    @BindView(R.id.tv_sure_rent)
    TextView tvSureRent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.cl_shoppingcart)
    ConstraintLayout cl_shoppingcart;
    @BindView(R.id.rcv_day_date)
    RecyclerView rcv_day_date;
}
