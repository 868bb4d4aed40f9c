package com.brisarel.app.safeandvirus;

import com.brisarel.app.internal.Intrinsics;
import com.brisarel.app.itemtype.ItemTypeDelegate;
import com.brisarel.app.v4.TreeItem;
import com.brisarel.app.text.StringDecoder;

import java.util.List;

public final class AppItemTypeResolver extends ItemTypeDelegate<TreeItem> {
   public AppItemTypeResolver() {
      super(null, 1, null);
   }

   @Override
   public int getItemType(List<? extends TreeItem> data, int position) {
      Intrinsics.checkNotNullParameter(data, StringDecoder.decode(new byte[] {}, new byte[] {}));
      return data.get(position).getLevel();
   }
}
