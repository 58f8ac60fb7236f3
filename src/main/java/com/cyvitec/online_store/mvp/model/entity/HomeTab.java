package com.cyvitec.online_store.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * A home feed tab; its id is the positionInfoId that selects the tab's commodity list.
 */
@Data
public class HomeTab implements Serializable {
    /**
     * Sent as positionInfoId to getMoreHomeTabs to load this tab's commodities.
     */
    private String id;
    private String title;
    private String subTitle;
}
