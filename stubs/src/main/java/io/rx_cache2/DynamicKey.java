/* Stand-in for RxCache (rx_cache2): a small working replacement written from this app's calls, not the library's code. */
package io.rx_cache2;

/** Keeps a provider's data apart per key (the key's toString()). */
public class DynamicKey {
    private final Object dynamicKey;

    public DynamicKey(Object dynamicKey) {
        this.dynamicKey = dynamicKey;
    }

    public Object getDynamicKey() {
        return dynamicKey;
    }
}
