package app.holder;

/**
 * Base ViewHolder class for the list View.
 * Extend this class to create a new ViewHolder for the list View.
 */
public class BaseViewHolder2 {
    /**
     * Holds no state; subclasses look up their own child views.
     */
    public BaseViewHolder2(){}

}
