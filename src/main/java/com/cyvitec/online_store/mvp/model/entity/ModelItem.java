package com.cyvitec.online_store.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * One entry of a home floor: picture and label, and where a tap leads (targetType 1 category,
 * 2 web page, 4 commodity).
 */
@Data
public class ModelItem implements Serializable {
    private String label;
    private String picUrl;
    /**
     * Only 1, 2 and 4 are named; the fields below hold the destination.
     */
    private int targetType;
    private String targetTypeId;
    private String targetTypeUrl;
    private String firstLevel;
    private String secondLevel;
}
