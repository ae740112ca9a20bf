/*
 * Drives the sign-order certification screen, which collects emergency contacts, a
 * juridical-person choice and, for users whose current role is 7, an authorization image, then
 * checks and submits them. onViewsBound seeds two blank contacts, wires the listeners and asks the
 * presenter to load; showOrderIdentity then fills the form from a saved record and locks it while
 * audit_state is 0. Submitting goes through presenter.confirmSubmit, and showOrderSet picks the
 * strict or the lenient contact check. Both checks build requestParams and end in submitMetaInfos,
 * which asks for face verification. verifyFace runs the face check with the certify id it is
 * given; on success it adds that id to requestParams and uploads the picked image first if there
 * is one, otherwise it submits directly.
 */
package com.syririo.linahu.aliuser.module.certificate.signorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.qqtheme.framework.picker.SinglePicker;

import com.aliyun.aliyunface.api.ZIMCallback;
import com.aliyun.aliyunface.api.ZIMFacade;
import com.aliyun.aliyunface.api.ZIMFacadeBuilder;
import com.aliyun.aliyunface.api.ZIMResponse;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.EmergencyContact;
import com.syririo.linahu.aliuser.bean.SignOrderIdentity;
import com.syririo.linahu.aliuser.bean.SignOrderSet;
import com.syririo.linahu.aliuser.module.common.ViewFileActivity;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.util.GlideUtils;
import com.syririo.linahu.aliuser.util.WindowStyleUtils;
import com.syririo.linahu.aliuser.util.ImagePickerUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.compress.ImageCompressor;
import com.syririo.linahu.aliuser.widget.ConfirmDialog;
import com.syririo.linahu.aliuser.widget.OkDialog;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.MultipartBody;

