/* Stand-in for RxCache (rx_cache2): a small working replacement written from this app's calls, not the library's code. */
package io.rx_cache2;

/** Keeps a provider's data apart per key and, within a key, per group (their toString()). */
public class DynamicKeyGroup {
    private final Object dynamicKey;
    private final Object group;

    public DynamicKeyGroup(Object dynamicKey, Object group) {
        this.dynamicKey = dynamicKey;
        this.group = group;
    }

    public Object getDynamicKey() {
        return dynamicKey;
    }

    public Object getGroup() {
        return group;
    }
}
