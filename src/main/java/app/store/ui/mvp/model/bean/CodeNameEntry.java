/*
 * A Record subtype whose constructor fills status and name through the inherited setters.
 */
package app.store.ui.mvp.model.bean;

public class CodeNameEntry extends Record {


    public CodeNameEntry(int status, String name) {
        setStatus(status);
        setName(name);
    }
}
