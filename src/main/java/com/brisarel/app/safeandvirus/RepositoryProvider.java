/*
 * Supplies the AppSyncManager for the view model's lazy repository. The shared INSTANCE is handed
 * to LazyKt.lazy, which calls invoke once and caches the manager built from the current
 * Application.
 */
package com.brisarel.app.safeandvirus;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.brisarel.app.sync.AppSyncManager;
import com.brisarel.app.text.StringDecoder;

public final class RepositoryProvider extends Lambda<AppSyncManager> implements Function0<AppSyncManager> {
   public static final RepositoryProvider INSTANCE = new RepositoryProvider();

   public RepositoryProvider() {
      super(0);
   }

   @Override
   public final AppSyncManager invoke() {
      Application app = Utils.getApp();
      Intrinsics.checkNotNullExpressionValue(app, StringDecoder.decode(new byte[] {}, new byte[] {}));
      // Each call builds a new manager; reuse comes only from the lazy caching.
      return new AppSyncManager(app);
   }
}
