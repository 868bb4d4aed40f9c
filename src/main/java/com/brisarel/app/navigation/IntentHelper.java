/*
 * Builds and launches Android intents. It opens a URI only when some activity can resolve it,
 * starts activities from an Activity or a Fragment, and copies a map of values into intent extras.
 * Both start methods route their extras through putExtras, which picks the typed putExtra overload
 * for each value. The mask-taking overloads substitute defaults and delegate to the typed
 * versions. A parcelable array is stored either as an array or as an ArrayList, depending on the
 * platform API level.
 */
package com.brisarel.app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.text.StringDecoder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class IntentHelper {

  // Starts the URI built from path if some activity can handle it, otherwise shows toastMessage.
  public static final void openUriOrToast(Context context, String path, String toastMessage) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
    Intrinsics.checkNotNullParameter(path, StringDecoder.decode(new byte[]{}, new byte[]{}));
    Intrinsics.checkNotNullParameter(toastMessage, StringDecoder.decode(new byte[]{}, new byte[]{}));
    Intent intent = new Intent();
    intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
    intent.addCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));
    // The path is appended unescaped after a constant prefix, so the caller must supply it already
    // in the form the URI needs.
    intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + path));
    // The application's PackageManager is queried with no flags. An empty list means no activity
    // can handle the intent, and in that case only the toast is shown.
    List<ResolveInfo> list = Utils.getApp().getPackageManager().queryIntentActivities(intent, 0);
    Intrinsics.checkNotNullExpressionValue(list, StringDecoder.decode(new byte[]{}, new byte[]{}));
    if (list.isEmpty()) {
      ToastUtils.showShort(toastMessage);
    } else {
      context.startActivity(intent);
    }
  }

  public static final <T extends Parcelable> void putParcelableArrayExtra(Intent intent, String key, T[] parcelables) {
    Intrinsics.checkNotNullParameter(intent, StringDecoder.decode(new byte[]{}, new byte[]{}));
    Intrinsics.checkNotNullParameter(key, StringDecoder.decode(new byte[]{}, new byte[]{}));
    Intrinsics.checkNotNullParameter(parcelables, StringDecoder.decode(new byte[]{}, new byte[]{}));
    // API 33+ stores the array itself; older versions get an ArrayList.
    if (Build.VERSION.SDK_INT >= 33) {
      intent.putExtra(key, parcelables);
    }
    else {
      // Elements are copied in array order; an empty array produces an empty list extra rather
      // than no extra.
      ArrayList<T> list = new ArrayList<>();
      for (T parcelable : parcelables) {
        list.add(parcelable);
      }
      intent.putParcelableArrayListExtra(key, list);
    }
  }

  // Each set bit in defaultsMask replaces the matching argument with its default value.
  public static void startActivityWithExtras(Activity activity, Class activityClass, Map extras, boolean finishAfter,
      int defaultsMask, Object unused) {
    // Bit 1 is not consulted. Bit 2 clears extras and bit 4 forces finishAfter to false. For
    // example, mask 6 starts the activity with no extras and leaves the caller running.
    startActivityWithExtras(activity, activityClass, (defaultsMask & 2) != 0 ? null : extras, (defaultsMask & 4) != 0 ? false : finishAfter);
  }

  public static final <T extends Activity> void startActivityWithExtras(Activity activity, Class<T> activityClass,
      Map<String, ? extends Object> extras, boolean finishAfter) {
    Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
    Intrinsics.checkNotNullParameter(activityClass, StringDecoder.decode(new byte[]{}, new byte[]{}));
    Intent intent = new Intent(activity, activityClass);
    // A null or empty map leaves the intent without extras.
    putExtras(intent, extras);
    activity.startActivity(intent);
    // finish runs only after startActivity, so the calling activity closes once the launch has
    // been requested.
    if (finishAfter) {
      activity.finish();
    }
  }

  // Each set bit in defaultsMask replaces the matching argument with its default value.
  public static void startActivityFromFragmentDefault(Fragment fragment, Class activityClass, Map extras, int defaultsMask, Object unused) {
    // Only bit 2 is read; when it is set, extras becomes null.
    startActivityFromFragment(fragment, activityClass, (defaultsMask & 2) != 0 ? null : extras);
  }

  public static final <T extends AppCompatActivity> void startActivityFromFragment(Fragment fragment,
      Class<T> activityClass, Map<String, ? extends Object> extras) {
    Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
    Intrinsics.checkNotNullParameter(activityClass, StringDecoder.decode(new byte[]{}, new byte[]{}));
    // The intent is built from the fragment's context, so the fragment must be attached to a host
    // when this runs.
    Intent intent = new Intent(fragment.getContext(), activityClass);
    putExtras(intent, extras);
    fragment.startActivity(intent);
  }

  public static final Intent putExtras(Intent intent, Map<String, ? extends Object> extras) {
    Intrinsics.checkNotNullParameter(intent, StringDecoder.decode(new byte[]{}, new byte[]{}));
    // Each value goes to the putExtra overload that matches its runtime type. The order of checks
    // matters: Bundle is itself Parcelable, and String, the boxed types and the primitive arrays
    // are all Serializable, so the specific checks must come before the general ones. Values that
    // match none of them, including null, are skipped without error. For example, a map holding
    // "id"=5 and "ids"=int[]{1,2} stores one int extra and one int-array extra.
    if (extras != null && !extras.isEmpty()) {
      for (Map.Entry<String, ? extends Object> entry : extras.entrySet()) {
        String key = entry.getKey();
        Object object = entry.getValue();
        if (object instanceof String) {
          intent.putExtra(key, (String)object);
          continue;
        }
        if (object instanceof Integer) {
          // Unboxing through Number selects the primitive int overload instead of the Serializable
          // one, so readers can use getIntExtra.
          intent.putExtra(key, ((Number)object).intValue());
          continue;
        }
        if (object instanceof Float) {
          intent.putExtra(key, ((Number)object).floatValue());
          continue;
        }
        if (object instanceof Double) {
          intent.putExtra(key, ((Number)object).doubleValue());
          continue;
        }
        if (object instanceof Boolean) {
          intent.putExtra(key, ((Boolean)object).booleanValue());
          continue;
        }
        if (object instanceof Short) {
          intent.putExtra(key, ((Number)object).shortValue());
          continue;
        }
        if (object instanceof short[]) {
          intent.putExtra(key, (short[])object);
          continue;
        }
        if (object instanceof Long) {
          intent.putExtra(key, ((Number)object).longValue());
          continue;
        }
        if (object instanceof long[]) {
          intent.putExtra(key, (long[])object);
          continue;
        }
        if (object instanceof int[]) {
          intent.putExtra(key, (int[])object);
          continue;
        }
        if (object instanceof float[]) {
          intent.putExtra(key, (float[])object);
          continue;
        }
        if (object instanceof double[]) {
          intent.putExtra(key, (double[])object);
          continue;
        }
        if (object instanceof Character) {
          intent.putExtra(key, ((Character)object).charValue());
          continue;
        }
        if (object instanceof char[]) {
          intent.putExtra(key, (char[])object);
          continue;
        }
        if (object instanceof Byte) {
          intent.putExtra(key, ((Number)object).byteValue());
          continue;
        }
        if (object instanceof byte[]) {
          intent.putExtra(key, (byte[])object);
          continue;
        }
        if (object instanceof boolean[]) {
          intent.putExtra(key, (boolean[])object);
          continue;
        }
        if (object instanceof Bundle) {
          intent.putExtra(key, (Bundle)object);
          continue;
        }
        // Parcelable is checked before Serializable, so an object implementing both is stored as a
        // Parcelable.
        if (object instanceof Parcelable) {
          intent.putExtra(key, (Parcelable)object);
          continue;
        }
        // Any remaining Serializable value, such as an ArrayList or an enum constant, is stored by
        // serialization.
        if (!(object instanceof Serializable)) continue;
        intent.putExtra(key, (Serializable)object);
      }
    }
    // The same intent is returned, which lets calls be chained.
    return intent;
  }
}
