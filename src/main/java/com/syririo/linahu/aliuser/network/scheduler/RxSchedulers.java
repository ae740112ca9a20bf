package com.syririo.linahu.aliuser.network.scheduler;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import f.a.ObservableTransformer;
import f.a.Scheduler;
import f.a.l.b.AndroidSchedulers;
import f.a.s.Schedulers;

public class RxSchedulers {

    @Nullable
    private static RxSchedulers instance;

    private RxSchedulers() {}

    public synchronized static RxSchedulers getInstance() {
        if (instance==null) {
            instance = new RxSchedulers();
        }
        return instance;
    }

    @NonNull
    public Scheduler ioScheduler() {
        return Schedulers.a();
    }

    @NonNull
    public Scheduler mainScheduler() {
        return AndroidSchedulers.mainThread();
    }

    @NonNull
    public <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream -> upstream.b(ioScheduler()).a(mainScheduler());
    }
}
