/*
 * A Record subtype whose constructor puts id into status, describe into description, and sets the
 * name.
 */
package app.store.ui.mvp.model.bean;

public class FullRecord extends Record {


    public FullRecord(int id, String name, String describe) {
        setStatus(id);
        setName(name);
        setDescription(describe);
    }

}
