/*
 * Fragment for the mine screen that gives BaseMvpFragment its two parts through factory overrides:
 * a MineView, which holds the screen's widgets and click logic, and a MinePresenter.
 */
package com.syririo.linahu.aliuser.module.main.fragment.mine;

import android.content.Context;

import com.syririo.linahu.aliuser.base.BaseMvpFragment;
import com.syririo.linahu.aliuser.base.view.FragmentPresenter;

public class MineFragment extends BaseMvpFragment<IMineView, IMinePresenter> {


    @Override
    protected FragmentPresenter<IMineView> createView(Context context) {
        return new MineView(context);
    }

    @Override
    protected IMinePresenter createPresenter() {
        return new MinePresenter();
    }
}
