// Stand-in for com.bytedance.applog.tracker.Tracker (ByteDance DataRangers auto-tracking hooks; not served). Each
// hook is taken and kept in memory as one line ("click Button#id", "resume MainFragment", "hidden MainFragment
// true", ...) for a run or a test to read; nothing is sent anywhere.
package com.bytedance.applog.tracker;

import android.content.res.Resources;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Tracker {
    private static final List<String> RECORDS = Collections.synchronizedList(new ArrayList<String>());

    private Tracker() {
    }

    public static void onClick(View view) {
        RECORDS.add("click " + describe(view));
    }

    public static void onResume(Fragment fragment) {
        RECORDS.add("resume " + fragment.getClass().getSimpleName());
    }

    public static void onPause(Fragment fragment) {
        RECORDS.add("pause " + fragment.getClass().getSimpleName());
    }

    public static void onHiddenChanged(Fragment fragment, boolean hidden) {
        RECORDS.add("hidden " + fragment.getClass().getSimpleName() + " " + hidden);
    }

    public static void setUserVisibleHint(Fragment fragment, boolean isVisibleToUser) {
        RECORDS.add("visible " + fragment.getClass().getSimpleName() + " " + isVisibleToUser);
    }

    /** The hooks taken so far, oldest first. */
    public static List<String> records() {
        synchronized (RECORDS) {
            return new ArrayList<>(RECORDS);
        }
    }

    private static String describe(View view) {
        if (view == null) {
            return "null";
        }
        String name = view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID) {
            try {
                return name + "#" + view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                return name + "#" + view.getId();
            }
        }
        return name;
    }
}
