/*
 * Screen that styles the system bars, records two event bundles carrying the launch intent's
 * parameters, and hands its lazily built binding and view model to a SafeAndVirusHelper. onCreate
 * also starts interstitial loading with the held ad config before calling setupUi, and onDestroy
 * stops the helper's countdown. The binding and view model are only created on first access, which
 * happens when the helper is constructed.
 */
package com.brisarel.app.security.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModelLazy;

import com.brisarel.app.adconfig.AdConfigHolder;
import com.brisarel.app.analytics2.LaunchUtils;
import com.brisarel.app.binding.LinearPanelBinding;
import com.brisarel.app.bundle.BundleBuilder;
import com.brisarel.app.bundle.BundleWriter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import com.brisarel.app.interstitial.InterstitialManager;
import kotlin.Lazy;
import kotlin.LazyKt;
import com.brisarel.app.utils.OptionsHost;
import com.brisarel.app.safeandvirus.InstalledAppViewModel;
import com.brisarel.app.safeandvirus.SafeAndVirusHelper;
import com.brisarel.app.text.StringDecoder;
import com.gyf.immersionbar.ImmersionBar;

@StabilityInferred(parameters = 0)
public final class SafeAndVirusActivity extends AppCompatActivity implements OptionsHost {
    /**
     * Runs BindingInitializer on first getValue, which inflates the layout and sets it as content
     * view.
     */
    public final Lazy bindingLazy;
    /**
     * Assigned in onCreate; read in onDestroy, which throws if onCreate never assigned it.
     */
    public SafeAndVirusHelper presenter;
    /**
     * Resolves InstalledAppViewModel from the activity's own store with the default factory and
     * extras, so it is kept in that store across recreations.
     */
    public final Lazy viewModelLazy;

    public SafeAndVirusActivity() {
        this.bindingLazy = LazyKt.lazy(new BindingInitializer(this));
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(InstalledAppViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new CreationExtrasProvider(null, this));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ImmersionBar immersionBar = ImmersionBar.with(this, false);
        Intrinsics.checkNotNullExpressionValue(immersionBar, StringDecoder.decode(new byte[]{}, new byte[]{}));
        immersionBar.transparentStatusBar();
        immersionBar.transparentNavigationBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.navigationBarDarkIcon(true);
        // The preceding setters only configure the builder; init is what applies them to the
        // window.
        immersionBar.init();
        BundleBuilder bundleBuilder = new BundleBuilder();
        bundleBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Both event bundles get the launching intent's parameters copied in after their own fixed
        // entry.
        LaunchUtils.putIntentParams(bundleBuilder, getIntent());
        BundleWriter.write(StringDecoder.decode(new byte[]{}, new byte[]{}),
                bundleBuilder.getBundle().getString(StringDecoder.decode(new byte[]{}, new byte[]{})), bundleBuilder);
        // getBinding is first read here, so the layout is inflated and set as content view at this
        // step, after the bar styling.
        this.presenter = new SafeAndVirusHelper(getBinding(), getViewModel());
        InterstitialManager.INSTANCE.load(this, AdConfigHolder.INSTANCE.getConfig());
        BundleBuilder bundleBuilder2 = new BundleBuilder();
        bundleBuilder2.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        LaunchUtils.putIntentParams(bundleBuilder2, getIntent());
        BundleWriter.write(StringDecoder.decode(new byte[]{}, new byte[]{}),
                bundleBuilder2.getBundle().getString(StringDecoder.decode(new byte[]{}, new byte[]{})), bundleBuilder2);
        SafeAndVirusHelper presenter = this.presenter;
        // throwUninitializedPropertyAccessException always throws, so the following null
        // assignment is never reached and setupUi never runs on null.
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            presenter = null;
        }
        presenter.setupUi(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SafeAndVirusHelper presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            presenter = null;
        }
        // The countdown is cancelled after the superclass has finished its destroy handling.
        presenter.cancelCountdown();
    }

    /**
     * Each call returns the same binding instance from the lazy.
     */
    public final LinearPanelBinding getBinding() { return (LinearPanelBinding) this.bindingLazy.getValue(); }

    public final InstalledAppViewModel getViewModel() { return (InstalledAppViewModel) this.viewModelLazy.getValue(); }
}
