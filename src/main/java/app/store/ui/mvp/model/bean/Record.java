package app.store.ui.mvp.model.bean;

/**
 * A plain data holder with one int status and two strings, each reachable through a public field
 * and a setter.
 */
public class Record {
    /**
     * Defaults to 0 until set; subclasses set it from their constructor argument.
     */
    public int status;

    public String name;

    /**
     * Remains null unless setDescription is called.
     */
    public String description;

    public int getStatus() { return this.status; }

    public String getName() { return this.name; }

    public void setStatus(int status1) { this.status = status1; }

    public void setName(String name1) { this.name = name1; }

    public void setDescription(String description1) { this.description = description1; }
}
