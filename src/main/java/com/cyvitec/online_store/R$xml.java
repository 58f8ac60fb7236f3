/*
 * Holds eight named int constants, 0x7f140000 through 0x7f140007, consecutive in name order like
 * R$string. They use high half 0x7f14, so none equals a value there.
 */
package com.cyvitec.online_store;

public final class R$xml {
    public static final int file_paths = 0x7f140000;
    public static final int file_paths_public = 0x7f140001;
    public static final int jpush_file_paths = 0x7f140002;
    public static final int network_security_config = 0x7f140003;
    public static final int standalone_badge = 0x7f140004;
    public static final int standalone_badge_gravity_bottom_end = 0x7f140005;
    public static final int standalone_badge_gravity_bottom_start = 0x7f140006;
    public static final int standalone_badge_gravity_top_start = 0x7f140007;

    private R$xml() {}
}
