/*
 * Closed set of screen states read by StateCollector. Loading and Empty are data-free singletons,
 * and Loaded carries a main tile together with its tool items. Loaded has value semantics: two
 * instances built separately with an equal tile and an equal list compare equal and hash alike.
 */
package com.brisarel.app.res;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.menu.ToolMenu;
import com.brisarel.app.text.StringDecoder;

import java.util.List;

@StabilityInferred(parameters = 0)
public abstract class ViewState {
    public ViewState() {
    }

    public ViewState(DefaultConstructorMarker marker) {
        this();
    }

    @StabilityInferred(parameters = 0)
    public static final class Loading extends ViewState {
        public static final Loading INSTANCE = new Loading();

        public Loading() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Empty extends ViewState {
        public static final Empty INSTANCE = new Empty();

        public Empty() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Loaded extends ViewState {
        /**
         * Tool entries placed after the tile and any native ad; the list passed in is stored as
         * given.
         */
        public final List<ToolMenu.MenuItem> items;
        /**
         * Main tile; here it is never null, unlike the tile the activity reads through
         * getMainTile.
         */
        public final ToolMenu.MenuTile result;

        public Loaded(ToolMenu.MenuTile result, List<ToolMenu.MenuItem> items) {
            super(null);
            // Both arguments are null-checked, so every Loaded has a tile and a list, which
            // hashCode relies on.
            Intrinsics.checkNotNullParameter(result, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(items, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.result = result;
            this.items = items;
        }

        public final ToolMenu.MenuTile getResult() {
            return this.result;
        }

        public final List<ToolMenu.MenuItem> getItems() {
            return this.items;
        }

        @Override
        public boolean equals(Object other) {
            // Identity is only a shortcut; equality otherwise compares the tile and the items by
            // value. Example: Loaded(t, [a]) equals another Loaded(t, [a]) built elsewhere.
            if (this == other) {
                return true;
            }
            if (!(other instanceof Loaded)) {
                return false;
            }
            Loaded that = (Loaded) other;
            if (!Intrinsics.areEqual(this.result, that.result)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.items, that.items)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Agrees with equals: an equal tile and list give equal hashes. Example: a tile hash
            // of 2 and a list hash of 5 give 2 * 31 + 5 = 67.
            return (this.result.hashCode() * 31) + this.items.hashCode();
        }

        @Override
        public String toString() {
            // The text is built as a prefix, the tile, a separator, the items and a closing
            // parenthesis.
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.result + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.items + ')';
        }
    }
}
