/*
 * Wraps the library address picker: the constructor stores the activity and province tree, the
 * setters choose the listener and column layout, and each show() builds a fresh library picker,
 * styles it, applies those settings and forwards the chosen province, city and county to the
 * listener.
 */
package com.syririo.linahu.aliuser.address;

import android.app.Activity;

import cn.qqtheme.framework.picker.*;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.syririo.linahu.aliuser.util.WindowStyleUtils;

import java.util.ArrayList;

public class AddressPicker {
    private Activity activity;
    /**
     * Never changed after this, so show() never hides the province column.
     */
    private boolean cyclic = false;
    private OnAddressSelectedListener listener;
    private ArrayList<Province> provinces;
    cn.qqtheme.framework.picker.AddressPicker picker;
    private boolean useWeight = false;

    public interface OnAddressSelectedListener {
        void onAddressSelected(Province province, City city, County county);
    }

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        this.provinces = provinces;
        this.activity = activity;
    }

    public void show() {
        picker = new cn.qqtheme.framework.picker.AddressPicker(activity, this.provinces);
        WindowStyleUtils.applyStyle(picker, activity);
        picker.setHideProvince(this.cyclic);
        // When useWeight is true the county column is hidden, leaving two columns weighted one
        // third and two thirds; otherwise three columns split 0.25, 0.375 and 0.375, which sum to
        // 1.
        picker.setHideCounty(this.useWeight);
        if (this.useWeight) {
            picker.setColumnWeight(0.33333334f, 0.6666667f);
        } else {
            picker.setColumnWeight(0.25f, 0.375f, 0.375f);
        }
        // The lambda reads the listener field only when a pick happens, so the listener may be set
        // after show() but must be set before the user confirms.
        picker.setOnAddressPickListener((province, city, county) -> listener.onAddressSelected(province, city, county));
        picker.show();
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }
}
