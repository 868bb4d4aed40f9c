package com.brisarel.app.scanner;

import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;

import androidx.annotation.RequiresApi;
import androidx.documentfile.provider.DocumentFile;

import com.blankj.utilcode.util.g;
import com.brisarel.app.coroutine.i;
import com.brisarel.app.coroutine.m0;
import com.brisarel.app.coroutine.r2;
import com.brisarel.app.category.CategoryMatcher;
import com.brisarel.app.cb.k;
import com.brisarel.app.cb.r;
import com.brisarel.app.db.a0;
import com.brisarel.app.dc.h;
import com.brisarel.app.documents.DocumentsProviderUtils;
import com.brisarel.app.gb.d;
import com.brisarel.app.ib.l;
import com.brisarel.app.junk.JunkScanner;
import com.brisarel.app.ob.p;
import com.brisarel.app.pb.n;
import com.brisarel.app.storage.ScanState;
import com.brisarel.app.storage2.StorageAccessHelper;
import com.brisarel.app.text.StringDecoder;

import java.io.Closeable;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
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
    public static final Object scanAppDataByFile(String path, d continuation) {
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
    public static final Object scanAppDataByDocumentFile(Uri childDocumentsUri, d<? super Map<ScanState, ? extends List<ApkEntry>>> $completion) {
        @com.brisarel.app.ib.f(c = "com.adolt.basavi.scan.scanner.AppScannerKt", f = "AppScanner.kt", l = 101, m = "scanAppDataByDocumentFile")
        final class ScanDocumentFileContinuation extends com.brisarel.app.ib.d {
            public Object uri;
            public Object resultMap;
            public Object result;
            public int label;

            public ScanDocumentFileContinuation(d completion) {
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
        Object coroutineSuspended = com.brisarel.app.hb.c.c();
        ConcurrentHashMap resultMap;
        switch ($continuation.label) {
            case 0: {
                k.b($result);
                String[] projection = {};
                resultMap = new ConcurrentHashMap<>();
                com.blankj.utilcode.util.d.j(StringDecoder.decode(new byte[]{},
                        new byte[]{}), childDocumentsUri);
                Uri treeUri = childDocumentsUri;
                ConcurrentHashMap<ScanState, List<ApkEntry>> map = resultMap;
                @com.brisarel.app.ib.f(c = "", f = "AppScanner.kt", l = {}, m = "invokeSuspend")
                final class ScanDocumentFileBlock extends l implements p<m0, d<? super r>, Object> {
                    public int label;
                    public Object L$0;

                    public ScanDocumentFileBlock(d<? super ScanDocumentFileBlock> completion) {
                        super(2, (d) completion);
                    }

                    @Override
                    public final d<r> create(Object value, d<?> completion) {
                        ScanDocumentFileBlock block = new ScanDocumentFileBlock((d) completion);
                        block.L$0 = value;
                        return (d<r>) (d) block;
                    }

                    @Override
                    public final Object invoke(m0 scope, d<? super r> completion) {
                        return ((ScanDocumentFileBlock) (Object) create(scope, completion)).invokeSuspend(r.a);
                    }

                    @Override
                    public final Object invokeSuspend(Object $result) {
                        com.brisarel.app.hb.c.c();
                        if (this.label != 0) {
                            throw new IllegalStateException(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        k.b($result);
                        m0 scope = (m0) this.L$0;
                        Cursor cursor = g.a().getContentResolver().query(treeUri, projection, null, null, null);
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
                                n.f(name);
                                String mimeType = DocumentsProviderUtils.getString(cursor,
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                n.f(mimeType);
                                String documentId = DocumentsProviderUtils.getString(cursor,
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                n.f(documentId);
                                if (n.d(mimeType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                    // Sub-folders are scanned in their own coroutine
                                    i.d(scope, null, null, new ScanDocumentChildren(treeUri, documentId, name, map, null), 3, null);
                                } else if (size != 0L) {
                                    ScanState state = CategoryMatcher.matchFileName(name);
                                    if (state != null) {
                                        Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId);
                                        DocumentFile file = DocumentFile.fromSingleUri(JunkScanner.instance.getContext(),
                                                documentUri);
                                        n.f(file);
                                        ApkEntry entry = new ApkEntry(file, name, size);
                                        Object entries = map.get(state);
                                        if (entries == null) {
                                            entries = new ArrayList<>();
                                            Object existing = ((ConcurrentMap) map).putIfAbsent(state, entries);
                                            if (existing != null) {
                                                entries = existing;
                                            }
                                        }
                                        com.brisarel.app.ib.b.a(((List) entries).add(entry));
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                com.brisarel.app.mb.a.a(closeable, e);
                            }
                        }
                        com.brisarel.app.mb.a.a(closeable, null);
                        return r.a;
                    }
                }
                ScanDocumentFileBlock block = new ScanDocumentFileBlock(null);
                $continuation.uri = childDocumentsUri;
                $continuation.resultMap = resultMap;
                $continuation.label = 1;
                if (r2.c(block, $continuation) == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            }
            case 1:
                resultMap = (ConcurrentHashMap) $continuation.resultMap;
                childDocumentsUri = (Uri) $continuation.uri;
                k.b($result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        }

        com.blankj.utilcode.util.d.j(StringDecoder.decode(new byte[]{},
                new byte[]{}), childDocumentsUri);
        return resultMap;
    }

    public static final Object scanAppDataDirectories(String path, d<? super Map<ScanState, ? extends List<ApkEntry>>> continuation) {
        @com.brisarel.app.ib.f(c = "com.adolt.basavi.scan.scanner.AppScannerKt", f = "AppScanner.kt", l = 168, m = "scanAppDataByFile")
        final class ScanFileContinuation extends com.brisarel.app.ib.d {
            public Object resultMap;
            public Object result;
            public int label;

            public ScanFileContinuation(d completion) {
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
        Object coroutineSuspended = com.brisarel.app.hb.c.c();
        ConcurrentHashMap resultMap;
        switch ($continuation.label) {
            case 0: {
                k.b($result);
                ConcurrentHashMap<ScanState, List<ApkEntry>> map = new ConcurrentHashMap<>();
                @com.brisarel.app.ib.f(c = "com.adolt.basavi.scan.scanner.AppScannerKt$scanAppDataByFile$2", f = "AppScanner.kt", l = {}, m = "invokeSuspend")
                final class ScanFileBlock extends l implements p<m0, d<? super r>, Object> {
                    public int label;
                    public Object L$0;

                    public ScanFileBlock(d<? super ScanFileBlock> completion) {
                        super(2, (d) completion);
                    }

                    @Override
                    public final d<r> create(Object value, d<?> completion) {
                        ScanFileBlock block = new ScanFileBlock((d) completion);
                        block.L$0 = value;
                        return (d<r>) (d) block;
                    }

                    @Override
                    public final Object invoke(m0 scope, d<? super r> completion) {
                        return ((ScanFileBlock) (Object) create(scope, completion)).invokeSuspend(r.a);
                    }

                    @Override
                    public final Object invokeSuspend(Object $result) {
                        com.brisarel.app.hb.c.c();
                        if (this.label != 0) {
                            throw new IllegalStateException(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        k.b($result);
                        m0 scope = (m0) this.L$0;
                        File[] files = new File(path).listFiles();
                        r unit = null;
                        if (files != null) {
                            for (File file : files) {
                                String absolutePath = file.getAbsolutePath();
                                if (file.isDirectory()) {
                                    i.d(scope, null, null, new ScanFileChildren(absolutePath, file, map, null), 3, null);
                                }
                            }
                            unit = r.a;
                        }
                        return unit;
                    }
                }
                ScanFileBlock block = new ScanFileBlock(null);
                $continuation.resultMap = map;
                $continuation.label = 1;
                if (r2.c(block, $continuation) == coroutineSuspended) {
                    return coroutineSuspended;
                }
                resultMap = map;
                break;
            }
            case 1:
                resultMap = (ConcurrentHashMap) $continuation.resultMap;
                k.b($result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        }

        return resultMap;
    }

    /** Recursively list files from a given path. */
    public static final List<ApkEntry> listFilesRecursively(String path) {
        ArrayList fileList = new ArrayList();
        File[] listFiles = new File(path).listFiles();
        if (listFiles != null) {
            for (File file : listFiles) {
                String filePath = file.getAbsolutePath();
                if (file.isDirectory()) {
                    n.h(filePath,
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                    fileList.addAll((Collection) listFilesRecursively(filePath));
                } else if (file.length() != 0L) {
                    DocumentFile file1 = DocumentFile.fromFile(new File(filePath));
                    n.h(file1,
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                    String name = file.getName();
                    n.h(name,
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
                                              d<? super List<ApkEntry>> $completion) {
        @com.brisarel.app.ib.f(c = "com.adolt.basavi.scan.scanner.AppScannerKt", f = "AppScanner.kt", l = 253, m = "traverseDocumentFile")
        final class TraverseContinuation extends com.brisarel.app.ib.d {
            public Object queue;
            public Object result;
            public int label;

            public TraverseContinuation(d completion) {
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
        Object coroutineSuspended = com.brisarel.app.hb.c.c();
        ConcurrentLinkedQueue queue;
        switch ($continuation.label) {
            case 0: {
                k.b($result);
                String[] projection = {};
                ConcurrentLinkedQueue<ApkEntry> entries = new ConcurrentLinkedQueue<>();
                @com.brisarel.app.ib.f(c = "", f = "AppScanner.kt", l = {}, m = "invokeSuspend")
                final class TraverseBlock extends l implements p<m0, d<? super r>, Object> {
                    public int label;
                    public Object L$0;

                    public TraverseBlock(d<? super TraverseBlock> completion) {
                        super(2, (d) completion);
                    }

                    @Override
                    public final d<r> create(Object value, d<?> completion) {
                        TraverseBlock block = new TraverseBlock((d) completion);
                        block.L$0 = value;
                        return (d<r>) (d) block;
                    }

                    @Override
                    public final Object invoke(m0 scope, d<? super r> completion) {
                        return ((TraverseBlock) (Object) create(scope, completion)).invokeSuspend(r.a);
                    }

                    @Override
                    public final Object invokeSuspend(Object $result) {
                        com.brisarel.app.hb.c.c();
                        if (this.label != 0) {
                            throw new IllegalStateException(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        k.b($result);
                        m0 scope = (m0) this.L$0;
                        Cursor cursor = g.a().getContentResolver().query(uri, projection, null, null, null);
                        r unit;
                        if (cursor != null) {
                            Closeable closeable = cursor;
                            try {
                                while (cursor.moveToNext()) {
                                    long size = DocumentsProviderUtils.getLong(cursor,
                                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    String name = DocumentsProviderUtils.getString(cursor,
                                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    n.f(name);
                                    String mimeType = DocumentsProviderUtils.getString(cursor,
                                            StringDecoder.decode(new byte[]{},
                                                    new byte[]{}));
                                    n.f(mimeType);
                                    String documentId = DocumentsProviderUtils.getString(cursor,
                                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    if (n.d(mimeType,
                                            StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                        i.d(scope, null, null, new TraverseDocumentChildren(uri, documentId, entries, null), 3, null);
                                        continue;
                                    }
                                    if (size != 0L) {
                                        Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(uri, documentId);
                                        DocumentFile file = DocumentFile.fromSingleUri(JunkScanner.instance.getContext(), documentUri);
                                        n.f(file);
                                        entries.add(new ApkEntry(file, name, size));
                                    }
                                }
                            } catch (Throwable e) {
                                try {
                                    throw e;
                                } finally {
                                    com.brisarel.app.mb.a.a(closeable, e);
                                }
                            }
                            com.brisarel.app.mb.a.a(closeable, null);
                            unit = r.a;
                        } else {
                            unit = null;
                        }
                        return unit;
                    }
                }
                TraverseBlock block = new TraverseBlock(null);
                $continuation.queue = entries;
                $continuation.label = 1;
                if (r2.c(block, $continuation) == coroutineSuspended) {
                    return coroutineSuspended;
                }
                queue = entries;
                break;
            }
            case 1:
                queue = (ConcurrentLinkedQueue) $continuation.queue;
                k.b($result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        }

        return a0.G0(queue);
    }

    public static final Object scanAppDataAsFlow(String path, d<? super com.brisarel.app.dc.f<? extends Map<ScanState, ? extends List<ApkEntry>>>> $completion) {
        @com.brisarel.app.ib.f(c = "", f = "AppScanner.kt", l = {75, 77, 79}, m = "invokeSuspend")
        final class ScanFlowBlock extends l
                implements p<com.brisarel.app.dc.g<? super Map<ScanState, ? extends List<ApkEntry>>>, d<? super r>, Object> {
            public int label;
            public Object L$0;

            public ScanFlowBlock(d<? super ScanFlowBlock> completion) {
                super(2, (d) completion);
            }

            @Override
            public final d<r> create(Object value, d<?> completion) {
                ScanFlowBlock block = new ScanFlowBlock((d) completion);
                block.L$0 = value;
                return (d<r>) (d) block;
            }

            @Override
            public final Object invoke(com.brisarel.app.dc.g<? super Map<ScanState, ? extends List<ApkEntry>>> collector, d<? super r> completion) {
                return ((ScanFlowBlock) (Object) create(collector, completion)).invokeSuspend(r.a);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                Object coroutineSuspended = com.brisarel.app.hb.c.c();
                com.brisarel.app.dc.g collector;
                Object scanned;
                switch (this.label) {
                    case 0:
                        k.b($result);
                        collector = (com.brisarel.app.dc.g) this.L$0;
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
                        collector = (com.brisarel.app.dc.g) this.L$0;
                        k.b($result);
                        scanned = $result;
                        break;
                    case 2:
                        collector = (com.brisarel.app.dc.g) this.L$0;
                        k.b($result);
                        scanned = $result;
                        break;
                    case 3:
                        k.b($result);
                        return r.a;
                    default:
                        throw new IllegalStateException(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                }

                Map map = (Map) scanned;
                this.L$0 = null;
                this.label = 3;
                return collector.emit(map, this) == coroutineSuspended ? coroutineSuspended : r.a;
            }
        }
        return h.u(new ScanFlowBlock(null));
    }

}
