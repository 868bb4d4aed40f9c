/*
 * Defines an abstract setting type with one shown subclass, Toggle, which wraps a single immutable
 * boolean with value-based equality, a hash of 0 or 1, and a text form prefixed through
 * StringDecoder.
 */
package com.brisarel.app.options;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.brisarel.app.text.StringDecoder;

@StabilityInferred(parameters = 0)
public abstract class Setting {

    @StabilityInferred(parameters = 0)
    public static final class Toggle extends Setting {

        public final boolean value;

        public Toggle(boolean bool) {
            // A null marker routes through the Setting constructor that ignores it and calls the
            // no-argument one.
            super(null);
            this.value = bool;
        }

        public final boolean getValue() {
            return this.value;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Toggle)) {
                return false;
            }
            return this.value == ((Toggle) obj).value;
        }

        public int hashCode() {
            // true hashes to 1 and false to 0, so two equal Toggles always share a hash.
            int hash = this.value ? 1 : 0;
            if (hash != 0) {
                hash = 1;
            }
            return hash;
        }

        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.value + ')';
        }
    }

    public Setting() {
    }

    public Setting(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
