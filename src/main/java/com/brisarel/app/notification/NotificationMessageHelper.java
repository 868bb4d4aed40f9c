/*
 * Posts custom-layout notifications in response to battery and package events, gated by screen
 * state, remote configuration, time since install and display counters. init stores three
 * RemoteViews renderers and starts two coroutines on a supervisor scope. One collects battery
 * events and schedules the idle state on power connect or disconnect; the other collects package
 * add, remove and replace events and schedules a pending state. scheduleNotification checks a
 * remote switch and launches DelayedNotify, which waits a delay chosen by state and then calls
 * tryNotify or tryNotifyAction. Both end in sendNotification, which checks canShow, posts through
 * postNotification and then updates the last-shown time, displayCounts and a per-target counter.
 */
package com.brisarel.app.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.widget.RemoteViews;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.brisarel.app.analytics.AnalyticsTracker;
import com.brisarel.app.analytics2.LaunchUtils;
import com.brisarel.app.analytics2.ProfileRecord;
import com.brisarel.app.analytics2.RemoteSettings;
import com.brisarel.app.broadcast.PackageEvents.PackageEvent;
import com.brisarel.app.broadcast.PackageEvents;
import com.brisarel.app.broadcast.BatteryMonitor.BatteryEvent;
import com.brisarel.app.broadcast.BatteryMonitor;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.SupervisorKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import com.brisarel.app.device.DeviceState;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;
import com.brisarel.app.utils.PendingFlags;
import com.brisarel.app.navigation.Router;
import com.brisarel.app.referrer.ReferrerTracker;
import com.brisarel.app.prefs.Preferences;
import com.brisarel.app.text.StringDecoder;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.text.StringsKt;
import com.brisarel.app.bundle.BundleBuilder;
import com.brisarel.app.bundle.BundleWriter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.KotlinNothingValueException;
import kotlin.NoWhenBranchMatchedException;

public final class NotificationMessageHelper {
    /**
     * Builds the collapsed view from the target, the broadcast intent and the activity intent. It
     * is set only through init or its setter, and getContentRenderer throws while it is unset.
     */
    public static Function3<? super NotifyTarget, ? super PendingIntent, ? super PendingIntent, ? extends RemoteViews> contentRenderer;

    /**
     * Builds the expanded view from the same three arguments. It must be set before
     * postNotification runs, because getBigContentRenderer throws otherwise.
     */
    public static Function3<? super NotifyTarget, ? super PendingIntent, ? super PendingIntent, ? extends RemoteViews> bigContentRenderer;

    /**
     * Builds the heads-up view from the same three arguments. getHeadsUpRenderer throws until init
     * or the setter has stored it.
     */
    public static Function3<? super NotifyTarget, ? super PendingIntent, ? super PendingIntent, ? extends RemoteViews> headsUpRenderer;

    public static final String TAG;
    /**
     * Shared helper. The nested coroutine and collector classes call back through this reference
     * rather than through a captured this.
     */
    public static final NotificationMessageHelper instance;
    /**
     * Holds ScopeHolder's factory, so the coroutine scope is built on the first getScope call,
     * which happens in init.
     */
    public static final Lazy scope;
    /**
     * Counts shown notifications per state label, seeded by CounterMap.initCounters. tryNotify and
     * tryNotifyAction compare against it, and sendNotification increments it. It is a concurrent
     * map because the Default-dispatcher coroutines and the event collectors reach it from worker
     * threads.
     */
    public static final ConcurrentHashMap<String, Integer> displayCounts;

    /**
     * Bit 4 of mask replaces force with false, and bit 8 replaces id with -1. For example,
     * tryNotify passes mask 8, so force passes through unchanged and id becomes -1.
     */
    public static boolean sendNotificationWithDefaults(NotificationMessageHelper helper, NotifyTarget target, NotificationState state, boolean force, Integer id, int mask, Object marker) {
        return helper.sendNotification(target, state, (mask & 4) != 0 ? false : force, (mask & 8) != 0 ? Integer.valueOf(-1) : id);
    }

    /**
     * Static bridge that lets DelayedNotify reach tryNotify through the shared instance.
     */
    public static final void tryNotifyFrom(NotificationMessageHelper helper, NotificationState state, boolean force) {
        helper.tryNotify(state, force);
    }

    /**
     * Static bridge that lets DelayedNotify reach tryNotifyAction and pass it a pending state's
     * payload.
     */
    public static final boolean tryNotifyActionFrom(NotificationMessageHelper helper, NotifyTarget.Payload payload, NotificationState state) {
        return helper.tryNotifyAction(payload, state);
    }

