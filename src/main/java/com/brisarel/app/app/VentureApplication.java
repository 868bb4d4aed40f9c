/*
 * Runs the app's startup. attachBaseContext lifts hidden API restrictions through
 * Reflection.unseal. onCreate initializes Utils in every process but performs the rest of startup
 * only in the main process.
 */
package com.brisarel.app.app;

import android.app.Application;
import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.LogUtils;
import com.brisarel.app.adconfig.HotBootObserver;
import com.brisarel.app.app.tools.ForegroundToolsKt;
import com.brisarel.app.component.AppComponent;
import com.brisarel.app.flags.FeatureGate;
import kotlin.Lazy;
import kotlin.LazyKt;
import com.brisarel.app.notification.KeepAliveScheduler;
import com.brisarel.app.prefs.Preferences;
import com.brisarel.app.referrer.ReferrerTracker;
import com.brisarel.app.analytics5.AnalyticsInit;
import com.brisarel.app.analytics5.AdjustSetup;
import com.brisarel.app.sdk.SdkWarmup;
import com.brisarel.app.services.ServiceManager;
import com.brisarel.app.startup.StartupTasks;
import com.brisarel.app.text.StringDecoder;
import com.brisarel.app.util.ProcessChecker;

import me.weishu.reflection.Reflection;

@StabilityInferred(parameters = 0)
public final class VentureApplication extends Application {
    /**
     * InstanceFactory builds the component on the first getComponent call, and later calls reuse
     * it; lazy synchronizes that first creation by default.
     */
    public final Lazy lazyHolder = LazyKt.lazy(InstanceFactory.INSTANCE);

    public final AppComponent getComponent() {
        return (AppComponent) this.lazyHolder.getValue();
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        Reflection.unseal(context);
    }

    public final void initLibraries() {
        StartupTasks.initCore();
        Preferences.init();
        LogUtils.getConfig().setLogSwitch(false);
    }

    public final void initSdks() {
        AnalyticsInit.init(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ReferrerTracker.reportInstallReferrer();
        AdjustSetup.start();
        SdkWarmup.run();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        // Other processes get only Utils.init. Libraries, SDKs, the splash observer and the
        // background services start only here.
        if (ProcessChecker.isMainProcess()) {
            initLibraries();
            StartupTasks.initEarly();
            if (FeatureGate.isEnabled()) {
                // A preference flag is set to true whenever the main feature gate is on at launch;
                // nothing here clears it.
                Preferences.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }
            initSdks();
            ForegroundToolsKt.setup();
            getComponent().start();
            // Comes after getComponent().start() and initSdks, so the splash observer is
            // registered only once those have run. The null with mask 1 makes the companion build
            // a new observer.
            HotBootObserver.Companion.registerDefault$default(HotBootObserver.Companion, (HotBootObserver) null, 1, (Object) null);
            StartupTasks.refresh();
            StartupTasks.initDeferred();
            StartupTasks.attach(this);
            ServiceManager.instance.start();
            KeepAliveScheduler.instance.start(this);
        }
    }
}
