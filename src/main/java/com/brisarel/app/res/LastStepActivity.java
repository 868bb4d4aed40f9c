/*
 * Drives a screen that shows either a Lottie animation or a list of tool entries, depending on the
 * state of LastStepViewModel. onCreate sets up the bars, toolbar and list, then launches a
 * coroutine that collects the view model's state while the activity is at least started.
 * StateCollector turns Loading into playAnimation, Empty into routeByIntent and Loaded into
 * submitItems. The animation's end sends Done back to the view model. Routing sends Finish, either
 * directly or once an interstitial ad is dismissed or fails. Binding, view model and adapter are
 * lazy and created on first use.
 */
package com.brisarel.app.res;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.applog.tracker.Tracker;
import com.brisarel.app.adapter.MultiTypeAdapter;
import com.brisarel.app.ads.AdCallback;
import com.brisarel.app.ads.AdRequestInfo;
import com.brisarel.app.analytics2.LaunchTracker;
import com.brisarel.app.analytics2.LaunchUtils;
import com.brisarel.app.analytics2.ProfileRecord;
import com.brisarel.app.binding.ProgressListBinding;
import com.brisarel.app.bundle.BundleBuilder;
import com.brisarel.app.bundle.BundleWriter;
import com.brisarel.app.clean.AdCacheManager;
import com.brisarel.app.clean.NativeAdRenderer;
import kotlin.collections.CollectionsKt;
import com.brisarel.app.adconfig.AdConfigHolder;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import com.brisarel.app.interstitial.InterstitialAd;
import com.brisarel.app.interstitial.InterstitialManager;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;
import com.brisarel.app.utils.OptionsHost;
import com.brisarel.app.menu.ToolMenu;
import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.brisarel.app.text.StringDecoder;
import com.mageapp.fileexplorer.production.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.KotlinNothingValueException;

@StabilityInferred(parameters = 0)
public final class LastStepActivity extends AppCompatActivity implements OptionsHost {
    /**
     * Lazy ProgressListBinding from BindingFactory; its first read inflates the binding and makes
     * its root the content view.
     */
    public final Lazy bindingLazy;
    /**
     * ViewModel kept in this activity's ViewModelStore and built with the default factory and
     * default creation extras. It is resolved on the first getViewModel call.
     */
    public final Lazy viewModelLazy;
    /**
     * List adapter created on first use, with its item-click handler already attached.
     */
    public final Lazy adapterLazy;

