package com.brisarel.app.device;

import com.brisarel.app.security.CheckStore;

/**
 * What the environment check found on this device.
 */
public final class DeviceState {
    /** The flag ThreatChecker.check writes: true once some check (ADB, root, emulator, ...) fired. */
    public static final String KEY_RESTRICTED = "k_u_ac";

    /** Whether this device was found to be a risky environment. */
    public static final boolean isRestricted() {
        return CheckStore.readCheckedFlag(KEY_RESTRICTED);
    }
}
