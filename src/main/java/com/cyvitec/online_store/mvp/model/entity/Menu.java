package com.cyvitec.online_store.mvp.model.entity;

import lombok.Data;

/**
 * 菜单项: an icon, the badge count shown on it, and a title (MenuAdapter).
 */
@Data
public class Menu {
    /** Drawable resource of the icon. */
    private int imgRes;
    /** Badge count; 0 hides the badge. */
    private int count;
    /**
     * Text shown beside the icon and its badge.
     */
    private String title;
}
