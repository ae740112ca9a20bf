/*
 * Operations the form calls: send an edited posting, send a new one, or fetch provinces for the
 * address picker.
 */
package com.syririo.linahu.aliuser.module.employ.employ.add;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;

interface AddEmployPresenter extends BasePresenter<AddEmployMvpView> {
    void updateEmploy(JsonObject jsonObject);
    void publishEmploy(JsonObject jsonObject);
    void loadProvinces();
}