    /**
     * Bit 4 of mask drops source to null. recordShown always passes 4, so notifications posted
     * through it carry a null source into buildContentIntent.
     */
    public static void postNotificationWithDefaults(NotificationMessageHelper helper, NotifyTarget target, NotificationState state, String source, int mask, Object marker) {
        helper.postNotification(target, state, (mask & 4) != 0 ? null : source);
    }

    /**
     * Runs the gates in a fixed order: screen on, device allowed, install-age check, cooldown
     * (skipped when force is true), then per-label count limits. After that it picks a target from
     * a remotely configured rotation. If the chosen target cannot be sent, it still advances the
     * rotation and falls back to notifyFirstEligible.
     */
    public final void tryNotify(NotificationState state, boolean force) {
        if(!this.isScreenOn()) {
            return;
        }

        if(!this.isAllowedByDevice()) {
            return;
        }

        if(!this.shouldShowNow()) {
            return;
        }

        // Serves as the default for the last-shown time, so a missing stored value is measured
        // from this stored time rather than from zero.
        long fallbackTime = Preferences.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(!force) {
            long lastShown = Preferences.getLongWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), fallbackTime);
            long interval = RemoteSettings.getLong(ReferrerTracker.withSuffix$default(StringDecoder.decode(new byte[]{}, new byte[]{}), false, 1, null));
            long millisPerSecond = 1000;
            long doneInterval = RemoteSettings.getLong(ReferrerTracker.withSuffix$default(StringDecoder.decode(new byte[]{}, new byte[]{}), false, 1, null)) * millisPerSecond;
            // DoneState has its own remote interval; every other state uses the shared one. Both
            // are in seconds and are scaled to milliseconds. For example, an interval of 3600
            // gives 3,600,000 ms, so a notification shown 600,000 ms ago blocks this one.
            if(Intrinsics.areEqual(state, NotificationState.DoneState.INSTANCE) ? System.currentTimeMillis() - lastShown < doneInterval : System.currentTimeMillis() - lastShown < interval * millisPerSecond) {
                return;
            }
        }

        long activeLimit = RemoteSettings.getLong(ReferrerTracker.withSuffix$default(StringDecoder.decode(new byte[]{}, new byte[]{}), false, 1, null));
        long idleLimit = RemoteSettings.getLong(ReferrerTracker.withSuffix$default(StringDecoder.decode(new byte[]{}, new byte[]{}), false, 1, null));
        String label = state.getLabel();
        boolean limitReached;
        // A limit of 0 means no limit. With activeLimit 3 and a stored count of 3 for this label,
        // 3 >= 3 sets limitReached and nothing is shown.
        if(Intrinsics.areEqual(state, NotificationState.ActiveState.INSTANCE) && activeLimit != 0L) {
            Integer count = displayCounts.get(label);
            limitReached = (count == null ? Integer.valueOf(0) : count).intValue() >= activeLimit;
        }
        else {
            limitReached = false;
        }

        // The idle limit is checked only when the active check has not already fired. Pending and
        // Done states are never limited here.
        if(!limitReached && Intrinsics.areEqual(state, NotificationState.IdleState.INSTANCE) && idleLimit != 0L) {
            Integer count = displayCounts.get(label);
            limitReached = (count == null ? Integer.valueOf(0) : count).intValue() >= idleLimit;
        }

        if(limitReached) {
            return;
        }

        // Targets are tried in rotation; the stored index points at the next one.
        int rotation = Preferences.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The rotation list comes from a remote string split on a delimiter. Each entry is
        // resolved by getTypeByName, so unknown names become null targets.
        List list = StringsKt.split(RemoteSettings.getString(ReferrerTracker.withSuffix$default(StringDecoder.decode(new byte[]{}, new byte[]{}), false, 1, null)), new String[]{StringDecoder.decode(new byte[]{}, new byte[]{})}, false, 0);
        // With no configured targets there is nothing to rotate through, and the stored index is
        // left untouched.
        if(list.isEmpty()) {
            return;
        }

        // Wraps a stale stored index back into range. For example, rotation 5 over a list of size
        // 2 gives index 1.
        int index = rotation >= list.size() ? rotation % list.size() : rotation;
        NotifyTarget target = this.getTypeByName((String) list.get(index));
        // A null target skips sending and takes the fallback branch. Mask 8 turns id into -1 while
        // keeping the caller's force flag.
        if(target != null && sendNotificationWithDefaults(this, target, state, force, null, 8, null)) {
            // Advances past the target just shown. For example, index 1 in a list of size 2 gives
            // next 2, which wraps to 0.
            int next = index + 1;
            int nextIndex = next >= list.size() ? next % list.size() : next;
            Preferences.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), nextIndex);
        }
        else {
            // The index advances here as well, so a target that keeps failing does not block the
            // rotation on every call.
            int next = index + 1;
            int nextIndex = next >= list.size() ? next % list.size() : next;
            Preferences.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), nextIndex);
            // The fallback sends with force set to true. That skips canShow's interval check but
            // still applies the user toggle, the remote switch and the per-target limit.
            this.notifyFirstEligible(state, target);
        }
    }

    /**
     * Maps each state to an optional remote switch. ActiveState has no switch and is always
     * scheduled, and any other subclass throws NoWhenBranchMatchedException. The actual work
     * happens later in DelayedNotify.
     */
    public final void scheduleNotification(NotificationState state) {
        Intrinsics.checkNotNullParameter(state, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String key;
        if(Intrinsics.areEqual(state, NotificationState.IdleState.INSTANCE)) {
            key = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        else if(state instanceof NotificationState.PendingState) {
            key = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        else if(Intrinsics.areEqual(state, NotificationState.DoneState.INSTANCE)) {
            key = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        else {
            if(!Intrinsics.areEqual(state, NotificationState.ActiveState.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }

            key = null;
        }

        String switchKey;
        if(key != null) {
            switchKey = ReferrerTracker.withSuffix$default(key, false, 1, null);
        }
        else {
            switchKey = null;
        }

        // A state with a remote switch is only scheduled while that switch is on.
        if(switchKey != null ? !RemoteSettings.getBoolean(switchKey) : false) {
            return;
        }

        // Runs on GlobalScope rather than on the helper's own scope, so these delayed jobs are not
        // children of the supervisor job built by ScopeHolder.
        BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DelayedNotify(state, null));
    }

    /**
     * Returns false only when canShow rejects the target. recordShown swallows any exception from
     * posting, so the counters below are updated and true is returned even if the post itself
     * failed.
     */
    public final boolean sendNotification(NotifyTarget target, NotificationState state, boolean force, Integer id) {
        if(!this.canShow(target, force)) {
            return false;
        }

        this.recordShown(target, state, state.getLabel(), id);
        // Stores the global last-shown time that tryNotify reads for its cooldown.
        Preferences.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        String label = state.getLabel();
        // DoneState is not counted, so showing it never uses up the Active or Idle limits in
        // tryNotify.
        if(!(state instanceof NotificationState.DoneState)) {
            Integer count = displayCounts.get(label);
            displayCounts.put(label, (count == null ? Integer.valueOf(0) : count).intValue() + 1);
        }

        // The per-target counter, keyed by buildTag, is what canShow compares against the remote
        // limit for non-payload targets.
        String tag = target.buildTag();
        Preferences.putInt(tag, Preferences.getInt(tag) + 1);
        return true;
    }

    /**
     * Applies the same three gates as tryNotify but has no cooldown and no rotation. A
     * PendingState is held back once the count under a fixed key reaches the remote limit, and a
     * limit of 0 disables that check.
     */
    public final boolean tryNotifyAction(NotifyTarget.Payload payload, NotificationState state) {
        if(!this.isScreenOn()) {
            return false;
        }

        if(!this.isAllowedByDevice()) {
            return false;
        }

        if(!this.shouldShowNow()) {
            return false;
        }

        String countKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        long limit = RemoteSettings.getLong(ReferrerTracker.withSuffix$default(StringDecoder.decode(new byte[]{}, new byte[]{}), false, 1, null));
        if(state instanceof NotificationState.PendingState && limit != 0L) {
            Integer count = displayCounts.get(countKey);
            if((count == null ? Integer.valueOf(0) : count).intValue() >= limit) {
                return false;
            }
        }

        // Passes force as true, so canShow skips the per-target interval. The payload level's code
        // is passed as the id.
        return this.sendNotification(payload, state, true, payload.getLevel().getCode());
    }

    /**
     * Clears notifications with ids 120, 110, 150 and 200. postNotification calls this first, so a
     * new post replaces whichever of these is showing.
     */
    public final void cancelAll() {
        Object service = Utils.getApp().getSystemService(NotificationManager.class);
        // getSystemService can return null; this turns that case into an immediate exception
        // instead of a later cast failure.
        Intrinsics.checkNotNull(service, StringDecoder.decode(new byte[]{}, new byte[]{}));
        NotificationManager notificationManager = (NotificationManager) service;
        notificationManager.cancel(120);
        notificationManager.cancel(110);
        notificationManager.cancel(150);
        notificationManager.cancel(200);
    }

    /**
     * Reads a second remote list and resolves each name to a target. It sends the first target
     * whose remote switch is on and whose user toggle is on, where the toggle defaults to true. If
     * no target qualifies, nothing is sent. The target argument is not consulted.
     */
    public final void notifyFirstEligible(NotificationState state, NotifyTarget target) {
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        Iterable names = (Iterable) StringsKt.split(RemoteSettings.getString(ReferrerTracker.withSuffix$default(key, false, 1, null)), new String[]{StringDecoder.decode(new byte[]{}, new byte[]{})}, false, 0);
        // collectionSizeOrDefault sizes the list from the split result, falling back to 10 when
        // the size is unknown.
        ArrayList<NotifyTarget> targets = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(names, 10));
        for(String name : (Iterable<String>) names) {
            targets.add(instance.getTypeByName(name));
        }

        Iterator<NotifyTarget> iterator = targets.iterator();
        NotifyTarget next = null;
        while(iterator.hasNext()) {
            NotifyTarget candidate = iterator.next();
            String ticker;
            String switchKey;
            if(candidate != null && (ticker = candidate.getTicker()) != null) {
                switchKey = ReferrerTracker.withSuffix$default(ticker, false, 1, null);
            }
            else {
                switchKey = null;
            }

            // A null candidate, or one without a ticker, has no switch key and so is never chosen.
            boolean remoteEnabled = switchKey != null ? RemoteSettings.getBoolean(switchKey) : false;
            boolean userEnabled = Preferences.getBoolean(candidate != null ? candidate.getText() : null, true);
            if(remoteEnabled && userEnabled) {
                next = candidate;
                break;
            }
        }

        if(next == null) {
            return;
        }

        // Sends with force set to true and mask 8, so the id becomes -1.
        sendNotificationWithDefaults(this, next, state, true, null, 8, null);
    }

    /**
     * Acts as a lateinit getter: it throws UninitializedPropertyAccessException until init or the
     * setter has run. The trailing return is never reached.
     */
    public final Function3<NotifyTarget, PendingIntent, PendingIntent, RemoteViews> getHeadsUpRenderer() {
        Function3 renderer = headsUpRenderer;
        if(renderer != null) {
            return renderer;
        }

        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Same lateinit behaviour as the heads-up getter, for the expanded-view renderer.
     */
    public final Function3<NotifyTarget, PendingIntent, PendingIntent, RemoteViews> getBigContentRenderer() {
        Function3 renderer = bigContentRenderer;
        if(renderer != null) {
            return renderer;
        }

        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Same lateinit behaviour, for the collapsed-view renderer used as the third view argument in
     * postNotification.
     */
    public final Function3<NotifyTarget, PendingIntent, PendingIntent, RemoteViews> getContentRenderer() {
        Function3 renderer = contentRenderer;
        if(renderer != null) {
            return renderer;
        }

        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Reads the first-install time from PackageManager. On any exception it falls back to a stored
     * long, which shouldShowNow then uses as the install time.
     */
    public final long getFirstInstallTime() {
        long firstInstallTime;
        try {
            firstInstallTime = Utils.getApp().getPackageManager().getPackageInfo(Utils.getApp().getPackageName(), 0).firstInstallTime;
        }
        catch(Exception ignored) {
            firstInstallTime = Preferences.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return firstInstallTime;
    }

    /**
     * Maps exactly two names to the Foreground and Background singletons and returns null for
     * anything else. Both callers treat null as a target that cannot be shown.
     */
    public final NotifyTarget getTypeByName(String name) {
        return Intrinsics.areEqual(name, StringDecoder.decode(new byte[]{}, new byte[]{})) ? NotifyTarget.Foreground.INSTANCE
                : Intrinsics.areEqual(name, StringDecoder.decode(new byte[]{}, new byte[]{})) ? NotifyTarget.Background.INSTANCE : null;
    }

    /**
     * Wraps a routed intent with a ProfileRecord that carries the target prefix, the state label
     * and the source. The request code comes from the target's low priority, so PendingIntents for
     * different targets do not match and replace each other.
     */
    public final PendingIntent buildContentIntent(NotifyTarget target, NotificationState state, String source) {
        Intent intent = LaunchUtils.buildIntent(Router.intentForPath(StringDecoder.decode(new byte[]{}, new byte[]{})), new ProfileRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), target.getPrefix(), false, null, state.getLabel(), null, null, null, source, 236, null));
        PendingIntent pendingIntent = PendingIntent.getActivity(Utils.getApp(), PriorityCalculator.INSTANCE.getLowPriority(target), intent, PendingFlags.defaultFlags());
        Intrinsics.checkNotNullExpressionValue(pendingIntent, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return pendingIntent;
    }

    /**
     * The first call runs ScopeHolder; later calls return the same scope.
     */
    public final CoroutineScope getScope() {
        return (CoroutineScope) scope.getValue();
    }

    public final ConcurrentHashMap<String, Integer> getDisplayCounts() {
        return displayCounts;
    }

    /**
     * Must run before any notification is posted. The renderers are stored before the observers
     * start, so no event can reach postNotification while a renderer getter would still throw.
     */
    public final void init(Context context,
            Function3<? super NotifyTarget, ? super PendingIntent, ? super PendingIntent, ? extends RemoteViews> contentView,
            Function3<? super NotifyTarget, ? super PendingIntent, ? super PendingIntent, ? extends RemoteViews> bigContentView,
            Function3<? super NotifyTarget, ? super PendingIntent, ? super PendingIntent, ? extends RemoteViews> headsUpView) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(contentView, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(bigContentView, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(headsUpView, StringDecoder.decode(new byte[]{}, new byte[]{}));
        NotificationMessageHelper helper = instance;
        helper.setContentRenderer(contentView);
        helper.setBigContentRenderer(bigContentView);
        helper.setHeadsUpRenderer(headsUpView);
        this.startObservingRecords(context);
        this.startObservingEvents(context);
    }

    /**
     * First checks the user toggle keyed by the target text, defaulting to enabled. Non-payload
     * targets must then pass their remote switch and a show limit. Unless forced, the target must
     * also wait out a remote interval since its last shown timestamp.
     */
    public final boolean canShow(NotifyTarget target, boolean force) {
        if(!Preferences.getBoolean(target.getText(), true)) {
            return false;
        }

        boolean isPayload = target instanceof NotifyTarget.Payload;
        long defaultInterval = 0L;
        String intervalKey = null;
        if(!isPayload) {
            String ticker = target.getTicker();
            String switchKey;
            if(ticker != null) {
                switchKey = ReferrerTracker.withSuffix$default(ticker, false, 1, null);
            }
            else {
                switchKey = null;
            }

            if(switchKey != null ? !RemoteSettings.getBoolean(switchKey) : false) {
                return false;
            }

            String subText = target.getSubtext();
            String limitKey;
            if(subText != null) {
                limitKey = ReferrerTracker.withSuffix$default(subText, false, 1, null);
            }
            else {
                limitKey = null;
            }

            long limit;
            if(limitKey != null) {
                limit = RemoteSettings.getLong(limitKey);
            }
            else {
                limit = 0L;
            }

            // The counter is checked before sendNotification increments it, and the test is
            // strictly greater. With a limit of 3, counts 0 through 3 all pass, so four shows
            // happen before blocking.
            if(limit > 0L && Preferences.getInt(target.buildTag()) > limit) {
                return false;
            }
        }

        if(!force) {
            String title = target.getTitle();
            if(title != null) {
                intervalKey = ReferrerTracker.withSuffix$default(title, false, 1, null);
            }

            // A target with no title gets an interval of 0, so the time check passes.
            long interval = intervalKey != null ? RemoteSettings.getLong(intervalKey) : defaultInterval;
            // A missing timestamp defaults to -1, which makes the elapsed time exceed any
            // interval.
            long lastShown = AnalyticsTracker.getTimestamp(target.getSortOrder(), -1);
            if(System.currentTimeMillis() - lastShown < interval * 1000L) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns true on unrestricted devices. On restricted devices it returns true only when the
     * remote override flag is set.
     */
    public final boolean isAllowedByDevice() {
        boolean allowed = RemoteSettings.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return !DeviceState.isRestricted() || allowed;
    }

    /**
     * Uses PowerManager.isInteractive, so every trigger is dropped while the device is
     * non-interactive.
     */
    public final boolean isScreenOn() {
        Object service = Utils.getApp().getSystemService(PowerManager.class);
        Intrinsics.checkNotNull(service, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ((PowerManager) service).isInteractive();
    }

    /**
     * Builds a bundle with a fixed event type, the name and the label. It reads one string back
     * out of the built bundle and passes that string together with the builder to
     * BundleWriter.write.
     */
    public final void recordEvent(String name, String label) {
        BundleBuilder bundleBuilder = new BundleBuilder();
        bundleBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundleBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        bundleBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), label);
        String value = bundleBuilder.build().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        BundleWriter.write(StringDecoder.decode(new byte[]{}, new byte[]{}), value, bundleBuilder);
    }

    /**
     * Returns true as soon as any check passes: the installed version code is below a remote
     * minimum; the time since install exceeds a remote delay; or it exceeds one of two other
     * delays, chosen by whether a preference key exists. The delays are in seconds. For example, a
     * delay of 86400 permits showing from one day after install.
     */
    public final boolean shouldShowNow() {
        int minVersion = (int) RemoteSettings.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppUtils.AppInfo appInfo = AppUtils.getAppInfo();
        // A null AppInfo yields Integer.MAX_VALUE, which can never be below the minimum, so the
        // check falls through to the time checks.
        if((appInfo != null ? appInfo.getVersionCode() : Integer.MAX_VALUE) < minVersion) {
            return true;
        }

        long installDelay = RemoteSettings.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(System.currentTimeMillis() - this.getFirstInstallTime() > installDelay * 1000L) {
            return true;
        }

        if(Preferences.hasValue(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long delay = RemoteSettings.getLong(ReferrerTracker.withSuffix$default(StringDecoder.decode(new byte[]{}, new byte[]{}), false, 1, null)) * 1000L;
            if(System.currentTimeMillis() - this.getFirstInstallTime() > delay) {
                return true;
            }
        }
        else {
            long delay = RemoteSettings.getLong(ReferrerTracker.withSuffix$default(StringDecoder.decode(new byte[]{}, new byte[]{}), false, 1, null)) * 1000L;
            if(System.currentTimeMillis() - this.getFirstInstallTime() > delay) {
                return true;
            }
        }

        return false;
    }

    /**
     * Posts the notification and logs the event. Any exception is swallowed, so a failure here
     * never stops sendNotification from updating its counters.
     */
    public final void recordShown(NotifyTarget target, NotificationState state, String label, Integer id) {
        try {
            postNotificationWithDefaults(this, target, state, null, 4, null);
            this.recordEvent(target.getPrefix(), state.getLabel());
        }
        catch(Exception ignored) {
        }
    }

    /**
     * Clears the fixed ids, makes sure the channel exists, builds two PendingIntents with request
     * codes from the target's high and max priorities, and renders the three views with them. It
     * then posts under the target's request code.
     */
    public final void postNotification(NotifyTarget target, NotificationState state, String source) {
        Intrinsics.checkNotNullParameter(target, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(state, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.cancelAll();
        Object service = Utils.getApp().getSystemService(NotificationManager.class);
        Intrinsics.checkNotNull(service, StringDecoder.decode(new byte[]{}, new byte[]{}));
        NotificationManager notificationManager = (NotificationManager) service;
        NotificationHelper.createChannel(notificationManager, NotificationStrings.getChannelId(), target.getPrefix());
        String prefix = target.getPrefix();
        PriorityCalculator priorityCalculator = PriorityCalculator.INSTANCE;
        PendingIntent broadcastIntent = NotifyIntents.createBroadcastIntent(prefix, priorityCalculator.getHighPriority(target));
        PendingIntent activityIntent = NotifyIntents.createActivityIntent(target.getPrefix(), state.getLabel(), priorityCalculator.getMaxPriority(target));
        // The expanded view goes first, the heads-up view second and the collapsed view third in
        // the buildNotification call. The variable names do not follow that order, so the
        // positional order is what must be kept.
        RemoteViews viewSmall = this.getBigContentRenderer().invoke(target, broadcastIntent, activityIntent);
        RemoteViews viewTiny = this.getHeadsUpRenderer().invoke(target, broadcastIntent, activityIntent);
        PendingIntent contentIntent = this.buildContentIntent(target, state, source);
        Notification notification = NotificationHelper.buildNotification(viewSmall, viewTiny, this.getContentRenderer().invoke(target, broadcastIntent, activityIntent), contentIntent, NotificationStrings.getChannelId());
        notificationManager.notify(target.getRequestCode(), notification);
    }

    /**
     * Registers the battery source before collecting it. collectLatest cancels handling of an
     * earlier event when a newer one arrives, but RecordCollector never suspends, so each event
     * finishes its work.
     */
    public final void startObservingRecords(Context context) {
        BatteryMonitor.INSTANCE.register(context);
        BuildersKt.launch(this.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ObserveRecords(null));
    }

    /**
     * Registers the package-event source and then collects it with a plain collect, handling
     * events one after another.
     */
    public final void startObservingEvents(Context context) {
        PackageEvents.INSTANCE.register(context);
        BuildersKt.launch(this.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ObserveEvents(null));
    }

    /**
     * Rejects null; a null renderer would only surface later as a failure inside postNotification.
     */
    public final void setHeadsUpRenderer(Function3<? super NotifyTarget, ? super PendingIntent, ? super PendingIntent, ? extends RemoteViews> renderer) {
        Intrinsics.checkNotNullParameter(renderer, StringDecoder.decode(new byte[]{}, new byte[]{}));
        headsUpRenderer = renderer;
    }

    public final void setBigContentRenderer(Function3<? super NotifyTarget, ? super PendingIntent, ? super PendingIntent, ? extends RemoteViews> renderer) {
        Intrinsics.checkNotNullParameter(renderer, StringDecoder.decode(new byte[]{}, new byte[]{}));
        bigContentRenderer = renderer;
    }

    public final void setContentRenderer(Function3<? super NotifyTarget, ? super PendingIntent, ? super PendingIntent, ? extends RemoteViews> renderer) {
        Intrinsics.checkNotNullParameter(renderer, StringDecoder.decode(new byte[]{}, new byte[]{}));
        contentRenderer = renderer;
    }

    static {
        // instance must exist before scope is used, because ScopeHolder reads instance when the
        // lazy value is first built.
        TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
        instance = new NotificationMessageHelper();
        scope = LazyKt.lazy(ScopeHolder.INSTANCE);
        displayCounts = CounterMap.initCounters(new ConcurrentHashMap<>());
    }

    @DebugMetadata(c = "", f = "NotificationMessageHelper.kt", l = 93, m = "invokeSuspend")
    public static final class ObserveRecords extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        public int label;

        public ObserveRecords(Continuation<? super ObserveRecords> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new ObserveRecords((Continuation) continuation);
        }

        @Override
        public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
            return ((ObserveRecords) (Object) this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch(this.label) {
                case 0: {
                    ResultKt.throwOnFailure(result);
                    kotlinx.coroutines.flow.Flow flow = BatteryMonitor.INSTANCE.getFlow();
                    RecordCollector collector = new RecordCollector(null);
                    this.label = 1;
                    if(FlowKt.collectLatest(flow, collector, this) == suspended) {
                        return suspended;
                    }
                    break;
                }
                case 1: {
                    ResultKt.throwOnFailure(result);
                    break;
                }
                default: {
                    throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            return Unit.INSTANCE;
        }

        @DebugMetadata(c = "", f = "NotificationMessageHelper.kt", l = {}, m = "invokeSuspend")
        public static final class RecordCollector extends SuspendLambda implements Function2<BatteryEvent, Continuation<? super Unit>, Object> {
            public int label;
            public Object L$0;

            public RecordCollector(Continuation<? super RecordCollector> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                RecordCollector collector = new RecordCollector((Continuation) continuation);
                collector.L$0 = value;
                return (Continuation<Unit>) (Continuation) collector;
            }

            @Override
            public final Object invoke(BatteryEvent event, Continuation<? super Unit> continuation) {
                return ((RecordCollector) (Object) this.create(event, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if(this.label != 0) {
                    throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                ResultKt.throwOnFailure(result);
                BatteryEvent event = (BatteryEvent) this.L$0;
                // Connect and disconnect share one branch, so both kinds of event schedule the
                // same idle notification.
                if(Intrinsics.areEqual(event, BatteryEvent.PowerConnected.INSTANCE) ? true : Intrinsics.areEqual(event, BatteryEvent.PowerDisconnected.INSTANCE)) {
                    if(RemoteSettings.getBoolean(ReferrerTracker.withSuffix$default(StringDecoder.decode(new byte[]{}, new byte[]{}), false, 1, null))) {
                        instance.scheduleNotification(NotificationState.IdleState.INSTANCE);
                    }
                }
                else {
                    // Status updates trigger nothing.
                    boolean isStatus = event instanceof BatteryEvent.Status;
                }

                return Unit.INSTANCE;
            }
        }
    }

    @DebugMetadata(c = "", f = "NotificationMessageHelper.kt", l = 114, m = "invokeSuspend")
    public static final class ObserveEvents extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        public int label;

        public ObserveEvents(Continuation<? super ObserveEvents> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new ObserveEvents((Continuation) continuation);
        }

        @Override
        public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
            return ((ObserveEvents) (Object) this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch(this.label) {
                case 0: {
                    ResultKt.throwOnFailure(result);
                    kotlinx.coroutines.flow.Flow flow = PackageEvents.INSTANCE.getFlow();
                    EventCollector eventCollector = EventCollector.instance;
                    this.label = 1;
                    if(flow.collect(eventCollector, this) == suspended) {
                        return suspended;
                    }
                    break;
                }
                case 1: {
                    ResultKt.throwOnFailure(result);
                    break;
                }
                default: {
                    throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            throw new KotlinNothingValueException();
        }

        /**
         * Turns each package event into a PendingState whose level depends on the event kind:
         * Added gives Low, Removed gives High and Replaced gives Default. Each state carries the
         * package name and is passed to scheduleNotification. Any other subtype throws.
         */
        public static final class EventCollector<T> implements FlowCollector {
            public static final EventCollector instance = new EventCollector<>();

            public final Object emit(PackageEvent event, Continuation<? super Unit> continuation) {
                NotificationState.PendingState pendingState;
                if(event instanceof PackageEvent.Added) {
                    pendingState = new NotificationState.PendingState(Level.Low.INSTANCE, ((PackageEvent.Added) event).getPackageName());
                }
                else if(event instanceof PackageEvent.Removed) {
                    pendingState = new NotificationState.PendingState(Level.High.INSTANCE, ((PackageEvent.Removed) event).getPackageName());
                }
                else {
                    if(!(event instanceof PackageEvent.Replaced)) {
                        throw new NoWhenBranchMatchedException();
                    }

                    pendingState = new NotificationState.PendingState(Level.Default.INSTANCE, ((PackageEvent.Replaced) event).getPackageName());
                }

                NotificationMessageHelper.instance.scheduleNotification(pendingState);
                return Unit.INSTANCE;
            }

            @Override
            public Object emit(Object value, Continuation continuation) {
                return this.emit((PackageEvent) value, continuation);
            }
        }
    }

    /**
     * Builds the helper's scope from a SupervisorJob, so one failing child does not cancel its
     * siblings, on the Default dispatcher and named after the class's simple name.
     */
    public static final class ScopeHolder extends Lambda<CoroutineScope> implements Function0<CoroutineScope> {
        public static final ScopeHolder INSTANCE = new ScopeHolder();

        public ScopeHolder() {
            super(0);
        }

        @Override
        public final CoroutineScope invoke() {
            CoroutineContext coroutineContext = SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault());
            String simpleName = NotificationMessageHelper.instance.getClass().getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return CoroutineScopeKt.CoroutineScope(coroutineContext.plus(new CoroutineName(simpleName)));
        }
    }

    @DebugMetadata(c = "", f = "NotificationMessageHelper.kt", l = 160, m = "invokeSuspend")
    public static final class DelayedNotify extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        public int label;
        public final NotificationState $eligible;

        public DelayedNotify(NotificationState state, Continuation<? super DelayedNotify> continuation) {
            super(2, (Continuation) continuation);
            this.$eligible = state;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new DelayedNotify(this.$eligible, (Continuation) continuation);
        }

        @Override
        public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
            return ((DelayedNotify) (Object) this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            boolean matched = true;
            switch(this.label) {
                case 0: {
                    ResultKt.throwOnFailure(result);
                    NotificationState state = this.$eligible;
                    long delayMillis;
                    if(Intrinsics.areEqual(state, NotificationState.ActiveState.INSTANCE)) {
                        delayMillis = 0L;
                    }
                    else if(Intrinsics.areEqual(state, NotificationState.IdleState.INSTANCE) ? true : Intrinsics.areEqual(state, NotificationState.DoneState.INSTANCE)) {
                        delayMillis = 1700L;
                    }
                    else {
                        if(!(state instanceof NotificationState.PendingState)) {
                            throw new NoWhenBranchMatchedException();
                        }

                        delayMillis = 2500L;
                    }

                    this.label = 1;
                    if(DelayKt.delay(delayMillis, this) == suspended) {
                        return suspended;
                    }

                    break;
                }
                case 1: {
                    ResultKt.throwOnFailure(result);
                    break;
                }
                default: {
                    throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            NotificationState state = this.$eligible;
            // Active and Done set matched and enter; otherwise only Idle enters. So Active, Done
            // and Idle go to tryNotify, and Pending falls through to the action branch.
            if(!(Intrinsics.areEqual(state, NotificationState.ActiveState.INSTANCE) ? true : Intrinsics.areEqual(state, NotificationState.DoneState.INSTANCE)) ? Intrinsics.areEqual(state, NotificationState.IdleState.INSTANCE) : matched) {
                NotificationState eligible = this.$eligible;
                // Only IdleState is forced, so it skips tryNotify's cooldown but still faces the
                // idle count limit.
                NotificationMessageHelper.tryNotifyFrom(NotificationMessageHelper.instance, eligible, eligible instanceof NotificationState.IdleState);
            }
            else if(state instanceof NotificationState.PendingState) {
                // Pending states carry the payload built from the package event, which
                // tryNotifyAction sends using its level code as the id.
                NotificationMessageHelper.tryNotifyActionFrom(NotificationMessageHelper.instance, ((NotificationState.PendingState) this.$eligible).getPayload(), this.$eligible);
            }

            return Unit.INSTANCE;
        }
    }
}
