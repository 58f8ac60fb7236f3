/*
 * Hosts a web page in a WebView and links it to native cart features. initData reads the url,
 * share and cart options from the launch intent, sets up the title bar, adds a "mobile" JS bridge
 * and tagged user agent, then starts loading. The page calls back through the bridge to report a
 * product: onCommodityReady parses its JSON and starts an add-to-cart flow from the page position
 * to the cart icon, then reports the result to a page function. Back presses go to the page, its
 * history or finish, as set by nativeBackEnabled.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.ActionCallback;
import app.util.CartHelper;
import app.util.LoadingDialogManager;
import app.util.ObjectMapperHolder;
import app.util.SystemUtils;
import app.event.MessageEvent;
import app.web.HtmlJsBridge;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.HtmlCommodityExtity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.IOException;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class HtmlActivity extends CyvitecBaseActivity implements IView {
    @BindView(R.id.title_view)
    public CommonTitleBar titleView;
    @BindView(R.id.pb)
    public ProgressBar progressBar;
    @BindView(R.id.webView)
    public WebView webView;

    /**
     * Cart badge and icon are looked up inside the title bar in initData, not bound from the
     * layout.
     */
    public TextView cartBadge;
    public ImageView cartIcon;

    public String url;
    public boolean noShare;
    public boolean noCart;
    /**
     * When true, back presses are passed to the page's nhback() instead of web history. The page
     * sets it through setNativeBackEnabled.
     */
    public boolean nativeBackEnabled = false;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.layout_main_html;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        url = getIntent().getStringExtra("url");
        noShare = getIntent().getBooleanExtra("noShare", false);
        noCart = getIntent().getBooleanExtra("noCart", false);

        // Title-bar actions go to onTitleBarAction, and the cart icon goes to onCartClick. The
        // share and cart views are hidden when the launch intent asks for that.
        titleView.setListener(this::onTitleBarAction);
        titleView.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        cartBadge = (TextView) titleView.findViewById(R.id.tv_title_cart_num);
        titleView.findViewById(R.id.share).setVisibility(noShare ? View.GONE : View.VISIBLE);
        cartIcon = titleView.findViewById(R.id.fbtn_cart);
        cartIcon.setVisibility(noCart ? View.GONE : View.VISIBLE);
        cartBadge.setVisibility(noCart ? View.GONE : View.VISIBLE);
        cartIcon.setOnClickListener(this::onCartClick);
        titleView.getCenterTextView().setText("优选商城");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Plain-http images on a secure page still load; plain-http scripts, which would reach
            // the JS bridge, do not.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        /*添加JS交互*/
        webView.addJavascriptInterface(new HtmlJsBridge(this), "mobile");
        /*在原来UA上增加标记*/
        String UA = webView.getSettings().getUserAgentString() + "PLATFORM/Android " + "CYVITEC_APP/XD" + " CYVITEC_SDK/" + SystemUtils.getVersionCode(this);
        // The page sees the default user agent followed by a platform marker, an app marker and
        // the app's version code.
        webView.getSettings().setUserAgentString(UA);

        updateCartBadge();
        // The badge is set before the first load. Then the WebView is configured and the url is
        // loaded.
        initWebView();
    }

    // ================= 和 H5 交互 =================
    public void onCommodityReady(String json) {
        runOnUiThread(() -> showCommodityPopup(json));
    }

    /**
     * A JSON parse failure is logged and nothing is shown. On success, the page position in dp is
     * turned into pixels as the start of the add-to-cart flow toward the cart icon.
     */
    private void showCommodityPopup(String json) {
        HtmlCommodityExtity commodity;
        try {
            commodity = ObjectMapperHolder.getMapper().readValue(
                    json, HtmlCommodityExtity.class
            );
        } catch (IOException e) {
            e.printStackTrace();
            commodity = null;
        }
        if (commodity == null) {
            return;
        }
        final HtmlCommodityExtity c = commodity;

        CartHelper.addToCartFromView(
                this,
                commodity,
                this,
                new int[]{
                        ArmsUtils.dip2px(this, (float) commodity.getPosX()),
                        ArmsUtils.dip2px(this, (float) commodity.getPoxY())
                },
                cartIcon,
                true,
                new ActionCallback() {
                    @Override
                    public void onConfirm() {
                        if (webView != null) {
                            // 更新购物车数量
                            for (Map.Entry<String, String> entity : App.getApp().getCacheMap().entrySet()) {
                                if (c.getCommodityIdStr().equals(entity.getKey())) {
                                    // 通过JavaScript调用网页中定义的函数
                                    webView.loadUrl("javascript:" + c.getMethodName() + "('{\"commodityId\":\"" + entity.getKey() + "\"," + "\"num\":" + entity.getValue() + ",\"isSellOut\":false"
                                            + "}')");
                                    return;
                                }
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                        // On cancel the page is told the product is sold out, with num 0.
                        webView.loadUrl("javascript:" + c.getMethodName() + "('{\"commodityId\":\"" + c.getCommodityIdStr() + "\"," + "\"num\":0,\"isSellOut\":true"
                                + "}')");
                    }
                }
        );
    }


    /**
     * Only action code 2 is handled, and it goes back. Other title-bar actions are ignored.
     */
    private void onTitleBarAction(View v, int action, String title) {
        if (action == 2) {
            goBack();
        }
    }

    private void onCartClick(View v) {
        // Opens the cart tab only when the login check passes.
        if (App.getApp().checkLoginOrPrompt()) {
            MainActivity.openTabAndKillOthers(this, "shoppingcart", true);
        }
    }

    /**
     * Three cases are checked in order: the page handles back itself, else a page in web history
     * goes back, else the screen closes.
     */
    public final void goBack() {
        if (nativeBackEnabled) {
            if (webView != null) {
                webView.loadUrl("javascript:nhback()");  // 通知网页处理返回
            }
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * 打开网页界面
     */
    public static void start(Activity from, String url, boolean noShare, boolean hideShopCar) {
        Intent intent = new Intent(from, HtmlActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("noShare", noShare);
        intent.putExtra("noCart", hideShopCar);
        from.startActivity(intent);
    }

    /**
     * 初始化WebView
     */
    public final void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);        // 开启JavaScript支持
        settings.setDomStorageEnabled(true);        // 启用DOM存储API

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    if (url.startsWith("intent://")) {
                        return false;
                    }
                    if (!url.startsWith("http")) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            // 网页加载进度监听
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    // The bar is hidden once progress reaches 100, and shown with the current
                    // value below that.
                    if (newProgress >= 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

            // 网页图标
            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
            }

            // 网页标题
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page's title replaces the initial "优选商城" text.
                titleView.getCenterTextView().setText(title);
            }
        });

        webView.loadUrl(url);
    }

    @Override
    public void showMessage(@NonNull String message) {
        SystemUtils.showToast(App.getApp(), message);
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

    public void loadUrl(String url) {
        // Ignores an empty url or a WebView that is already cleared.
        if (webView != null && !TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Each time the screen comes back to the front, the page's restart() function is called.
        if (webView != null) {
            webView.loadUrl("javascript:restart()");
        }
    }

    @Subscriber(tag = "ShoppingCart", mode = ThreadMode.MAIN)
    public void onShoppingCartMessageEvent(MessageEvent event) {
        switch (event.getTag()) {
            //刷新购物车数量
            case 5001:
                updateCartBadge();
                break;
        }
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showDelayed(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to goBack. All keys return false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
        }
        return false;
    }

    /**
     * When the cart is hidden, the badge is left alone, because it was already hidden in initData.
     * Otherwise it shows the App's user-type value when that is non-zero, and is hidden when it is
     * zero.
     */
    public final void updateCartBadge() {
        if (!noCart) {
            boolean shopCartNotEmpty = App.getApp().getUserType() != 0;
            if (shopCartNotEmpty && cartBadge != null) {
                cartBadge.setVisibility(View.VISIBLE);
                cartBadge.setText(App.getApp().getUserType() + "");
            } else {
                cartBadge.setVisibility(View.GONE);
            }
        }
    }

    // 供H5调用的方法：返回键交由网页处理
    public void setNativeBackEnabled(boolean enabled) {
        this.nativeBackEnabled = enabled;
    }

    // 供H5调用的方法：设置标题
    public void setCenterTitle(final String title) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (titleView != null) {
                    titleView.getCenterTextView().setText(title);
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        // The WebView is destroyed before the activity's own teardown.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
