/*
 * Drives the bill form: fills it from a BillModel passed through the intent when one exists,
 * tracks the chosen bill type and receiver region, validates the fields in a fixed order and hands
 * a JSON object to the presenter. The presenter calls back through the BillApplyMvpView methods
 * implemented here, so this class is both the form and the view the presenter sees. Area picking
 * has two steps: tapping the area field asks the presenter to load areas, and showProvinces opens
 * a picker that stores the chosen names. Subscriptions passed to addDisposable collect in one
 * CompositeDisposable created when the views are bound.
 */
package com.syririo.linahu.aliuser.module.order.bill;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.qqtheme.framework.entity.Province;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.address.AddressPicker;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.BillModel;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.util.GlideUtils;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.ImagePickerUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.zhihu.matisse.Matisse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BillApplyView extends ActivityPresenter<BillApplyMvpView> implements BillApplyMvpView {
    @BindView(R.id.cb_check)
    CheckBox cb_check;
    @BindView(R.id.tvSmallCompany)
    TextView tvSmallCompany;
    @BindView(R.id.tvNormalCompany)
    TextView tvNormalCompany;
    @BindView(R.id.tvBillType)
    TextView tvBillType;


    @BindView(R.id.et_real_name)
    TextView etRealName;
    @BindView(R.id.etReceiverAddress)
    TextView etReceiverAddress;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_tax_number)
    EditText etTaxNumber;
    @BindView(R.id.et_company_address)
    EditText etCompanyAddress;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_bank_account)
    EditText etBankAccount;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.btn_save)
    Button btnSave;

    @BindView(R.id.etCompanyContract)
    EditText etCompanyContract;

    @BindView(R.id.llProve)
    LinearLayout llProve;
    @BindView(R.id.ivAddImage)
    ImageView ivAddImage;

    @BindView(R.id.llRefuseReason)
    LinearLayout llRefuseReason;
    @BindView(R.id.tvReason)
    TextView tvReason;
    @BindView(R.id.etReceiverArea)
    EditText etReceiverArea;
    /**
     * Region names from the picker or the loaded bill; submitBill sends these rather than the area
     * field's text, and showBillInfo turns empty names into null.
     */
    String province, city, area;



    /**
     * Created in onViewsBound, so addDisposable must not run before the views are bound.
     */
    CompositeDisposable disposables;
    List<String> selectedImages = new ArrayList<>();
    BillModel billModel;
    /**
     * 0 selects the ordinary VAT invoice tab and label, 1 the special one; submitBill sends it as
     * both type and co_type.
     */
    int billType = 0;
    BillApplyPresenter presenter;

    public BillApplyView(Activity activity,BillApplyPresenter presenter) {
        super(activity);
        this.presenter =presenter;
    }

    /**
     * Clears both type tabs so that only one is selected after a click handler marks its own.
     */
    private void resetTypeSelection() {
        tvSmallCompany.setSelected(false);
        tvNormalCompany.setSelected(false);
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();

        // Must exist before any presenter action, because each action hands its observer to
        // addDisposable.
        disposables = new CompositeDisposable();

        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setBackListener(v -> getContext().finish());
        toolBar.setTitle("发票信息");

        // These defaults match billType 0; showBillInfo below may override them for an existing
        // bill.
        tvSmallCompany.setSelected(true);
        tvBillType.setSelected(true);

        // An existing bill in the intent switches the form to edit mode; keeping billModel
        // non-null makes submitBill add its Id, which the presenter reads as an update.
        if (IntentHelper.from(getContext()).get(BillModel.class) != null) {
            billModel = IntentHelper.from(getContext()).get(BillModel.class);
            showBillInfo();
        }


        tvSmallCompany.setOnClickListener(v -> {
            resetTypeSelection();
            billType = 0;
            tvBillType.setText("纸质增值税普通发票");
            tvSmallCompany.setSelected(true);

        });

        tvNormalCompany.setOnClickListener(v -> {
            resetTypeSelection();
            billType = 1;
            tvBillType.setText("纸质增值税专用发票");
            tvNormalCompany.setSelected(true);
        });

        btnSave.setOnClickListener(v -> submitBill());
        // Request code 1 matches the check in onActivityResult.
        ivAddImage.setOnClickListener(v -> ImagePickerUtil.pickImage(getContext(),1));
        // Each tap fetches the areas again before the picker opens; showProvinces handles the
        // result.
        etReceiverArea.setOnClickListener(v -> presenter.loadAreas());


    }

    @Override
    public BillApplyMvpView getView() {
        return getBillApplyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_bill_open;
    }

    @Override
    public void onStart2() {
        super.onStart2();
        disposables.dispose();
    }

    public BillApplyMvpView getBillApplyView() {
        return this;
    }

    /**
     * Copies the bill's fields into the form, restores billType and the tab selection, and shows
     * the refusal reason row only when the bill's state is 2.
     */
    public void showBillInfo() {
        billType = billModel.getType();
        tvBillType.setText(billType == 1 ? "纸质增值税专用发票" : "纸质增值税普通发票");

        tvSmallCompany.setSelected(billModel.getType() == 0);
        tvNormalCompany.setSelected(billModel.getType() != 0);
        etCompanyName.setText(billModel.getCo_name());
        etTaxNumber.setText(billModel.getUser_num());
        etBankName.setText(billModel.getBank_name());
        etBankAccount.setText(billModel.getBank_account());
        etCompanyContract.setText(billModel.getCo_phone());
        etCompanyAddress.setText(billModel.getCo_address());
        etRealName.setText(billModel.getName());
        etMobile.setText(billModel.getMobile());

        etReceiverAddress.setText(billModel.getAddress());
        // The area field shows the three names joined with no separator, so province A, city B and
        // area C display as ABC; the separate fields keep the parts for submitting.
        etReceiverArea.setText(billModel.getProv()+billModel.getCity()+billModel.getArea());
        // Empty names become null, so submitBill sends a JSON null for them rather than an empty
        // string.
        province = billModel.getProv().isEmpty()?null:billModel.getProv();
        city = billModel.getCity().isEmpty()?null:billModel.getCity();
        area = billModel.getArea().isEmpty()?null:billModel.getArea();


        llRefuseReason.setVisibility(billModel.getState() == 2?View.VISIBLE:View.GONE);
        tvReason.setText(billModel.getRemark());
    }

    /**
     * Validates the fields in a fixed order, stopping at the first failure with a toast and
     * returning before the presenter is called; each value is trimmed before it is checked and
     * sent.
     */
    public void submitBill() {
        JsonObject params = new JsonObject();
        params.addProperty("type", billType);
        params.addProperty("co_type", billType);
        // Content and invoice title are fixed values, not taken from the form.
        params.addProperty("content", "租赁明细");
        params.addProperty("invoice_title", "单位");


        String company = etCompanyName.getText().toString().trim();
        if (company.isEmpty()) {
            ToastUtil.showToast("请输入单位名称");
            return;
        }
        params.addProperty("co_name", company);

        String tax_number = etTaxNumber.getText().toString().trim();

        if (tax_number.isEmpty()) {
            ToastUtil.showToast("请输入纳税人识别号");
            return;
        }

        // Only a minimum length of 15 is checked: a 14-character number is refused, while 15 or
        // more passes with no upper bound or character check.
        if (tax_number.length() < 15) {
            ToastUtil.showToast("请输入正确的纳税人识别号");
            return;
        }

        params.addProperty("user_num", tax_number);
        String bank = etBankName.getText().toString().trim();
        if (bank.isEmpty()) {
            ToastUtil.showToast("请输入开户行名称");
            return;
        }
        params.addProperty("bank_name", bank);

        String bankAccount = etBankAccount.getText().toString().trim();
        if (bankAccount.isEmpty()) {
            ToastUtil.showToast("请输入开户行账号");
            return;
        }
        params.addProperty("bank_account", bankAccount);

        String company_add = etCompanyAddress.getText().toString().trim();
        if (company_add.isEmpty()) {
            ToastUtil.showToast("请输入单位地址");
            return;
        }
        params.addProperty("co_address", company_add);

        String company_phone= etCompanyContract.getText().toString().trim();
        if (company_phone.isEmpty()) {
            ToastUtil.showToast("请输入单位联系电话");
            return;
        }
        params.addProperty("co_phone", company_phone);



        String invoicer = etRealName.getText().toString().trim();
        if (invoicer.isEmpty()) {
            ToastUtil.showToast("请输入收票人姓名");
            return;
        }
        params.addProperty("name", invoicer);
        String phone = etMobile.getText().toString().trim();
        if (phone.isEmpty()) {
            ToastUtil.showToast("请输入收票人手机号");
            return;
        }
        params.addProperty("mobile", phone);

        // The area text only proves that a region was chosen or loaded; the values sent come from
        // the province, city and area fields, hence this.area to get past the local variable.
        String area = etReceiverArea.getText().toString().trim();
        if (area.isEmpty()) {
            ToastUtil.showToast("请选择收票人所在地区");
            return;
        }
        params.addProperty("prov", province);
        params.addProperty("city", city);
        params.addProperty("area", this.area);

        String address = etReceiverAddress.getText().toString().trim();
        if (address.isEmpty()) {
            ToastUtil.showToast("请输入收票人地址");
            return;
        }
        params.addProperty("address", address);
        // Adding Id makes the presenter call the update endpoint instead of add.
        if (billModel!=null)
        {
            params.addProperty("Id",billModel.getId());
        }

        presenter.submitBill(params);


    }

    /**
     * Posts an addBillModelSuccess event for subscribers elsewhere, then closes the screen.
     */
    @Override
    public void showSubmitSuccess() {
        ToastUtil.showToast("提交成功");
        EventBus.getDefault().post(new MessageEvent("addBillModelSuccess"));
        getContext().finish();
    }

    @Override
    public void showProvinces(ArrayList<Province> provinces) {
        // The picker is shown before its listener is set; the listener stores the names and
        // rewrites the area field with them joined.
        AddressPicker picker = new AddressPicker(getContext(),provinces);
        picker.show();
        picker.setOnAddressSelectedListener((province, city, county) -> {
            this.province = province.getAreaName();
            this.city = city.getAreaName();
            // without a county level the city name is used as the area
            this.area = county != null?county.getAreaName():city.getAreaName();
            etReceiverArea.setText(this.province+this.city+this.area);
        });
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
    public void addDisposable(Disposable subscriber) {
        disposables.add(subscriber);
    }

    /**
     * Handles an image picked with request code 1: only the first returned path is kept, appended
     * to selectedImages and shown in the add-image view; other results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==1&&resultCode== Activity.RESULT_OK)
        {
            List<String> images = Matisse.obtainPathResult(data);
            selectedImages.add(images.get(0));
            GlideUtils.loadUrlCenterCrop(getContext(),images.get(0),ivAddImage);
        }
    }
}
