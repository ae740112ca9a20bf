/*
 * Form screen for creating or editing a send project. Once views are bound, it reads an optional
 * SendProject from the launching intent, sets up the toolbar and prefills the fields; a non-null
 * record puts the screen in edit mode. The address comes from that record or from the map picker's
 * result. It is held as a JSON object whose keys submit reads later. submit validates the inputs,
 * builds the request JSON and calls the presenter's update or create, whose callbacks toggle the
 * loading dialog and close the screen on success.
 */
package com.syririo.linahu.aliuser.module.project.add.send;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.SendProject;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.map.AddressMapActivity;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class AddSendProjectView extends ActivityPresenter<AddSendView> implements AddSendView {
    AddSendPresenter presenter;

    @BindView(R.id.et_sender)
    EditText etSender;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.ll_map)
    LinearLayout llMap;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Chosen address, with keys prov, city, dist, longitude, latitude and getTitle. It stays null
     * until the record or the map picker supplies one, and while null it blocks submission.
     */
    JsonObject addressJson;

    /**
     * Record being edited, or null when a new one is created; submit uses it to choose between
     * update and create.
     */
    SendProject sendProject;

    CompositeDisposable compositeDisposable;

    public AddSendProjectView(Activity context, AddSendPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        compositeDisposable = new CompositeDisposable();

        sendProject = IntentHelper.from(getContext()).get(SendProject.class);

        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setTitle("发包工程");
        toolBar.setBackListener(v -> getContext().finish());

        // The user's stored mobile is the default; fillForm runs afterwards and overwrites it with
        // the record's phone in edit mode.
        etMobile.setText(SpUtil.getUser().getMobile());
        bindListeners();
        fillForm();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_send_project;
    }

    @Override
    public AddSendView getView() {
        return asSendView();
    }

    @Override
    public void onStart2() {
        super.onStart2();
        compositeDisposable.dispose();
    }


    /**
     * 绑定监听
     */
    public void bindListeners() {
        llMap.setOnClickListener(v -> {
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.setTargetActivity(AddressMapActivity.class);
            intentHelper.startForResult(99);
        });
        btnSubmit.setOnClickListener(v -> submit());
    }

    public void fillForm() {
        if (sendProject != null) {
            etSender.setText(sendProject.getGrant_name());
            etContent.setText(sendProject.getContent());
            etMobile.setText(sendProject.getPhone_num());
            tvAddress.setText(sendProject.getAddress());
            etAddressDetail.setText(sendProject.getLocation());

            // Builds the same key set the map picker returns, so submit reads an edited record's
            // address exactly like a freshly picked one.
            addressJson = new JsonObject();
            addressJson.addProperty("prov", sendProject.getProvince());
            addressJson.addProperty("city", sendProject.getCity());
            addressJson.addProperty("dist", sendProject.getArea());
            addressJson.addProperty("longitude", sendProject.getLongitude());
            addressJson.addProperty("latitude", sendProject.getLatitude());
            addressJson.addProperty("getTitle", sendProject.getAddress());
        }
    }

    public void submit() {
        // Checks run in the order sender, content, mobile, address; the first failure shows a
        // toast and returns, so one tap gives at most one message. The address detail field is
        // optional and may be sent empty.
        String sender = etSender.getText().toString().trim();
        if (sender.isEmpty()) {
            ToastUtil.showToast("请输入发包方");
            return;
        }
        String content = etContent.getText().toString().trim();
        if (content.isEmpty()) {
            ToastUtil.showToast("请输入发包内容");
            return;
        }
        String mobile = etMobile.getText().toString().trim();
        if (mobile.isEmpty()) {
            ToastUtil.showToast("请输入联系方式");
            return;
        }
        if (addressJson == null) {
            ToastUtil.showToast("请选择工程地址");
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("grant_name", sender);
        jsonObject.addProperty("content", content);
        jsonObject.addProperty("phone_num", mobile);
        // Every getAsString here needs its key present and not JSON null in addressJson. The
        // values are copied under the server's field names.
        jsonObject.addProperty("province", addressJson.get("prov").getAsString());
        jsonObject.addProperty("city", addressJson.get("city").getAsString());
        jsonObject.addProperty("area", addressJson.get("dist").getAsString());
        jsonObject.addProperty("longitude", addressJson.get("longitude").getAsString());
        jsonObject.addProperty("latitude", addressJson.get("latitude").getAsString());
        jsonObject.addProperty("address", addressJson.get("getTitle").getAsString());
        jsonObject.addProperty("location", etAddressDetail.getText().toString().trim());

        if (sendProject != null) {
            // Edit mode adds the record id under Id and calls update; otherwise create is called
            // without an id.
            jsonObject.addProperty("Id", sendProject.getId());
            presenter.update(jsonObject);
        } else {
            presenter.create(jsonObject);
        }

    }

    @Override
    public void showLoading() {
        // Dismisses the activity's loading dialog; the presenter calls this when a request ends.
        getContext().dismissLoadingDialog();
    }

    @Override
    public void hideLoading() {
        // Shows the activity's loading dialog; the presenter calls this before a request starts.
        getContext().showLoadingDialog();
    }

    @Override
    public void onSubmitSuccess() {
        // Closes the form, then posts an EditSendProjectSuccess message on the default EventBus
        // for any subscriber.
        getContext().finish();
        EventBus.getDefault().post(new MessageEvent("EditSendProjectSuccess"));
    }

    @Override
    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's reply carries the address as a JSON string extra named addressInfo. Parsing
        // it replaces any earlier address, including one filled in from the record.
        if (resultCode == 99) {
            String addressInfo = data.getExtras().getString("addressInfo");

            addressJson = new JsonParser().parse(addressInfo).getAsJsonObject();
            System.out.println(addressJson.toString());
            // Only the getTitle entry is displayed; the other keys stay in addressJson for submit.
            String title = addressJson.get("getTitle").getAsString();
            tvAddress.setText(title);
        }
    }


    public AddSendView asSendView() {
        return this;
    }
}
