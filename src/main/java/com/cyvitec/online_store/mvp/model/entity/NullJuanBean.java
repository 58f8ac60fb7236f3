/*
 * Lombok data holder for a result count and message, both kept as strings.
 */
package com.cyvitec.online_store.mvp.model.entity;

import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
public class NullJuanBean {

    private String resCount;
    private String message;

}
