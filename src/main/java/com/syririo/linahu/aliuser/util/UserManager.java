/*
 * Loads the signed-in user through getUserInfo and applies the result differently for different
 * screens. Every method builds the same chain: the API call, then ResponseTransformer.handleResult
 * to unwrap data and turn errors into ApiException, then RxSchedulers to run the request on IO and
 * the handlers on the main thread. On success the User is always saved with SpUtil.setUser. The
 * login variants also save the token, cache the head image URL, post a refresh event, store
 * account values and call ChatClientHelper.login2. Observers are added to the caller's
 * CompositeDisposable, except in quickLoginWithToken.
 */
package com.syririo.linahu.aliuser.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.syririo.linahu.aliuser.app.AliUserApplication;
import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.bean.User;
import com.syririo.linahu.aliuser.data.prefs.PreferenceHelper;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class UserManager {
    /**
     * Called on the main thread, only after a successful fetch and after the user has been saved.
     */
    public interface RefreshCallback{
        void onRefreshed();
    }

    /**
     * Uses the stored token. On success, it saves the user, hides loading, then runs the callback.
     * On failure, BaseResourceObserver's own error handling runs first, loading is hidden and the
     * callback is never called.
     */
    public static void refreshUserInfo(BaseActivity activity, CompositeDisposable compositeDisposable, RefreshCallback callback) {
        activity.showLoading();
        Observable<User> observable = RetrofitManager.getApiService().getUserInfo(SpUtil.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<User> baseResourceObserver = new BaseResourceObserver<User>() {
            @Override
            public void onNext(User data) {
                SpUtil.setUser(data);
                activity.hideLoading();
                // Runs after SpUtil.setUser, so the callback can read the fresh user.
                callback.onRefreshed();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                activity.hideLoading();
            }
        };
        observable.subscribeWith(baseResourceObserver);
        // Adding the observer to the caller's CompositeDisposable lets the screen cancel the
        // request by clearing it. Once cleared, no result reaches this activity afterwards.
        compositeDisposable.add(baseResourceObserver);
    }
    /**
     * Same flow as refreshUserInfo, except that a failure also closes the activity.
     */
    public static void refreshUserInfoAndFinish(BaseActivity activity, CompositeDisposable compositeDisposable, RefreshCallback callback) {
        activity.showLoading();
        Observable<User> observable = RetrofitManager.getApiService().getUserInfo(SpUtil.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<User> baseResourceObserver = new BaseResourceObserver<User>() {
            @Override
            public void onNext(User data) {
                SpUtil.setUser(data);
                activity.hideLoading();
                callback.onRefreshed();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                activity.hideLoading();
                // The screen is finished on any error, including network failures that
                // ExceptionMapper maps to 1002.
                activity.finish();
            }
        };
        observable.subscribeWith(baseResourceObserver);
        compositeDisposable.add(baseResourceObserver);
    }

    /**
     * Same flow as refreshUserInfo, for BaseActivitySimple screens.
     */
    public static void loadUserInfo(BaseActivitySimple activity, CompositeDisposable compositeDisposable, RefreshCallback callback) {
        activity.showLoading();
        Observable<User> observable = RetrofitManager.getApiService().getUserInfo(SpUtil.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<User> baseResourceObserver = new BaseResourceObserver<User>() {
            @Override
            public void onNext(User data) {
                SpUtil.setUser(data);
                activity.hideLoading();
                callback.onRefreshed();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                activity.hideLoading();
            }
        };
        observable.subscribeWith(baseResourceObserver);
        compositeDisposable.add(baseResourceObserver);
    }
    /**
     * Uses the stored token. On success, it saves the user and head image, posts refresh and, when
     * needEvent is true, also safeLoginSuccess. It then stores the account values, calls
     * ChatClientHelper.login2 and finishes the activity. On failure, the screen stays open.
     */
    public static void loginWithSafeFlag(BaseActivitySimple activity,CompositeDisposable compositeDisposable,boolean needEvent){
        activity.showLoading();

        Observable observable = RetrofitManager.getApiService().getUserInfo(SpUtil.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<User> baseResourceObserver = new BaseResourceObserver<User>() {
            @Override
            public void onNext(User data) {
                SpUtil.setUser(data);

                // The head image URL goes into its own "head" preferences file under headImageUrl,
                // separate from the user saved by SpUtil. apply writes it in the background.
                SharedPreferences.Editor edit = activity.getSharedPreferences("head", Context.MODE_PRIVATE).edit();
                edit.putString("headImageUrl", data.getUser_head_image());
                edit.apply();

                EventBus.getDefault().post(new MessageEvent("refresh"));
                if(needEvent)
                    EventBus.getDefault().post(new MessageEvent("safeLoginSuccess"));
                activity.hideLoading();

                // sp_account holds the mobile number and sp_a_p holds Md5Utils.md5 of that same
                // number. The StringBuffer contains nothing but the number.
                StringBuffer sb = new StringBuffer();
                PreferenceHelper.getInstance().putString("sp_account",data.getMobile());
                sb.append(data.getMobile());
                PreferenceHelper.getInstance().putString("sp_a_p", Md5Utils.md5(sb.toString()));
                ChatClientHelper.login2();
                activity.finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                activity.hideLoading();
            }
        };
        observable.subscribeWith(baseResourceObserver);
        compositeDisposable.add(baseResourceObserver);
    }


    /**
     * Logs in with a token that is not yet stored. SpUtil.setToken runs only inside onNext, so a
     * token whose getUserInfo call fails never replaces the stored one. On success, the activity
     * is finished.
     */
    public static void loginWithTokenAndFinish(BaseActivity activity, CompositeDisposable compositeDisposable, String token) {
        activity.showLoading();
        Observable<User> observable = RetrofitManager.getApiService().getUserInfo(token)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<User> baseResourceObserver = new BaseResourceObserver<User>() {
            @Override
            public void onNext(User data) {
                SpUtil.setToken(token);
                SpUtil.setUser(data);

                SharedPreferences.Editor edit = activity.getSharedPreferences("head", Context.MODE_PRIVATE).edit();
                edit.putString("headImageUrl", data.getUser_head_image());
                edit.apply();

                EventBus.getDefault().post(new MessageEvent("refresh"));
                activity.hideLoading();
                // Here ChatClientHelper.login2 runs before sp_account and sp_a_p are written, the
                // reverse of the order in loginWithSafeFlag.
                ChatClientHelper.login2();
                StringBuffer sb = new StringBuffer();
                PreferenceHelper.getInstance().putString("sp_account",data.getMobile());
                sb.append(data.getMobile());
                PreferenceHelper.getInstance().putString("sp_a_p", Md5Utils.md5(sb.toString()));
                activity.finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                activity.hideLoading();
            }
        };
        observable.subscribeWith(baseResourceObserver);
        compositeDisposable.add(baseResourceObserver);
    }

    /**
     * Like loginWithTokenAndFinish, but for BaseActivitySimple screens. It does not write
     * sp_account or sp_a_p, and it finishes the activity before calling ChatClientHelper.login2.
     */
    public static void loginWithToken(BaseActivitySimple activity, CompositeDisposable compositeDisposable, String token) {
        activity.showLoading();
        Observable<User> observable = RetrofitManager.getApiService().getUserInfo(token)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<User> baseResourceObserver = new BaseResourceObserver<User>() {
            @Override
            public void onNext(User data) {
                SpUtil.setToken(token);
                SpUtil.setUser(data);

                SharedPreferences.Editor edit = activity.getSharedPreferences("head", Context.MODE_PRIVATE).edit();
                edit.putString("headImageUrl", data.getUser_head_image());
                edit.apply();

                EventBus.getDefault().post(new MessageEvent("refresh"));
                activity.hideLoading();
                activity.finish();
                ChatClientHelper.login2();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                activity.hideLoading();
            }
        };
        observable.subscribeWith(baseResourceObserver);
        compositeDisposable.add(baseResourceObserver);
    }

    /**
     * showLoading only gates the spinner; hideLoading runs in both outcomes either way. Errors are
     * only logged, because super.onError is not called. The callback runs only on success.
     */
    public static void fetchUserInfo(BaseActivity activity, CompositeDisposable compositeDisposable,boolean showLoading, UserInfoCallback callback) {
        if (showLoading)
            activity.showLoading();
        Observable<User> observable = RetrofitManager.getApiService().getUserInfo(SpUtil.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<User> baseResourceObserver = new BaseResourceObserver<User>() {
            @Override
            public void onNext(User data) {
                SpUtil.setUser(data);
                activity.hideLoading();
                callback.onUserInfoLoaded();
            }

            @Override
            public void onError(Throwable e) {
                activity.hideLoading();
                // The cast relies on handleResult, whose ErrorFunction maps every upstream failure
                // to ApiException and whose ResponseFunction raises only ApiException.
                Log.e("getUserInfo", ((ApiException) e).getMsg());
            }
        };
        observable.subscribeWith(baseResourceObserver);
        compositeDisposable.add(baseResourceObserver);
    }

    public interface UserInfoCallback{
        void onUserInfoLoaded();
    }
    /**
     * Works with any Context and shows no loading UI. On success, it saves the token, user, head
     * image and account values, posts refresh, calls ChatClientHelper.login2 and then calls
     * quitAuthActivity. No CompositeDisposable holds this observer, so it disposes itself after
     * handling the result or the error.
     */
    public static void quickLoginWithToken(Context context, String token){
        Observable<User> observable = RetrofitManager.getApiService().getUserInfo(token)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<User> baseResourceObserver = new BaseResourceObserver<User>() {
            @Override
            public void onNext(User data) {
                SpUtil.setToken(token);
                SpUtil.setUser(data);

                SharedPreferences.Editor edit = context.getSharedPreferences("head", Context.MODE_PRIVATE).edit();
                edit.putString("headImageUrl", data.getUser_head_image());
                edit.apply();

                EventBus.getDefault().post(new MessageEvent("refresh"));
                ChatClientHelper.login2();
                StringBuffer sb = new StringBuffer();
                PreferenceHelper.getInstance().putString("sp_account",data.getMobile());
                sb.append(data.getMobile());
                PreferenceHelper.getInstance().putString("sp_a_p", Md5Utils.md5(sb.toString()));
                // Disposing here releases the subscription once the single user has been handled,
                // so onComplete is not delivered afterwards.
                if (!isDisposed())
                    dispose();
                // AuthnHelper is obtained with the application context, not with the context
                // argument.
                AuthnHelper.getInstance(AliUserApplication.getContext()).quitAuthActivity();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (!isDisposed())
                    dispose();
            }
        };
        observable.subscribeWith(baseResourceObserver);
        Disposable disposable = baseResourceObserver;
    }
}
