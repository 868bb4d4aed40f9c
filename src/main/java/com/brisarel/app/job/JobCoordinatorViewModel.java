/*
 * Keeps a list of installed apps for one screen and publishes it through a state flow that starts
 * as Loading, becomes Loaded when showLoaded runs and becomes Hidden on dismissal. UI events enter
 * through onEvent, which for some events writes a parameter bundle with BundleWriter and then
 * reloads the apps, shows the loaded state or opens LastStepActivity. onStartLottie reloads the
 * apps on the IO dispatcher and refills the shared apps list in place, and lottieStarted stops a
 * second load from starting while one is running. A finished reload republishes Loaded only if
 * that state is already showing, so the list appears only after showLoaded has been called.
 */
package com.brisarel.app.job;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.blankj.utilcode.util.AppUtils;
import com.brisarel.app.adconfig.AdConfigHolder;
import com.brisarel.app.clean.AdCacheManager;
import com.brisarel.app.applist.AppItem;
import com.brisarel.app.context.AppContextHolder;
import com.brisarel.app.text.StringDecoder;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import com.brisarel.app.bundle.BundleWriter;
import com.brisarel.app.bundle.BundleBuilder;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import com.brisarel.app.analytics2.LaunchUtils;
import com.brisarel.app.packages.InstalledApps;
import com.brisarel.app.res.LastStepActivity;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.brisarel.app.analytics.AnalyticsTracker;
import com.mageapp.fileexplorer.production.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

@StabilityInferred(parameters = 0)
public final class JobCoordinatorViewModel extends ViewModel {
    /**
     * This list is shared by reference with every Loaded state built here, and a reload clears and
     * refills it on the IO dispatcher rather than replacing it.
     */
    public final List<AppItem> apps;
    /**
     * Only this class writes this backing flow, and state exposes the same flow as read-only.
     */
    public final MutableStateFlow<JobState> mutableState;
    /**
     * This flag is true from the call that starts a load until that load's task finishes, and
     * while it is set onStartLottie returns at once.
     */
    public boolean lottieStarted;
    public final StateFlow<JobState> state;
    public final SavedStateHandle savedStateHandle;

