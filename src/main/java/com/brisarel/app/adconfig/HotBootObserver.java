/*
 * Lets the app put SplashActivity over the screen the user returns to when it comes back to the
 * foreground. register adds one instance both as a ProcessLifecycleOwner observer and as activity
 * lifecycle callbacks. The callbacks keep currentActivity pointing at the latest started activity.
 * The process-level onStart launches a main-thread coroutine that waits 50 ms and then calls
 * openSplashIfNeeded, which checks that activity's type and the ad policy before starting the
 * splash.
 */
package com.brisarel.app.adconfig;

import android.app.Activity;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.blankj.utilcode.util.Utils;
import com.brisarel.app.ads.AdPolicy;
import com.brisarel.app.lifecycle.ActivityLifecycleObserver;
import com.brisarel.app.adconfig.AdConfigHolder;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.DelayKt;
import com.brisarel.app.flags.FeatureGate;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import com.brisarel.app.job.JobCoordinatorActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import com.brisarel.app.utils.OptionsHost;
import com.brisarel.app.navigation.IntentHelper;
import com.brisarel.app.referrer.ReferrerTracker;
import com.brisarel.app.security.ui.SafeAndVirusActivity;
import com.brisarel.app.splash.SplashActivity;
import com.brisarel.app.text.StringDecoder;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.brisarel.app.ui.cache_clean.CacheCleanActivity;

import java.util.HashMap;
import java.util.Map;

// Reopens the splash screen when the app comes back to the foreground.
@StabilityInferred(parameters = 0)
public final class HotBootObserver extends ActivityLifecycleObserver implements DefaultLifecycleObserver {
    /**
     * Registration entry point; VentureApplication calls it from onCreate, and only in the main
     * process.
     */
    public static final Companion Companion = new Companion(null);
    public static final int VERSION = 8;
    /**
     * Set on each activity start and cleared only when that same activity is destroyed, so it can
     * be null, or refer to a stopped activity, when the delayed check runs.
     */
    public Activity currentActivity;

    public final String name = "";

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        /**
         * When bit 0 of defaultsMask is set, the observer passed in is replaced by a new one.
         * VentureApplication passes null with mask 1, so a fresh instance is registered. The last
         * parameter is unused.
         */
        public static void registerDefault$default(Companion companion, HotBootObserver hotBootObserver, int defaultsMask, Object unused) {
            if ((defaultsMask & 1) != 0) {
                hotBootObserver = new HotBootObserver();
            }
            companion.register(hotBootObserver);
        }

        public final void register(HotBootObserver hotBootObserver) {
            Intrinsics.checkNotNullParameter(hotBootObserver, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Because the same object is registered with both sources, onStart reads the
            // currentActivity that the activity callbacks keep up to date.
            ProcessLifecycleOwner.Companion.get().getLifecycle().addObserver(hotBootObserver);
            Utils.getApp().registerActivityLifecycleCallbacks(hotBootObserver);
        }
    }

    /**
     * Static bridge that the coroutine in onStart uses to reach the outer instance.
     */
    public static final void onDelayedStart(HotBootObserver hotBootObserver) {
        hotBootObserver.openSplashIfNeeded();
    }

    /**
     * Both conditions must hold. The current activity must implement OptionsHost and be none of
     * the four excluded screens, and AdPolicy must allow the placement from AdConfigHolder. For
     * example, returning to a CacheCleanActivity leaves shouldOpen false, so nothing starts even
     * when the policy allows it; a null currentActivity also gives false.
     */
    public final void openSplashIfNeeded() {
        boolean shouldOpen = false;
        Activity activity = this.currentActivity;
        if (activity != null) {
            if ((activity instanceof OptionsHost) && !(activity instanceof SplashActivity) && !(activity instanceof JobCoordinatorActivity) && !(activity instanceof CacheCleanActivity) && !(activity instanceof SafeAndVirusActivity)) {
                shouldOpen = true;
            }
        }
        boolean canShow = AdPolicy.canShowPlacement(AdConfigHolder.instance.getPlacement());
        if (shouldOpen && canShow) {
            Map extras = new HashMap<>();
            // The splash is started with a single extra whose value is true.
            extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Boolean.TRUE);
            if (activity != null) {
                IntentHelper.startActivityWithExtras(activity, SplashActivity.class, extras, false);
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        super.onActivityDestroyed(activity);
        // Clears only when the destroyed activity is the tracked one, so destroying an older
        // activity in the back stack leaves the current reference intact.
        if (Intrinsics.areEqual(activity, this.currentActivity)) {
            this.currentActivity = null;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        super.onActivityStarted(activity);
        // Each start overwrites the reference, so after several starts it holds the most recent
        // one.
        this.currentActivity = activity;
    }

    @Override
    public void onStart(LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, StringDecoder.decode(new byte[]{}, new byte[]{}));
        DefaultLifecycleObserver.super.onStart(lifecycleOwner);
        // ProcessLifecycleOwner reports a start when the first activity becomes visible, both at
        // cold launch and on return from the background. Nothing is scheduled when ReferrerTracker
        // reports a tracked referrer, or when neither FeatureGate check passes.
        if (!ReferrerTracker.isTrackedReferrer() && (FeatureGate.isEnabled() || FeatureGate.isSecondaryEnabled())) {
            @DebugMetadata(c = "com.brisarel.app.adconfig.HotBootObserver$onStart$1", f = "HotBootObserver.kt", l = 46, m = "invokeSuspend")
            final class OnStartTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
                /**
                 * Resume state: 0 before the delay and 1 after it resumes; any other value throws.
                 */
                public int label;

                public OnStartTask(Continuation<? super OnStartTask> completion) {
                    super(2, (Continuation) completion);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    return (Continuation<Unit>) (Continuation) new OnStartTask((Continuation) completion);
                }

                @Override
                public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                    return ((OnStartTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                }

                // Waits briefly before checking whether to show the splash screen.
                @Override
                public final Object invokeSuspend(Object result) {
                    Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    int currentLabel = label;
                    if (currentLabel != 0) {
                        if (currentLabel != 1) {
                            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        ResultKt.throwOnFailure(result);
                    } else {
                        ResultKt.throwOnFailure(result);
                        label = 1;
                        // Suspends for 50 ms. If delay finishes without suspending, control falls
                        // through to the check at once.
                        if (DelayKt.delay(50L, this) == suspended) {
                            return suspended;
                        }
                    }
                    HotBootObserver.onDelayedStart(HotBootObserver.this);
                    return Unit.INSTANCE;
                }
            }
            // Runs on the main dispatcher in a new scope that is not bound to any activity's
            // lifecycle.
            BuildersKt.launch(CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OnStartTask(null));
        }
    }
}
