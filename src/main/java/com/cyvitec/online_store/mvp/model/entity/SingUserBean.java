/*
 * Lombok @Data bean holding an integral count and a checked-in flag.
 */
package com.cyvitec.online_store.mvp.model.entity;

import lombok.Data;

@Data
public class SingUserBean {
    private int integral;
	private boolean isCheckedIn;
}
