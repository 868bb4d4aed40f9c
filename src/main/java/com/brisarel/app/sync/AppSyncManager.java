/*
 * Keeps a stored list of scanned, non-system installed apps in step with the device and streams it
 * to a BatchCallback. startSync hands runSync to a background executor. runSync either replays the
 * stored rows one by one through the main-thread Handler, or clears them and starts a fresh scan
 * whose results SyncCollector stores and forwards. The syncing, cancelled and needsRefresh flags
 * are volatile because the caller, executor and scan threads write and read them. The API client,
 * DAO, executor and Handler are each built lazily on first use.
 */
package com.brisarel.app.sync;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.SystemClock;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.brisarel.app.analytics2.RemoteSettings;
import com.brisarel.app.api.ApiClient;
import com.brisarel.app.batch.BatchCallback;
import kotlin.LazyKt;
import com.brisarel.app.dao.AppDao;
import com.brisarel.app.v4.AppInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.brisarel.app.prefs.Preferences;
import com.brisarel.app.scan.Region;
import com.brisarel.app.scan.ScanResult;
import com.brisarel.app.security.database.AppDatabase;
import com.brisarel.app.text.StringDecoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class AppSyncManager {
    /**
     * Set by startSync to reject overlapping runs. It is cleared by runSync's cached path, or
     * after a fresh scan by SyncCollector's onAllApps, onError and onFinished.
     */
    public volatile boolean syncing;
    /**
     * Checked between replayed items and again when the result is delivered; startSync resets it
     * to false.
     */
    public volatile boolean cancelled;
    /**
     * Starts true; runSync sets it true when it chooses a fresh scan and false when it replays
     * stored rows.
     */
    public volatile boolean needsRefresh;
    public final Context context;

    public final kotlin.Lazy apiClientLazy;
    public final kotlin.Lazy daoLazy;
    public final kotlin.Lazy executorLazy;
    public final kotlin.Lazy handlerLazy;

    public AppSyncManager(Context context) {
        this.context = context;
        final class ApiClientProvider extends Lambda<ApiClient> implements Function0<ApiClient> {
            public ApiClientProvider() {
                super(0);
            }

            @Override
            public final ApiClient invoke() {
                // Client for the international region with 60-second connect and read timeouts,
                // built on the first getApiClient call.
                return new ApiClient.ApiClientBuilder(AppSyncManager.this.context).setRegion(Region.INTL).setConnectTimeout(60000).setReadTimeout(60000).build();
            }
        }
        this.apiClientLazy = LazyKt.lazy(new ApiClientProvider());
        final class DaoProvider extends Lambda<AppDao> implements Function0<AppDao> {
            public DaoProvider() {
                super(0);
            }

            @Override
            public final AppDao invoke() {
                // Uses the application context so the Room database does not hold on to the
                // caller's context.
                Context applicationContext = AppSyncManager.this.context.getApplicationContext();
                RoomDatabase database = Room.databaseBuilder(applicationContext, AppDatabase.class, StringDecoder.decode(new byte[]{}, new byte[]{})).build();
                return ((AppDatabase) database).getDao();
            }
        }
        this.daoLazy = LazyKt.lazy(new DaoProvider());
        this.executorLazy = LazyKt.lazy(ExecutorProvider.INSTANCE);
        this.needsRefresh = true;
        this.handlerLazy = LazyKt.lazy(MainHandlerProvider.INSTANCE);
    }

    /**
     * Copies a scan result field by field into a new AppInfo stamped with the current time. A null
     * input yields an AppInfo with no fields set.
     */
    public final AppInfo toAppInfo(ScanResult scanResult) {
        AppInfo appInfo = new AppInfo();
        if (scanResult != null) {
            appInfo.name = scanResult.getAppName();
            appInfo.pkg = scanResult.getPkgName();
            appInfo.md5 = scanResult.getMd5();
            appInfo.apkPath = scanResult.getPkgPath();
            appInfo.score = scanResult.getScore();
            appInfo.virusName = scanResult.getThreatName();
            // Tags are taken only as a pair, index 0 to the Cn field and index 1 to the En field;
            // any other length leaves both unset. Rule ids follow the same rule below.
            if (scanResult.getRuleTags() != null && scanResult.getRuleTags().length == 2) {
                appInfo.categoryCn = scanResult.getRuleTags()[0];
                appInfo.categoryEn = scanResult.getRuleTags()[1];
            }
            if (scanResult.getRuleIds() != null && scanResult.getRuleIds().length == 2) {
                appInfo.summaryCn = scanResult.getRuleIds()[0];
                appInfo.summaryEn = scanResult.getRuleIds()[1];
            }
            appInfo.isFromStatic = scanResult.isScanned();
            appInfo.deepScan = scanResult.getSampleCount();
            appInfo.versionCode = scanResult.getPriority();
            appInfo.versionName = scanResult.getCategory();
            appInfo.certSha1 = scanResult.getSha1();
            appInfo.deepScanFinished = scanResult.getConfidence();
            appInfo.sizeInBytes = scanResult.getSize();
            appInfo.source = scanResult.getFamily();
            appInfo.upload = scanResult.getDbVersion();
            appInfo.isSystemApp = scanResult.isFlagged();
            // runSync later compares this time against package install times to decide whether to
            // rescan.
            appInfo.lastScanTime = System.currentTimeMillis();
        }
        return appInfo;
    }

    /**
     * Each getter builds its object through the lazy holder on the first call and returns that
     * same object afterwards.
     */
    public final AppDao getDao() {
        Object value = this.daoLazy.getValue();
        return (AppDao) value;
    }

    public final ApiClient getApiClient() {
        Object value = this.apiClientLazy.getValue();
        return (ApiClient) value;
    }

    public final ExecutorService getExecutor() {
        Object value = this.executorLazy.getValue();
        return (ExecutorService) value;
    }

    public final Handler getHandler() {
        return (Handler) this.handlerLazy.getValue();
    }

    /**
     * Lists the package names of installed non-system apps other than this app. A package whose
     * ApplicationInfo lookup fails is still included, because the catch falls through to the add.
     */
    public final List<String> getInstalledPackageNames() {
        List<String> arrayList = new ArrayList<>();
        PackageManager packageManager = this.context.getPackageManager();
        Iterator it = packageManager.getInstalledPackages(64).iterator();
        while (it.hasNext()) {
            PackageInfo packageInfo = (PackageInfo) it.next();
            if (!Intrinsics.areEqual(packageInfo.packageName, this.context.getPackageName())) {
                try {
                    // skip system apps
                    if ((packageManager.getApplicationInfo(packageInfo.packageName, 0).flags & 1) != 0) {
                        continue;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                String str = packageInfo.packageName;
                arrayList.add(str);
            }
        }
        return arrayList;
    }

    /**
     * Returns true as soon as any non-system app other than this one has a firstInstallTime
     * strictly after time; an equal time does not count. A package whose lookup fails is still
     * checked.
     */
    public final boolean hasInstalledSince(long time) {
        PackageManager packageManager = this.context.getPackageManager();
        Iterator it = packageManager.getInstalledPackages(64).iterator();
        while (it.hasNext()) {
            PackageInfo packageInfo = (PackageInfo) it.next();
            if (!Intrinsics.areEqual(packageInfo.packageName, this.context.getPackageName())) {
                try {
                    // skip system apps
                    if ((packageManager.getApplicationInfo(packageInfo.packageName, 0).flags & 1) != 0) {
                        continue;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                if (packageInfo.firstInstallTime > time) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reports one replayed item with its 1-based position and the size of the pruned list.
     */
    public static final void notifyItem(BatchCallback batchCallback, int i, List list, AppInfo appInfo) {
        batchCallback.onItemChanged(i, list.size(), appInfo);
    }

    /**
     * Checks cancelled when the posted task runs, so a cancel made after the post still suppresses
     * onResult.
     */
    public static final void notifyResult(AppSyncManager appSyncManager, BatchCallback batchCallback, List list) {
        if (!appSyncManager.cancelled) {
            batchCallback.onResult(list);
        }
    }

    public static final void notifyStart(BatchCallback batchCallback) {
        batchCallback.onStart();
    }

    /**
     * Runs on the executor; every callback it triggers itself is posted to the main Handler.
     */
    public static final void runSync(AppSyncManager appSyncManager, BatchCallback batchCallback) {
        appSyncManager.getHandler().post(() -> notifyStart(batchCallback));
        // get(0) below is safe only because the empty check comes first in the || expression.
        List list = appSyncManager.getDao().getNonApkApps();
        // Stored time in milliseconds. The interval is multiplied by 1000 below, so an interval of
        // 3600 seconds expires once more than 3,600,000 ms have passed since this time.
        long lastSyncTime = Preferences.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // the configured interval is in seconds
        boolean expired = RemoteSettings.getLong(StringDecoder.decode(new byte[]{}, new byte[]{})) * 1000 < System.currentTimeMillis() - lastSyncTime;
        // rescan when nothing is stored, new apps were installed since the last refresh or the stored list is too old
        if (list.isEmpty() || appSyncManager.hasInstalledSince(((AppInfo) list.get(0)).lastScanTime) || expired) {
            // Rows are deleted before the scan starts, so SyncCollector fills an emptied set.
            // syncing stays true on this path and is cleared by the collector's callbacks.
            appSyncManager.needsRefresh = true;
            appSyncManager.getDao().deleteNonApkApps();
            appSyncManager.getApiClient().startScan(new SyncCollector(appSyncManager, batchCallback));
            return;
        }
        // Rows whose package is not in the installed list are removed from both the database and
        // the list before replay, so later counts exclude them. Because that list omits system
        // apps, their rows are removed too.
        List<String> installedPackageNames = appSyncManager.getInstalledPackageNames();
        appSyncManager.needsRefresh = false;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            AppInfo appInfo = (AppInfo) it.next();
            if (!installedPackageNames.contains(appInfo.pkg)) {
                appSyncManager.getDao().delete(appInfo);
                it.remove();
            }
        }
        Iterator it2 = list.iterator();
        int i = 0;
        // Posts each remaining row with a 100 ms pause, so 5 rows take about 0.5 s. A cancel stops
        // the loop before the next post.
        while (it2.hasNext()) {
            AppInfo item = (AppInfo) it2.next();
            if (appSyncManager.cancelled) {
                break;
            }
            i++;
            // Copied into a final local because the lambda cannot capture the changing counter.
            final int position = i;
            appSyncManager.getHandler().post(() -> notifyItem(batchCallback, position, list, item));
            SystemClock.sleep(100L);
        }
        // A cancelled replay gets onStop, and notifyResult then skips onResult if cancelled is
        // still set when it runs.
        if (appSyncManager.cancelled) {
            appSyncManager.getHandler().post(() -> batchCallback.onStop());
        }
        // Cleared before the result is posted, so a new startSync can begin while the callback is
        // still pending.
        appSyncManager.syncing = false;
        appSyncManager.getHandler().post(() -> notifyResult(appSyncManager, batchCallback, list));
    }

    /**
     * Ignores calls while a sync is running. Otherwise it marks syncing, clears any earlier cancel
     * and runs runSync on the executor.
     */
    public final void startSync(BatchCallback batchCallback) {
        if (this.syncing) {
            return;
        }
        this.syncing = true;
        this.cancelled = false;
        getExecutor().execute(() -> runSync(this, batchCallback));
    }
}
