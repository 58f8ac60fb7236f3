package com.cyvitec.online_store.mvp.model.entity;

import java.util.List;

import lombok.Data;

/**
 * The cart's group of valid commodities (sibling of InvalidateGroupBean).
 */
@Data
public class ValidateGroupBean {
    /**
     * The valid commodities; the invalid ones are in InvalidateGroupBean.
     */
    private List<CommoditiesBean> commodities;
}
