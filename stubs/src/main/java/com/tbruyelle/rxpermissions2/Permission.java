/* Stand-in for RxPermissions (rxpermissions2): a small working replacement written from this app's calls, not the library's code. */
package com.tbruyelle.rxpermissions2;

/** The answer for one permission. */
public class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
