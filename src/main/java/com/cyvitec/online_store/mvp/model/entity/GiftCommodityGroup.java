/*
 * Holds a list of GiftCommodity entries, with Lombok supplying the remaining accessors.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class GiftCommodityGroup {
	private List<GiftCommodity> commodities;

	/**
	 * A null list yields a fresh empty ArrayList, so callers never get null, but adding to that
	 * list does not store it.
	 */
	public List<GiftCommodity> getCommodities() {
		return commodities == null ? new ArrayList<>() : commodities;
	}
}
