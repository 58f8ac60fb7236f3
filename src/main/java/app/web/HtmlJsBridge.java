/*
 * Lets page JavaScript running in a WebView reach native features of the hosting HtmlActivity.
 * Each call arrives as strings, often JSON parsed with the shared ObjectMapperHolder mapper. The
 * bridge turns these into activity method calls, navigation to other screens, or plain string
 * answers built from App and its UserSession. A QR scan result goes back to the page by loading a
 * javascript: URL that calls a function name the page supplied. Methods annotated
 * @JavascriptInterface run on a WebView background thread, so pushScanQRCode posts its work with
 * runOnUiThread.
 */
package app.web;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import app.login.LoginType;
import app.util.ObjectMapperHolder;
import app.util.PermissionHelper;
import app.util.ResultCallback;
import app.event.MessageEvent;

import com.tbruyelle.rxpermissions2.Permission;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.CouponHtml;
import com.cyvitec.online_store.mvp.model.entity.ToHtml;
import com.cyvitec.online_store.mvp.ui.activity.CommodityActivity;
import com.cyvitec.online_store.mvp.ui.activity.CouponUseActivity;
import com.cyvitec.online_store.mvp.ui.activity.HtmlActivity;
import com.cyvitec.online_store.mvp.ui.activity.MainActivity;
import com.cyvitec.online_store.mvp.ui.activity.ScanActivity;

import lib.store.app.main.cache.UserSession;

