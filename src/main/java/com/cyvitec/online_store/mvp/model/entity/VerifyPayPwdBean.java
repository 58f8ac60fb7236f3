package com.cyvitec.online_store.mvp.model.entity;

import lombok.Data;

/**
 * Answer to a pay-password check / gift card payment. Callers only need that the call succeeded;
 * a failure arrives as an error.
 */
@Data
public class VerifyPayPwdBean {
}
