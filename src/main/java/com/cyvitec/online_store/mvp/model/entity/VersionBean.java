package com.cyvitec.online_store.mvp.model.entity;

import lombok.Data;

/**
 * 版本更新信息. The flags are the strings "0"/"1"; versionCode is a number sent as a string.
 */
@Data
public class VersionBean {
    /**
     * A string, so parse it before comparing: as text "10" sorts before "9".
     */
    private String versionCode;
    private String isLatest;      //"1" 有新版本
    private String isMustUpdate;  //"1" 强制更新
    private String logMsg;        //更新说明 (html)
    private String url;           //apk 下载地址
    private String apkSpace;      //apk 大小
}
