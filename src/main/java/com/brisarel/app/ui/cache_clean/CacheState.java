/*
 * Closed set of screen states consumed by StateCollector. Loading and Empty are singletons matched
 * against their INSTANCE. Content carries one flag and compares by that flag's value.
 */
package com.brisarel.app.ui.cache_clean;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.brisarel.app.text.StringDecoder;

@StabilityInferred(parameters = 0)
public abstract class CacheState {
    public CacheState() {
    }

    public CacheState(DefaultConstructorMarker $constructor_marker) {
        this();
    }

    @StabilityInferred(parameters = 0)
    public static final class Loading extends CacheState {
        public static final Loading INSTANCE = new Loading();

        public Loading() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Content extends CacheState {

        /**
         * StateCollector passes this flag to CacheCleanActivity.showFragment as rootAccess.
         */
        public final boolean value;

        public Content(boolean value) {
            super(null);
            this.value = value;
        }

        public final boolean getValue() {
            return this.value;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Content)) {
                return false;
            }
            Content content = (Content) other;
            return this.value == content.value;
        }

        @Override
        public int hashCode() {
            boolean flag = this.value;
            if (flag) {
                return 1;
            }
            return flag ? 1 : 0;
        }

        @Override
        public String toString() {
            // A fixed prefix, then the flag, then a closing parenthesis.
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.value + ')';
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Empty extends CacheState {
        public static final Empty INSTANCE = new Empty();

        public Empty() {
            super(null);
        }
    }
}
