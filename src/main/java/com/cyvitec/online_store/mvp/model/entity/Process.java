/*
 * Serializable holder of a process id, a process name and a selected flag.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class Process implements Serializable {
    private String processId;
    private String processName;
    private boolean selected;
}
