/*
 * Lombok-generated serializable pair of image strings, originalImg and thumbnailImg.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class ImgBean implements Serializable {

    private String originalImg;
    private String thumbnailImg;

}
