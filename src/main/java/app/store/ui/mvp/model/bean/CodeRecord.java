/*
 * A Record subtype that sets only status, so its strings keep their default null.
 */
package app.store.ui.mvp.model.bean;

public class CodeRecord extends Record {


    public CodeRecord(int status) {
        setStatus(status);
    }
}
