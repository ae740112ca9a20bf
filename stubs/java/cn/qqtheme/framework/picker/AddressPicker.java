// Stand-in for AndroidPicker 1.5.x (cn.qqtheme.framework), not served: the members this app calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

/** Linked province, city and county wheels; confirm reports the three picked areas (county null when hidden). */
public class AddressPicker extends WheelPicker {
    private final ArrayList<Province> provinces;
    private boolean hideProvince, hideCounty;
    private float[] columnWeights;
    private OnAddressPickListener listener;
    private NumberPicker provinceWheel, cityWheel, countyWheel;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    /** Width shares of the shown columns, from left to right. */
    public void setColumnWeight(float... weights) {
        columnWeights = weights;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    private static <T> List<T> orEmpty(List<T> list) {
        return list == null ? Collections.<T>emptyList() : list;
    }

    private List<City> cities() {
        return provinces.isEmpty() ? Collections.<City>emptyList() : orEmpty(provinces.get(provinceWheel.getValue()).getCities());
    }

    private List<County> counties() {
        List<City> cities = cities();
        return cities.isEmpty() ? Collections.<County>emptyList() : orEmpty(cities.get(cityWheel.getValue()).getCounties());
    }

    @Override
    protected View makeCenterView() {
        provinceWheel = newWheel();
        cityWheel = newWheel();
        countyWheel = newWheel();
        setItems(provinceWheel, provinces, 0);
        setItems(cityWheel, cities(), 0);
        setItems(countyWheel, counties(), 0);
        provinceWheel.setOnValueChangedListener((wheel, oldValue, newValue) -> {
            setItems(cityWheel, cities(), 0);
            setItems(countyWheel, counties(), 0);
        });
        cityWheel.setOnValueChangedListener((wheel, oldValue, newValue) -> setItems(countyWheel, counties(), 0));
        LinearLayout row = row(hideProvince ? null : provinceWheel, cityWheel, hideCounty ? null : countyWheel);
        for (int i = 0; columnWeights != null && i < row.getChildCount() && i < columnWeights.length; i++) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) row.getChildAt(i).getLayoutParams();
            params.width = 0;
            params.weight = columnWeights[i];
        }
        return row;
    }

    @Override
    protected void onSubmit() {
        if (listener == null || provinces.isEmpty()) return;
        List<City> cities = cities();
        List<County> counties = counties();
        listener.onAddressPicked(provinces.get(provinceWheel.getValue()),
                cities.isEmpty() ? null : cities.get(cityWheel.getValue()),
                hideCounty || counties.isEmpty() ? null : counties.get(countyWheel.getValue()));
    }

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }
}
