package com.cyvitec.online_store.mvp.model.entity;

import lombok.Data;

/**
 * One content entry of a display screen (see JsonRootBean): a file and its title.
 */
@Data
public class DisplayScreenContentList {
    private String title;
    private String fileUrl;
    private int fileType;
}
