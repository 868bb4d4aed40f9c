/*
 * Main scan coroutine launched by JunkScanner.scanJunk. It waits for the prepare job, lists the
 * installed packages and creates five category groups. When
 * StorageAccessHelper.isAndroid13OrAbove() is false, it runs the app-data job to fill those
 * groups. It then scans APK files, adds them with their total size to the Videos group, sorts
 * three of the groups by size, clears isScanning and stores the groups. The three suspension
 * points are the two joins and the await, and labeled blocks let a resumed step skip straight to
 * the code that follows its suspension.
 */
package com.brisarel.app.junk;

import android.content.pm.PackageInfo;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import com.brisarel.app.storage.Category;
import com.brisarel.app.storage.FileEntry;
import com.brisarel.app.storage.Group;
import com.brisarel.app.storage.LabelInfo;
import com.brisarel.app.storage2.StorageAccessHelper;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.brisarel.app.text.StringDecoder;

import java.util.ArrayList;
import java.util.List;

@DebugMetadata(c = "com.adolt.basavi.scan.JunkScanner$scanJunk$1", f = "JunkScanner.kt", l = {116, 214, 236}, m = "invokeSuspend")
public final class ScanJunkCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    // L$0 to L$4 and J$0 keep locals across suspensions, and their meaning shifts by step: for
    // example, L$0 holds the scope before the APK await and the group list after it.
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public long J$0;
    public int label;
    public Object L$0;

    public ScanJunkCoroutine(Continuation<? super ScanJunkCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ScanJunkCoroutine scanJunkCoroutine = new ScanJunkCoroutine((Continuation) continuation);
        // The launching scope arrives as obj and is kept in L$0; the app job and the APK task are
        // both started in it.
        scanJunkCoroutine.L$0 = obj;
        return (Continuation<Unit>) (Continuation) scanJunkCoroutine;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ScanJunkCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int state = this.label;
        Group videosGroup;
        Group apksGroup;
        Group audioGroup;
        List groups;
        Object result;
        awaitApks:
        {
            long startTime;
            CoroutineScope coroutineScope;
            launchApps:
            {
                // Resume dispatch: step 3 jumps past the await, step 2 jumps past the app job,
                // step 1 falls through to listing packages, and step 0 begins from the start.
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            if (state != 3) {
                                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            // After the APK await the slots are shifted by one, because the scope
                            // is no longer needed.
                            videosGroup = (Group) this.L$3;
                            apksGroup = (Group) this.L$2;
                            audioGroup = (Group) this.L$1;
                            groups = (List) this.L$0;
                            ResultKt.throwOnFailure(obj);
                            result = obj;
                            break awaitApks;
                        }
                        startTime = this.J$0;
                        videosGroup = (Group) this.L$4;
                        apksGroup = (Group) this.L$3;
                        audioGroup = (Group) this.L$2;
                        groups = (List) this.L$1;
                        coroutineScope = (CoroutineScope) this.L$0;
                        ResultKt.throwOnFailure(obj);
                        break launchApps;
                    }
                    coroutineScope = (CoroutineScope) this.L$0;
                    ResultKt.throwOnFailure(obj);
                } else {
                    ResultKt.throwOnFailure(obj);
                    coroutineScope = (CoroutineScope) this.L$0;
                    // Wait for the job started by prepare() first.
                    Job job = JunkScanner.scanJob;
                    // scanJob is set only by prepare; if it is still null this throws, so prepare
                    // has to be called before scanJunk.
                    if (job == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        job = null;
                    }
                    this.L$0 = coroutineScope;
                    this.label = 1;
                    if (job.join(this) == suspended) {
                        return suspended;
                    }
                }
                JunkScanner junkScanner = JunkScanner.INSTANCE;
                // getInstalledPackages(0) requests the packages with no extra flags.
                List<PackageInfo> installedPackages = junkScanner.getAppContext().getPackageManager().getInstalledPackages(0);
                Intrinsics.checkNotNullExpressionValue(installedPackages, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // pendingCount starts at the package count; for 120 packages it is 120.
                JunkScanner.pendingCount = installedPackages.size() + 0 + 0;
                Flow<LabelInfo> installedFlow = junkScanner.buildInstalledFlow(installedPackages);
                startTime = System.currentTimeMillis();
                groups = new ArrayList();
                // The groups list holds Audio, Apks, Images, Others and Videos in that order, and
                // storeResults keeps that order.
                audioGroup = new Group(Category.Audio.INSTANCE, 0L, null, 6, null);
                groups.add(audioGroup);
                apksGroup = new Group(Category.Apks.INSTANCE, 0L, null, 6, null);
                groups.add(apksGroup);
                Group imagesGroup = new Group(Category.Images.INSTANCE, 0L, null, 6, null);
                groups.add(imagesGroup);
                Group othersGroup = new Group(Category.Others.INSTANCE, 0L, null, 6, null);
                groups.add(othersGroup);
                videosGroup = new Group(Category.Videos.INSTANCE, 0L, null, 6, null);
                groups.add(videosGroup);
                // The app-data job runs only when isAndroid13OrAbove is false; otherwise control
                // goes straight to the APK scan with the groups still empty.
                if (!StorageAccessHelper.isAndroid13OrAbove()) {
                    // The argument order maps Videos to $aurGroup, Audio to $wlpGroup, Apks to
                    // $appsGroup, Images to $cacheGroup and Others to $corpseGroup, which decides
                    // where ScanResultDistributor files each ScanState.
                    AppJobCoroutine appJobCoroutine = new AppJobCoroutine(installedFlow, videosGroup, audioGroup, apksGroup, imagesGroup, othersGroup, groups, null);
                    // Launched as a child of this scope and joined at once, so the APK scan below
                    // starts only after all app results are in.
                    Job appJob = BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, appJobCoroutine);
                    this.L$0 = coroutineScope;
                    this.L$1 = groups;
                    this.L$2 = audioGroup;
                    this.L$3 = apksGroup;
                    this.L$4 = videosGroup;
                    this.J$0 = startTime;
                    this.label = 2;
                    if (appJob.join(this) == suspended) {
                        return suspended;
                    }
                }
            }
            // The APK scan runs as an async child and is awaited right away; its Pair holds the
            // total size and the entries.
            Deferred apkDeferred = BuildersKt.async(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ApkScanTask(videosGroup, null));
            this.L$0 = groups;
            this.L$1 = audioGroup;
            this.L$2 = apksGroup;
            this.L$3 = videosGroup;
            // L$4 held the Videos group in step 2; it is nulled because step 3 reads that group
            // from L$3.
            this.L$4 = null;
            this.J$0 = startTime;
            this.label = 3;
            result = apkDeferred.await(this);
            if (result == suspended) {
                return suspended;
            }
        }
        Pair pair = (Pair) result;
        long apkSize = ((Number) pair.getFirst()).longValue();
        List apkEntries = (List) pair.getSecond();
        for (FileEntry fileEntry : videosGroup.getChildren()) {
        }
        // The APK entries and their summed size go into the Videos group, the same group
        // ApkScanTask set on each entry.
        videosGroup.addChildren(apkEntries, apkSize);
        List children = videosGroup.getChildren();
        // Sorting is skipped for zero or one child; otherwise each list is ordered largest size
        // first, so sizes 10, 40 and 25 become 40, 25, 10.
        if (children.size() > 1) {
            CollectionsKt.sortWith(children, new ApkSizeComparator());
        }
        List children2 = audioGroup.getChildren();
        if (children2.size() > 1) {
            CollectionsKt.sortWith(children2, new AppSizeComparator());
        }
        List children3 = apksGroup.getChildren();
        if (children3.size() > 1) {
            CollectionsKt.sortWith(children3, new CacheSizeComparator());
        }
        // Cleared before storeResults publishes the loaded event, so a scanJunk call made after
        // that event is not stopped by the running flag and re-publishes the cache instead.
        JunkScanner.isScanning = false;
        JunkScanner.INSTANCE.storeResults(groups);
        System.currentTimeMillis();
        return Unit.INSTANCE;
    }
}
