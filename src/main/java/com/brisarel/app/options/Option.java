/*
 * Represents an option as one of three sealed variants, each wrapping a single boolean that is
 * fixed at construction and exposed both as a public final field and through getValue. All three
 * variants follow one pattern. Equality holds only between instances of the same variant carrying
 * the same boolean. hashCode yields 0 or 1 to stay consistent with that equality. toString appends
 * the value and a closing parenthesis to text produced by StringDecoder.
 */
package com.brisarel.app.options;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.brisarel.app.text.StringDecoder;

@StabilityInferred(parameters = 0)
public abstract sealed class Option permits Option.OptionAuto, Option.OptionOn, Option.OptionOff {

    @StabilityInferred(parameters = 0)
    public static final class OptionAuto extends Option {

        public final boolean value;

        public OptionAuto(boolean bool) {
            // Passing null selects Option's marker constructor, which ignores its argument and
            // delegates to the no-argument constructor.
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
            // The check names this variant, so an OptionOn or OptionOff holding the same boolean
            // is unequal, and a null argument also fails here.
            if (!(obj instanceof OptionAuto)) {
                return false;
            }
            return this.value == ((OptionAuto) obj).value;
        }

        public int hashCode() {
            // Example: true gives 1 and false gives 0, and the next branch leaves 1 unchanged, so
            // the result is always 0 or 1.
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

    @StabilityInferred(parameters = 0)
    public static final class OptionOn extends Option {

        public final boolean value;

        public OptionOn(boolean bool) {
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
            if (!(obj instanceof OptionOn)) {
                return false;
            }
            return this.value == ((OptionOn) obj).value;
        }

        public int hashCode() {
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

    @StabilityInferred(parameters = 0)
    public static final class OptionOff extends Option {

        public final boolean value;

        public OptionOff(boolean bool) {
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
            if (!(obj instanceof OptionOff)) {
                return false;
            }
            return this.value == ((OptionOff) obj).value;
        }

        public int hashCode() {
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

    public Option() {
    }

    public Option(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
