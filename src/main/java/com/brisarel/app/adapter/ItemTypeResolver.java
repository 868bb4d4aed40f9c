/*
 * Maps each list item to an integer view type by checking its runtime class, for the multi-type
 * adapter that pairs types 1 to 3 with layouts.
 */
package com.brisarel.app.adapter;

import com.brisarel.app.clean.NativeAdRenderer;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.menu.ToolMenu;
import com.brisarel.app.text.StringDecoder;

import java.util.List;

public final class ItemTypeResolver extends BaseMultiTypeDelegate<Object> {

    public ItemTypeResolver() {
        super();
    }

    // Unknown item classes fall back to view type 4
    @Override
    public int getItemType(List<? extends Object> list, int num) {
        Intrinsics.checkNotNullParameter(list, StringDecoder.decode(new byte[]{}, new byte[]{}));
        final Object item =  list.get(num);
        int n = 4;

        // The instanceof checks run in order and the first match wins. List.get throws for a
        // position outside the list, so num must be a valid index.
        if (item instanceof NativeAdRenderer) {
            n = 1;
        }

        else if (item instanceof ToolMenu.MenuItem) {
            n = 2;
        }

        else if (item instanceof ToolMenu.MenuTile) {
            n = 3;
        }
        return n;
    }
}
