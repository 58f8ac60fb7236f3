/*
 * Holds two commodity lists, fromSearch and fromRecomm, with accessors generated by Lombok's
 * @Data.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.util.List;

import lombok.Data;

@Data
public class SearchBean {

    private List<CategoryCommodity> fromSearch;
    private List<CategoryCommodity> fromRecomm;

}
