package com.brisarel.app.scanner;

import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;

import androidx.annotation.RequiresApi;
import androidx.documentfile.provider.DocumentFile;

import com.blankj.utilcode.util.Utils;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.SupervisorKt;
import com.brisarel.app.category.CategoryMatcher;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.FlowKt;
import com.brisarel.app.documents.DocumentsProviderUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.brisarel.app.junk.JunkScanner;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.storage.ScanState;
import com.brisarel.app.storage2.StorageAccessHelper;
import com.brisarel.app.text.StringDecoder;

import java.io.Closeable;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentMap;

public final class AppScanner {

    public static final String storageRoot =
            Environment.getExternalStorageDirectory() +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});

    /** Reads all files under [path] using java.io **/
    public static final Object scanAppDataByFile(String path, Continuation continuation) {
        return scanAppDataDirectories(path, continuation);
    }

    /** Recursively list files under given path **/
    public static final List listAppFiles(String path) {
        return listFilesRecursively(path);
    }

    public static final String getStorageRoot() {
        return storageRoot;
    }

    /** Reads all files under [childDocumentsUri] using SAF **/
    @RequiresApi(Build.VERSION_CODES.O)
    public static final Object scanAppDataByDocumentFile(Uri childDocumentsUri, Continuation<? super Map<ScanState, ? extends List<ApkEntry>>> $completion) {
        @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.adolt.basavi.scan.scanner.AppScannerKt", f = "AppScanner.kt", l = 101, m = "scanAppDataByDocumentFile")
        final class ScanDocumentFileContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
            public Object uri;
            public Object resultMap;
            public Object result;
            public int label;

            public ScanDocumentFileContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                this.label |= Integer.MIN_VALUE;
                return AppScanner.scanAppDataByDocumentFile(null, this);
            }
        }
        ScanDocumentFileContinuation $continuation;
        label30: {
            if ((Object) $completion instanceof ScanDocumentFileContinuation) {
                $continuation = (ScanDocumentFileContinuation) (Object) $completion;
                if (($continuation.label & Integer.MIN_VALUE) != 0) {
                    $continuation.label -= Integer.MIN_VALUE;
                    break label30;
                }
            }
            $continuation = new ScanDocumentFileContinuation($completion);
        }
        Object $result = $continuation.result;
        Object coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ConcurrentHashMap resultMap;
        switch ($continuation.label) {
            case 0: {
                ResultKt.throwOnFailure($result);
                String[] projection = {};
                resultMap = new ConcurrentHashMap<>();
                com.blankj.utilcode.util.LogUtils.d(StringDecoder.decode(new byte[]{},
                        new byte[]{}), childDocumentsUri);
                Uri treeUri = childDocumentsUri;
                ConcurrentHashMap<ScanState, List<ApkEntry>> map = resultMap;
                @kotlin.coroutines.jvm.internal.DebugMetadata(c = "", f = "AppScanner.kt", l = {}, m = "invokeSuspend")
                final class ScanDocumentFileBlock extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
                    public int label;
                    public Object L$0;

                    public ScanDocumentFileBlock(Continuation<? super ScanDocumentFileBlock> completion) {
                        super(2, (Continuation) completion);
                    }

                    @Override
                    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                        ScanDocumentFileBlock block = new ScanDocumentFileBlock((Continuation) completion);
                        block.L$0 = value;
                        return (Continuation<Unit>) (Continuation) block;
                    }

                    @Override
                    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                        return ((ScanDocumentFileBlock) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                    }

                    @Override
                    public final Object invokeSuspend(Object $result) {
                        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                        if (this.label != 0) {
                            throw new IllegalStateException(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        ResultKt.throwOnFailure($result);
                        CoroutineScope scope = (CoroutineScope) this.L$0;
                        Cursor cursor = Utils.getApp().getContentResolver().query(treeUri, projection, null, null, null);
                        if (cursor == null) {
                            return null;
                        }
                        Closeable closeable = cursor;
                        try {
                            while (cursor.moveToNext()) {
                                long size = DocumentsProviderUtils.getLong(cursor,
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                String name = DocumentsProviderUtils.getString(cursor,
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                Intrinsics.checkNotNull(name);
                                String mimeType = DocumentsProviderUtils.getString(cursor,
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                Intrinsics.checkNotNull(mimeType);
                                String documentId = DocumentsProviderUtils.getString(cursor,
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                Intrinsics.checkNotNull(documentId);
                                if (Intrinsics.areEqual(mimeType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                    // Sub-folders are scanned in their own coroutine
                                    BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ScanDocumentChildren(treeUri, documentId, name, map, null));
                                } else if (size != 0L) {
                                    ScanState state = CategoryMatcher.matchFileName(name);
                                    if (state != null) {
                                        Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId);
                                        DocumentFile file = DocumentFile.fromSingleUri(JunkScanner.INSTANCE.getAppContext(),
                                                documentUri);
                                        Intrinsics.checkNotNull(file);
                                        ApkEntry entry = new ApkEntry(file, name, size);
                                        Object entries = map.get(state);
                                        if (entries == null) {
                                            entries = Collections.synchronizedList(new ArrayList<>());
                                            Object existing = ((ConcurrentMap) map).putIfAbsent(state, entries);
                                            if (existing != null) {
                                                entries = existing;
                                            }
                                        }
                                        kotlin.coroutines.jvm.internal.Boxing.boxBoolean(((List) entries).add(entry));
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                kotlin.io.CloseableKt.closeFinally(closeable, e);
                            }
                        }
                        kotlin.io.CloseableKt.closeFinally(closeable, null);
                        return Unit.INSTANCE;
                    }
                }
                ScanDocumentFileBlock block = new ScanDocumentFileBlock(null);
                $continuation.uri = childDocumentsUri;
                $continuation.resultMap = resultMap;
                $continuation.label = 1;
                if (SupervisorKt.supervisorScope(block, $continuation) == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            }
            case 1:
                resultMap = (ConcurrentHashMap) $continuation.resultMap;
                childDocumentsUri = (Uri) $continuation.uri;
                ResultKt.throwOnFailure($result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        }

        com.blankj.utilcode.util.LogUtils.d(StringDecoder.decode(new byte[]{},
                new byte[]{}), childDocumentsUri);
        return resultMap;
    }

    public static final Object scanAppDataDirectories(String path, Continuation<? super Map<ScanState, ? extends List<ApkEntry>>> continuation) {
        @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.adolt.basavi.scan.scanner.AppScannerKt", f = "AppScanner.kt", l = 168, m = "scanAppDataByFile")
        final class ScanFileContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
            public Object resultMap;
            public Object result;
            public int label;

            public ScanFileContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                this.label |= Integer.MIN_VALUE;
                return AppScanner.scanAppDataByFile(null, this);
            }
        }
        ScanFileContinuation $continuation;
        label25: {
            if ((Object) continuation instanceof ScanFileContinuation) {
                $continuation = (ScanFileContinuation) (Object) continuation;
                if (($continuation.label & Integer.MIN_VALUE) != 0) {
                    $continuation.label -= Integer.MIN_VALUE;
                    break label25;
                }
            }

            $continuation = new ScanFileContinuation(continuation);
        }

        Object $result = $continuation.result;
        Object coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ConcurrentHashMap resultMap;
        switch ($continuation.label) {
            case 0: {
                ResultKt.throwOnFailure($result);
                ConcurrentHashMap<ScanState, List<ApkEntry>> map = new ConcurrentHashMap<>();
                @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.adolt.basavi.scan.scanner.AppScannerKt$scanAppDataByFile$2", f = "AppScanner.kt", l = {}, m = "invokeSuspend")
                final class ScanFileBlock extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
                    public int label;
                    public Object L$0;

                    public ScanFileBlock(Continuation<? super ScanFileBlock> completion) {
                        super(2, (Continuation) completion);
                    }

                    @Override
                    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                        ScanFileBlock block = new ScanFileBlock((Continuation) completion);
                        block.L$0 = value;
                        return (Continuation<Unit>) (Continuation) block;
                    }

                    @Override
                    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                        return ((ScanFileBlock) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                    }

                    @Override
                    public final Object invokeSuspend(Object $result) {
                        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                        if (this.label != 0) {
                            throw new IllegalStateException(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        ResultKt.throwOnFailure($result);
                        CoroutineScope scope = (CoroutineScope) this.L$0;
                        File[] files = new File(path).listFiles();
                        Unit unit = null;
                        if (files != null) {
                            for (File file : files) {
                                String absolutePath = file.getAbsolutePath();
                                if (file.isDirectory()) {
                                    BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ScanFileChildren(absolutePath, file, map, null));
                                }
                            }
                            unit = Unit.INSTANCE;
                        }
                        return unit;
                    }
                }
                ScanFileBlock block = new ScanFileBlock(null);
                $continuation.resultMap = map;
                $continuation.label = 1;
                if (SupervisorKt.supervisorScope(block, $continuation) == coroutineSuspended) {
                    return coroutineSuspended;
                }
                resultMap = map;
                break;
            }
            case 1:
                resultMap = (ConcurrentHashMap) $continuation.resultMap;
                ResultKt.throwOnFailure($result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        }

        return resultMap;
    }

    /** Adds the findings of a folder scanned level by level to those of its siblings, group by group. */
    public static final void joinResults(ConcurrentHashMap<ScanState, List<ApkEntry>> results, Map<ScanState, List<ApkEntry>> found) {
        found.forEach((key, entries) -> results.merge(key, entries, (kept, added) -> {
            kept.addAll(added);
            return kept;
        }));
    }

    /** Recursively list files from a given path. */
    public static final List<ApkEntry> listFilesRecursively(String path) {
        ArrayList fileList = new ArrayList();
        File[] listFiles = new File(path).listFiles();
        if (listFiles != null) {
            for (File file : listFiles) {
                String filePath = file.getAbsolutePath();
                if (file.isDirectory()) {
                    Intrinsics.checkNotNullExpressionValue(filePath,
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                    fileList.addAll((Collection) listFilesRecursively(filePath));
                } else if (file.length() != 0L) {
                    DocumentFile file1 = DocumentFile.fromFile(new File(filePath));
                    Intrinsics.checkNotNullExpressionValue(file1,
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                    String name = file.getName();
                    Intrinsics.checkNotNullExpressionValue(name,
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                    fileList.add(new ApkEntry(file1, name, file.length()));
                }
            }
        }
        return fileList;
    }

    @RequiresApi(Build.VERSION_CODES.O)
    public static final Object traverseDocumentFile(Uri uri,
                                              Continuation<? super List<ApkEntry>> $completion) {
        @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.adolt.basavi.scan.scanner.AppScannerKt", f = "AppScanner.kt", l = 253, m = "traverseDocumentFile")
        final class TraverseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
            public Object queue;
            public Object result;
            public int label;

            public TraverseContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                this.label |= Integer.MIN_VALUE;
                return AppScanner.traverseDocumentFile(null, this);
            }
        }
        TraverseContinuation $continuation;
        label30: {
            if ((Object) $completion instanceof TraverseContinuation) {
                $continuation = (TraverseContinuation) (Object) $completion;
                if (($continuation.label & Integer.MIN_VALUE) != 0) {
                    $continuation.label -= Integer.MIN_VALUE;
                    break label30;
                }
            }
            $continuation = new TraverseContinuation($completion);
        }
        Object $result = $continuation.result;
        Object coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ConcurrentLinkedQueue queue;
        switch ($continuation.label) {
            case 0: {
                ResultKt.throwOnFailure($result);
                String[] projection = {};
                ConcurrentLinkedQueue<ApkEntry> entries = new ConcurrentLinkedQueue<>();
                @kotlin.coroutines.jvm.internal.DebugMetadata(c = "", f = "AppScanner.kt", l = {}, m = "invokeSuspend")
                final class TraverseBlock extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
                    public int label;
                    public Object L$0;

                    public TraverseBlock(Continuation<? super TraverseBlock> completion) {
                        super(2, (Continuation) completion);
                    }

                    @Override
                    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                        TraverseBlock block = new TraverseBlock((Continuation) completion);
                        block.L$0 = value;
                        return (Continuation<Unit>) (Continuation) block;
                    }

                    @Override
                    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                        return ((TraverseBlock) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                    }

                    @Override
                    public final Object invokeSuspend(Object $result) {
                        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                        if (this.label != 0) {
                            throw new IllegalStateException(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        ResultKt.throwOnFailure($result);
                        CoroutineScope scope = (CoroutineScope) this.L$0;
                        Cursor cursor = Utils.getApp().getContentResolver().query(uri, projection, null, null, null);
                        Unit unit;
                        if (cursor != null) {
                            Closeable closeable = cursor;
                            try {
                                while (cursor.moveToNext()) {
                                    long size = DocumentsProviderUtils.getLong(cursor,
                                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    String name = DocumentsProviderUtils.getString(cursor,
                                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    Intrinsics.checkNotNull(name);
                                    String mimeType = DocumentsProviderUtils.getString(cursor,
                                            StringDecoder.decode(new byte[]{},
                                                    new byte[]{}));
                                    Intrinsics.checkNotNull(mimeType);
                                    String documentId = DocumentsProviderUtils.getString(cursor,
                                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    if (Intrinsics.areEqual(mimeType,
                                            StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                        BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TraverseDocumentChildren(uri, documentId, entries, null));
                                        continue;
                                    }
                                    if (size != 0L) {
                                        Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(uri, documentId);
                                        DocumentFile file = DocumentFile.fromSingleUri(JunkScanner.INSTANCE.getAppContext(), documentUri);
                                        Intrinsics.checkNotNull(file);
                                        entries.add(new ApkEntry(file, name, size));
                                    }
                                }
                            } catch (Throwable e) {
                                try {
                                    throw e;
                                } finally {
                                    kotlin.io.CloseableKt.closeFinally(closeable, e);
                                }
                            }
                            kotlin.io.CloseableKt.closeFinally(closeable, null);
                            unit = Unit.INSTANCE;
                        } else {
                            unit = null;
                        }
                        return unit;
                    }
                }
                TraverseBlock block = new TraverseBlock(null);
                $continuation.queue = entries;
                $continuation.label = 1;
                if (SupervisorKt.supervisorScope(block, $continuation) == coroutineSuspended) {
                    return coroutineSuspended;
                }
                queue = entries;
                break;
            }
            case 1:
                queue = (ConcurrentLinkedQueue) $continuation.queue;
                ResultKt.throwOnFailure($result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        }

        return CollectionsKt.toList(queue);
    }

    public static final Object scanAppDataAsFlow(String path, Continuation<? super kotlinx.coroutines.flow.Flow<? extends Map<ScanState, ? extends List<ApkEntry>>>> $completion) {
        @kotlin.coroutines.jvm.internal.DebugMetadata(c = "", f = "AppScanner.kt", l = {75, 77, 79}, m = "invokeSuspend")
        final class ScanFlowBlock extends SuspendLambda
                implements Function2<kotlinx.coroutines.flow.FlowCollector<? super Map<ScanState, ? extends List<ApkEntry>>>, Continuation<? super Unit>, Object> {
            public int label;
            public Object L$0;

            public ScanFlowBlock(Continuation<? super ScanFlowBlock> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                ScanFlowBlock block = new ScanFlowBlock((Continuation) completion);
                block.L$0 = value;
                return (Continuation<Unit>) (Continuation) block;
            }

            @Override
            public final Object invoke(kotlinx.coroutines.flow.FlowCollector<? super Map<ScanState, ? extends List<ApkEntry>>> collector, Continuation<? super Unit> completion) {
                return ((ScanFlowBlock) (Object) create(collector, completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                Object coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                kotlinx.coroutines.flow.FlowCollector collector;
                Object scanned;
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure($result);
                        collector = (kotlinx.coroutines.flow.FlowCollector) this.L$0;
                        // Scans through java.io unless storage access goes through document URIs
                        if (!StorageAccessHelper.isAndroid11OrAbove()) {
                            String temppath = AppScanner.getStorageRoot() + path;
                            this.L$0 = collector;
                            this.label = 2;
                            scanned = AppScanner.scanAppDataByFile(temppath, this);
                            if (scanned == coroutineSuspended) {
                                return coroutineSuspended;
                            }
                        } else {
                            Uri uri = DocumentsProviderUtils.childDocumentsUri(path);
                            this.L$0 = collector;
                            this.label = 1;
                            scanned = AppScanner.scanAppDataByDocumentFile(uri, this);
                            if (scanned == coroutineSuspended) {
                                return coroutineSuspended;
                            }
                        }
                        break;
                    case 1:
                        collector = (kotlinx.coroutines.flow.FlowCollector) this.L$0;
                        ResultKt.throwOnFailure($result);
                        scanned = $result;
                        break;
                    case 2:
                        collector = (kotlinx.coroutines.flow.FlowCollector) this.L$0;
                        ResultKt.throwOnFailure($result);
                        scanned = $result;
                        break;
                    case 3:
                        ResultKt.throwOnFailure($result);
                        return Unit.INSTANCE;
                    default:
                        throw new IllegalStateException(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                }

                Map map = (Map) scanned;
                this.L$0 = null;
                this.label = 3;
                return collector.emit(map, this) == coroutineSuspended ? coroutineSuspended : Unit.INSTANCE;
            }
        }
        return FlowKt.flow(new ScanFlowBlock(null));
    }

}
