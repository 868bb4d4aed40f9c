// Stand-in for com.blankj.utilcode.util.ToastUtils (AndroidUtilCode). The app calls it by its real member names
// (showShort, showLong) and by R8's (s = showShort(@StringRes int), t = showShort(CharSequence)).
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    private static Toast current;

    private ToastUtils() {
    }

    public static void showShort(int resId) {
        show(g.a().getText(resId), Toast.LENGTH_SHORT);
    }

    public static void showLong(int resId) {
        show(g.a().getText(resId), Toast.LENGTH_LONG);
    }

    public static void s(int resId) {
        showShort(resId);
    }

    public static void t(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    // Like the library: a new toast replaces the one still showing, and it is always shown on the main thread.
    private static void show(final CharSequence text, final int duration) {
        Runnable showIt = new Runnable() {
            @Override
            public void run() {
                if (current != null) {
                    current.cancel();
                }
                current = Toast.makeText(g.a(), text, duration);
                current.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showIt.run();
        } else {
            new Handler(Looper.getMainLooper()).post(showIt);
        }
    }
}
