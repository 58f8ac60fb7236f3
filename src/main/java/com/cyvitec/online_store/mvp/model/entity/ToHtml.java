/*
 * Lombok bean carrying a token, shop id, address, user name and coordinates; @AllArgsConstructor
 * takes them in declared field order.
 */
package com.cyvitec.online_store.mvp.model.entity;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class ToHtml {
    private String token;
    private String shopId;
    private String homeAddress;
    private String userName;
    /**
     * Latitude and longitude are held as strings, not numbers.
     */
    private String latitude;
    private String longitude;
}
