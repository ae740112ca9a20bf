/*
 * Form screen for creating or editing an employment posting. onViewsBound sets up the toolbar and
 * the subscription container, reads an optional Employment from the launching intent, prefills
 * fields and wires the listeners; when an Employment is present the form is in edit mode. The area
 * field asks the presenter for provinces, and the chosen province, city and area are held in
 * fields rather than read back from the text. submitForm validates the inputs in order, builds a
 * JSON body and calls update or publish. On success the screen finishes and an event is posted.
 */
package com.syririo.linahu.aliuser.module.employ.employ.add;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.qqtheme.framework.entity.Province;

import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.Employment;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.address.AddressPicker;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class AddEmployView extends ActivityPresenter<AddEmployMvpView>
        implements AddEmployMvpView {
    @BindView(R.id.et_realName)
    EditText etRealName;
    @BindView(R.id.et_position)
    EditText etPosition;
    @BindView(R.id.et_employCount)
    EditText etEmployCount;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.et_address_area)
    EditText etAddressArea;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Set by fillForm or the address picker; submitForm checks only province for null, so city and
     * area are assumed to be set along with it.
     */
    String province;

    String city;

    String area;

    AddEmployPresenter presenter;
    CompositeDisposable disposables;

    /**
     * Non-null when editing an existing posting; it decides between update and publish and
     * supplies the Id for the request.
     */
    Employment employment;

    public AddEmployView(Activity context, AddEmployPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        // Created here, before any request can be triggered, since addDisposable and onDestroy
        // both use it.
        disposables = new CompositeDisposable();
        ToolBarHelper.ToolBar tb = ToolBarHelper.createToolBar(getRootView());
        tb.setTitle("发布招聘");
        tb.setBackListener(v -> getContext().finish());

        employment = IntentHelper.from(getContext()).get(Employment.class);
        // The account's mobile is prefilled only when a token is stored; fillForm runs afterwards,
        // so in edit mode the posting's own phone replaces it.
        if (SpUtil.getToken() != null) {
            etMobile.setText(SpUtil.getUser().getMobile());
        }

        bindListeners();

        fillForm();
    }

    @Override
    public AddEmployMvpView getView() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disposes every registered request observer so that pending responses do not reach this
        // view after it is destroyed.
        disposables.dispose();
    }

    public void bindListeners() {
        etAddressArea.setOnClickListener(v -> {
            presenter.loadProvinces();
        });

        btnSubmit.setOnClickListener(v -> {
            submitForm();
        });

        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the raw length over 100; for example, 37 characters gives
                // 37/100. The toast fires on every change while the length is 100 or more, and
                // this code does not cut the text.
                tvCount.setText(String.valueOf(s.length()) + "/100");
                if (s.length() >= 100) {
                    ToastUtil.showToast(getContext().getString(R.string.remark_max_less_then_100_tips));
                }
            }
        });
    }

    public void fillForm() {
        if (employment != null) {
            etRealName.setText(employment.getReal_name());
            etPosition.setText(employment.getJob());
            etEmployCount.setText(employment.getUser_count() + "");
            etMobile.setText(employment.getPhone_num());
            // Copying the stored area parts lets an unchanged edit pass the province check in
            // submitForm without reopening the picker.
            province = employment.getProvince();
            city = employment.getCity();
            area = employment.getArea();
            etAddressArea.setText(employment.getProvince() + employment.getCity() + employment.getArea());
            etRemark.setText(employment.getOther_require());
        }
    }

    /**
     * Checks run in the order name, position, count, area, mobile; the first failure shows a toast
     * and returns without sending any request.
     */
    public void submitForm() {
        final String realName = etRealName.getText().toString().trim();
        if (realName.isEmpty()) {
            ToastUtil.showToast("请输入姓名");
            return;
        }
        final String position = etPosition.getText().toString().trim();
        if (position.isEmpty()) {
            ToastUtil.showToast("请选择招聘职位");
            return;
        }
        final String employCount = etEmployCount.getText().toString().trim();
        if (employCount.isEmpty()) {
            ToastUtil.showToast("请输入招聘人数");
            return;
        } else {
            // The count must parse as an int below 10000000: "9999999" passes and "10000000" is
            // rejected. Non-numeric text, or a value too large for an int, throws and gets the
            // same message. Negative numbers parse and pass, and the trimmed string, not the
            // parsed int, is sent as user_count.
            int employCountInt = 0;
            try {
                employCountInt = Integer.parseInt(employCount);
                if (employCountInt >= 10000000) {
                    ToastUtil.showToast("招聘人数不能超过10000000");
                    return;
                }
            } catch (Exception e) {
                ToastUtil.showToast("招聘人数不能超过10000000");
                return;
            }
        }
        if (province == null) {
            ToastUtil.showToast("请选择所在地区");
            return;
        }
        final String mobile = etMobile.getText().toString().trim();
        if (mobile.isEmpty()) {
            ToastUtil.showToast("请输入手机号码");
            return;
        } else {
            // RegexUtils.isMobileExact checks the number against the library's exact mobile
            // pattern.
            if (!RegexUtils.isMobileExact(mobile)) {
                ToastUtil.showToast("请输入正确的手机号码");
                return;
            }
        }
        final String remark = etRemark.getText().toString().trim();
        JsonObject object = new JsonObject();
        object.addProperty("real_name", realName);
        object.addProperty("job", position);
        object.addProperty("user_count", employCount);
        object.addProperty("other_require", remark);
        object.addProperty("province", province);
        object.addProperty("city", city);
        object.addProperty("area", area);
        object.addProperty("phone_num", mobile);
        // Edit mode adds the posting's Id and calls update; otherwise the same body without an Id
        // is published.
        if (employment != null) {
            object.addProperty("Id", employment.getId());
            presenter.updateEmploy(object);
        } else {
            presenter.publishEmploy(object);
        }
    }

    @Override
    public void addDisposable(Disposable d) {
        disposables.add(d);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_employ;
    }

    @Override
    public void hideLoading() {
        getContext().hideLoading();
    }

    @Override
    public void showLoading() {
        getContext().showLoading();
    }

    @Override
    public void onSaveSuccess() {
        // The event is posted after finish is requested; finish does not stop this method, so
        // subscribers still receive EditEmploySuccess.
        getContext().finish();
        EventBus.getDefault().post(new MessageEvent("EditEmploySuccess"));
    }

    @Override
    public void showAddressPicker(ArrayList<Province> provinces) {
        AddressPicker picker = new AddressPicker(getContext(), provinces);
        picker.show();
        // The listener overwrites all three fields on each selection, and the field text joins
        // them with no separator.
        picker.setOnAddressSelectedListener((province1, city, county) -> {
            this.province = province1.getAreaName();
            this.city = city.getAreaName();
            // Without a county, the city name is used as the area
            this.area = county != null ? county.getAreaName() : city.getAreaName();
            etAddressArea.setText(this.province + this.city + this.area);
        });
    }
}
