/* Stand-in for RxCache (rx_cache2): a small working replacement written from this app's calls, not the library's code. */
package io.rx_cache2;

/** Where a Reply's data came from. */
public enum Source {
    MEMORY, PERSISTENCE, CLOUD
}
