/*
 * Contract for saving a store. saveStore sends only the JSON body, and saveStoreWithImages sends
 * uploaded photo parts together with the same body.
 */
package com.syririo.linahu.aliuser.module.store.my.add;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;

import java.util.List;

import okhttp3.MultipartBody;

interface EditStorePresenter extends BasePresenter<EditStoreUi> {
    void saveStore(boolean showLoading, JsonObject params);

    void saveStoreWithImages(List<MultipartBody.Part> images, JsonObject params);
}
