/*
 * Fills a Lombok data object in place with the device id, OS and app version details, two fixed
 * codes, a timestamp and a digest-based signature.
 */
package com.cyvitec.online_store.mvp.model.entity;

import android.content.Context;

import app.util.DigestUtils;
import app.util.SystemUtils;

import lombok.Data;

 @Data
public class AuthEntity {

    private String deviceId;
    private String systemType;
    private String systemVersion;
    private String appCode;
    private String timestamp;
    private String signature;
    private String appVersion;
    private String appVersionCode;

    /**
     * Overwrites all eight fields on each call and returns this, so it can be chained after the
     * constructor; numbers become strings by concatenation.
     */
    public AuthEntity initAuthEntity(Context context) {
        deviceId = SystemUtils.getDeviceId(context);

        systemType = "1";
        systemVersion = SystemUtils.getSdkVersion() + "";
        appCode = "50001";
        // Read once here and reused in the signature below, so both fields carry the same
        // millisecond value.
        timestamp = System.currentTimeMillis() + "";

        // signature over app code, shared secret and timestamp
        signature = DigestUtils.digest(appCode + "YOUR_APP_SECRET" + timestamp);
        appVersion = SystemUtils.getVersionName(context);
        appVersionCode = SystemUtils.getVersionCode(context) + "";

        return this;
    }
}
