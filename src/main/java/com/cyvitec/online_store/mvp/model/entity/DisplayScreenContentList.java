package com.cyvitec.online_store.mvp.model.entity;

/**
 * One content entry of a display screen (see JsonRootBean); nothing in the app reads its fields,
 * so it declares none.
 */
public class DisplayScreenContentList {
}
