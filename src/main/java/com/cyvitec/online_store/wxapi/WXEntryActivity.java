/*
 * Receives WeChat SDK callbacks after onCreate hands the launching intent to the SDK, which calls
 * back onResp. A share result shows a toast and closes the screen. A successful login result
 * carries a code that is exchanged over HTTP for an access token and openid, which are then used
 * to fetch the user profile. The raw profile JSON is saved to the private preferences file
 * "wxUserInfo" under "responseInfo" and the activity finishes. Both requests run asynchronously
 * through OkHttp, and the loading dialog shown before the first is dismissed at each end point.
 */
package com.cyvitec.online_store.wxapi;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.util.LoadingDialogManager;
import app.util.SystemUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    private static final String APP_ID = "YOUR_WX_APP_ID";
    private static final String APP_SECRET = "YOUR_WX_APP_SECRET";
    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent reads the launching intent and dispatches to onReq or onResp on this
        // object.
        wxApi = WXAPIFactory.createWXAPI(this, APP_ID, false);
        wxApi.handleIntent(getIntent(),this);
    }
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.getType()) {
            // Type 2 is handled as a share result: every outcome, including unlisted error codes,
            // becomes a toast and the screen closes.
            case 2:
                String msg;
                switch (baseResp.errCode){
                    case BaseResp.ErrCode.ERR_OK:
                        msg = "分享成功";
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        msg = "用户取消";
                        break;
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        msg = "分享失败";
                        break;
                    default:
                        msg = "微信_没记录错误";
                        break;
                }
                SystemUtils.showToast(this,msg);
                finish();
                break;
            // Type 1 is handled as a login result. Only errCode 0 is cast to SendAuth.Resp; any
            // other code closes the screen without a message.
            case 1:
                if (baseResp.errCode!=0){
                    finish();
                }else{
                    SendAuth.Resp sendResp= (SendAuth.Resp) baseResp;
                    String code = sendResp.code;
                    // The token exchange continues asynchronously, and the activity stays open
                    // until that request chain finishes.
                    requestAccessToken(code);
                    String aa = "";
                    aa+=code.toString();
                }
                break;
            default:
                break;

        }

    }
    /**
     * 获得accessToken
     *
     * @param code
     */
    public final void requestAccessToken(String code) {
        // Shown before the request; every callback path here and in requestUserInfo dismisses it.
        LoadingDialogManager.getInstance().showDelayed(this);
        StringBuffer buffer = new StringBuffer();
        buffer.append("https://api.weixin.qq.com/sns/oauth2/access_token");
        buffer.append("?appid=");
        buffer.append(APP_ID);
        buffer.append("&secret=");
        buffer.append(APP_SECRET);
        buffer.append("&code=");
        buffer.append(code);
        // grant_type authorization_code asks the endpoint to exchange the one-time code from the
        // login result.
        buffer.append("&grant_type=authorization_code");
        String requestUrl = buffer.toString();
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(requestUrl)
                .get()
                .build();
        Call call = client.newCall(request);
        // enqueue returns at once; the callbacks below run on OkHttp's worker threads, not the
        // main thread.
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure only dismisses the dialog; no further request is made.
                LoadingDialogManager.getInstance().dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                String responseLog = "onResponse: " + result;
                JSONObject jsonObject;
                String accessToken = null;
                String openId = null;
                try {
                    jsonObject = new JSONObject(result);
                    // getString throws JSONException when a key is absent, so an error body
                    // without access_token also lands in the catch and closes the screen.
                    accessToken = jsonObject.getString("access_token");
                    openId = jsonObject.getString("openid");
                } catch (JSONException e) {
                    e.printStackTrace();
                    LoadingDialogManager.getInstance().dismiss();
                    finish();
                    return;
                }
                // The token and openid are used only to build the next request; they are not
                // stored.
                requestUserInfo(accessToken, openId);
            }
        });
    }

    /**
     * 获得用户信息
     *
     * @param accessToken
     * @param openId
     */
    public final void requestUserInfo(String accessToken, String openId) {
        // Both values are appended exactly as parsed from the first response.
        String requestUrl = "https://api.weixin.qq.com/sns/userinfo?access_token=" + accessToken + "&openid=" + openId;

        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(requestUrl)
                .get()
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                LoadingDialogManager.getInstance().dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();

                String responseLog = "onResponse: " + result;
                // The whole body is stored unparsed, so whatever the endpoint returns, including
                // an error object, is what later readers of "responseInfo" receive.
                SharedPreferences sp = getSharedPreferences("wxUserInfo", MODE_PRIVATE);
//        实例化SharedPreferences.Editor对象（第二步）
                SharedPreferences.Editor editor = sp.edit();
//        用putString的方法保存数据
                editor.putString("responseInfo", result);
//        提交当前数据
                editor.commit();

                // The screen closes once the data is written, and the dialog is dismissed after
                // that.
                finish();
                LoadingDialogManager.getInstance().dismiss();
            }
        });
    }

}
