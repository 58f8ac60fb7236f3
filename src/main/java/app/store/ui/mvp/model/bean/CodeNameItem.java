/*
 * A Record subtype whose constructor stores an int status and a name string via the inherited
 * setters.
 */
package app.store.ui.mvp.model.bean;

public class CodeNameItem extends Record {


    public CodeNameItem(int status, String str) {
        setStatus(status);
        setName(str);
    }
}
