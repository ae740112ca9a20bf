/*
 * Drives an identity certification form for a personal or a company applicant, with roleId 6 or 7
 * chosen by a radio group. When the views are bound, it registers for EventBus and reads the auth
 * state passed in the intent. It then asks the presenter to load an existing record or to prepare
 * a new one, and the presenter answers through the CertificateContract methods. Image paths live
 * in two lists that picker results, DataEvent messages and loaded records change. submit validates
 * the fields, builds a JsonObject of form values, sends remote image URLs as comma-joined strings
 * and compresses local images before handing everything to the presenter.
 */
package com.syririo.linahu.aliuser.module.certificate.certificate;

import android.app.Activity;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.AuthInfo;
import com.syririo.linahu.aliuser.bean.IDCardInfo;
import com.syririo.linahu.aliuser.bean.other.Image;
import com.syririo.linahu.aliuser.bean.other.ImageFile;
import com.syririo.linahu.aliuser.bean.response.UploadIdCardImageResponse;
import com.syririo.linahu.aliuser.event.DataEvent;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.certificate.certificate.adapter.PhotoGridAdapter;
import com.syririo.linahu.aliuser.module.map.AddressMapActivity;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.util.compress.ImageCompressor;
import com.syririo.linahu.aliuser.view.MyGridView;
import com.syririo.linahu.aliuser.widget.OkDialog;

import com.zhihu.matisse.Matisse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as both the screen and the CertificateContract the presenter calls back; getView returns
 * this same instance.
 */
