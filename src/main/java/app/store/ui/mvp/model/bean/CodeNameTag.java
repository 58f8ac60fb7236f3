/*
 * A Record subtype built with a status and a name, both set through Record's setters.
 */
package app.store.ui.mvp.model.bean;

public class CodeNameTag extends Record {


    public CodeNameTag(int status, String name) {
        setStatus(status);
        setName(name);
    }
}
