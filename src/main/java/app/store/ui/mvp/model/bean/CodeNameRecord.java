/*
 * A Record subtype whose constructor stores its id argument as the status field, along with a
 * name.
 */
package app.store.ui.mvp.model.bean;

public class CodeNameRecord extends Record {
    public CodeNameRecord(int id, String name) {
        setStatus(id);
        setName(name);
    }
}
