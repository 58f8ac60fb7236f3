/*
 * A Record subtype built from a status alone, leaving name and description null.
 */
package app.store.ui.mvp.model.bean;

public class CodeOnlyRecord extends Record {
    public CodeOnlyRecord(int status) {
        setStatus(status);
    }
}
