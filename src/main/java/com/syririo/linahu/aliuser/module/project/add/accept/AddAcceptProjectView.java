/*
 * Drives the form for creating or editing an accept-project record and passes the result to the
 * presenter. onViewsBound sets up the toolbar and reads an optional AcceptProject from the
 * launching intent. It also wires the map and submit buttons and, when a project was passed,
 * prefills every field and rebuilds the address JSON from it. The map button opens a picker whose
 * reply is parsed into that same address JSON. submit validates the fields in order, builds the
 * payload, and chooses update when a project was passed in and create otherwise.
 */
package com.syririo.linahu.aliuser.module.project.add.accept;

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
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.AcceptProject;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.map.AddressMapActivity;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class AddAcceptProjectView extends ActivityPresenter implements AcceptProjectContractView {

    @BindView(R.id.et_accepter)
    TextView etAccepter;

    @BindView(R.id.et_staff_count)
    TextView etStaffCount;

    @BindView(R.id.et_content)
    EditText etContent;

    @BindView(R.id.tv_count)
    TextView tvCount;

    @BindView(R.id.et_mobile)
    EditText etMobile;

    @BindView(R.id.et_address_range)
    EditText etAddressRange;

    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;

    @BindView(R.id.ll_map)
    LinearLayout llMap;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    CompositeDisposable disposables;

    AcceptProjectPresenter presenter;
    /**
     * Null until the user picks a location on the map or fillForm rebuilds it, and submit refuses
     * to continue while it is null. It holds the keys prov, city, dist, longitude, latitude and
     * getTitle, all of which submit reads.
     */
    JsonObject addressJson;
    /**
     * Non-null only when the launching intent carried a project, which puts the screen in edit
     * mode.
     */
    AcceptProject acceptProject;
    public AddAcceptProjectView(Activity context, AcceptProjectPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        // Created before anything can subscribe, since presenter calls route their subscriptions
        // into this container.
        disposables = new CompositeDisposable();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setTitle("承接工程");
        toolBar.setBackListener(v->getContext().finish());
        // Defaults the phone to the stored user's mobile; fillForm runs afterwards and replaces it
        // with the project's own number when editing.
        etMobile.setText(SpUtil.getUser().getMobile());

        acceptProject = IntentHelper.from(getContext()).get(AcceptProject.class);
        bindListeners();
        fillForm();
    }
    @Override
    public AcceptProjectContractView getView() {
        return asContractView();
    }

    @Override
    public void onStart2() {
        super.onStart2();
        disposables.dispose();
    }

    public void bindListeners(){
        llMap.setOnClickListener(v->{
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.setTargetActivity(AddressMapActivity.class);
            // Request code 99 starts the picker, but onActivityResult checks the result code
            // rather than the request code, so the picker must reply with 99.
            intentHelper.startForResult(99);
        });

        btnSubmit.setOnClickListener(s->{
            submit();
        });
    }

    public void fillForm(){

        if(acceptProject!=null){
            etAccepter.setText(acceptProject.getAccept_name());
            // Prefixing an empty string turns the numeric count into text, so 25 becomes "25".
            etStaffCount.setText(""+acceptProject.getEmployee_num());
            etContent.setText(acceptProject.getContent());
            etMobile.setText(acceptProject.getPhone_num());
            etAddressRange.setText(acceptProject.getAccept_range());
            tvAddress.setText(acceptProject.getProvince()+ acceptProject.getCity()+ acceptProject.getArea()+ acceptProject.getAddress());
            etAddressDetail.setText(acceptProject.getLocation());

            // Rebuilds the address object under the same keys the map picker returns, so an edit
            // can be submitted without picking a location again.
            addressJson = new JsonObject();
            addressJson.addProperty("prov",acceptProject.getProvince());
            addressJson.addProperty("city",acceptProject.getCity());
            addressJson.addProperty("dist",acceptProject.getArea());
            addressJson.addProperty("longitude",acceptProject.getLongitude());
            addressJson.addProperty("latitude",acceptProject.getLatitude());
            addressJson.addProperty("getTitle",acceptProject.getAddress());

        }
    }

    public void submit(){
        String accepter = etAccepter.getText().toString().trim();
        // Checks run in form order, and the first failure shows its toast and returns, so nothing
        // is sent.
        if(accepter.isEmpty()){
            ToastUtil.showToast("请输入承接方");
            return;
        }

        String count = etStaffCount.getText().toString().trim();
        if(count.isEmpty()){
            ToastUtil.showToast("请输入承接方员工数量");
            return;
        }

        // A count at or above 10000000 gets this toast, and so does text that does not parse as an
        // int, such as "12a" or "3000000000"; "9999999" passes.
        try{
           int staffCount =  Integer.parseInt(count);
           if(staffCount>=10000000){
               ToastUtil.showToast("员工数量不能超过10000000");
               return;
           }
        }catch(Exception e){
            ToastUtil.showToast("员工数量不能超过10000000");
            return;
        }



        String content = etContent.getText().toString().trim();
        if(content.isEmpty()){
            ToastUtil.showToast("请输入承接内容");
            return;
        }

        String mobile = etMobile.getText().toString().trim();
        if(mobile.isEmpty()){
            ToastUtil.showToast("请输入联系方式");
            return;
        }

        String addressRange = etAddressRange.getText().toString().trim();
        if(addressRange.isEmpty()){
            ToastUtil.showToast("请输入承接范围");
            return;
        }

        if(addressJson == null){
            ToastUtil.showToast("请选择承接方所在地");
            return;
        }

        String detailAddress = etAddressDetail.getText().toString().trim();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("accept_name",accepter);
        // The trimmed text is sent, not the parsed number.
        jsonObject.addProperty("employee_num",count);
        jsonObject.addProperty("content",content);
        jsonObject.addProperty("phone_num",mobile);
        jsonObject.addProperty("accept_range",addressRange);
        // Each get must find its key, because getAsString is called on the result directly;
        // fillForm supplies all six keys, and a picker reply must as well.
        jsonObject.addProperty("province",addressJson.get("prov").getAsString());
        jsonObject.addProperty("city",addressJson.get("city").getAsString());
        jsonObject.addProperty("area",addressJson.get("dist").getAsString());
        jsonObject.addProperty("longitude",addressJson.get("longitude").getAsString());
        jsonObject.addProperty("latitude",addressJson.get("latitude").getAsString());
        jsonObject.addProperty("address",addressJson.get("getTitle").getAsString());
        // The detail address is not validated and may be sent empty.
        jsonObject.addProperty("location",detailAddress);

        // An existing project adds its Id and goes to updateAccept; otherwise the same payload
        // goes to createAccept.
        if(acceptProject!=null){
            jsonObject.addProperty("Id",acceptProject.getId());
           presenter.updateAccept(jsonObject);
        }else{
            presenter.createAccept(jsonObject);
        }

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
    public void onPublishSuccess() {
        getContext().finish();
        // Posted after a successful create and after a successful update alike.
        EventBus.getDefault().post(new MessageEvent("EditAcceptProjectSuccess"));

    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == 99){
           // Expects an addressInfo extra holding a JSON object string, which replaces any address
           // that fillForm prefilled.
           String addressInfo  = data.getExtras().getString("addressInfo");
           addressJson = new JsonParser().parse(addressInfo).getAsJsonObject();
            System.out.println(addressJson.toString());

           String address =  addressJson.get("getTitle").getAsString();
           tvAddress.setText(address);
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.view_add_accept_project;
    }

    public AcceptProjectContractView asContractView(){
        return this;
    }
}
