/*
 * Wraps one immutable boolean as a value object whose equality, hash and text form all depend only
 * on enabled.
 */
package com.brisarel.app.composeui;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.brisarel.app.text.StringDecoder;

@StabilityInferred(parameters = 0)
public final class Toggle {
    public final boolean enabled;

    /**
     * Passes mask 1 to the three-argument constructor, which then ignores its boolean, so a Toggle
     * built with no arguments is always disabled.
     */
    public Toggle() {
        this(false, 1, (DefaultConstructorMarker)null);
    }

    public final Toggle copy(boolean enabled) {
        return new Toggle(enabled);
    }


    public final boolean getEnabled() {
        return this.enabled;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Toggle)) {
            return false;
        } else {
            return this.enabled == ((Toggle)other).enabled;
        }
    }

    @Override
    public int hashCode() {
        // The hash is 1 when enabled and 0 otherwise, so equal toggles hash alike.
        byte hash = this.enabled ? (byte) 1 : (byte) 0;

        return hash;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.enabled + ")";
    }


    public Toggle(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * When bit 1 of mask is set, the enabled argument is replaced by false; with mask 0 it is
     * kept. marker is not read.
     */
    public Toggle(boolean enabled, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : enabled);
    }
}
