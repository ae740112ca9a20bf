/*
 * Runs the screen for editing and resubmitting a user's verification data, switching between a
 * personal form (roleId 6) and a company form (roleId 7). Once the views are bound it asks the
 * presenter for the stored AuthData, and showAuthData fills the fields, photo grids and address
 * and decides what stays editable. Photo picks, DataEvent list updates and the map result all
 * change the shared image lists or addressInfo, which submit reads later. submit validates the
 * form, builds a JsonObject, splits photos into remote URLs and local paths, compresses the local
 * ones and hands everything to the presenter, which answers through the ModifyUserInfoUi methods.
 */
package com.syririo.linahu.aliuser.module.certificate.modify;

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
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.AuthData;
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

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModifyUserInfoView extends ActivityPresenter implements ModifyUserInfoUi {
    @BindView(R.id.rb_company)
    RadioButton rb_company;
    @BindView(R.id.rb_personal)
    RadioButton rb_personal;
    @BindView(R.id.ll_refuse_reason)
    LinearLayout llRefuseReason;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.btn_sumbit)
    Button btnSubmit;
    @BindView(R.id.et_realName)
    EditText etRealName;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_idCardNo)
    EditText etIdCardNo;
    @BindView(R.id.tv_add_address)
    TextView tvAddress;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;

    @BindView(R.id.ll_to_map)
    LinearLayout llToMap;
    @BindView(R.id.rg_identity)
    RadioGroup rg_identity;
    @BindView(R.id.tv_idCardImg)
    TextView tvIdCardImg;
    @BindView(R.id.cl_businessLicence)
    ConstraintLayout clBusinessLicence;
    @BindView(R.id.ll_company_name)
    LinearLayout llCompanyName;
    @BindView(R.id.tv_realname_pre)
    TextView tvRealNamePre;
    @BindView(R.id.tv_idCardNo_pre)
    TextView tvIdCardNoPre;
    @BindView(R.id.tv_mobile_pre)
    TextView tvMobilePre;

    //身份证照片
    @BindView(R.id.gv_id_card_image)
    MyGridView gv_idCardImage;
    @BindView(R.id.gv_businessLicence_image)
    MyGridView gv_businessLicenceImage;


    @BindView(R.id.rl_to_map)
    RelativeLayout rlToMap;

    /**
     * Holds every Disposable passed to addSubscription; it is created in onViewsBound and disposed
     * in onStart2, so an addSubscription call before the views are bound would hit a null field.
     */
    io.reactivex.disposables.CompositeDisposable disposables;

    PhotoGridAdapter idCardAdapter;
    PhotoGridAdapter businessLicenceAdapter;
    /**
     * Each entry is either a remote URL (it contains "http") or a local file path; submit tells
     * them apart by that substring, and the pickers, the DataEvent handler and showAuthData all
     * edit these same list objects.
     */
    List<String> idCardImages = new ArrayList<>();
    List<String> businessLicenceImages = new ArrayList<>();
    ModifyUserInfoPresenter presenter;
    /**
     * Last AuthData passed to showAuthData; submit refuses to send while it is null, and its id,
     * name and ID number feed the request and the personal-account checks.
     */
    AuthData authData;
    /**
     * Address from the map picker or rebuilt from AuthData, keyed prov, city, dist, getTitle,
     * latitude and longitude; submit reads exactly these keys, so both sources must provide them.
     */
    JsonObject addressInfo;
    //默认为个人
    int roleId = 6;

    public ModifyUserInfoView(Activity context, ModifyUserInfoPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_user_info;
    }

    /**
     * Order matters here: the disposable container exists before loadAuthData can hand back
     * subscriptions, and the grid adapters exist before showAuthData fills the lists and refreshes
     * them.
     */
    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        disposables = new io.reactivex.disposables.CompositeDisposable();
        EventBus.getDefault().register(this);
        //设置标题
        ToolBarHelper.ToolBar toolbarHelper = ToolBarHelper.createToolBar(getRootView());
        toolbarHelper.setBackListener(v -> getContext().finish());
        toolbarHelper.setTitle("资料修改");


        // Prefills the mobile number from the cached user; showAuthData later overwrites it with
        // the stored phone number.
        etMobile.setText(SpUtil.getUser().getMobile());

        bindListeners();

        // Both adapters are built with 2, the same count submit requires and the same 2 passed to
        // onImageItemClick.
        idCardAdapter = new PhotoGridAdapter(getContext(), 2);
        businessLicenceAdapter = new PhotoGridAdapter(getContext(), 2);
        gv_idCardImage.setAdapter(idCardAdapter);
        gv_businessLicenceImage.setAdapter(businessLicenceAdapter);
        idCardAdapter.setPhotos(idCardImages);
        businessLicenceAdapter.setPhotos(businessLicenceImages);

        presenter.loadAuthData();

    }

    @Override
    public BaseView getView() {
        return getUiView();
    }

    @Override
    public void onStart2() {
        super.onStart2();
        // Runs from ActivityPresenter.onDestroy: stops the events and disposes every subscription
        // collected so far.
        EventBus.getDefault().unregister(this);
        disposables.dispose();
    }

    /**
     * Locks the form for read-only display: the account-type radios and the map row are disabled,
     * and the text fields stop taking focus, so they cannot be typed into.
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

    public void bindListeners() {
        rg_identity.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // The group reports every check change, including ones made by setChecked in
                // showAuthData. The isChecked guards apply only the newly checked button, setting
                // roleId to 6 for personal or 7 for company, and submit relies on roleId to choose
                // its checks and upload path.
                switch (checkedId) {
                    //R.id.rb_personal为个人账户id
                    case R.id.rb_personal:
                        System.out.println("llPersonal点击" + rb_personal.isChecked());

                        //此处需要判断该单选按钮是否为选中按钮
                        if (rb_personal.isChecked()) {
                            //选中个人，就隐藏公司相关控件
                            clBusinessLicence.setVisibility(View.GONE);
                            llCompanyName.setVisibility(View.GONE);
                            tvIdCardImg.setText("身份证照片");
                            tvRealNamePre.setText("姓名");
                            tvIdCardNoPre.setText("身份证号码");
                            tvMobilePre.setText("手机号码");
                            roleId = 6;
                        }
                        break;
                    //R.id.rb_company为公司账户id
                    case R.id.rb_company:
                        System.out.println("llCompany点击" + rb_company.isChecked());

                        //此处需要判断该单选按钮是否为选中按钮
                        if (rb_company.isChecked()) {

                            //如果被选中，就显示控件
                            clBusinessLicence.setVisibility(View.VISIBLE);
                            llCompanyName.setVisibility(View.VISIBLE);
                            tvIdCardImg.setText("公司负责人身份证照片");
                            tvRealNamePre.setText("公司负责人姓名");
                            tvIdCardNoPre.setText("公司负责人身份证号码");
                            tvMobilePre.setText("公司负责人手机号码");
                            roleId = 7;
                        }
                        break;
                    default:
                        break;
                }
            }
        });


        // onEvent matches DataEvent types against these same two strings to pick the list to
        // replace; the trailing 1 and 2 equal the request codes onActivityResult checks for each
        // grid.
        gv_idCardImage.setOnItemClickListener((adapterView, view, i, l) -> {
            AuthFlowUtils.onImageItemClick(getContext(), i, adapterView, idCardImages, 2, "idCardType", 1);
        });
        gv_businessLicenceImage.setOnItemClickListener((adapterView, view, i, l) -> {
            AuthFlowUtils.onImageItemClick(getContext(), i, adapterView, businessLicenceImages, 2, "businessLicenseType", 2);
        });


        // Opens the map picker with request code 99; onActivityResult reads the address when the
        // result code is 99.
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
     * Checks run in a fixed order and stop at the first failure with a toast: photo counts, name,
     * company name (company only), ID number, mobile, address, loaded AuthData, and finally, for
     * personal accounts, the match with the stored data. The loading indicator is shown only after
     * all checks pass, so every early return leaves the screen idle.
     */
    public void submit() {
        //检查图片
        if (idCardImages.size() < 2) {
            ToastUtil.showToast("请上传身份证正反两面照片");
            return;
        }
        // Company accounts also need two business-licence entries; personal accounts never look at
        // that list.
        if (roleId == 7 && businessLicenceImages.size() < 2) {
            ToastUtil.showToast("请上传公司营业执照副本照片");
            return;
        }


        String realName = etRealName.getText().toString().trim();
        if (realName.isEmpty()) {
            ToastUtil.showToast(roleId == 7 ? "请输入公司负责人姓名" : "请输入姓名");
            return;
        }

        String companyName = etCompanyName.getText().toString().trim();
        if (roleId == 7 && companyName.isEmpty()) {
            ToastUtil.showToast("请输入公司名称");
            return;
        }

        // The ID number is accepted by length: 15 characters go through isIDCard15, 18 through
        // isIDCard18Exact, and any other length, for example 16, is rejected without a pattern
        // check.
        String idCardNo = etIdCardNo.getText().toString().trim();
        if (idCardNo.isEmpty()) {
            ToastUtil.showToast(roleId == 7 ? "请输入公司负责人身份证号码" : "请输入身份证号码");
            return;
        }
        String mobile = etMobile.getText().toString().trim();

        //身份证号判断
        if (idCardNo.length() == 15) {
            if (!RegexUtils.isIDCard15(idCardNo)) {
                ToastUtil.showToast("请输入正确的身份证号码");
                return;
            }
        } else if (idCardNo.length() == 18) {
            if (!RegexUtils.isIDCard18Exact(idCardNo)) {
                ToastUtil.showToast("请输入正确的身份证号码");
                return;
            }
        } else {
            ToastUtil.showToast("请输入正确的身份证号码");
            return;
        }


        if (mobile.isEmpty()) {
            ToastUtil.showToast("请输入手机号码");
            return;
        }
        if (!RegexUtils.isMobileSimple(mobile)) {
            ToastUtil.showToast("请输入正确的手机号码");
            return;
        }

        if (addressInfo == null) {
            ToastUtil.showToast("请选择居住地址");
            return;
        }

        // authData arrives asynchronously after loadAuthData, so a quick tap can get here first;
        // this check also keeps the getId and name lookups below away from null.
        if (authData == null) {
            ToastUtil.showToast("资料加载中，请稍后再试");
            return;
        }

        // A personal account may not change its name or ID number: the trimmed input must equal
        // the stored values exactly, while company accounts skip this comparison.
        if (roleId == 6) {
            //信息校验
            if (!authData.getIdcard_name().equals(realName)) {
                ToastUtil.showToast("姓名和资料不一致，无法提交");
                return;
            }

            if (!authData.getIdcard_number().equals(idCardNo)) {
                ToastUtil.showToast("身份证号码和资料不一致，无法提交");
                return;
            }
        }


        JsonObject jsonObject = new JsonObject();

        if (authData != null) {
            // JSON keys are case-sensitive, so "Id" is always sent here, and the lowercase "id"
            // below is added only when the stored id is nonzero.
            jsonObject.addProperty("Id", authData.getId());
        }
        jsonObject.addProperty("role_id", roleId);
        jsonObject.addProperty("idcard_name", realName);
        jsonObject.addProperty("idcard_number", idCardNo);
        jsonObject.addProperty("phone_number", mobile);

        // The map keys are renamed for the request: prov becomes province, dist becomes area and
        // getTitle becomes address.
        jsonObject.addProperty("province", addressInfo == null ? "" : addressInfo.get("prov").getAsString());
        jsonObject.addProperty("city", addressInfo == null ? "" : addressInfo.get("city").getAsString());
        jsonObject.addProperty("area", addressInfo == null ? "" : addressInfo.get("dist").getAsString());
        jsonObject.addProperty("longitude", addressInfo == null ? "" : addressInfo.get("longitude").getAsString());
        jsonObject.addProperty("latitude", addressInfo == null ? "" : addressInfo.get("latitude").getAsString());
        jsonObject.addProperty("address", addressInfo == null ? "" : addressInfo.get("getTitle").getAsString());
        jsonObject.addProperty("co_name", companyName);
        // location comes from the free-text detail field and is separate from the map title sent
        // as address.
        jsonObject.addProperty("location", etAddressDetail.getText().toString().trim());

        if (authData.getId() != 0) {
            jsonObject.addProperty("id", authData.getId());
        }


        //需要上传的照片
        List<String> uploadPhotos = new ArrayList<>();
        //不需要上传的照片url
        String urls = "";
        // Remote entries are joined with trailing commas and local paths are queued for upload.
        // For remote entries r1 and r2 and one local path p, urls becomes "r1,r2," and
        // uploadPhotos holds p.
        for (String path : idCardImages) {
            if (path.contains("http")) {
                urls = urls.concat(path + ",");
            } else {
                uploadPhotos.add(path);
            }
        }
        // The substring drops the trailing comma, so the example sends idcard_photo as "r1,r2";
        // when every entry is local, the key is left out.
        if (!urls.isEmpty()) {
            jsonObject.addProperty("idcard_photo", urls.substring(0, urls.length() - 1));
        }

        //显示loading
        getContext().showLoading();


        // A personal account compresses only its ID-card paths into plain files and calls
        // submitWithParts with 0. A company account wraps each path in an Image tagged "idcard" or
        // "business". When there is nothing new to upload, both branches call submitInfo(true,
        // jsonObject) instead.
        if (roleId != 7) {
            //个人压缩照片上传
            if (uploadPhotos.size() > 0) {
                ImageCompressor.compressToFiles(getContext(), uploadPhotos, new ImageCompressor.FilesCallback() {
                    @Override
                    public void onSuccess(List<File> files) {
                        List<MultipartBody.Part> bodyParts = AppUtils.buildImageParts(files, null);
                        presenter.submitWithParts(0, bodyParts, jsonObject);
                    }
                });

            } else {
                presenter.submitInfo(true, jsonObject);
            }
        } else {
            //向presenter传递数据

            //需要压缩的数据
            List<Image> images = new ArrayList<>();
            for (int i = 0; i < uploadPhotos.size(); i++) {
                images.add(new Image("idcard", uploadPhotos.get(i)));
            }

            //需要上传的营业执照照片
            List<String> newUrls = new ArrayList<>();
            String urls2 = "";
            // Licence entries are split the same way: remote ones go into co_license with the
            // trailing comma removed, and local ones are appended after the ID-card images in the
            // compression list.
            for (String path : businessLicenceImages) {

                if (path.contains("http")) {
                    urls2 = urls2.concat(path + ",");
                } else {
                    newUrls.add(path);
                }
            }

            if (!urls2.isEmpty()) {
                jsonObject.addProperty("co_license", urls2.substring(0, urls2.length() - 1));
            }

            //将营业执照照片加入压缩列表
            for (int i = 0; i < newUrls.size(); i++) {
                images.add(new Image("business", newUrls.get(i)));
            }


            // The callback reuses the same jsonObject, so the request carries the fields built
            // above together with the compressed files.
            if (images.size() > 0) {
                ImageCompressor.compressToImageFiles(getContext(), images, new ImageCompressor.ImageFilesCallback() {
                    @Override
                    public void onSuccess(List<ImageFile> imageFiles) {
                        presenter.submitWithImageFiles(imageFiles, jsonObject);
                    }
                });
            } else {
                presenter.submitInfo(true, jsonObject);
            }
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

    /**
     * Shows a confirmation whose OK button closes the activity, and posts a "certificateSuccess"
     * MessageEvent for any EventBus subscriber.
     */
    @Override
    public void showSubmitSuccess() {
        OkDialog dialog = new OkDialog(getContext());
        dialog.setMessage("资料已提交");
        dialog.setSubMessage("审核中...请您耐心等待");
        dialog.setCallback(view -> {
            getContext().finish();
        });
        dialog.show();

        EventBus.getDefault().post(new MessageEvent("certificateSuccess"));
    }

    /**
     * Compresses the given paths, turns the files into multipart parts and sends them through
     * uploadPhotoParts; onActivityResult calls it only for newly picked ID-card photos.
     */
    public void uploadPhotos(List<String> paths) {
        ImageCompressor.compressToFiles(getContext(), paths, new ImageCompressor.FilesCallback() {
            @Override
            public void onSuccess(List<File> files) {
                List<MultipartBody.Part> bodyParts = AppUtils.buildImageParts(files, null);
                presenter.uploadPhotoParts(bodyParts);
            }
        });
    }


    /**
     * Stores the data for submit, then decides editability from auth_data_state. States 0 and 2
     * keep the form editable, and 2 also shows the remark in the reason row. State 1 locks the
     * form, hides submit and rewires both grids. Any other state leaves focus and listeners as
     * they were. Radios, text fields, address and photo lists are then filled from the same
     * object.
     */
    @Override
    public void showAuthData(AuthData authData) {
        this.authData = authData;
        if (authData.getAuth_data_state() == 2 || authData.getAuth_data_state() == 0) {
            if (authData.getAuth_data_state() == 2) {
                llRefuseReason.setVisibility(View.VISIBLE);
                tvReason.setText(authData.getRemark());
            }

            //判断哪些内容可以改变
            if (authData.getRole_id() == 6) {
                // For a stored personal account the name and ID number are locked, in line with
                // the equality check submit runs for roleId 6; other roles keep them editable.
                etRealName.setFocusable(false);
                etRealName.setFocusableInTouchMode(false);
                etIdCardNo.setFocusable(false);
                etIdCardNo.setFocusableInTouchMode(false);
            } else {
                etRealName.setFocusable(true);
                etRealName.setFocusableInTouchMode(true);
                etIdCardNo.setFocusable(true);
                etIdCardNo.setFocusableInTouchMode(true);
            }

        } else if (authData.getAuth_data_state() == 1) {
            disableEditing();
            btnSubmit.setVisibility(View.GONE);

            // Replaces the listeners set in bindListeners, so a tap calls showImagesFrom instead
            // of onImageItemClick.
            gv_idCardImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    AuthFlowUtils.showImagesFrom(getContext(), i, idCardImages, "null", false);
                }
            });

            gv_businessLicenceImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    AuthFlowUtils.showImagesFrom(getContext(), i, businessLicenceImages, "null", false);
                }
            });
        }

        //判断选择
        if (authData.getRole_id() == 6) {
            // setChecked fires rg_identity's listener, so roleId and the labels follow the stored
            // role: 6 selects personal, and any other value selects company.
            rb_personal.setChecked(true);
            rb_company.setChecked(false);
        } else {
            rb_personal.setChecked(false);
            rb_company.setChecked(true);

            etCompanyName.setText(authData.getCo_name());

            // co_license holds comma-separated entries; "r1,r2" appends r1 and r2 to
            // businessLicenceImages, the reverse of the join in submit.
            if (!authData.getCo_license().isEmpty()) {
                String[] urls2 = authData.getCo_license().split(",");
                for (int i = 0; i < urls2.length; i++) {
                    businessLicenceImages.add(urls2[i]);
                }
                businessLicenceAdapter.setPhotos(businessLicenceImages);
            }
        }

        etRealName.setText(authData.getIdcard_name());
        etIdCardNo.setText(authData.getIdcard_number());
        etMobile.setText(authData.getPhone_number());

        tvAddress.setText(authData.getAddress());
        etAddressDetail.setText(authData.getLocation());

        // addressInfo is rebuilt only when a city is stored; otherwise it stays null and submit
        // asks for an address.
        if (!authData.getCity().isEmpty()) {
            fillAddressInfo(authData);
        }

        // The stored ID-card entries are split on commas the same way and appended to the grid's
        // list before the adapter is refreshed.
        if (!authData.getIdcard_photo().isEmpty()) {
            String[] urls = authData.getIdcard_photo().split(",");
            for (int i = 0; i < urls.length; i++) {
                idCardImages.add(urls[i]);
            }
            idCardAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Uses the same keys as the map result, so submit reads either source the same way; the
     * coordinates are stored as numbers, and getAsString in submit turns them back into text.
     */
    public void fillAddressInfo(AuthData authData) {
        addressInfo = new JsonObject();
        addressInfo.addProperty("prov", authData.getProvince());
        addressInfo.addProperty("city", authData.getCity());
        addressInfo.addProperty("dist", authData.getArea());
        addressInfo.addProperty("getTitle", authData.getAddress());
        addressInfo.addProperty("latitude", Double.valueOf(authData.getLatitude()));
        addressInfo.addProperty("longitude", Double.valueOf(authData.getLongitude()));
    }

    /**
     * Fills only the name and ID number, and only when the response carries ID-card info; all
     * other fields stay as they are.
     */
    @Override
    public void showOcrResult(UploadIdCardImageResponse response) {
        if (response.getIdcard_info() != null) {
            etRealName.setText(response.getIdcard_info().getIdcard_name());
            etIdCardNo.setText(response.getIdcard_info().getIdcard_number());
        }
    }

    /**
     * Request 1 handles new ID-card photos: they are appended to the grid and uploaded at once
     * through uploadPhotos. Request 2 only appends licence photos, which wait for submit.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //个人身份证照片
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Log.e("COVER OnActivityResult ", String.valueOf(Matisse.obtainPathResult(data)));
            AuthFlowUtils.appendToAdapter(idCardImages, Matisse.obtainPathResult(data), idCardAdapter);
            uploadPhotos(Matisse.obtainPathResult(data));
        }
        //公司营业执照
        else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            Log.e("SW OnActivityResult ", String.valueOf(Matisse.obtainPathResult(data)));
            AuthFlowUtils.appendToAdapter(businessLicenceImages, Matisse.obtainPathResult(data), businessLicenceAdapter);
        }

        // The address is matched by result code 99, whatever the request code. It arrives as a
        // JSON string under "addressInfo" and replaces the current addressInfo, and its getTitle
        // value is shown as the address.
        if (resultCode == 99) {
            String addressInfo = data.getExtras().getString("addressInfo");

            this.addressInfo = new JsonParser().parse(addressInfo).getAsJsonObject();

            System.out.println(this.addressInfo.toString());
            String address = this.addressInfo.get("getTitle").getAsString();
            tvAddress.setText(address);
        }

    }

    public ModifyUserInfoUi getUiView() {
        return this;
    }

    @Override
    public void addSubscription(io.reactivex.disposables.Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Runs on the main thread. The event's JSON array is read as a list of strings and replaces
     * the contents of the list whose type string matches; any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DataEvent event) {
        JsonElement jsonElement = event.getData();

        Type listType = new TypeToken<List<String>>() {
        }.getType();
        List<String> lists = new Gson().fromJson(jsonElement.toString(), listType);

        if (event.getType().equals("idCardType")) {
            AuthFlowUtils.replaceAdapterList(idCardImages, lists, idCardAdapter);
        } else if (event.getType().equals("businessLicenseType")) {
            AuthFlowUtils.replaceAdapterList(businessLicenceImages, lists, businessLicenceAdapter);
        }
    }
}
