/*
 * Moves a ProfileRecord of launch parameters between Intent extras, Bundles and SavedStateHandle
 * entries, and starts activities with it. The parse and read methods rebuild a record: they
 * substitute DEFAULT_SOURCE and DEFAULT_SCREEN when those keys are absent, and false when the flag
 * is absent. The write methods always put source, screen and flag, and put the other fields only
 * when they are non-null. The put...Params methods copy a record's fields into a BundleBuilder
 * under their own names rather than the KEY_ constants. buildIntent and both four-argument
 * launchActivity methods first pass the record through logMissingNote, which may send an AppLog
 * event, and only then write the extras.
 */
package com.brisarel.app.analytics2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.bytedance.applog.AppLog;
import com.brisarel.app.bundle.BundleBuilder;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.text.StringDecoder;

/**
 * Helpers for passing launch parameters through intents, bundles and saved state,
 * and for launching activities with them.
 */
public final class LaunchUtils {
    /**
     * Keys shared by every reader and writer here; a value written under one of these constants is
     * found again only through the same constant, so changing one changes both sides.
     */
    public static final String KEY_SOURCE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SCREEN = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_FLAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_DETAIL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_NOTE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_REF = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_EXTRA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * EVENT_NAME names the event sent by logLaunchEvent; DEFAULT_SOURCE and DEFAULT_SCREEN fill in
     * the record when the source or screen key is missing on read.
     */
    public static final String EVENT_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DEFAULT_SOURCE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DEFAULT_SCREEN = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Converts the intent with parseIntent, so a missing source or screen reaches the builder as
     * its default; a null intent leaves the builder untouched. Only source, screen, detail, note,
     * ref and tag are copied, with nulls among the last four skipped; flag and extra are not
     * written.
     */
    public static void putIntentParams(BundleBuilder b, Intent i) {
        Intrinsics.checkNotNullParameter(b, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (i != null) {
            ProfileRecord r = LaunchUtils.parseIntent(i);
            b.put(StringDecoder.decode(new byte[]{}, new byte[]{}), r.getSource());
            b.put(StringDecoder.decode(new byte[]{}, new byte[]{}), r.getScreen());
            if (r.getDetail() != null) b.put(StringDecoder.decode(new byte[]{}, new byte[]{}), r.getDetail());
            if (r.getNote() != null) b.put(StringDecoder.decode(new byte[]{}, new byte[]{}), r.getNote());
            if (r.getRef() != null) b.put(StringDecoder.decode(new byte[]{}, new byte[]{}), r.getRef());
            if (r.getTag() != null) b.put(StringDecoder.decode(new byte[]{}, new byte[]{}), r.getTag());
        }
    }

    /**
     * Works like putIntentParams but reads the record with readFromBundle; a null bundle adds
     * nothing.
     */
    public static void putBundleParams(BundleBuilder b, Bundle src) {
        Intrinsics.checkNotNullParameter(b, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (src != null) {
            ProfileRecord r = LaunchUtils.readFromBundle(src);
            b.put(StringDecoder.decode(new byte[]{}, new byte[]{}), r.getSource());
            b.put(StringDecoder.decode(new byte[]{}, new byte[]{}), r.getScreen());
            if (r.getDetail() != null) b.put(StringDecoder.decode(new byte[]{}, new byte[]{}), r.getDetail());
            if (r.getNote() != null) b.put(StringDecoder.decode(new byte[]{}, new byte[]{}), r.getNote());
            if (r.getRef() != null) b.put(StringDecoder.decode(new byte[]{}, new byte[]{}), r.getRef());
            if (r.getTag() != null) b.put(StringDecoder.decode(new byte[]{}, new byte[]{}), r.getTag());
        }
    }

    /**
     * Unlike parseHandle, this applies no defaults. A missing source or screen makes
     * Intrinsics.checkNotNull throw, and when only the screen is missing the source has already
     * been put. Values stored under these keys must be Strings, or the casts throw
     * ClassCastException.
     */
    public static void putFromSavedState(BundleBuilder b, SavedStateHandle state) {
        Intrinsics.checkNotNullParameter(b, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(state, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object source = state.get(KEY_SOURCE);
        Intrinsics.checkNotNull(source);
        b.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (String) source);
        Object screen = state.get(KEY_SCREEN);
        Intrinsics.checkNotNull(screen);
        b.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (String) screen);
        String detail = (String) state.get(KEY_DETAIL);
        if (detail != null) {
            b.put(StringDecoder.decode(new byte[]{}, new byte[]{}), detail);
        }
        String note = (String) state.get(KEY_NOTE);
        if (note != null) {
            b.put(StringDecoder.decode(new byte[]{}, new byte[]{}), note);
        }
        String ref = (String) state.get(KEY_REF);
        if (ref != null) {
            b.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ref);
        }
        String tag = (String) state.get(KEY_TAG);
        if (tag != null) {
            b.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tag);
        }
    }

