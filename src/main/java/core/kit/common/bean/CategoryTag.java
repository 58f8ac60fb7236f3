package core.kit.common.bean;

/**
 * A selectable tab/chip: the category id and name it shows, the category object behind it, and
 * whether it is the selected one.
 */
public class CategoryTag {
    private String id;
    private String name;
    /**
     * Untyped: whoever reads it must know which category type was stored.
     */
    private Object data;
    private boolean selected;

    public CategoryTag(String id, String name, Object data, boolean selected) {
        this.id = id;
        this.name = name;
        this.data = data;
        this.selected = selected;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Object getData() {
        return data;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Only the selection changes; id, name and data stay as constructed.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
