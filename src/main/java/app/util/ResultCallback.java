/*
 * A single-method callback that receives a result of type T, declared Serializable.
 */
package app.util;

import java.io.Serializable;

public interface ResultCallback<T> extends Serializable {
    void accept(T result);
}
