/*
 * Lombok-generated data pair of an int img and a text label.
 */
package com.cyvitec.online_store.mvp.model.entity;

import lombok.Data;

@Data
public class FlowLikeEntity {

    private int img;
    private String label;


}