import java.io.IOException;
import java.util.List;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class HtmlJsBridge {

    /**
     * addShoppingCart is the only method that checks this activity for null before using it.
     */
    public HtmlActivity activity;

    public HtmlJsBridge(HtmlActivity activity) {
        this.activity = activity;
    }

    /**
     * 加入购物车
     */
    @JavascriptInterface
    public void addShoppingCart(String json) {
        // A null or empty JSON string is dropped; otherwise the raw string goes to the activity
        // unparsed.
        if(TextUtils.isEmpty(json))
            return;
        if (activity!=null){
            activity.onCommodityReady(json);
        }

    }

    /**
     * 在Android中使用原生的扫描功能
     * @param callbackName
     */
    @JavascriptInterface
    public void pushScanQRCode(String callbackName) {
        // JavaScript interface calls arrive off the main thread, so the permission request and the
        // scanner launch are posted to the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Requests CAMERA; onGranted starts the scanner and onDenied explains a refusal.
                PermissionHelper.requestPermissions(getActivity(HtmlJsBridge.this), new PermissionHelper.PermissionListener() {
                    @Override
                    public void onGranted() {
                        ScanActivity.startScan(getActivity(HtmlJsBridge.this), null, new ResultCallback<String>() {
                            @Override
                            public void accept(String result) {
                                // JSONObject.quote turns the result into a JavaScript string
                                // literal, so a scan of ab"c becomes callback("ab\"c").
                                // callbackName is inserted verbatim and must be a callable name in
                                // the page.
                                String js = "javascript:" + callbackName + "(" + JSONObject.quote(result) + ")";
                                getActivity(HtmlJsBridge.this).loadUrl(js);
                            }
                        });
                    }

                    @Override
                    public void onDenied(List<Permission> deniedPermissions) {
                        // Only a denied CAMERA entry triggers the dialog, and the loop stops at
                        // the first match, so at most one dialog is shown.
                        for (Permission permission : deniedPermissions) {
                            if (permission.name.equals(Manifest.permission.CAMERA)) {
                                PermissionHelper.showDeniedDialog(getActivity(HtmlJsBridge.this), permission, false);
                                break;
                            }
                        }
                    }
                }, Manifest.permission.CAMERA);
            }
        });
    }

    /**
     * The anonymous callbacks use this static accessor to reach the field through the enclosing
     * bridge instance.
     */
    public static HtmlActivity getActivity(HtmlJsBridge v) {
        return v.activity;
    }

    @JavascriptInterface
    public void setControlBack(String isControl) {
        // Only the exact string "1" enables native back control; null, "0", "true" or anything
        // else disables it.
        activity.setNativeBackEnabled("1".equals(isControl));
    }

    @JavascriptInterface
    public void setNavigationTitle(String title){
        activity.setCenterTitle(title);
    }

    @JavascriptInterface
    public void toHome(){
        // Each of the four tab methods passes a fixed tab key to MainActivity.postTabAndKillAll.
        MainActivity.postTabAndKillAll("home");
    }

    @JavascriptInterface
    public void toDiscovery(){
        MainActivity.postTabAndKillAll("discovery");
    }

    @JavascriptInterface
    public void toShoppingcart(){
        MainActivity.postTabAndKillAll("shoppingcart");
    }

    @JavascriptInterface
    public void toUser(){
        MainActivity.postTabAndKillAll("user");
    }


    @JavascriptInterface
    public void toCategory(String json){
        // Malformed JSON only prints a stack trace and leaves couponHtml null, so the call then
        // does nothing.
        CouponHtml couponHtml = null;
        try {
            couponHtml = ObjectMapperHolder.getMapper().readValue(json, CouponHtml.class);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (couponHtml!=null)
        MainActivity.openCategory(activity,false,couponHtml.getFirstCategoryId(),couponHtml.getSecondCategoryId());

    }


    @JavascriptInterface
    public void toCoupon(String json){
        CouponHtml couponHtml = null;
        try {
            couponHtml = ObjectMapperHolder.getMapper().readValue(json, CouponHtml.class);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Parse failures are swallowed the same way as in toCategory, so bad JSON opens no screen.
        if (couponHtml!=null)
            CouponUseActivity.startCouponUseActivityWithCategories(1,couponHtml.getCouponId(),
                    couponHtml.getFirstCategoryId(),couponHtml.getSecondCategoryId(),false);
    }

    @JavascriptInterface
    public void toLogin(){
        Intent intent = new Intent();
        intent.setClass(activity, com.cyvitec.online_store.mvp.ui.activity.LoginActivity.class);
        // The sticky event is posted under the "LoginActivity" tag before the activity starts, so
        // the new activity can still receive it when it registers later.
        EventBus.getDefault().postSticky(new MessageEvent(1001, LoginType.LOGIN.getCode()),
                "LoginActivity");
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void toRegister(){
        Intent intent = new Intent();
        intent.setClass(activity, com.cyvitec.online_store.mvp.ui.activity.LoginActivity.class);
        EventBus.getDefault().postSticky(new MessageEvent(1001, LoginType.LOGIN.getCode()),
                "LoginActivity");
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void toCommodityPage(String productNo){
        // A null or empty product number is ignored rather than opening a commodity page with no
        // product.
        if(TextUtils.isEmpty(productNo))
            return;
        CommodityActivity.startCommodityFromActivity(activity,productNo,false);
    }


    @JavascriptInterface
    public String getShopId(){
        return App.getApp().getShopId();
    }

    @JavascriptInterface
    public String getUser(){
        UserSession dataManager = App.getApp().getDataManager();
        // With no session or no user, the method skips serialization and returns an empty string.
        if(dataManager!=null&&dataManager.getUser()!=null){
            String accessToken;
                    accessToken=dataManager.getToken();
            String shopId = App.getApp().getShopId();
            String btnAddress = dataManager.getUser().getUserName();
            String userAddress ;
            if(dataManager.getUser().getLastAddress()!=null)
                userAddress = dataManager.getUser().getLastAddress().getPoiTitle();
            else
                userAddress=null;
            String latitude;
            String longitude;
            if(dataManager.getLocation()!=null){
                // Concatenating with "" turns each coordinate into text, so 39.9 becomes "39.9".
                // With no location, both values stay null in the JSON.
                latitude = dataManager.getLocation().getBaiduLatitude()+"";
                longitude = dataManager.getLocation().getBaiduLongitude()+"";
            }else {
                latitude=null;
                longitude=null;
            }

            ToHtml toHtml = new ToHtml(accessToken,shopId,userAddress,btnAddress,latitude,longitude);
            try {
                // A serialization failure is logged and also falls through to "", so the page sees
                // the same empty string for no user and for an error.
                String s = ObjectMapperHolder.getMapper().writeValueAsString(toHtml);
                return s;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return "";
    }

    @JavascriptInterface
    public String getPrivateKey(){
        return "PRIVATE_KEY_PLACEHOLDER";
    }

    @JavascriptInterface
    public String getToken(){
        return App.getApp().getToken();
    }

    @JavascriptInterface
    public String isLogin(){
        // The login state is reported to JavaScript as the string "1" or "0", not as a boolean.
        return App.getApp().isLoggedIn()?"1":"0";

    }

    @JavascriptInterface
    public void finish(){
        // Closes the hosting activity, and with it the page in its WebView.
        activity.finish();
    }



}
