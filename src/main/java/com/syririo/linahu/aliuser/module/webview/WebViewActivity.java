/*
 * Shows the web page named by the launching Intent's "link" extra under a toolbar titled from
 * "title". When "setToken" is true, it first stores the saved token as a WebView cookie. onCreate
 * reads the extras and gives the toolbar's back button the same go-back-or-finish logic as the
 * hardware back key. setupWebView then installs the two clients, the optional cookie, the settings
 * and a JavaScript bridge before loading the page. Load progress drives the bar in two stages:
 * each reported value is animated toward, and the first report of 100 starts a fade-out that
 * resets the bar.
 */
package com.syririo.linahu.aliuser.module.webview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;

public class WebViewActivity extends BaseActivitySimple {
    private WebView webView;
    private ProgressBar progressBar;
    private Intent intent;
    /**
     * Bar value read at the start of each onProgressChanged; animateProgressTo animates from here,
     * so each step begins where the bar visibly is.
     */
    private int progress;
    /**
     * Stops a second fade from starting when 100 is reported more than once; set when the fade
     * starts and cleared only in the fade's end listener.
     */
    private boolean progressFinished = false; // 是否完成进度条动画

    private boolean needToken = false;   //某些Url需要添加token

    @Override
    public void onBackPressed() {
       // Walks back through the WebView's own history first, and closes the screen only when there
       // is nothing left to go back to.
       if (webView.canGoBack()){
           webView.goBack();
       }else {
           finish();
       }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        webView = (WebView) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        intent = getIntent();
        // The launching Intent must carry extras: getExtras returns null when there are none, and
        // the next line would then throw.
        Bundle b  = intent.getExtras();
        String link = b.getString("link");
        String title = b.getString("title");
        // Without the key, needToken keeps its default of false and no cookie is written.
        if (b.containsKey("setToken"))needToken = b.getBoolean("setToken");     //判断是否需要在Cookie中设置token

        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getWindow().getDecorView());
        toolBar.setTitle(title);
        toolBar.setBackListener(v -> {
            if (webView.canGoBack()){
                webView.goBack();
            }else {
                finish();
            }
        });

        // Must run after needToken is read, because setupWebView decides from it whether to write
        // the cookie.
        setupWebView(link);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Loading is stopped before destroy, so no pending load is left running against a
        // destroyed view.
        webView.stopLoading();
        webView.destroy();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView(String urlLink){
        WebViewClient webViewClient = new WebViewClient(){
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                // Alpha goes back to 1 because the previous fade in completeProgress left the bar
                // fully transparent and GONE.
                progressBar.setVisibility(View.VISIBLE); // 页面开始加载时显示进度条
                progressBar.setAlpha(1.0f); // 设置透明度
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Every navigation is loaded in this same WebView; returning true tells WebView
                // that the app has handled it.
                WebViewActivity.this.webView.loadUrl(url);
                return true;
            }
        };

        webView.setWebViewClient(webViewClient);

        WebChromeClient webChromeClient = new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                Log.d("newProgress", newProgress+"--"+progressBar.getProgress());
                progress = progressBar.getProgress();
                // Example for reports 10, 45, 100, 100: 10 and 45 animate the bar, the first 100
                // snaps it to 100 and starts the fade, and the second 100 falls into the else
                // branch because the flag is still set.
                if (newProgress >= 100 && !progressFinished) {
                    // 页面加载完成，开始隐藏进度条动画
                    progressFinished = true;
                    progressBar.setProgress(newProgress);
                    completeProgress(progressBar.getProgress());
                } else {
                    // 设置进度条的新进度
                    animateProgressTo(newProgress);
                }
            }
        };
        webView.setWebChromeClient(webChromeClient);


        // 需要给Cookie添加Token 的View
        if (needToken){
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // 支持第三方 Cookie
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.setAcceptThirdPartyCookies(webView, true);
            }
            // 添加变化的 Cookie
            cookieManager.setCookie("https://user.example", "token=" + SpUtil.getToken());

            // Persists the cookie; CookieSyncManager is used only below Lollipop, where
            // CookieManager.flush is not available.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                CookieSyncManager.getInstance().sync();
            } else {
                cookieManager.flush();
            }
        }

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.supportMultipleWindows();
        webSettings.setAllowContentAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // setSavePassword is called again below with false, and the later call is the one in
        // effect.
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setLoadsImagesAutomatically(true);
        // These three calls turn off file access from the page, including access from file URLs.
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setSavePassword(false);

        // Replaces the NARROW_COLUMNS layout set above with SINGLE_COLUMN.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Page script reaches this object as window.android, and can call only the
        // @JavascriptInterface method toLogin.
        webView.addJavascriptInterface(new LoginJsInterface(this), "android");

        // Called last, so the first page loads with every client, cookie and setting above already
        // in place.
        webView.loadUrl(urlLink);
    }

    // H5调用登录
    private class LoginJsInterface {
        public LoginJsInterface(Context c) {
        }

        @JavascriptInterface
        public void toLogin() {
            // WebView invokes this on its JavaBridge thread, not the main thread; it closes this
            // screen and then restarts the login flow.
            finish();
            AuthFlowUtils.restartAuthLogin();
        }
    }

    /**
     * The fade over 1500 ms also drives the progress value: each frame maps the animation fraction
     * onto the range from the start value to 100.
     */
    private void completeProgress(int progress) {
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(progressBar, "alpha", 1.0f, 0.0f); // 设置透明度从1到0的动画
        alphaAnimator.setDuration(1500); // 设置动画时长（毫秒）
        alphaAnimator.setInterpolator(new DecelerateInterpolator());

        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = animation.getAnimatedFraction(); // 获取动画的插值百分比
                int maxProgress = 100; // 最大进度

                // 计算进度条的进度值，根据插值百分比和最大进度计算
                int animatedProgress = progress + (int) ((maxProgress - progress) * animatedValue);

                progressBar.setProgress(animatedProgress);
            }
        });

        alphaAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 动画结束后将进度条重置为0
                progressBar.setProgress(0);
                // With the bar hidden and reset here, the next onPageStarted can show it again
                // from zero.
                progressBar.setVisibility(View.GONE);
                progressFinished = false; // 重置状态
            }
        });

        alphaAnimator.start();
    }

    private void animateProgressTo(int newProgress) {
        // Animates from the field progress captured in onProgressChanged; earlier animators are
        // not cancelled before a new one starts.
        ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", progress, newProgress);
        animator.setDuration(300); // 设置动画时长（毫秒）
        animator.setInterpolator(new DecelerateInterpolator());

        animator.start();
    }




}
