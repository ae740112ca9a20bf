/*
 * Presenter contract for the send-project form: create submits a new entry, and update edits an
 * existing one.
 */
package com.syririo.linahu.aliuser.module.project.add.send;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;

interface AddSendPresenter extends BasePresenter<AddSendView> {
    void create(JsonObject jsonObject);

    void update(JsonObject jsonObject);
}
