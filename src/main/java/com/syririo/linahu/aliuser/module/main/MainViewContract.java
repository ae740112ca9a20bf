package com.syririo.linahu.aliuser.module.main;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.User;
import com.syririo.linahu.aliuser.bean.Version;

import io.reactivex.disposables.Disposable;

interface MainViewContract extends BaseView {
    void showMessageCount(int messageCount);
    void addSubscription(Disposable d);
    void showVersion(Version version);
    void showUser(User user);
}
