/*
 * Lazily created singleton that supplies the IO scheduler and the Android main-thread scheduler,
 * plus a transformer that applies both to a stream.
 */
package com.syririo.linahu.aliuser.network.scheduler;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulers {

    @Nullable
    private static RxSchedulers instance;

    private RxSchedulers() {}

    /**
     * Synchronized, so two threads calling at the same time cannot each create an instance.
     */
    public synchronized static RxSchedulers getInstance() {
        if (instance==null) {
            instance = new RxSchedulers();
        }
        return instance;
    }

    @NonNull
    public Scheduler ioScheduler() {
        return Schedulers.io();
    }

    @NonNull
    public Scheduler mainScheduler() {
        return AndroidSchedulers.mainThread();
    }

    @NonNull
    public <T> ObservableTransformer<T, T> applySchedulers() {
        // subscribeOn runs the upstream work, such as the network call, on the IO pool. observeOn
        // then delivers every event on the main thread, so observers may touch views directly.
        return upstream -> upstream.subscribeOn(ioScheduler()).observeOn(mainScheduler());
    }
}
