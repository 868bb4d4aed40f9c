/*
 * Turns ARouter route paths into activity classes, and builds Intents bound to the application
 * context. resolveClass finds the destination class registered for a path, and intentForPath
 * builds its Intent from that class.
 */
package com.brisarel.app.navigation;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.blankj.utilcode.util.Utils;
import kotlin.jvm.internal.Intrinsics;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.brisarel.app.text.StringDecoder;

public final class Router {

  public static final Class<?> resolveClass(String path) {
    Intrinsics.checkNotNullParameter(path, StringDecoder.decode(new byte[]{}, new byte[]{}));
    Postcard postcard = ARouter.getInstance().build(path);
    // completion fills in the postcard's destination from ARouter's registered routes. Before this
    // call getDestination has nothing to return, and the check below fails if no destination was
    // set.
    LogisticsCenter.completion(postcard);
    Class<?> destination = postcard.getDestination();
    Intrinsics.checkNotNullExpressionValue(destination, StringDecoder.decode(new byte[]{}, new byte[]{}));
    return destination;
  }

  public static final Intent intentForPath(String path) {
    Intrinsics.checkNotNullParameter(path, StringDecoder.decode(new byte[]{}, new byte[]{}));
    // The Intent uses the application context, so starting it from outside an Activity requires
    // FLAG_ACTIVITY_NEW_TASK on the intent.
    return new Intent(Utils.getApp(), resolveClass(path));
  }

  public static final Intent intentForClass(Class<? extends AppCompatActivity> activityClass) {
    Intrinsics.checkNotNullParameter(activityClass, StringDecoder.decode(new byte[]{}, new byte[]{}));
    // Unlike intentForPath, this skips route lookup and targets the given class directly.
    return new Intent(Utils.getApp(), activityClass);
  }
}
