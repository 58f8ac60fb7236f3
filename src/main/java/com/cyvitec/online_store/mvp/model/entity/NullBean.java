/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.cyvitec.online_store.mvp.model.entity;

public class NullBean {
}
