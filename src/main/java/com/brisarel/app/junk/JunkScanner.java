/*
 * Singleton that runs and caches the junk scan and publishes its progress through a
 * MutableStateFlow of ScanEvent. prepare must run before scanJunk's coroutine needs scanJob.
 * scanJunk then either re-publishes the cached groups or launches ScanJunkCoroutine, which fills
 * the groups and ends by calling storeResults. reset empties the cache so the next scanJunk scans
 * again. All of this state lives in static fields shared by every caller.
 */
package com.brisarel.app.junk;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.pm.PackageInfo;

import androidx.documentfile.provider.DocumentFile;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import com.brisarel.app.media.ElapsedClock;
import com.brisarel.app.scanner.ApkEntry;
import com.brisarel.app.scan.ScanEvent;
import com.brisarel.app.storage.FileEntry;
import com.brisarel.app.storage.Group;
import com.brisarel.app.storage.LabelInfo;
import com.brisarel.app.storage.ScanState;
import com.brisarel.app.text.StringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class JunkScanner {
    public static final String placeholderText = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final JunkScanner INSTANCE = new JunkScanner();
    /**
     * Each delegate calls its factory once on first getValue and returns the same object from then
     * on.
     */
    public static final Lazy appContext$delegate = LazyKt.lazy(AppContextFactory.INSTANCE);
    public static final Lazy scope$delegate = LazyKt.lazy(ScopeProvider.INSTANCE);
    public static final Lazy junkPaths$delegate = LazyKt.lazy(JunkPathSet.INSTANCE);

    /**
     * Starts at the initial event; reset, scanJunk, storeResults and TotalSizeEmitter each replace
     * its value.
     */
    public static final MutableStateFlow<ScanEvent<Group>> scanState = StateFlowKt.MutableStateFlow(ScanEvent.INSTANCE.initial());
    /**
     * Cache of the last finished scan's groups; a non-empty list makes scanJunk skip scanning.
     */
    public static final List<Group> scannedApps = new ArrayList<>();

    /**
     * Set by prepare and joined by ScanJunkCoroutine before it queries packages.
     */
    public static Job scanJob = null;
    /**
     * Set to true when a scan starts, and back to false by ScanJunkCoroutine just before
     * storeResults.
     */
    public static boolean isScanning = false;
    /**
     * Set to the installed package count when a scan starts, and lowered by PendingCountDecrement.
     */
    public static int pendingCount = 0;

    /**
     * Afterwards scannedApps is empty, so the next scanJunk call scans afresh.
     */
    public final void reset() {
        scannedApps.clear();
        ElapsedClock elapsedClock = ElapsedClock.INSTANCE;
        elapsedClock.reset();
        scanState.setValue(ScanEvent.INSTANCE.cleared());
    }

    /**
     * Adds one FileEntry per ApkEntry to the group, each carrying the given string as its package
     * name; an empty list adds nothing.
     */
    public final void addEntries(String str, List<ApkEntry> list, Group group) {
        Iterable iterable = (Iterable) list;
        Collection results = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            ApkEntry apkEntry = (ApkEntry) it.next();
            group.addChild(new FileEntry(apkEntry.getName(), apkEntry.getFile(), group, null, apkEntry.getSize(), str, 8, null), true);
            results.add(Unit.INSTANCE);
        }
    }

    /**
     * Adds a single FileEntry named by the app's title, with size 0 and the given list attached
     * through addChunks, so one app's results appear as one child of the group.
     */
    public final void addPackage(LabelInfo labelInfo, ScanState scanState2, List<ApkEntry> list, Group group, String str) {
        String title = labelInfo.getTitle();
        DocumentFile documentFileFromFile = DocumentFile.fromFile(new File(""));
        Intrinsics.checkNotNullExpressionValue(documentFileFromFile, StringDecoder.decode(new byte[]{}, new byte[]{}));
        FileEntry fileEntry = new FileEntry(title, documentFileFromFile, group, null, 0L, str, 24, null);
        fileEntry.addChunks(list);
        Group.addChild$default(group, fileEntry, false, 2, null);
    }

    /**
     * Replaces the cache with the given groups and publishes their summed size before the loaded
     * event; for group totals of 100, 0 and 50, the elapsed value is 150.
     */
    public final void storeResults(List<Group> list) {
        scannedApps.clear();
        scannedApps.addAll(list);
        long totalSize = 0;
        Iterator<Group> it = scannedApps.iterator();
        while (it.hasNext()) {
            totalSize += it.next().getTotalSize();
        }
        ElapsedClock.INSTANCE.setElapsed(totalSize);
        scanState.setValue(ScanEvent.INSTANCE.loaded(scannedApps));
    }

    public final Application getAppContext() {
        return (Application) appContext$delegate.getValue();
    }

    @SuppressLint({"QueryPermissionsNeeded"})
    public final Flow<LabelInfo> buildInstalledFlow(List<PackageInfo> list) {
        // Pipeline order: filter out this app's own package, run PendingCountDecrement when
        // collection starts, convert each item to LabelInfo, and buffer up to 64 converted items
        // before the producer suspends.
        return FlowKt.buffer(new AppInfoFlow(FlowKt.onStart(new InstalledAppsFlow(FlowKt.asFlow(list)), new PendingCountDecrement(null))), 64, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    }

    /**
     * PrepareAction completes at once; what matters is the Job stored in scanJob for
     * ScanJunkCoroutine to join.
     */
    public final void prepare() {
        scanJob = BuildersKt.launch(getScope(), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new PrepareAction(null));
    }

    @SuppressLint({"NewApi"})
    public final void scanJunk() {
        // A scan that is already running is not started a second time.
        if (isScanning) {
            return;
        }
        List<Group> list = scannedApps;
        // Cached results are re-published as loaded instead of scanning again.
        if (!list.isEmpty()) {
            scanState.setValue(ScanEvent.INSTANCE.loaded(list));
            return;
        }
        // The flag and state are set before the launch, so a second call returns at once.
        isScanning = true;
        scannedApps.clear();
        scanState.setValue(ScanEvent.INSTANCE.loading());
        BuildersKt.launch(getScope(), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ScanJunkCoroutine(null));
    }

    public final CoroutineScope getScope() {
        return (CoroutineScope) scope$delegate.getValue();
    }

    /**
     * Builds a LabelInfo from the app's label as loaded through the package manager, its package
     * name, its version name with null turned into an empty string, and its version code.
     */
    public final LabelInfo toAppInfo(PackageInfo packageInfo) {
        String packageName = packageInfo.packageName;
        String label = packageInfo.applicationInfo.loadLabel(getAppContext().getPackageManager()).toString();
        String versionName = packageInfo.versionName;
        if (versionName == null) {
            versionName = "";
        }
        int versionCode = packageInfo.versionCode;
        Intrinsics.checkNotNullExpressionValue(packageName, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return new LabelInfo(label, packageName, versionName, versionCode, false);
    }

    public final MutableStateFlow<ScanEvent<Group>> getState() {
        return scanState;
    }

}
