package com.syririo.linahu.aliuser.module.certificate.modify;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;
import com.syririo.linahu.aliuser.bean.other.ImageFile;

import java.util.List;

import k.w;

/**
 * Operations the modify screen calls. Results come back through ModifyUserInfoUi.
 */
interface ModifyUserInfoPresenter extends BasePresenter<ModifyUserInfoUi> {
    void loadAuthData();

    void uploadPhotoParts(List<w.b_2> partList);

    /**
     * The view always passes true here, for both personal and company accounts.
     */
    void submitInfo(boolean businessOrPersonal, JsonObject jsonObject);

    /**
     * The view always passes 0 as id.
     */
    void submitWithParts(int id, List<w.b_2> partList, JsonObject fields);

    void submitWithImageFiles(List<ImageFile> imageFiles, JsonObject jsonObject);
}