    public LastStepActivity() {
        // ComponentActivity inflates this layout during super.onCreate, before onCreate below
        // first reads the binding and sets that binding's root as content view.
        super(R.layout.a7);
        this.bindingLazy = LazyKt.lazy(new BindingFactory(this));
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LastStepViewModel.class), new ViewModelStoreProvider(this), new DefaultFactoryProvider(this), new CreationExtrasProvider(null, this));
        // Builds the list adapter and wires its clicks; it runs only once because it backs a lazy
        // value.
        final class AdapterProvider extends Lambda<MultiTypeAdapter> implements Function0<MultiTypeAdapter> {
            public AdapterProvider() {
                super(0);
            }

            @Override
            public final MultiTypeAdapter invoke() {
                final class ItemClickHandler {
                    /**
                     * Only ToolMenu.MenuItem rows react; the main tile and native ad rows that
                     * submitItems also puts in the list are ignored. For a tool row it builds a
                     * ProfileRecord from the row's subtitle, fills a bundle with launch
                     * parameters, passes one value from that bundle to BundleWriter and then
                     * starts the row's target activity with the profile.
                     */
                    public static final void onItemClick(MultiTypeAdapter multiTypeAdapter, LastStepActivity activity, BaseQuickAdapter adapter, View view, int position) {
                        Intrinsics.checkNotNullParameter(multiTypeAdapter, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        Intrinsics.checkNotNullParameter(adapter, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        Object item = multiTypeAdapter.getItem(position);
                        if (item instanceof ToolMenu.MenuItem) {
                            ToolMenu.MenuItem tool = (ToolMenu.MenuItem) item;
                            ProfileRecord profile = new ProfileRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), tool.getSubtitle(), false, null, null, null, null, null, null, 508, null);
                            BundleBuilder builder = new BundleBuilder();
                            builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            LaunchUtils.putIntentParams(builder, LaunchUtils.buildIntent(new Intent(), profile));
                            // The key is read back only after both put and putIntentParams have
                            // filled the builder, so it sees values from either.
                            String value = builder.getBundle().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            BundleWriter.write(StringDecoder.decode(new byte[]{}, new byte[]{}), value, builder);
                            LaunchUtils.launchActivity(activity, tool.getActivity(), profile, true);
                        }
                    }
                }
                final MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
                final LastStepActivity activity = LastStepActivity.this;
                // The lambda captures this adapter and the activity so the static handler can look
                // up the clicked item by position.
                multiTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
                    ItemClickHandler.onItemClick(multiTypeAdapter, activity, adapter, view, position);
                });
                return multiTypeAdapter;
            }
        }
        this.adapterLazy = LazyKt.lazy(new AdapterProvider());
    }

    // Static entry points used by the listeners and the state collector.
    public static final LastStepViewModel access$viewModelOf(LastStepActivity lastStepActivity) {
        return lastStepActivity.getViewModel();
    }

    public static final void access$onAdClosed(LastStepActivity lastStepActivity) {
        lastStepActivity.emitFinish();
    }

    public static final void access$onItemsState(LastStepActivity lastStepActivity, ToolMenu.MenuTile mainTile, List items) {
        lastStepActivity.submitItems(mainTile, items);
    }

    public static final void access$onLoadingState(LastStepActivity lastStepActivity) {
        lastStepActivity.playAnimation();
    }

    public static final void access$onRouteState(LastStepActivity lastStepActivity) {
        lastStepActivity.routeByIntent();
    }

    /**
     * Toolbar navigation goes through the OnBackPressedDispatcher, so any registered back
     * callbacks run before the default finish. The click is reported to Tracker first.
     */
    public static final void onBackClicked(LastStepActivity activity, View view) {
        Tracker.onClick(view);
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Each of these getters reads its lazy value: the first call creates the instance, and later
     * calls return the same one.
     */
    public final ProgressListBinding getBinding() {
        return (ProgressListBinding) this.bindingLazy.getValue();
    }

    public final MultiTypeAdapter getAdapter() {
        return (MultiTypeAdapter) this.adapterLazy.getValue();
    }

    public final LastStepViewModel getViewModel() {
        return (LastStepViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Single path to Finish, used by routeByIntent, by showAd when no ad is cached, and by the ad
     * callbacks.
     */
    public final void emitFinish() {
        getViewModel().dispatch(Event.Finish.INSTANCE);
    }

    public final void showAd() {
        // Takes an interstitial for the configured id from InterstitialManager. With none
        // available, Finish is sent at once instead of waiting on an ad.
        final InterstitialAd interstitialAd = InterstitialManager.INSTANCE.peekAd(AdConfigHolder.INSTANCE.getInterstitialId());
        if (interstitialAd == null) {
            emitFinish();
            return;
        }
        // Source and ref come from the launch intent, which is parsed once for each. Both are set
        // before showAd is called on the ad.
        interstitialAd.setSource(LaunchUtils.parseIntent(getIntent()).getSource());
        interstitialAd.setRef(LaunchUtils.parseIntent(getIntent()).getRef());
        // Failure and dismissal both lead to Finish, so the flow moves on whether or not the ad is
        // seen. onUpdate and onShown only check their argument.
        interstitialAd.handleError(new AdCallback() {
            @Override
            public void onFail(AdRequestInfo adRequestInfo) {
                Intrinsics.checkNotNullParameter(adRequestInfo, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LastStepActivity.access$onAdClosed(LastStepActivity.this);
            }

            @Override
            public void onUpdate(AdRequestInfo adRequestInfo) {
                Intrinsics.checkNotNullParameter(adRequestInfo, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onShown(AdRequestInfo adRequestInfo) {
                Intrinsics.checkNotNullParameter(adRequestInfo, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onDismissed(AdRequestInfo adRequestInfo) {
                Intrinsics.checkNotNullParameter(adRequestInfo, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LastStepActivity.access$onAdClosed(LastStepActivity.this);
            }
        });
        // Shows the ad over this activity; Finish then comes from the callback, not from this
        // method.
        interstitialAd.showAd(this);
    }

    /**
     * Builds the list in a fixed order: the main tile (skipped if null), then at most one native
     * ad, then the tool items. For example, tile T, ad A and items [X, Y] give [T, A, X, Y]; with
     * no tile and no ad the list is just [X, Y]. It then shows the list and hides the animation
     * view.
     */
    public final void submitItems(ToolMenu.MenuTile mainTile, List<ToolMenu.MenuItem> items) {
        ProgressListBinding binding = getBinding();
        List entries = new ArrayList<>();
        entries.addAll(CollectionsKt.listOfNotNull(mainTile));
        // Takes the cached ad for the native id; when pollAd returns null the list simply has no
        // ad row.
        NativeAdRenderer ad = AdCacheManager.INSTANCE.pollAd(AdConfigHolder.INSTANCE.getNativeId());
        if (ad != null) {
            entries.add(ad);
        }
        entries.addAll(items);
        getAdapter().setList(entries);
        // These visibilities are the reverse of playAnimation, so only one of the list and the
        // animation is on screen.
        binding.listView.setVisibility(View.VISIBLE);
        binding.icon.setVisibility(View.GONE);
    }

    /**
     * Shows the animation view, hides the list and plays the animation. When the animation ends,
     * Done goes to the view model; cancel and start events do nothing.
     */
    public final void playAnimation() {
        ProgressListBinding binding = getBinding();
        binding.icon.setVisibility(View.VISIBLE);
        binding.listView.setVisibility(View.GONE);
        LottieAnimationView emptyAnimation = getBinding().icon;
        Intrinsics.checkNotNullExpressionValue(emptyAnimation, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LottieAnimationView animationView = emptyAnimation;
        AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LastStepActivity.access$viewModelOf(LastStepActivity.this).dispatch(Event.Done.INSTANCE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        animationView.addAnimatorListener(listener);
        animationView.playAnimation();
    }

    /**
     * Picks the exit path from the parsed launch intent: when its flag is set, Finish is sent
     * directly; otherwise an interstitial is tried first.
     */
    public final void routeByIntent() {
        if (LaunchUtils.parseIntent(getIntent()).getFlag()) {
            emitFinish();
        } else {
            showAd();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // ImmersionBar makes the status and navigation bars transparent with dark content. The
        // settings take effect on init, so init is called last.
        com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this, false);
        Intrinsics.checkNotNullExpressionValue(immersionBar, StringDecoder.decode(new byte[]{}, new byte[]{}));
        immersionBar.transparentBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.init();
        LaunchTracker.trackLaunch(this);
        // This first getBinding call inflates the binding and sets it as the content view, so the
        // toolbar and list used below belong to that layout.
        Toolbar toolbar = getBinding().toolbar;
        ToolMenu.MenuTile mainTile = getViewModel().getMainTile();
        // Title comes from the view model's main tile; with no tile, the title is set to null.
        toolbar.setTitle(mainTile != null ? mainTile.getTitle() : null);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LastStepActivity.onBackClicked(LastStepActivity.this, view);
            }
        });
        // The adapter is attached before state collection starts, so submitItems can fill it as
        // soon as a Loaded state arrives.
        getBinding().listView.setAdapter(getAdapter());
        @DebugMetadata(c = "com.brisarel.app.res.LastStepActivity$onCreate$3", f = "LastStepActivity.kt", l = 78, m = "invokeSuspend")
        final class StateCollectTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public int label;

            public StateCollectTask(Continuation<? super StateCollectTask> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                // create makes a fresh task for each launch, and invoke runs that task from label
                // 0.
                return (Continuation<Unit>) (Continuation) new StateCollectTask((Continuation) continuation);
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
                return ((StateCollectTask) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // On resume at label 1, any failure from the suspended collect is rethrown
                    // here.
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    Flow state = LastStepActivity.access$viewModelOf(LastStepActivity.this).getState();
                    StateCollector collector = new StateCollector(LastStepActivity.this);
                    // The label is set before collect, so a suspended call resumes in the label 1
                    // branch above.
                    this.label = 1;
                    if (state.collect(collector, this) == suspended) {
                        return suspended;
                    }
                }
                // Collecting the state never completes normally.
                throw new KotlinNothingValueException();
            }
        }
        // launchWhenStarted runs the collection only while the activity is at least started and
        // pauses it otherwise, so state changes do not reach a stopped screen.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new StateCollectTask(null));
    }
}
