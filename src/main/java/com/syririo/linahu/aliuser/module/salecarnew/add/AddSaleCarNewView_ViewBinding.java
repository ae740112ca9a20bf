/*
 * Wires each view field of AddSaleCarNewView to its widget in an inflated layout, so the sale-car
 * form's containers, radio groups, text inputs, grid, video thumbnail and submit button can be
 * used as fields. The constructor looks up every id under the given root view, checks the widget's
 * class and assigns it straight into the target's fields, so those fields must not be private. The
 * binding has to be built before the target reads any of these fields.
 */
package com.syririo.linahu.aliuser.module.salecarnew.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;

/**
 * Implements Unbinder so the owner can keep this object and call unbind later.
 */
public class AddSaleCarNewView_ViewBinding implements Unbinder {
    /**
     * Every lookup is required: if an id is missing under source, Butter Knife throws, and the
     * quoted "field '...'" text in the message names the target field. A widget of another class
     * fails the type check the same way. Renaming a layout id or changing a widget's type must
     * therefore be matched here.
     */
    @UiThread
    public AddSaleCarNewView_ViewBinding(AddSaleCarNewView target, View source) {
        target.multiple_status_view = Utils.findRequiredViewAsType(source, (int) R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        // These five ConstraintLayouts are bound as whole containers. The text inputs inside them
        // are bound on their own lines below.
        target.clIsPaymentByInstalments = Utils.findRequiredViewAsType(source, (int) R.id.clIsPaymentByInstalments, "field 'clIsPaymentByInstalments'", ConstraintLayout.class);
        target.clCardTime = Utils.findRequiredViewAsType(source, (int) R.id.clCardTime, "field 'clCardTime'", ConstraintLayout.class);
        target.clVehicleRegisterAddress = Utils.findRequiredViewAsType(source, (int) R.id.clVehicleRegisterAddress, "field 'clVehicleRegisterAddress'", ConstraintLayout.class);
        target.clParkAddress = Utils.findRequiredViewAsType(source, (int) R.id.clParkAddress, "field 'clParkAddress'", ConstraintLayout.class);
        target.clDownPayment = Utils.findRequiredViewAsType(source, (int) R.id.clDownPayment, "field 'clDownPayment'", ConstraintLayout.class);
        // Both radio groups are bound as RadioGroup only. Which button is checked is read later
        // through the group.
        target.rg_car_type = Utils.findRequiredViewAsType(source, (int) R.id.rg_car_type, "field 'rg_car_type'", RadioGroup.class);
        // The EditText bindings below cover every typed field of the form, from price through the
        // free-text message.
        target.etPrice = Utils.findRequiredViewAsType(source, (int) R.id.etPrice, "field 'etPrice'", EditText.class);
        target.rg_paymentbyinstalments = Utils.findRequiredViewAsType(source, (int) R.id.rg_paymentbyinstalments, "field 'rg_paymentbyinstalments'", RadioGroup.class);
        target.etDownPayment = Utils.findRequiredViewAsType(source, (int) R.id.etDownPayment, "field 'etDownPayment'", EditText.class);
        target.etCarBrand = Utils.findRequiredViewAsType(source, (int) R.id.etCarBrand, "field 'etCarBrand'", EditText.class);
        target.etVehicleType = Utils.findRequiredViewAsType(source, (int) R.id.etVehicleType, "field 'etVehicleType'", EditText.class);
        target.etEquipmentModel = Utils.findRequiredViewAsType(source, (int) R.id.etEquipmentModel, "field 'etEquipmentModel'", EditText.class);
        target.etVehicleTonnage = Utils.findRequiredViewAsType(source, (int) R.id.etVehicleTonnage, "field 'etVehicleTonnage'", EditText.class);
        target.etFactoryTime = Utils.findRequiredViewAsType(source, (int) R.id.etFactoryTime, "field 'etFactoryTime'", EditText.class);
        target.etCardTime = Utils.findRequiredViewAsType(source, (int) R.id.etCardTime, "field 'etCardTime'", EditText.class);
        target.etVehicleRegisterAddress = Utils.findRequiredViewAsType(source, (int) R.id.etVehicleRegisterAddress, "field 'etVehicleRegisterAddress'", EditText.class);
        target.etParkAddress = Utils.findRequiredViewAsType(source, (int) R.id.etParkAddress, "field 'etParkAddress'", EditText.class);
        target.etUseDuration = Utils.findRequiredViewAsType(source, (int) R.id.etUseDuration, "field 'etUseDuration'", EditText.class);
        target.etContactPhone = Utils.findRequiredViewAsType(source, (int) R.id.etContactPhone, "field 'etContactPhone'", EditText.class);
        target.etMessage = Utils.findRequiredViewAsType(source, (int) R.id.etMessage, "field 'etMessage'", EditText.class);
        // Bound only as a GridView. Its adapter and items are not set here.
        target.gv_sw = Utils.findRequiredViewAsType(source, (int) R.id.gv_sw, "field 'gv_sw'", GridView.class);
        target.ivVideo = Utils.findRequiredViewAsType(source, (int) R.id.ivVideo, "field 'ivVideo'", ImageView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, (int) R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    }

    /**
     * This object stores no references of its own, so there is nothing here to release. The
     * target's fields keep their views after unbind returns.
     */
    @Override
    @CallSuper
    public void unbind() {
    }
}