    /**
     * Example: an intent whose only extra is the flag set to true yields DEFAULT_SOURCE,
     * DEFAULT_SCREEN, true, and null for detail, note, ref, extra and tag.
     */
    public static ProfileRecord parseIntent(Intent i) {
        Intrinsics.checkNotNullParameter(i, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String source = i.getStringExtra(KEY_SOURCE);
        if (source == null) source = DEFAULT_SOURCE;
        Intrinsics.checkNotNullExpressionValue(source, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String screen = i.getStringExtra(KEY_SCREEN);
        if (screen == null) screen = DEFAULT_SCREEN;
        Intrinsics.checkNotNullExpressionValue(screen, StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean flag = i.getBooleanExtra(KEY_FLAG, false);
        String detail = i.getStringExtra(KEY_DETAIL);
        String note = i.getStringExtra(KEY_NOTE);
        String ref = i.getStringExtra(KEY_REF);
        String extra = i.getStringExtra(KEY_EXTRA);
        String tag = i.getStringExtra(KEY_TAG);
        return new ProfileRecord(source, screen, flag, detail, note, ref, extra, null, tag, 128, null);
    }

    /**
     * Mirrors parseIntent for a Bundle, with the same defaults for source, screen and flag.
     * Bundle.getString returns null for absent keys, so optional fields that are not present come
     * back null.
     */
    public static ProfileRecord readFromBundle(Bundle b) {
        Intrinsics.checkNotNullParameter(b, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String source = b.getString(KEY_SOURCE);
        if (source == null) source = DEFAULT_SOURCE;
        Intrinsics.checkNotNullExpressionValue(source, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String screen = b.getString(KEY_SCREEN);
        if (screen == null) screen = DEFAULT_SCREEN;
        Intrinsics.checkNotNullExpressionValue(screen, StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean flag = b.getBoolean(KEY_FLAG, false);
        String detail = b.getString(KEY_DETAIL);
        String note = b.getString(KEY_NOTE);
        String ref = b.getString(KEY_REF);
        String extra = b.getString(KEY_EXTRA);
        String extra2 = b.getString(KEY_EXTRA);
        String tag = b.getString(KEY_TAG);
        return new ProfileRecord(source, screen, flag, detail, note, ref, extra, extra2, tag);
    }

    /**
     * Reads each key from the saved state, defaulting source, screen and flag as parseIntent does.
     * A stored flag must be a Boolean, and the String casts throw if another type is stored. No
     * tag is read from the state.
     */
    public static ProfileRecord parseHandle(SavedStateHandle state) {
        Intrinsics.checkNotNullParameter(state, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return new ProfileRecord((String) state.get(KEY_SOURCE) != null ? (String) state.get(KEY_SOURCE) : DEFAULT_SOURCE, (String) state.get(KEY_SCREEN) != null ? (String) state.get(KEY_SCREEN) : DEFAULT_SCREEN, state.get(KEY_FLAG) != null ? ((Boolean) state.get(KEY_FLAG)).booleanValue() : false, (String) state.get(KEY_DETAIL), (String) state.get(KEY_NOTE), (String) state.get(KEY_REF), (String) state.get(KEY_EXTRA), null, null, 384, null);
    }

    /**
     * Runs logMissingNote, then writes the record into target and returns that same Intent
     * instance, not a new one.
     */
    public static Intent buildIntent(Intent target, ProfileRecord r) {
        Intrinsics.checkNotNullParameter(target, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(r, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LaunchUtils.logMissingNote(r);
        return writeToIntent(r, target);
    }

    /**
     * Logs an event when the source is one of two specific values and no note was given.
     */
    public static void logMissingNote(ProfileRecord r) {
        Intrinsics.checkNotNullParameter(r, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Both branches behave alike: an exact match on the source, followed by a null or
        // zero-length note, triggers logLaunchEvent. A note of one or more characters, even
        // whitespace, suppresses the event.
        if (Intrinsics.areEqual(r.getSource(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (r.getNote() == null || r.getNote().length() == 0) {
                LaunchUtils.logLaunchEvent(r);
            }
        } else if (Intrinsics.areEqual(r.getSource(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (r.getNote() == null || r.getNote().length() == 0) {
                LaunchUtils.logLaunchEvent(r);
            }
        }
    }

    /**
     * Sends one AppLog.onEventV3 event carrying the record's source, its screen and a fixed third
     * entry; the bundle is built only after all three puts.
     */
    private static void logLaunchEvent(ProfileRecord r) {
        String eventName = EVENT_NAME;
        BundleBuilder bundleBuilder = new BundleBuilder();
        bundleBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), r.getSource());
        bundleBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), r.getScreen());
        bundleBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.onEventV3(eventName, bundleBuilder.build());
    }

    /**
     * Writes the extras onto a fresh Intent, then points it at targetCls using host as context.
     * The host is finished only after startActivity has been called, so the new screen is already
     * requested when the host goes away.
     */
    public static <T extends Activity> void launchActivity(Activity host, Class<T> targetCls, ProfileRecord r, boolean finishCurrent) {
        Intrinsics.checkNotNullParameter(host, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(targetCls, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(r, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LaunchUtils.logMissingNote(r);
        Intent i = writeToIntent(r, null, 1, null);
        host.startActivity(i.setClass(host, targetCls));
        if (finishCurrent) host.finish();
    }

    /**
     * The Fragment version follows the same order, with one difference: requireContext throws
     * IllegalStateException when the fragment is not attached, and by then logMissingNote has
     * already run.
     */
    public static <T extends AppCompatActivity> void launchActivity(Fragment caller, Class<T> targetCls, ProfileRecord r, boolean finishHost) {
        Intrinsics.checkNotNullParameter(caller, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(targetCls, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(r, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LaunchUtils.logMissingNote(r);
        Intent intent = writeToIntent(r, null, 1, null);
        caller.startActivity(intent.setClass(caller.requireContext(), targetCls));
        if (finishHost) {
            // getActivity can be null for a detached fragment; in that case the host is not
            // finished even when finishHost is true.
            Activity host = caller.getActivity();
            if (host != null) {
                host.finish();
            }
        }
    }

    // Bit 4 of the mask means finishCurrent takes its default (false).
    public static void launchActivity(Activity activity, Class targetCls, ProfileRecord r, boolean finishCurrent, int i, Object obj) {
        // Example: mask 4 forces false even when true was passed, while mask 0 keeps the caller's
        // value.
        if ((i & 4) != 0) {
            finishCurrent = false;
        }
        launchActivity(activity, targetCls, r, finishCurrent);
    }

    // Bit 4 of the mask means finishHost takes its default (false).
    public static void launchActivity(Fragment fragment, Class targetCls, ProfileRecord r, boolean finishHost, int i, Object obj) {
        // As above: mask 4 forces finishHost to false, and mask 0 keeps the value passed in.
        if ((i & 4) != 0) {
            finishHost = false;
        }
        launchActivity(fragment, targetCls, r, finishHost);
    }

    /**
     * Null fields are skipped rather than removed. So a bundle that already holds a note keeps
     * that old note when r.getNote() is null. Returns the same bundle it was given.
     */
    public static Bundle writeToBundle(ProfileRecord r, Bundle bundle) {
        Intrinsics.checkNotNullParameter(r, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(bundle, StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(KEY_SOURCE, r.getSource());
        bundle.putString(KEY_SCREEN, r.getScreen());
        bundle.putBoolean(KEY_FLAG, r.getFlag());
        if (r.getDetail() != null) bundle.putString(KEY_DETAIL, r.getDetail());
        if (r.getNote() != null) bundle.putString(KEY_NOTE, r.getNote());
        if (r.getRef() != null) bundle.putString(KEY_REF, r.getRef());
        if (r.getExtra() != null) bundle.putString(KEY_EXTRA, r.getExtra());
        if (r.getTag() != null) bundle.putString(KEY_TAG, r.getTag());
        return bundle;
    }

    // Bit 1 of the mask means a new Bundle is used.
    public static Bundle writeToBundleWithDefaults(ProfileRecord r, Bundle bundle, int i, Object obj) {
        // Example: mask 1 discards the passed bundle, even a non-null one, and writes into a new
        // empty Bundle. Mask 0 writes into the given bundle, which must then be non-null.
        if ((i & 1) != 0) {
            bundle = new Bundle();
        }
        return writeToBundle(r, bundle);
    }

    /**
     * Same rules as writeToBundle: source, screen and flag are always written, other fields only
     * when non-null. Extras already on the intent under skipped keys stay in place.
     */
    public static Intent writeToIntent(ProfileRecord r, Intent intent) {
        Intrinsics.checkNotNullParameter(r, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(intent, StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.putExtra(KEY_SOURCE, r.getSource());
        intent.putExtra(KEY_SCREEN, r.getScreen());
        intent.putExtra(KEY_FLAG, r.getFlag());
        if (r.getDetail() != null) intent.putExtra(KEY_DETAIL, r.getDetail());
        if (r.getNote() != null) intent.putExtra(KEY_NOTE, r.getNote());
        if (r.getRef() != null) intent.putExtra(KEY_REF, r.getRef());
        if (r.getExtra() != null) intent.putExtra(KEY_EXTRA, r.getExtra());
        if (r.getTag() != null) intent.putExtra(KEY_TAG, r.getTag());
        return intent;
    }

    // Bit 1 of the mask means a new Intent is used.
    public static Intent writeToIntent(ProfileRecord r, Intent intent, int i, Object obj) {
        // launchActivity calls this with mask 1 and a null intent, so each launch starts from an
        // empty Intent; with mask 0, a null intent fails the non-null check.
        if ((i & 1) != 0) {
            intent = new Intent();
        }
        return writeToIntent(r, intent);
    }
}
