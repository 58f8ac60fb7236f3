/* Stand-in for com.lonn.core (helper library): a small working replacement written from this app's calls, not the library's code. */
package com.lonn.core.bean;

/** One choice of a selection list: the title shown. */
public class SelectItem {
    private String title;

    public String getTitle() {
        return title;
    }
}
