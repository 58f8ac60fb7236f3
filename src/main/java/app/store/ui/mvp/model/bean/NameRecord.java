/*
 * A Record subtype that sets only the name, leaving status 0 and description null.
 */
package app.store.ui.mvp.model.bean;

public class NameRecord extends Record {


    public NameRecord(String str) {
        setName(str);
    }
}
