/*
 * Form screen for creating or editing a job-wanted entry. Once views are bound it sets up the
 * toolbar, reads an optional existing entry from the intent, prefills the mobile from the stored
 * user, and then overwrites the fields from the entry when editing. Tapping the area field asks
 * the presenter for areas. The resulting picker stores province, city and area in fields that
 * submit reads. Submit validates the inputs, builds JSON, and calls update or publish depending on
 * whether an entry was passed in. Presenter callbacks drive the loading dialog and close the
 * screen on success.
 */
package com.syririo.linahu.aliuser.module.employ.jobwanted.add;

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
import com.syririo.linahu.aliuser.address.AddressPicker;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.JobWanted;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class AddJobWantedView extends ActivityPresenter implements AddJobWantedContract {

    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_position)
    EditText etPosition;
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
     * Collects request observers handed over through addDisposable; it is created in onViewsBound.
     */
    CompositeDisposable compositeDisposable;
    AddJobWantedPresenter presenter;

    /**
     * Set only by fillForm or the address picker. Submit treats a null province as "no area
     * chosen".
     */
    String province, city, area;

    /**
     * Non-null means edit mode; it decides both the prefill and the update-versus-publish choice.
     */
    JobWanted jobWanted;

    public AddJobWantedView(Activity context, AddJobWantedPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        compositeDisposable = new CompositeDisposable();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setTitle("发布求职");
        toolBar.setBackListener(view -> getContext().finish());
        // Null when the screen was opened without an entry, which is the create path.
        jobWanted = IntentHelper.from(getContext()).get(JobWanted.class);
        // The token check guards the stored-user lookup, so the mobile is prefilled only for a
        // logged-in user.
        if (SpUtil.getToken() != null)
        etMobile.setText(SpUtil.getUser().getMobile());
        bindListeners();
        // Runs after the mobile prefill, so an edited entry's own phone number replaces the
        // account mobile.
        fillForm();
    }

    @Override
    public BaseView getView() {
        return asContract();
    }

    public AddJobWantedContract asContract() {
        return this;
    }

    @Override
    public void onStart2() {
        super.onStart2();
        compositeDisposable.dispose();
    }

    /**
     * 绑定各种事件监听器
     */
    public void bindListeners() {
        // Each tap fetches the area list again; the picker appears only when showAreas receives
        // the result.
        etAddressArea.setOnClickListener(view -> presenter.loadAreas());
        btnSubmit.setOnClickListener(view -> submit());
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length, for example 37 characters gives "37/100". At 100 or
                // more it only warns with a toast and does not trim the text.
                tvCount.setText(String.valueOf(editable.length()) + "/100");
                if (editable.length() >= 100) {
                    ToastUtil.showToast(getContext().getString(R.string.throw_out_bounds));
                }
            }
        });
    }

    /**
     * 填充表单
     */
    public void fillForm() {
        // Nothing is filled in create mode.
        if (jobWanted != null) {
            etRealName.setText(jobWanted.getReal_name());
            etPosition.setText(jobWanted.getExpect_job());
            etMobile.setText(jobWanted.getPhone_num());
            province = jobWanted.getProvince();
            city = jobWanted.getCity();
            area = jobWanted.getArea();
            // The three names are joined with no separator, the same format the picker writes.
            etAddressArea.setText(jobWanted.getProvince() + jobWanted.getCity() + jobWanted.getArea());
            etRemark.setText(jobWanted.getOther_advantage());
        }
    }

    /**
     * Checks run in a fixed order: name, position, area, mobile present, mobile format. The first
     * failure shows a toast and stops. The remark is optional and may be sent empty. City and area
     * are not checked, because both fill paths set them together with province.
     */
    public void submit() {
        String realName = etRealName.getText().toString().trim();
        if (realName.isEmpty()) {
            ToastUtil.showToast("请输入姓名");
            return;
        }
        String position = etPosition.getText().toString().trim();
        if (position.isEmpty()) {
            ToastUtil.showToast("请选择招聘职位");
            return;
        }
        if (province == null) {
            ToastUtil.showToast("请选择所在地区");
            return;
        }
        String mobile = etMobile.getText().toString().trim();
        if (mobile.isEmpty()) {
            ToastUtil.showToast("请输入手机号码");
            return;
        }
        // The trimmed input must pass the library's exact mobile-number pattern; otherwise nothing
        // is sent.
        if (!RegexUtils.isMobileExact(mobile)) {
            ToastUtil.showToast("请输入正确的手机号码");
            return;
        }
        String remark = etRemark.getText().toString().trim();

        JsonObject params = new JsonObject();
        params.addProperty("real_name", realName);
        params.addProperty("expect_job", position);
        params.addProperty("other_advantage", remark);
        params.addProperty("province", province);
        params.addProperty("city", city);
        params.addProperty("area", area);
        params.addProperty("phone_num", mobile);
        // Only edits add the capitalised "Id" key and call update; otherwise the same fields go to
        // publish.
        if (jobWanted != null) {
            params.addProperty("Id", jobWanted.getId());
            presenter.updateJobWanted(params);
        } else
            presenter.publishJobWanted(params);

    }

    @Override
    public void hideLoading() {
        getContext().hideLoadingDialog();
    }

    @Override
    public void showLoading() {
        getContext().showLoadingDialog();
    }

    @Override
    public void onPublishSuccess() {
        // The screen finishes, then an event is posted so screens subscribed to it can react.
        getContext().finish();
        EventBus.getDefault().post(new MessageEvent("EditJobWantedSuccess"));
    }

    @Override
    public void showAreas(ArrayList<Province> areas) {
        // A new picker is created for each area result.
        AddressPicker addressPicker = new AddressPicker(getContext(), areas);
        addressPicker.show();
        addressPicker.setOnAddressSelectedListener((province, city, area) -> {
            this.province = province.getAreaName();
            this.city = city.getAreaName();
            // When the picker gives no area, the city name is also stored as the area, so that
            // city appears twice in the field text.
            this.area = (area != null) ? area.getAreaName() : city.getAreaName();
            etAddressArea.setText(this.province + this.city + this.area);
        });
    }

    @Override
    public void addDisposable(Disposable subscription) {
        compositeDisposable.add(subscription);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_wanted_job;
    }
}
