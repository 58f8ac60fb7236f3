/* Stand-in for RxCache (rx_cache2): a small working replacement written from this app's calls, not the library's code. */
package io.rx_cache2;

/** When true, everything the provider method has cached (all keys) is dropped before loading. */
public class EvictProvider {
    private final boolean evict;

    public EvictProvider(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}
