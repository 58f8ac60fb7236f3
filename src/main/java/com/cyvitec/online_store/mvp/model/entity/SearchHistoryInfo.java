package com.cyvitec.online_store.mvp.model.entity;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 搜索历史: the keyword and the time key it was stored under.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class SearchHistoryInfo {
    /**
     * The key the keyword was stored under, kept as a string.
     */
    private String time;
    private String content;
}
