/*
 * Tells the multi-type adapter which layout each tree row uses by returning the row's level as its
 * view type.
 */
package com.brisarel.app.safeandvirus;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.brisarel.app.v4.TreeItem;
import com.brisarel.app.text.StringDecoder;

import java.util.List;

public final class AppItemTypeResolver extends BaseMultiTypeDelegate<TreeItem> {
   public AppItemTypeResolver() {
      super();
   }

   @Override
   public int getItemType(List<? extends TreeItem> data, int position) {
      Intrinsics.checkNotNullParameter(data, StringDecoder.decode(new byte[] {}, new byte[] {}));
      // The adapter registers layouts for types 0 and 1, and position must lie inside data.
      return data.get(position).getLevel();
   }
}