    public JobCoordinatorViewModel(SavedStateHandle savedStateHandle) {
        List<AppItem> appList;
        Intrinsics.checkNotNullParameter(savedStateHandle, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.savedStateHandle = savedStateHandle;
        // The flow starts as Loading, so collectors see that state until showLoaded or a dismissal
        // changes it.
        this.mutableState = StateFlowKt.MutableStateFlow(JobState.Loading.INSTANCE);
        this.state = FlowKt.asStateFlow(this.mutableState);
        appList = new ArrayList<>();
        this.apps = appList;
    }

    /**
     * These static accessors are how LoadAppsTask reads and writes this view model's fields and
     * calls buildSummary.
     */
    public static final List access$getApps$p(JobCoordinatorViewModel viewModel) {
        return viewModel.apps;
    }

    public static final SavedStateHandle access$getSavedStateHandle$p(JobCoordinatorViewModel viewModel) {
        return viewModel.savedStateHandle;
    }

    public static final Spanned access$buildSummary(JobCoordinatorViewModel viewModel) {
        return viewModel.buildSummary();
    }

    public static final MutableStateFlow access$getMutableState$p(JobCoordinatorViewModel viewModel) {
        return viewModel.mutableState;
    }

    public static final void access$setLottieStarted$p(JobCoordinatorViewModel viewModel, boolean started) {
        viewModel.lottieStarted = started;
    }

    /**
     * Refresh, Share and Launch each build a bundle with one fixed pair and write it before
     * acting, while Dismiss and StartAnimation write nothing; any other event does nothing.
     */
    public final void onEvent(JobEvent event) {
        Intrinsics.checkNotNullParameter(event, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (event instanceof JobEvent.Refresh) {
            BundleBuilder params = new BundleBuilder();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Refresh copies the saved-state entries into the bundle, and the value read back on
            // the next line is passed with the bundle to BundleWriter.
            LaunchUtils.putFromSavedState(params, access$getSavedStateHandle$p(this));
            String string = params.build().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            BundleWriter.write(StringDecoder.decode(new byte[]{}, new byte[]{}), string, params);
            // This starts a reload through the default-argument bridge, and the call does nothing
            // if a load is already running.
            onStartLottie$default(this, false, 1, null);
        } else if (Intrinsics.areEqual(event, JobEvent.Dismiss.INSTANCE)) {
            // Dismiss hides the screen, and a reload that finishes later will not bring it back,
            // because the task only republishes Loaded.
            this.mutableState.setValue(JobState.Hidden.INSTANCE);
        } else if (Intrinsics.areEqual(event, JobEvent.Share.INSTANCE)) {
            BundleBuilder params = new BundleBuilder();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LaunchUtils.putFromSavedState(params, access$getSavedStateHandle$p(this));
            String string = params.build().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            BundleWriter.write(StringDecoder.decode(new byte[]{}, new byte[]{}), string, params);
            // Share publishes whatever the list holds right now, which may be empty if no load has
            // finished yet.
            showLoaded();
        } else if (Intrinsics.areEqual(event, JobEvent.StartAnimation.INSTANCE)) {
            // StartAnimation starts the same reload as Refresh but writes no bundle.
            onStartLottie(true);
        } else if (event instanceof JobEvent.Launch) {
            BundleBuilder params = new BundleBuilder();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            JobEvent.Launch launch = (JobEvent.Launch) event;
            // Unlike Refresh and Share, Launch takes its bundle entries from the activity's
            // current intent.
            LaunchUtils.putIntentParams(params, launch.getActivity().getIntent());
            String string = params.build().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            BundleWriter.write(StringDecoder.decode(new byte[]{}, new byte[]{}), string, params);
            openLastStep(launch.getActivity(), launch.getRequestCode());
        }
    }

    /**
     * Formats resource a9 with the app count as its single argument and wraps the result in a
     * SpannableString, so with 12 apps the count passed is 12.
     */
    public final Spanned buildSummary() {
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String string = AppContextHolder.get().getString(R.string.a9);
        Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Arrays.copyOf only copies the one-element argument array, so the format call receives
        // just the app count.
        String text = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(this.apps.size())}, 1));
        Intrinsics.checkNotNullExpressionValue(text, StringDecoder.decode(new byte[]{}, new byte[]{}));
        SpannableString summary = new SpannableString(text);
        // The last four characters are drawn smaller
        summary.setSpan(new RelativeSizeSpan(0.7F), text.length() - 4, text.length(), 33);
        return summary;
    }

    public final StateFlow<JobState> getState() {
        return this.state;
    }

    /**
     * Each call builds a new Loaded around the same live apps list, with a summary recomputed from
     * its current size.
     */
    public final void showLoaded() {
        this.mutableState.setValue(new JobState.Loaded(this.apps, buildSummary()));
    }

    /**
     * The refresh argument is not read here; repeated calls while a load runs return at the guard.
     */
    public final void onStartLottie(boolean refresh) {
        if (this.lottieStarted) {
            return;
        }
        // The flag is set before the launch, so a second call made before the task finishes
        // returns at the guard.
        this.lottieStarted = true;
        // Reloads the installed apps in the background
        @DebugMetadata(c = "com.brisarel.app.job.JobCoordinatorViewModel$onStartLottie$1", f = "JobCoordinatorViewModel.kt", l = {}, m = "invokeSuspend")
        final class LoadAppsTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            // The task has no suspension points, so it only ever runs with label 0; being resumed
            // again reaches the throw below.
            public int label;

            public LoadAppsTask(Continuation<? super LoadAppsTask> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                // Every coroutine start gets a fresh task instance, and the value argument is
                // ignored.
                return (Continuation<Unit>) (Continuation) new LoadAppsTask((Continuation) completion);
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                return ((LoadAppsTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // The suspended marker is fetched but not used, because nothing in this body
                // suspends.
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (label != 0) {
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    throw new IllegalStateException(message);
                }
                // This rethrows any failure passed in as the result before doing work.
                ResultKt.throwOnFailure(result);
                Iterable<ApplicationInfo> installed = (Iterable) InstalledApps.getAll();
                // The new list is sized to the installed collection's size, or to 10 when the
                // result is not a Collection.
                int capacity = CollectionsKt.collectionSizeOrDefault(installed, 10);
                Collection items = new ArrayList<>(capacity);
                for (ApplicationInfo info : installed) {
                    String packageName = info.packageName;
                    // The icon is looked up before packageName is checked for null on the next
                    // line.
                    Drawable icon = AppUtils.getAppIcon(packageName);
                    Intrinsics.checkNotNullExpressionValue(packageName,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String appName = AppUtils.getAppName(packageName);
                    Intrinsics.checkNotNullExpressionValue(appName, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    items.add(new AppItem(icon, packageName, appName));
                }
                // The new items are built in full before the shared list is emptied, so it is
                // cleared and refilled in two consecutive calls.
                JobCoordinatorViewModel.access$getApps$p(JobCoordinatorViewModel.this).clear();
                JobCoordinatorViewModel.access$getApps$p(JobCoordinatorViewModel.this).addAll(items);
                // Clearing the flag lets the next onStartLottie start a new load; if the task
                // throws before this line, the flag stays true and later loads are skipped.
                JobCoordinatorViewModel.access$setLottieStarted$p(JobCoordinatorViewModel.this, false);
                // Loading and Hidden are left alone, so a reload never reveals the list by itself.
                if (JobCoordinatorViewModel.access$getMutableState$p(JobCoordinatorViewModel.this).getValue() instanceof JobState.Loaded) {
                    MutableStateFlow stateFlow = JobCoordinatorViewModel.access$getMutableState$p(JobCoordinatorViewModel.this);
                    List list = JobCoordinatorViewModel.access$getApps$p(JobCoordinatorViewModel.this);
                    Spanned spanned = JobCoordinatorViewModel.access$buildSummary(JobCoordinatorViewModel.this);
                    // A new Loaded with a recomputed summary is set so that the count shown
                    // matches the refilled list.
                    stateFlow.setValue(new JobState.Loaded(list, spanned));
                }
                return Unit.INSTANCE;
            }
        }
        // The task runs in viewModelScope on the IO dispatcher, so it is cancelled when this view
        // model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadAppsTask(null));
    }

    /**
     * Requests an ad for the native id, records the request code with AnalyticsTracker, sets fade
     * animations and launches LastStepActivity with parameters parsed from the activity's current
     * intent.
     */
    public final void openLastStep(Activity activity, int requestCode) {
        AdCacheManager.requestAd(AdConfigHolder.getNativeId());
        AnalyticsTracker.track(requestCode);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        Intent intent = activity.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LaunchUtils.launchActivity(activity, LastStepActivity.class, LaunchUtils.parseIntent(intent), true);
    }

    /**
     * This is the default-argument bridge: bit 0 of the mask means refresh was omitted and becomes
     * false, and the marker is ignored.
     */
    public static void onStartLottie$default(JobCoordinatorViewModel viewModel, boolean refresh, int mask, Object marker) {
        if ((mask & 1) != 0) {
            refresh = false;
        }
        viewModel.onStartLottie(refresh);
    }
}