public class CertificateView extends ActivityPresenter implements CertificateContract {
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_businessLicenceInfo)
    ConstraintLayout clBusinessLicence;
    @BindView(R.id.et_company)
    EditText etCompanyName;
    @BindView(R.id.et_detail_address)
    EditText etAddressDetail;
    @BindView(R.id.rg_identity)
    RadioGroup rg_identity;
    @BindView(R.id.rb_company)
    RadioButton rb_company;
    @BindView(R.id.rb_personal)
    RadioButton rb_personal;
    /**
     * Collects the subscriptions passed in through addDisposable; it is created in onViewsBound
     * and disposed in onStart2.
     */
    CompositeDisposable disposables;
    @BindView(R.id.tv_tip)
    TextView tvIdCardImg;
    @BindView(R.id.tv_IDnumber)
    TextView tvIdCardNoPre;
    @BindView(R.id.tv_realName)
    TextView tvRealNamePre;
    @BindView(R.id.tv_mobile)
    TextView tvMobilePre;
    @BindView(R.id.tv_address_sw)
    LinearLayout llCompanyName;
    @BindView(R.id.et_realName)
    EditText etRealName;
    @BindView(R.id.et_IDnumber)
    EditText etIdCardNo;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_refuseReason)
    LinearLayout llRefuseReason;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.gv_idCardImage)
    MyGridView gv_idCardImage;
    @BindView(R.id.gv_businessLicenceImage)
    MyGridView gv_businessLicenceImage;
    @BindView(R.id.ll_map)
    LinearLayout llToMap;
    @BindView(R.id.rl_map)
    RelativeLayout rlToMap;

    PhotoGridAdapter idCardAdapter;
    PhotoGridAdapter businessLicenceAdapter;

    /**
     * ID card image paths; entries containing http are treated as already uploaded, and all others
     * as local files that submit compresses and uploads.
     */
    List<String> idCardImages = new ArrayList<>();
    /**
     * Business licence image paths, split the same way as idCardImages but only sent when roleId
     * is 7.
     */
    List<String> businessImages = new ArrayList<>();

    /**
     * Chosen address with keys prov, city, dist, longitude, latitude and getTitle. It stays null
     * until the map screen returns or fillAddress runs, and submit stops while it is null.
     */
    JsonObject addressJson;
    // 6: 个人, 7: 公司
    int roleId = 6;
    /**
     * Read from the launching intent; -1 starts a new application, and any other value loads the
     * existing record.
     */
    int authState;
    /**
     * Set by showAuthInfo; when present, its Id is added to the submit params.
     */
    AuthInfo authInfo;

    CertificatePresenter presenter;

    public CertificateView(Activity context, CertificatePresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_certificate;
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();

        // Created before the presenter calls below, so addDisposable already has a container when
        // the presenter starts its requests.
        disposables = new CompositeDisposable();
        EventBus.getDefault().register(this);
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setBackListener(view -> getContext().finish());
        toolBar.setTitle("身份认证");
        authState = IntentHelper.from(getContext()).get(Integer.class);

        // Prefills the phone number from the stored user; showAuthInfo overwrites it with the
        // record's number.
        etMobile.setText(SpUtil.getUser().getMobile());
        setListeners();

        idCardAdapter = new PhotoGridAdapter(getContext(), 2);
        businessLicenceAdapter = new PhotoGridAdapter(getContext(), 2);
        gv_idCardImage.setAdapter(idCardAdapter);
        gv_businessLicenceImage.setAdapter(businessLicenceAdapter);
        idCardAdapter.setPhotos(idCardImages);
        businessLicenceAdapter.setPhotos(businessImages);
        if (authState != -1) {
            presenter.loadAuthInfo();
        } else {
            presenter.prepareNewAuth();
        }
    }

    @Override
    public CertificateContract getView() {
        return this;
    }

    @Override
    public void onStart2() {
        super.onStart2();
        // Disposes every subscription collected through addDisposable and stops onEvent from
        // receiving DataEvent messages.
        disposables.dispose();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Makes the form read-only: the radio buttons are disabled and the text fields can no longer
     * take focus, so the loaded values stay as shown.
     */
    public void disableEditing() {
        rb_company.setEnabled(false);
        rb_personal.setEnabled(false);
        etCompanyName.setFocusable(false);
        etCompanyName.setFocusableInTouchMode(false);
        etRealName.setFocusable(false);
        etRealName.setFocusableInTouchMode(false);
        etIdCardNo.setFocusable(false);
        etIdCardNo.setFocusableInTouchMode(false);
        etMobile.setFocusable(false);
        etMobile.setFocusableInTouchMode(false);
        llToMap.setEnabled(false);
        etAddressDetail.setFocusableInTouchMode(false);
        etAddressDetail.setFocusable(false);
    }

    /**
     * Installs the radio, image grid, map and submit listeners; showAuthInfo later replaces both
     * grid click listeners for records that are locked.
     */
    public void setListeners() {
        //类型的判断转换
        rg_identity.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // setChecked calls made in showAuthInfo also land here, so loading a record
                // updates roleId and the labels, not just the buttons.
                if (checkedId == R.id.rb_personal) {
                    System.out.println("llPersonal点击" + rb_personal.isChecked());
                    if (rb_personal.isChecked()) {
                        clBusinessLicence.setVisibility(View.GONE);
                        llCompanyName.setVisibility(View.GONE);
                        tvIdCardImg.setText("身份证照片");
                        tvRealNamePre.setText("姓名");
                        tvIdCardNoPre.setText("身份证号码");
                        tvMobilePre.setText("手机号码");
                        roleId = 6;
                    }
                } else if (checkedId == R.id.rb_company) {
                    System.out.println("llCompany点击" + rb_company.isChecked());
                    if (rb_company.isChecked()) {
                        // Company mode reveals the licence and company name sections and relabels
                        // the person fields as belonging to the company's responsible person.
                        clBusinessLicence.setVisibility(View.VISIBLE);
                        llCompanyName.setVisibility(View.VISIBLE);
                        tvIdCardImg.setText("公司负责人身份证照片");
                        tvRealNamePre.setText("公司负责人姓名");
                        tvIdCardNoPre.setText("公司负责人身份证号码");
                        tvMobilePre.setText("公司负责人手机号码");
                        roleId = 7;
                    }
                }
            }
        });


        // AuthFlowUtils handles the tapped cell, given the list, the count 2, the tag idCardType
        // that onEvent matches and request code 1 that onActivityResult matches.
        gv_idCardImage.setOnItemClickListener((parent, view, position, id) -> {
            AuthFlowUtils.onImageItemClick(getContext(), position, parent, idCardImages, 2, "idCardType", 1);
        });

        // Same as the ID card grid, but using tag businessLicenseType and request code 2.
        gv_businessLicenceImage.setOnItemClickListener((parent, view, position, id) -> {
            AuthFlowUtils.onImageItemClick(getContext(), position, parent, businessImages, 2, "businessLicenseType", 2);
        });

        // Opens the map picker; its answer is read in onActivityResult by result code 99.
        rlToMap.setOnClickListener(view -> {
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.setTargetActivity(AddressMapActivity.class);
            intentHelper.startForResult(99);
        });
        btnSubmit.setOnClickListener(view -> {
            submit();
        });
    }

    /**
     * Checks the form in a fixed order and stops at the first failure with a toast: two ID card
     * images, name, company name (company only), ID number, mobile, then address. Params are built
     * only after every check passes.
     */
    public void submit() {
        if (idCardImages.size() < 2) {
            ToastUtil.showToast("请上传身份证正反两面照片");
            return;
        }
        String realName = etRealName.getText().toString().trim();
        if (realName.isEmpty()) {
            // Messages name the company's responsible person when roleId is 7.
            ToastUtil.showToast(roleId == 7 ? "请输入公司负责人姓名" : "请输入姓名");
            return;
        }
        String companyName = etCompanyName.getText().toString().trim();
        if (roleId == 7 && companyName.isEmpty()) {
            ToastUtil.showToast("请输入公司名称");
            return;
        }
        String IDNumber = etIdCardNo.getText().toString().trim();
        if (IDNumber.isEmpty()) {
            ToastUtil.showToast(roleId == 7 ? "请输入公司负责人身份证号码" : "请输入身份证号码");
            return;
        }
        // Only 15- or 18-character numbers are accepted, each tested with its own RegexUtils
        // pattern; any other length, such as 16, fails at once.
        if (IDNumber.length() == 15) {
            if (!RegexUtils.isIDCard15(IDNumber)) {
                ToastUtil.showToast("请输入正确的身份证号码");
                return;
            }
        } else if (IDNumber.length() == 18) {
            if (!RegexUtils.isIDCard18Exact(IDNumber)) {
                ToastUtil.showToast("请输入正确的身份证号码");
                return;
            }
        } else {
            ToastUtil.showToast("请输入正确的身份证号码");
            return;
        }

        String mobile = etMobile.getText().toString().trim();
        if (mobile.isEmpty()) {
            ToastUtil.showToast("请输入手机号码");
            return;
        }

        if (!RegexUtils.isMobileSimple(mobile)) {
            ToastUtil.showToast("请输入正确的手机号码");
            return;
        }

        if (addressJson == null) {
            ToastUtil.showToast("请选择居住地址");
            return;
        }

        JsonObject params = new JsonObject();

        // Only added when showAuthInfo has stored a record; a new application sends no Id.
        if (authInfo != null) {
            params.addProperty("Id", authInfo.getId());
        }
        params.addProperty("role_id", roleId);
        params.addProperty("idcard_name", realName);
        params.addProperty("idcard_number", IDNumber);
        params.addProperty("phone_number", mobile);
        // Values are read from addressJson as written by the map screen or by fillAddress; a
        // missing key makes get return null and getAsString throw NullPointerException.
        params.addProperty("province", addressJson == null ? "" : addressJson.get("prov").getAsString());
        params.addProperty("city", addressJson == null ? "" : addressJson.get("city").getAsString());
        params.addProperty("area", addressJson == null ? "" : addressJson.get("dist").getAsString());
        params.addProperty("longitude", addressJson == null ? "" : addressJson.get("longitude").getAsString());
        params.addProperty("latitude", addressJson == null ? "" : addressJson.get("latitude").getAsString());
        params.addProperty("address", addressJson == null ? "" : addressJson.get("getTitle").getAsString());
        params.addProperty("co_name", companyName);
        params.addProperty("location", etAddressDetail.getText().toString().trim());
        // Splits the ID card paths: entries containing http are kept as remote URLs, and the rest
        // are collected for upload.
        List<String> toUploadImgList = new ArrayList<>();
        String httpUrl = "";
        for (String path : idCardImages) {
            if (path.contains("http")) {
                httpUrl += path + ",";
            } else {
                toUploadImgList.add(path);
            }
        }
        // Joins the remote URLs with commas and drops the trailing one; for example, two remote
        // paths A and B build "A,B," and send "A,B".
        if (!httpUrl.isEmpty()) {
            params.addProperty("idcard_photo", httpUrl.substring(0, httpUrl.length() - 1));
        }
        getContext().hideLoadingDialog();

        // Personal applicants upload only ID card images. Local ones are compressed to files,
        // turned into multipart parts and sent with the params. When nothing is local, the params
        // go straight to submitAuth.
        if (roleId != 7){
            if (toUploadImgList.size() > 0) {
                ImageCompressor.compressFiles(getContext(), toUploadImgList, new ImageCompressor.FilesCallback() {
                    @Override
                    public void onSuccess(List<File> files) {
                        List<MultipartBody.Part> partList = AppUtils.filesToParts(files, null);
                        presenter.submitWithIdCardImages(0, partList, params);
                    }
                });
            } else {
                presenter.submitAuth(true, params);
            }
        }
        else{
            // Company applicants send both kinds of image in one batch, with each local ID card
            // path wrapped in an Image tagged idcard.
            List<Image> images = new ArrayList<>();
            for (int i = 0; i < toUploadImgList.size(); i++) {
                Image image = new Image("idcard",toUploadImgList.get(i));
                images.add(image);
            }
            // Resets the builders so the licence split below does not mix with the ID card paths
            // already wrapped as images.
            httpUrl = "";
            toUploadImgList = new ArrayList<>();
            for (String path : businessImages) {
                if (path.contains("http")) {
                    httpUrl += path + ",";
                } else {
                    toUploadImgList.add(path);
                }
            }
            if (!httpUrl.isEmpty()) {
                // Remote licence URLs go into co_license in the same comma-joined form as
                // idcard_photo.
                params.addProperty("co_license", httpUrl.substring(0, httpUrl.length() - 1));
            }
            for (int i = 0; i < toUploadImgList.size(); i++) {
                Image image = new Image("business",toUploadImgList.get(i));
                images.add(image);
            }
            // If every image of both kinds is already remote, no compression runs and the params
            // are submitted alone.
            if (images.size()>0) {
                ImageCompressor.compressImages(getContext(), images, new ImageCompressor.ImageFilesCallback() {
                    @Override
                    public void onSuccess(List<ImageFile> files) {
                        presenter.submitWithBusinessImages(files,params);
                    }
                });
            }
            else{
                presenter.submitAuth(true,params);
            }
        }
    }

    @Override
    public void hideLoading() {
        getContext().hideLoadingDialog();
    }

    @Override
    public void showSubmitSuccess() {
        // Shows a confirmation whose button closes the activity, then posts certificateSuccess on
        // EventBus for other subscribers.
        OkDialog dialog = new OkDialog(getContext());
        dialog.setMessage("身份认证已提交");
        dialog.setSubMessage("审核中...请您耐心等待");
        dialog.setCallback(v -> {
            getContext().finish();
        });
        dialog.show();
        EventBus.getDefault().post(new MessageEvent("certificateSuccess"));
    }

    /**
     * Compresses the given local paths and hands them to presenter.uploadImages as multipart
     * parts; onActivityResult calls it with each new ID card pick.
     */
    public void uploadBusinessImages(List<String> images) {
        ImageCompressor.compressFiles(getContext(), images, new ImageCompressor.FilesCallback() {
            @Override
            public void onSuccess(List<File> files) {
                List<MultipartBody.Part> partList = AppUtils.filesToParts(files, null);
                presenter.uploadImages(partList);
            }
        });
    }

    //图片列表变更后的传值接收
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DataEvent data) {
        // The event carries a JSON array of path strings, which Gson parses into a List<String>.
        JsonElement json = data.getData();
        Type type = new TypeToken<List<String>>() {
        }.getType();
        Gson gson = new Gson();
        List<String> list = gson.fromJson(json.toString(), type);

        // The tag matches the one passed to onImageItemClick in setListeners; any other tag is
        // ignored.
        if (data.getTag().equals("idCardType")) {
            AuthFlowUtils.replaceAdapterList(idCardImages, list, idCardAdapter);
        } else if (data.getTag().equals("businessLicenseType")) {
            AuthFlowUtils.replaceAdapterList(businessImages, list, businessLicenceAdapter);
        }

    }

    @Override
    public void showLoading() {
        getContext().showLoadingDialog();
    }

    @Override
    public void showAuthInfo(AuthInfo authInfo) {
        // Stores the record for submit, then sets editability by auditing_state. A state of 2
        // shows the refusal remark. A state of 0 or 1 locks the form, hides submit and turns image
        // taps into previews.
        this.authInfo = authInfo;
        if(authInfo.getAuditing_state() == 2){
            //身份认证失败
            llRefuseReason.setVisibility(View.VISIBLE);
            tvReason.setText(authInfo.getRemark());
        }else if(authInfo.getAuditing_state() == 0 || authInfo.getAuditing_state() == 1){
            disableEditing();
            btnSubmit.setVisibility(View.GONE);
            // Replaces the picker listeners set in setListeners, so taps only display the images.
            gv_idCardImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    AuthFlowUtils.showImagesFrom(getContext(), position, idCardImages, "null", false);
                }
            });

            gv_businessLicenceImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    AuthFlowUtils.showImagesFrom(getContext(), position, businessImages, "null", false);
                }
            });
        }
        // role_id 6 selects personal; any other value selects company and loads the company name
        // and licence images.
        if(authInfo.getRole_id() == 6){
            rb_personal.setChecked(true);
            rb_company.setChecked(false);
        }else{
            rb_personal.setChecked(false);
            rb_company.setChecked(true);
            etCompanyName.setText(authInfo.getCo_name());
            if (!authInfo.getCo_license().isEmpty()){
                // co_license is a comma-separated list, and its pieces are appended to the
                // existing entries rather than replacing them.
                String[] images = authInfo.getCo_license().split(",");
                for (int i = 0; i < images.length; i++) {
                    businessImages.add(images[i]);
                }
                businessLicenceAdapter.setPhotos(businessImages);
            }
        }
        etRealName.setText(authInfo.getIdcard_name());
        etIdCardNo.setText(authInfo.getIdcard_number());
        etMobile.setText(authInfo.getPhone_number());
        tvAddress.setText(authInfo.getAddress());
        etAddressDetail.setText(authInfo.getLocation());
        // A non-empty city means the record has a saved address, so addressJson is rebuilt and the
        // address check in submit passes without reopening the map.
        if(!authInfo.getCity().isEmpty())
            fillAddress(authInfo);
        if (!authInfo.getIdcard_photo().isEmpty()){
            String[] images = authInfo.getIdcard_photo().split(",");
            for (int i = 0; i < images.length; i++) {
                idCardImages.add(images[i]);
            }
            idCardAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Writes the keys that submit reads; dist and getTitle are both filled from the record's
     * address.
     */
    public void fillAddress(AuthInfo authInfo){
        addressJson = new JsonObject();
        addressJson.addProperty("prov", authInfo.getProvince());
        addressJson.addProperty("city", authInfo.getCity());
        addressJson.addProperty("dist",  authInfo.getAddress());
        addressJson.addProperty("getTitle", authInfo.getAddress());
        addressJson.addProperty("latitude", authInfo.getLatitude());
        addressJson.addProperty("longitude", authInfo.getLongitude());
    }

    @Override
    public void fillUploadedIdCard(UploadIdCardImageResponse response) {
        // Fills the name and number only when the response carries ID card data; the image lists
        // are left as they are.
        if (response.getIdcard_info() != null) {
            etRealName.setText(response.getIdcard_info().getIdcard_name());
            etIdCardNo.setText(response.getIdcard_info().getIdcard_number());
        }

    }

    //activity result的数据回传
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the ID card picker: picked paths are appended to the grid and also
        // compressed and uploaded through uploadBusinessImages.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Log.e("COVER OnActivityResult ", String.valueOf(Matisse.obtainPathResult(data)));
            AuthFlowUtils.appendToAdapter(idCardImages, Matisse.obtainPathResult(data), idCardAdapter);
            uploadBusinessImages(Matisse.obtainPathResult(data));
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            Log.e("SW OnActivityResult ", String.valueOf(Matisse.obtainPathResult(data)));
            AuthFlowUtils.appendToAdapter(businessImages, Matisse.obtainPathResult(data), businessLicenceAdapter);
        }

        // The map result is recognised by result code 99 alone, whatever the request code; the
        // addressInfo extra is a JSON object whose getTitle value is shown.
        if (resultCode == 99) {
            String addressInfo = data.getExtras().getString("addressInfo");
            addressJson = new JsonParser().parse(addressInfo).getAsJsonObject();
            System.out.println(addressJson.toString());
            String title = addressJson.get("getTitle").getAsString();
            tvAddress.setText(title);
        }
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void fillIdCardInfo(IDCardInfo idCardInfo) {
        // Does nothing unless a name is present; photos, when given, are a comma-separated list
        // appended to idCardImages.
        if (idCardInfo.getIdcard_name() != null) {
            etRealName.setText(idCardInfo.getIdcard_name());
            etIdCardNo.setText(idCardInfo.getIdcard_number());
            if (idCardInfo.getIdcard_photo() != null){
                String[] images = idCardInfo.getIdcard_photo().split(",");
                for (int i = 0; i < images.length; i++) {
                    idCardImages.add(images[i]);
                }
                idCardAdapter.notifyDataSetChanged();
            }
        }

    }
}
