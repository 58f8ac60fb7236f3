/*
 * Wraps the WeChat Open SDK to share images and mini-program cards, start a login authorization
 * and launch a mini program. A static singleton holds a context and an IWXAPI. Each getInstance
 * call unregisters the old api, stores the new context and registers again, so instance methods
 * use the context passed last. Media shares go through shareMediaMessage with a PNG thumbnail.
 * Mini-program shares get a thumbnail through Glide, falling back to the launcher icon, and are
 * sent to the chat session scene by sendMiniProgram.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jess.arms.mvp.IView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cyvitec.online_store.R;

import java.io.ByteArrayOutputStream;

public class WeChatShare {
    public Context context;
    public IWXAPI api;
    public static WeChatShare instance;


    public static WeChatShare getInstance(Context con) {
        if (instance == null) {
            instance = new WeChatShare();
        }
        // The previous registration is dropped before a new api is created, so only the latest one
        // stays registered.
        if (instance.api != null) {
            instance.api.unregisterApp();
        }
        instance.context = con;
        instance.registerApp();
        return instance;
    }

    /**
     * Returns type unchanged, so every mini-program request uses the transaction "miniProgram",
     * unlike the timestamp used in shareMediaMessage.
     */
    public final String getTransaction(String type) {
        final String transaction = type;
        return transaction;
    }

    public final boolean shareMedia(WXMediaMessage.IMediaObject mediaObject, Bitmap thumb, int scene) {
        return shareMediaMessage(mediaObject, null, thumb, null, scene);
    }

    /**
     * A null title, desc or thumb leaves that message field unset; scene selects where the message
     * goes.
     */
    public final boolean shareMediaMessage(WXMediaMessage.IMediaObject mediaObject, String title, Bitmap thumb, String desc, int scene) {
        WXMediaMessage msg = new WXMediaMessage(mediaObject);
        if (title != null)
            msg.title = title;
        if (desc != null)
            msg.description = desc;
        if (thumb != null)
            msg.thumbData = bitmapToBytes(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        // The result reports whether sendReq accepted the request, not whether the user finished
        // sharing.
        return api.sendReq(req);
    }

    public final byte[] bitmapToBytes(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 has no effect here.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    public final void registerApp() {
        // The third argument turns on signature checking; api is replaced on each call.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * 分享图片
     */
    public boolean shareImage(Bitmap bitmap, int flag) {
        // The image object and the 60×60 thumbnail are both made before the source bitmap is
        // recycled; the thumbnail is then recycled inside bitmapToBytes.
        WXImageObject imageObject = new WXImageObject(bitmap);
        Bitmap image = Bitmap.createScaledBitmap(bitmap, 60, 60, true);
        bitmap.recycle();
        return shareMedia(imageObject, image, flag);
    }

    public void loginWeChat(IView main) {
        //判断微信客户端是否安装
        if (!api.isWXAppInstalled()) {
            SystemUtils.showToast(context, "您的设备未安装微信客户端");
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // The state is the current time in milliseconds.
            req.state = System.currentTimeMillis() + "";
            api.sendReq(req);
        }

    }

    /**
     * 通过微信原生方式启动小程序
     */
    public static void launchMiniProgram(Context context, String path) {
        // Builds its own api without registering it or checking signatures, separate from the
        // singleton's api.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    /**
     * 分享小程序
     */
    public void shareMiniProgram(Context context, String title, String desc, String imageUrl, String path) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        // The webpage URL is the link used by WeChat versions that cannot open mini programs.
        miniProgramObj.webpageUrl = "http://static.store.example/download/app/app-download.html";
        //兼容低版本web链接
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        miniProgramObj.path = path;            //小程序页面路径
        final WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                    //小程序消息title
        msg.description = desc;               //小程序消息desc

        // Without an image URL, the launcher icon is used right away and Glide is skipped.
        if (imageUrl != null) {
            // preload loads the bitmap at 500×500 with no view target; the listener callbacks do
            // the sending, and returning false lets Glide carry on with its normal handling.
            Glide.with(context).asBitmap().listener(new RequestListener<Bitmap>() {


                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    // On a failed load, the launcher icon is compressed with ImageUtils' default
                    // settings and sent.
                    Bitmap image = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
                    msg.thumbData = ImageUtils.compressBitmap(image);
                    sendMiniProgram(msg);
                    return false;
                }

                @Override
                public boolean onResourceReady(final Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                    String ImgInfo = "onResourceReady:" + resource.toString();
                    // compressToLimit returns a quality-100 copy when no quality fits the limit,
                    // which is what sends control to the icon fallback below.
                    msg.thumbData = compressThumbnail(WeChatShare.this, resource);
                    // The limit is 128 × 1024 = 131072 bytes, the same one compressToLimit aims
                    // for.
                    if (msg.thumbData.length > 128 * 1024) {
                        Bitmap image = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
                        msg.thumbData = ImageUtils.compressBitmap(image, 100);
                    }

                    sendMessage(WeChatShare.this, msg);
                    return false;
                }
            }).load(imageUrl).preload(500, 500);
        } else {


            Bitmap image = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
            byte[] bytes = ImageUtils.compressBitmap(image);

            msg.thumbData = bytes;
            sendMiniProgram(msg);
        }

    }

    public static void sendMessage(WeChatShare instance, WXMediaMessage msg) {
        instance.sendMiniProgram((msg));
    }

    public static byte[] compressThumbnail(WeChatShare instance, Bitmap bitmap) {
        return instance.compressToLimit(bitmap);

    }

    /**
     * 尽量压缩到不超过128KB, 否则返回原质量
     */
    public final byte[] compressToLimit(Bitmap bitmap) {
        // Tries qualities 100, 95, … down to 55; for example, if 100, 95 and 90 are too large but
        // 85 gives 120 KB, the quality-85 data is returned.
        int quality = 100;
        for (int i = 0; i < 10; i++) { // 尝试最多10次
            byte[] data = ImageUtils.compressBitmap(bitmap, quality);
            if (data.length <= 128 * 1024) {
                // The bitmap is compressed a second time at the same quality instead of returning
                // data.
                return ImageUtils.compressBitmap(bitmap, quality);
            }
            quality -= 5; // 每次质量降低5
        }
        // If all ten attempts are over the limit, full-quality data is returned, which can still
        // exceed 128 KB.
        return ImageUtils.compressBitmap(bitmap, 100); // 最终返回
    }

    public final void sendMiniProgram(WXMediaMessage msg) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = getTransaction("miniProgram");
        req.message = msg;
        // Mini-program cards always go to the chat session scene.
        req.scene = SendMessageToWX.Req.WXSceneSession;           // 分享到会话
        api.sendReq(req);
    }

}
