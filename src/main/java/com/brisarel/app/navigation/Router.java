package com.brisarel.app.navigation;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.blankj.utilcode.util.g;
import com.brisarel.app.internal.Intrinsics;
import com.brisarel.app.router.Navigator;
import com.brisarel.app.routing.PostcardProcessor;
import com.brisarel.app.text.StringDecoder;

public final class Router {

  public static final Class<?> resolveClass(String path) {
    Intrinsics.checkNotNullParameter(path, StringDecoder.decode(new byte[]{}, new byte[]{}));
    Postcard postcard = Navigator.getInstance().build(path);
    PostcardProcessor.process(postcard);
    Class<?> destination = postcard.getDestination();
    Intrinsics.checkNotNullExpressionValue(destination, StringDecoder.decode(new byte[]{}, new byte[]{}));
    return destination;
  }

  public static final Intent intentForPath(String path) {
    Intrinsics.checkNotNullParameter(path, StringDecoder.decode(new byte[]{}, new byte[]{}));
    return new Intent(g.a(), resolveClass(path));
  }

  public static final Intent intentForClass(Class<? extends AppCompatActivity> activityClass) {
    Intrinsics.checkNotNullParameter(activityClass, StringDecoder.decode(new byte[]{}, new byte[]{}));
    return new Intent(g.a(), activityClass);
  }
}
