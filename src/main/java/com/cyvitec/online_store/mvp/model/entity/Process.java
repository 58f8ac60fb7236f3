package com.cyvitec.online_store.mvp.model.entity;

import lombok.Data;

/**
 * Lombok data holder pairing a process id with its name.
 */
@Data
public class Process {
    private String processId;
    private String processName;
    /**
     * Local selection state, apart from the process id and name.
     */
    private boolean selected;
}
