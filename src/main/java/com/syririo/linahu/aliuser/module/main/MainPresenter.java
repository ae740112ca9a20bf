package com.syririo.linahu.aliuser.module.main;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;

interface MainPresenter extends BasePresenter<MainViewContract> {
    void loadMessageCount();
    void loadUserInfo();
    void checkVersion(String versionName,String key);
    void updateAddress(JsonObject jsonObject);
}
