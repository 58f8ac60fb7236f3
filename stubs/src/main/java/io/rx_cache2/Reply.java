/* Stand-in for RxCache (rx_cache2): a small working replacement written from this app's calls, not the library's code. */
package io.rx_cache2;

/** Data a provider returns. */
public final class Reply<T> {
    private final T data;

    /**
     * Only the data is kept, unlike the library's Reply, which also carries the data's Source and
     * an encryption flag.
     */
    public Reply(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
