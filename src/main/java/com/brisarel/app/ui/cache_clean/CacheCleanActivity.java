/*
 * Hosts a screen whose content fragment follows the state of CacheCleanViewModel, which is
 * resolved lazily from the activity's own ViewModelStore and default factory. onCreate styles the
 * system bars, records launch parameters and starts a coroutine that collects the view model state
 * while the activity is started. StateCollector routes each collected state back into showFragment
 * or showEmptyFragment. Both reuse a fragment already registered under their tag, or create one,
 * and then swap it into R.id.gd with a synchronous commit.
 */
package com.brisarel.app.ui.cache_clean;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

import com.brisarel.app.analytics2.LaunchUtils;
import com.brisarel.app.bundle.BundleBuilder;
import com.brisarel.app.bundle.BundleWriter;
import com.brisarel.app.cacheclean.CacheCleanFragment;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.SharedFlow;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import com.brisarel.app.text.StringDecoder;
import com.brisarel.app.utils.OptionsHost;
import com.gyf.immersionbar.ImmersionBar;
import com.mageapp.fileexplorer.production.R;

import kotlin.KotlinNothingValueException;

@StabilityInferred(parameters = 0)
public final class CacheCleanActivity extends AppCompatActivity implements OptionsHost {

  /**
   * Key under which showFragment nests the bundle parsed from the launch intent inside the new
   * fragment's arguments.
   */
  public static final String ARGS_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

  public static final int DEFAULT_SIZE = 8;

  public static final Companion Companion = new Companion(null);

  /**
   * ViewModelLazy creates the view model on its first getValue() and caches it, so every
   * getViewModel call returns the instance held in this activity's ViewModelStore.
   */
  public final Lazy viewModel$delegate;

