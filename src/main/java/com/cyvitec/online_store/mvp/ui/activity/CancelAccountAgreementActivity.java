package com.cyvitec.online_store.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.SystemUtils;
import app.di.component.CancelAccountAgreementComponent2;
import app.contract.ViewStub4;
import app.commodity.view.DebouncedClickListener;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.presenter.CancelAccountAgreementPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 注销条件
 */
public class CancelAccountAgreementActivity extends BaseActivity<CancelAccountAgreementPresenter> implements ViewStub4 {

    @BindView(R.id.titlebar)
    public CommonTitleBar titlebar;
    @BindView(R.id.webView)
    public WebView webView;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.bt_confirm)
    public Button bt_confirm;


    /**
     * Starts CancelAccountActivity without finishing this screen, so back from there returns here.
     */
    public DebouncedClickListener confirmListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            switch (v.getId()){
                case R.id.bt_confirm:
                    startActivity(new Intent(CancelAccountAgreementActivity.this, CancelAccountActivity.class));
                    break;
            }
        }
    };

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_cancel_account_agreement;
    }

    private void onTitleBarEvent(View v, int action, String extra){
        switch (action) {
            case CommonTitleBar.ACTION_LEFT_BUTTON:
                onBackPressed();
                break;
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titlebar.setListener(this::onTitleBarEvent);
        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        bt_confirm.setOnClickListener(confirmListener);
        // Runs after binding and listener setup, since it reads the bound webView and progressBar.
        initWebView();
    }

    public final void initWebView() {
        WebSettings settings = webView.getSettings();
        // The page relies on scripts and DOM storage. Without them a scripted page may render
        // incompletely.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    if(url.startsWith("intent://")){//自定义规则
                        return false;
                    }
                    //处理非网络请求
                    if (!(url.startsWith("http"))) {
                        try {
                            final Intent intent;
                            intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
                            // NEW_TASK and SINGLE_TOP are set so the target opens in its own task
                            // and an instance already on top is reused.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        } catch (Exception e) {
                            // 防止没有安装的情况
                            e.printStackTrace();
                        }
                        // Reports the URL as handled even when no app could open it, so the
                        // WebView never tries to load the unknown scheme.
                        return true;

                    }
                } catch (Exception e) {
                    // A null url makes startsWith throw. It is caught here and falls through to
                    // returning false.
                    e.printStackTrace();
                }
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            /**
             * 显示加载进度
             * @param view
             * @param newProgress
             */
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar may already be unbound when progress arrives late.
                if (progressBar != null) {
                    // At 100 or above the bar is hidden. Below that it is shown and set, e.g. 40
                    // shows 40 percent.
                    if (newProgress >= 100) {
                        progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                    } else {
                        progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                        progressBar.setProgress(newProgress);//设置进度值
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

            /**
             * 获取网页图标
             * @param view
             * @param icon
             */
            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
            }

            /**
             * 网页标题
             * @param view
             * @param title
             */
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        // Loaded only after both clients are attached, so the first navigation already goes
        // through the URL handling above.
        webView.loadUrl("https://static.store.example/xd/xdCancelAccount.html");
    }



    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // This component's builder uses setAppComponent/setView, unlike the other screens'
        // appComponent/view.
        CancelAccountAgreementComponent2.builder()
                .setAppComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {


    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Unlike CancelAccountActivity, no null check is done before showing the toast.
        SystemUtils.showAppToast(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
