/*
 * Holds a time string together with a boolean checked flag.
 */
package com.cyvitec.online_store.mvp.model.entity;

import lombok.Data;

@Data
public class RightTimeBean {

    private String time;
    private boolean isChecked;

}