  public CacheCleanActivity() {
    // Passing the layout id lets the AppCompatActivity base set R.layout.a2 as the content view
    // during onCreate, so no setContentView call is needed.
    super(R.layout.a2);
    DefaultFactoryProvider factoryProducer = new DefaultFactoryProvider(this);
    // The three providers run only when the view model is first read: the store from this
    // activity, the default factory, and default creation extras, because the extras producer is
    // null.
    this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CacheCleanViewModel.class), new ViewStoreProvider(this), factoryProducer, new CreationExtrasProvider(null, this));
  }

  /**
   * Static bridge that lets CollectStateJob read the view model through the activity.
   */
  public static final CacheCleanViewModel viewModelOf(CacheCleanActivity activity) {
    return activity.getViewModel();
  }

  /**
   * Static bridge used by StateCollector, with value becoming the rootAccess flag.
   */
  public static final void dispatchShowFragment(CacheCleanActivity activity, boolean value) {
    activity.showFragment(value);
  }

  /**
   * Static bridge used by StateCollector for the Empty state.
   */
  public static final void dispatchShowEmptyFragment(CacheCleanActivity activity) {
    activity.showEmptyFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Makes the status and navigation bars transparent with dark icons; init() must run last so
    // the settings above are applied.
    ImmersionBar bar = ImmersionBar.with(this, false);
    Intrinsics.checkNotNullExpressionValue(bar, StringDecoder.decode(new byte[]{}, new byte[]{}));
    bar.transparentStatusBar();
    bar.statusBarDarkFont(true);
    bar.transparentNavigationBar();
    bar.navigationBarDarkIcon(true);
    bar.init();

    // The builder starts with one fixed pair, and the launch intent's parameters are then merged
    // into it.
    BundleBuilder builder = new BundleBuilder();
    builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    LaunchUtils.putIntentParams(builder, getIntent());

    // A value is read back from the built bundle and passed, together with the builder, to
    // BundleWriter.write.
    String source = builder.build().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    BundleWriter.write(StringDecoder.decode(new byte[]{}, new byte[]{}), source, builder);

    // Collects the view model state while the activity is started.
    @DebugMetadata(c = "com.brisarel.app.ui.cache_clean.CacheCleanActivity$onCreate$3", f = "CacheCleanActivity.kt", l = 41, m = "invokeSuspend")
    final class CollectStateJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
      /**
       * Resume point of the coroutine: 0 means collection has not started yet, and 1 means it is
       * suspended inside collect.
       */
      public int label;

      public CollectStateJob(Continuation<? super CollectStateJob> $completion) {
        super(2, (Continuation) $completion);
      }

      @Override
      public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CollectStateJob((Continuation) completion);
      }

      @Override
      public final Object invoke(CoroutineScope object, Continuation<? super Unit> continuation) {
        return ((CollectStateJob) (Object) create(object, continuation)).invokeSuspend(Unit.INSTANCE);
      }

      @Override
      public final Object invokeSuspend(Object result) {
        Object marker = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int current = this.label;
        // First run: subscribe StateCollector to the view model's state stream.
        if (current == 0) {
          ResultKt.throwOnFailure(result);
          SharedFlow stream = viewModelOf(CacheCleanActivity.this).getState();
          StateCollector collector = new StateCollector(CacheCleanActivity.this);
          // label is set before collect, so a resumption after suspension takes the label-1
          // branch.
          this.label = 1;
          // When collect suspends, the marker is returned so the coroutine machinery can resume
          // this job later.
          if (stream.collect(collector, this) == marker) {
            return marker;
          }
        } else if (current != 1) {
          throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
          ResultKt.throwOnFailure(result);
        }
        // Collecting a StateFlow never completes normally, so any path that reaches here ends in
        // KotlinNothingValueException.
        throw new KotlinNothingValueException();
      }
    }
    // launchWhenStarted pauses the collection while the lifecycle is below STARTED and cancels it
    // when the lifecycle is destroyed, so fragment transactions only start while the activity is
    // visible.
    LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new CollectStateJob(null));
  }

  public final CacheCleanViewModel getViewModel() {
    return (CacheCleanViewModel) this.viewModel$delegate.getValue();
  }

  /**
   * rootAccess reaches the fragment only when a new one is created here; an existing fragment
   * found by tag keeps the arguments it was created with.
   */
  public final void showFragment(boolean rootAccess) {
    String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    FragmentManager manager = getSupportFragmentManager();
    Fragment fragment = manager.findFragmentByTag(tag);
    if (fragment == null) {
      fragment = new CacheCleanFragment();
      Bundle args = new Bundle();
      args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), rootAccess);
      String bundle = ARGS_KEY;
      Intent intent = getIntent();
      Intrinsics.checkNotNullExpressionValue(intent, StringDecoder.decode(new byte[]{}, new byte[]{}));
      // Parses the launch intent and converts it into a bundle, which is stored under ARGS_KEY.
      Bundle parsed = LaunchUtils.writeToBundleWithDefaults(LaunchUtils.parseIntent(intent), null, 1, null);
      args.putBundle(bundle, parsed);
      fragment.setArguments(args);
    }

    Intrinsics.checkNotNullExpressionValue(fragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
    Intrinsics.checkNotNullExpressionValue(manager, StringDecoder.decode(new byte[]{}, new byte[]{}));
    FragmentTransaction transaction = manager.beginTransaction();
    Intrinsics.checkNotNullExpressionValue(transaction, StringDecoder.decode(new byte[]{}, new byte[]{}));
    // Replacing under the same tag lets the next call find this fragment.
    // commitNowAllowingStateLoss runs at once and does not throw if state was already saved,
    // though the change may be lost on restore.
    transaction.replace(R.id.gd, fragment, tag);
    transaction.commitNowAllowingStateLoss();
  }

  /**
   * Uses a different CacheCleanFragment class, from the cleancache package, and gives it no
   * arguments.
   */
  public final void showEmptyFragment() {
    String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    FragmentManager manager = getSupportFragmentManager();
    Fragment fragment = manager.findFragmentByTag(tag);
    if (fragment == null) {
      fragment = new com.brisarel.app.cleancache.CacheCleanFragment();
    }

    Intrinsics.checkNotNullExpressionValue(fragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
    Intrinsics.checkNotNullExpressionValue(manager, StringDecoder.decode(new byte[]{}, new byte[]{}));
    FragmentTransaction transaction = manager.beginTransaction();
    Intrinsics.checkNotNullExpressionValue(transaction, StringDecoder.decode(new byte[]{}, new byte[]{}));
    transaction.replace(R.id.gd, fragment, tag);
    transaction.commitNowAllowingStateLoss();
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }
}
