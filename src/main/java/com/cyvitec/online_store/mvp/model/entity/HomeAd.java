/*
 * Serializable popup advert: picture, id, two level strings, a popup rate, and an integer target
 * type paired with a target URL or id.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class HomeAd implements Serializable {
    private String adId;
    private int adTargetType;
    private String adTargetTypeUrl;
    private String adTargetTypeId;
    private int adPopupRate;
    private String adPicUrl;
    private String adFirstLevel;
    private String adSecondLevel;
}
