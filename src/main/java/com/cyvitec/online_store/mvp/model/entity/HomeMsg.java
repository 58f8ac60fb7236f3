/*
 * Serializable popup message: id, title, details, picture, target URL, an integer delivery way, a
 * popup rate and a jump status code.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class HomeMsg implements Serializable {
    private String  msgId;
    private String  msgTitle;
    private String  msgDetails;
    private int  msgWay;
    private int  msgPopupRate;
    private String  msgPicUrl;
    private String  msgTargetTypeUrl;
    private int jumpStatus;
}
