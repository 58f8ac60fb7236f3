/*
 * Lombok data holder for a single success flag, false until set.
 */
package com.cyvitec.online_store.mvp.model.entity;

import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
public class NullPayBean {

    private boolean success;
}
