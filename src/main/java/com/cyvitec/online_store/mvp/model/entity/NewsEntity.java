/*
 * Lombok @Data bean for a message record; isRead, type and msgType are plain ints whose meanings
 * nothing here defines.
 */
package com.cyvitec.online_store.mvp.model.entity;

import lombok.Data;

@Data
public class NewsEntity {

    private String sendTimeStamp;
    private String title;
    private String content;
    private int isRead;
    private String targetName;
    private int type;
    private String targetId;
    private int msgType;
    private int msgId;
    private String picUrl;
    private String targetUrl;


}