public class SignOrderIdentifyView extends ActivityPresenter implements ISignOrderIdentifyView {
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.rcvEmergencyContact)
    RecyclerView rcvEmergencyContact;
    /**
     * Holds the contact rows. Its data list is what both submit methods check and serialize, and
     * the relation picker writes its choice into that list.
     */
    EmergencyContactAdapter emergencyContactAdapter;
    @BindView(R.id.ll_authorization)
    ConstraintLayout llAuthorization;
    @BindView(R.id.iv_authorization)
    ImageView ivAuthorization;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_refuse_reason)
    LinearLayout llRefuseReason;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    /**
     * Built once in initRelationPicker; picking a value writes it into the row at
     * selectedContactPosition.
     */
    SinglePicker<String> relationPicker;
    /**
     * Created in onViewsBound, so addDisposable can be used only after that method has run.
     */
    io.reactivex.disposables.CompositeDisposable subscriptions;

    /**
     * Set only by showOrderIdentity, and only for a record with a non-zero id. While it is null,
     * submitting skips the change confirmation and never sends the record Id.
     */
    SignOrderIdentity signOrderIdentity;
    /**
     * Holds the path of the image last picked with request code 1; only size and contents are
     * read.
     */
    List<String> authorizationImages = new ArrayList<>();
    @BindView(R.id.cl_is_juridical_person)
    ConstraintLayout clIsJuridicalPerson;
    @BindView(R.id.rg_is_juridical_person)
    RadioGroup rg_is_juridical_person;
    @BindView(R.id.rb_yes)
    RadioButton rb_yes;
    @BindView(R.id.rb_no)
    RadioButton rb_no;
    @BindView(R.id.tvViewModel)
    TextView tvViewModel;
    private SignOrderIdentifyPresenter presenter;
    //法人标志
    private int juridicalPersonFlag = 0;

    /**
     * Stores the presenter that every user action and the first load are passed to.
     */
    public SignOrderIdentifyView(Activity context, SignOrderIdentifyPresenter presenter) {
        super(context);
    this.presenter = presenter;

}

    /**
     * The order matters here: setListeners attaches a listener to emergencyContactAdapter, so the
     * adapter has to exist first, and subscriptions is created before loadSignOrder starts any
     * work that might add to it.
     */
    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        subscriptions = new io.reactivex.disposables.CompositeDisposable();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setTitle("签单认证");
        toolBar.setBackListener(v -> getContext().finish());
        // juridicalPersonFlag is still 0 at this point, so the authorization block is shown
        // exactly when the current role is 7. The radio listener changes this later.
        llAuthorization.setVisibility(SpUtil.getUser().getCurrent_role() == 7 && juridicalPersonFlag == 0 ? View.VISIBLE : View.GONE);
        clIsJuridicalPerson.setVisibility(SpUtil.getUser().getCurrent_role() == 7 ? View.VISIBLE : View.GONE);

        emergencyContactAdapter = new EmergencyContactAdapter();
        rcvEmergencyContact.setAdapter(emergencyContactAdapter);


        // Two blank rows give the form its default of two contacts; showOrderIdentity replaces
        // them when a saved record exists.
        List<EmergencyContact> contacts = new ArrayList<>();
        contacts.add(new EmergencyContact());
        contacts.add(new EmergencyContact());

        emergencyContactAdapter.replaceData(contacts);

        initRelationPicker();

        setListeners();
        presenter.loadSignOrder(true);
    }

    public ISignOrderIdentifyView getViewContract() {
        return this;
    }

    @Override
    public BaseView getView() {
        return getViewContract();
    }

    /**
     * Final step of both contact checks. It sends the face SDK's device meta info, under the key
     * "metaInfo", to presenter.requestFaceVerify. requestParams must already be built at this
     * point, because verifyFace later adds to that same object.
     */
    public void submitMetaInfos() {
        String metaInfo = ZIMFacade.getMetaInfos(getContext());
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("metaInfo", metaInfo);
        presenter.requestFaceVerify(jsonObject);
    }

    /**
     * The picker reports an index into relationList, so the order and text of this list are
     * exactly the relation values that get stored on a contact.
     */
    public void initRelationPicker() {
        List<String> relationList = new ArrayList<>();
        relationList.add("父母");
        relationList.add("配偶");
        relationList.add("子女");
        relationList.add("亲属");
        relationList.add("朋友");
        relationList.add("同事");
        relationPicker = new SinglePicker<>(getContext(), relationList);
        WindowStyleUtils.applyStyle(relationPicker, getContext());

        relationPicker.setOnItemPickListener((position, pickedValue) -> {
            // selectedContactPosition was set by the row tap that opened the picker.
            // notifyDataSetChanged redraws the rows so the chosen relation appears.
            EmergencyContact contact = emergencyContactAdapter.getData().get(selectedContactPosition);
            contact.setRelation(relationList.get(position));
            emergencyContactAdapter.notifyDataSetChanged();
        });

    }

    public void setListeners() {
        multiple_status_view.setOnRetryClickListener(v -> {
            presenter.loadSignOrder(true);
        });

        emergencyContactAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.relation) {
                selectedContactPosition = position;
                relationPicker.show();

            }
        });

        // Request code 1 is the code onActivityResult checks before it stores the picked image
        // path.
        ivAuthorization.setOnClickListener(v -> ImagePickerUtil.pickImage(getContext(), 1));

        btnSubmit.setOnClickListener(v -> {

            // A loaded record means the user is changing data they already submitted, so a
            // confirmation comes first. Only the tv_sure button goes on to submitOrder; any other
            // view in the callback does nothing.
            if (signOrderIdentity != null) {
                ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), "确定", false);
                confirmDialog.setMessage("你确认要更改签单认证资料吗？");
                confirmDialog.setCallback(view -> {

                    if (view.getId() == R.id.tv_sure) {
                        submitOrder();
                    }


                });

                confirmDialog.show();
            } else {
                submitOrder();
            }

        });

        // rb_yes sets the flag to 1 and hides the authorization block; any other checked id sets
        // it to 0 and shows the block. This listener also runs when showOrderIdentity calls
        // check() and the checked button changes, which keeps the flag in step with the loaded
        // record.
        rg_is_juridical_person.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_yes) {
                juridicalPersonFlag = 1;
                llAuthorization.setVisibility(View.GONE);
            } else {
                juridicalPersonFlag = 0;
                llAuthorization.setVisibility(View.VISIBLE);
            }

        });
        // Opens the template document in ViewFileActivity, passing its location and display name
        // as the "url" and "fileName" extras.
        tvViewModel.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", "https://files.example/sysfile/signauth.docx");
            bundle.putString("fileName", "授权书模版.docx");
            com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, ViewFileActivity.class);
        });
    }

    public void submitOrder() {
        presenter.confirmSubmit();
    }

    public void submitOptionalContacts() {
        // A new object is made on every attempt, so nothing carries over from an earlier failed
        // try. verifyFace later adds certify_id to this same object.
        requestParams = new JsonObject();

        if (signOrderIdentity != null && signOrderIdentity.getAudit_state() == 2) {//审核不通过状态下需要带上原有的ID
            requestParams.addProperty("Id", signOrderIdentity.getId());
        }

        List<EmergencyContact> contacts = emergencyContactAdapter.getData();


        // Index 0 is read without a size check. In the code shown, the adapter always holds at
        // least one row: onViewsBound seeds two, and showOrderIdentity pads a shorter list.
        EmergencyContact contact = contacts.get(0);
        if (StringUtils.isEmpty(contact.getReal_name())) {
            ToastUtils.showShort("紧急联系人1真实姓名不能为空");
            return;
        }

        if (StringUtils.isEmpty(contact.getMobile())) {
            ToastUtils.showShort("紧急联系人1手机号码不能为空");
            return;
        }
        if (!RegexUtils.isMobileSimple(contact.getMobile())) {
            ToastUtil.showToast("联系人1的手机号码不正确");
            return;
        }

        if (contact.getMobile().equals(SpUtil.getUser().getMobile())) {
            ToastUtils.showShort("紧急联系人1手机号码不能与当前登录账号相同");
            return;
        }

        if (StringUtils.isEmpty(contact.getRelation())) {
            ToastUtils.showShort("紧急联系人1关系不能为空");
            return;
        }

        for (int i = 1; i < contacts.size(); i++) {
            EmergencyContact emergencyContact = contacts.get(i);
            // a contact that is only partly filled in is rejected
            boolean sum = !StringUtils.isEmpty(emergencyContact.getReal_name()) || !StringUtils.isEmpty(emergencyContact.getMobile()) || !StringUtils.isEmpty(emergencyContact.getRelation());
            boolean sum1 = StringUtils.isEmpty(emergencyContact.getReal_name()) || StringUtils.isEmpty(emergencyContact.getMobile()) || StringUtils.isEmpty(emergencyContact.getRelation());
            // sum is true when any field is filled and sum1 is true when any field is empty, so
            // both true means the row is only partly filled. Example: a row with only a name gives
            // true and true and is rejected; a blank row gives sum false and passes; a full row
            // gives sum1 false and goes on to the mobile checks.
            if (sum && sum1) {
                ToastUtils.showShort("请填全联系人" + (i + 1) + "的信息");
                return;
            }

            // Only a filled-in mobile is checked for format and against the user's own number, so
            // blank optional rows get through.
            if (!StringUtils.isEmpty(emergencyContact.getMobile())) {
                if (!RegexUtils.isMobileSimple(emergencyContact.getMobile())) {
                    ToastUtil.showToast("联系人" + (i + 1) + "手机号码不正确");
                    return;
                }

                if (emergencyContact.getMobile().equals(SpUtil.getUser().getMobile())) {
                    ToastUtils.showShort("紧急联系人" + (i + 1) + "手机号码不能与当前登录账号相同");
                    return;
                }
            }


        }


        // Duplicates are counted only among non-empty mobiles, and blank rows are left out of both
        // collections. Two rows with the same mobile give a set size of 1 against a list size of
        // 2, so the check fails.
        Set<String> phones = new HashSet<>();
        List<EmergencyContact> newContacts = new ArrayList<>();
        for (EmergencyContact emergencyContact : contacts) {

            if (!StringUtils.isEmpty(emergencyContact.getMobile())) {
                phones.add(emergencyContact.getMobile());
                newContacts.add(emergencyContact);
            }

        }

        if (phones.size() < newContacts.size()) {
            ToastUtils.showShort("紧急联系人手机号码不能相同");
            return;
        }

        // The whole adapter list, blank optional rows included, goes through Gson into a JsonArray
        // so it can be added to requestParams. newContacts serves only the duplicate count.
        Gson gson = new Gson();
        String json = gson.toJson(contacts);

        JsonArray jsonArray = gson.fromJson(json, JsonArray.class);

        requestParams.add("emergency_contacts", jsonArray);
        requestParams.addProperty("is_juridical_person", juridicalPersonFlag);
        submitMetaInfos();
    }

    /**
     * Strict check: every row must have a name, a well-formed mobile that differs from the
     * logged-in user's, and a relation. Rows are checked in order, and the first failure shows a
     * toast naming the 1-based row number and stops.
     */
    public void submitRequiredContacts() {
        requestParams = new JsonObject();

        if (signOrderIdentity != null && signOrderIdentity.getAudit_state() == 2) {//审核不通过状态下需要带上原有的ID
            requestParams.addProperty("Id", signOrderIdentity.getId());
        }

        List<EmergencyContact> contacts = emergencyContactAdapter.getData();


        for (int i = 0; i < contacts.size(); i++) {
            EmergencyContact contact = contacts.get(i);
            if (StringUtils.isEmpty(contact.getReal_name())) {
                int position = i + 1;
                ToastUtils.showShort("紧急联系人" + position + "真实姓名不能为空");
                return;
            }

            if (StringUtils.isEmpty(contact.getMobile())) {
                int position = i + 1;
                ToastUtils.showShort("紧急联系人" + position + "手机号码不能为空");
                return;
            }

            if (!RegexUtils.isMobileSimple(contact.getMobile())) {
                int position = i + 1;
                ToastUtil.showToast("联系人" + position + "手机号码不正确");
                return;
            }

            if (contact.getMobile().equals(SpUtil.getUser().getMobile())) {
                int position = i + 1;
                ToastUtils.showShort("紧急联系人" + position + "手机号码不能与当前登录账号相同");
                return;
            }

            if (StringUtils.isEmpty(contact.getRelation())) {
                int position = i + 1;
                ToastUtils.showShort("紧急联系人" + position + "关系不能为空");
                return;
            }
        }


        // Every mobile is non-empty by this point, so a set smaller than the list means a repeat;
        // for example, two rows with one mobile give 1 < 2.
        Set<String> phones = new HashSet<>();
        for (EmergencyContact emergencyContact : contacts) {
            phones.add(emergencyContact.getMobile());
        }

        if (phones.size() < contacts.size()) {
            ToastUtils.showShort("紧急联系人手机号码不能相同");
            return;
        }
        Gson gson = new Gson();
        String json = gson.toJson(contacts);

        JsonArray jsonArray = gson.fromJson(json, JsonArray.class);

        requestParams.add("emergency_contacts", jsonArray);
        requestParams.addProperty("is_juridical_person", juridicalPersonFlag);
        // The authorization image is checked last, after requestParams is built. A role-7 user
        // with the flag at 0 and no newly picked image stops here, before any face check starts.
        if (SpUtil.getUser().getCurrent_role() == 7 && juridicalPersonFlag == 0 && authorizationImages.size() == 0) {
            ToastUtils.showShort("授权图片不能为空");
            return;
        }
        submitMetaInfos();

    }

    @Override
    public void showLoading() {
        multiple_status_view.showContent();
    }

    /**
     * Shared by the two submit methods, which replace it, and by verifyFace, which adds certify_id
     * to it. It stays null until one of the submit methods runs.
     */
    JsonObject requestParams;

    @Override
    public void showSubmitSuccessDialog() {
        // Any callback from the dialog finishes the activity.
        OkDialog okDialog = new OkDialog(getContext());
        okDialog.setMessage("签单认证已提交");
        okDialog.setSubMessage("审核中...请您耐心等待");
        okDialog.setCallback(v -> getContext().finish());
        okDialog.show();
    }

    @Override
    public void showError() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void hideProgress() {
        getContext().dismissProgressDialog();
    }

    /**
     * Shows the progress dialog, compresses authorizationImages, and in onSuccess turns the files
     * into multipart parts. It then passes those parts to presenter.uploadImagesAndSubmit together
     * with jsonObject, so the images and the sign-order data go to the presenter in one call.
     */
    public void uploadAuthorizationImages(JsonObject jsonObject) {

        showProgress();


        // Every path in the list is compressed and uploaded.
        ImageCompressor.compress(getContext(), authorizationImages, new ImageCompressor.FilesCallback() {
            @Override
            public void onSuccess(List<File> fileList) {
                List<MultipartBody.Part> parts = AppUtils.buildImageParts(fileList, null);
                presenter.uploadImagesAndSubmit(parts, jsonObject);

            }

        });

    }

    /**
     * Only response code 1000 counts as a pass here. On a pass, certify_id is added to
     * requestParams, and the request goes through the image upload if an image was picked,
     * otherwise straight to submitSignOrder(true, ...). A null response or any other code shows a
     * toast and submits nothing. requestParams must have been built by a submit method first.
     */
    @Override
    public void verifyFace(String certifyId) {
        ZIMFacade zimFacade = ZIMFacadeBuilder.create(getContext());
        zimFacade.verify(certifyId, true, new ZIMCallback() {
            @Override
            public boolean response(ZIMResponse response) {
                if (response != null && 1000 == response.code) {
                    requestParams.addProperty("certify_id", certifyId);
                    if (authorizationImages.size() > 0) {
                        uploadAuthorizationImages(requestParams);
                    } else {
                        presenter.submitSignOrder(true, requestParams);
                    }
                    return true;
                } else {
                    ToastUtils.showShort("刷脸失败");
                    return true;
                }
            }
        });
    }

    @Override
    public void showEmpty() {
        multiple_status_view.showError();
    }

    @Override
    public void showProgress() {
        getContext().showProgressDialog();
    }

    @Override
    public void showOrderSet(SignOrderSet signOrderSet) {
        // These locals hold getIsRequired and getIsAllRelease; only the value 1 selects the strict
        // check.
        int is_unchecked_in_7d = signOrderSet.getIsRequired();
        int is_all_release = signOrderSet.getIsAllRelease();
        // Example: with a saved record, isAllRelease 1 and isRequired 0 make every row required.
        // Without a record, the same flags allow optional rows, because only isRequired is looked
        // at then.
        if (signOrderIdentity != null) {

            if (is_all_release == 1 || is_unchecked_in_7d == 1) {
                submitRequiredContacts();
            } else {
                submitOptionalContacts();
            }

        } else {
            if (is_unchecked_in_7d == 1) {
                submitRequiredContacts();
            } else {
                submitOptionalContacts();
            }
        }

    }

    @Override
    public void showOrderIdentity(SignOrderIdentity signOrderIdentity) {
        // An id of 0 means no saved record: the blank form stays as it is and only the submit
        // button is made visible.
        if (signOrderIdentity.getId() != 0) {
            this.signOrderIdentity = signOrderIdentity;
            // Pads the list with one blank row when it has fewer than two, so a record with one
            // contact shows two rows and one with none shows a single row.
            if (signOrderIdentity.getEmergency_contacts().size() < 2) {
                signOrderIdentity.getEmergency_contacts().add(new EmergencyContact());
            }
            emergencyContactAdapter.replaceData(signOrderIdentity.getEmergency_contacts());
            // Here the authorization block follows the record rather than the role. check() below
            // can also fire the radio listener, which sets juridicalPersonFlag to match.
            llAuthorization.setVisibility(signOrderIdentity.getIs_juridical_person() == 0 ? View.VISIBLE : View.GONE);
            rg_is_juridical_person.check(signOrderIdentity.getIs_juridical_person() == 1 ? R.id.rb_yes : R.id.rb_no);
            if (SpUtil.getUser().getCurrent_role() == 7 && signOrderIdentity.getIs_juridical_person() == 0) {
                if (signOrderIdentity.getAuthorization_image() != null) {
                    GlideUtils.loadUrl(getContext(), signOrderIdentity.getAuthorization_image(), ivAuthorization);
                } else {
                    GlideUtils.loadResource(getContext(), R.drawable.authorizaction_default, ivAuthorization);
                }
            }
            // audit_state 0 locks the form: the submit button is hidden, image picking is removed,
            // both radios are disabled and a waiting tip is shown.
            if (signOrderIdentity.getAudit_state() == 0) {//待审核状态
                btnSubmit.setVisibility(View.GONE);
                ivAuthorization.setOnClickListener(null);
                llRefuseReason.setVisibility(View.VISIBLE);
                tvTip.setText("正在审核中，请耐心等待");
                tvReason.setVisibility(View.GONE);
                rb_yes.setEnabled(false);
                rb_no.setEnabled(false);
            } else {
                btnSubmit.setVisibility(View.VISIBLE);
                // State 1 keeps submit visible with a change label. State 2 also shows the refuse
                // reason, and the submit methods then send the record Id.
                if (signOrderIdentity.getAudit_state() == 1) {
                    btnSubmit.setText("更改资料");
                }
                if (signOrderIdentity.getAudit_state() == 2) {
                    llRefuseReason.setVisibility(View.VISIBLE);
                    tvTip.setText("很抱歉，审核未通过");
                    tvReason.setVisibility(View.VISIBLE);
                    tvReason.setText(signOrderIdentity.getRefuse_reason());

                }
            }
        } else {
            btnSubmit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void addDisposable(Disposable disposable) {
        subscriptions.add(disposable);
    }

    @Override
    public void showContent() {
        multiple_status_view.showLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled. The list is cleared first, so it holds
        // just the first picked path, which is also shown as the preview.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            List<String> picturePaths = com.zhihu.matisse.Matisse.obtainPathResult(data);
            authorizationImages.clear();
            authorizationImages.add(picturePaths.get(0));
            GlideUtils.loadUrlCenterCrop(getContext(), picturePaths.get(0), ivAuthorization);
        }
    }

    /**
     * Row index of the last relation tap, read by the picker callback; it is 0 until a row is
     * tapped.
     */
    private int selectedContactPosition;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_order_identify;
    }
}
