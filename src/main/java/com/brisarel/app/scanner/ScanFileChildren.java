package com.brisarel.app.scanner;

import com.brisarel.app.coroutine.m0;
import com.brisarel.app.category.CategoryMatcher;
import com.brisarel.app.cb.k;
import com.brisarel.app.cb.r;
import com.brisarel.app.gb.d;
import com.brisarel.app.ib.f;
import com.brisarel.app.ib.l;
import com.brisarel.app.ob.p;
import com.brisarel.app.pb.n;
import com.brisarel.app.storage.ScanState;
import com.brisarel.app.text.StringDecoder;
import com.brisarel.app.yb.o;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

@f(c = "com.adolt.basavi.scan.scanner.AppScannerKt$scanAppDataByFile$2$1$1", f = "AppScanner.kt", l = {188}, m = "invokeSuspend")
public final class ScanFileChildren extends l implements p<m0, d<? super r>, Object> {
    public int label;
    public final String $path;
    public final File $file;
    public final ConcurrentHashMap<ScanState, List<ApkEntry>> $resultMap;

    public ScanFileChildren(String path, File file, ConcurrentHashMap<ScanState, List<ApkEntry>> resultMap, d<? super ScanFileChildren> completion) {
        super(2, (d) completion);
        this.$path = path;
        this.$file = file;
        this.$resultMap = resultMap;
    }

    @Override
    public final d<r> create(Object value, d<?> completion) {
        p created = new ScanFileChildren(this.$path, this.$file, this.$resultMap, (d) completion);
        return (d<r>) (d) created;
    }

    @Override
    public final Object invoke(m0 scope, d<? super r> completion) {
        return ((ScanFileChildren) (Object) this.create(scope, completion)).invokeSuspend(r.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutineSuspended = com.brisarel.app.hb.c.c();
        ScanState state;
        Map map;
        switch (this.label) {
            case 0:
                k.b($result);
                String path = this.$path;
                n.h(path, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                if (n.d(o.q0(path, new String[]{StringDecoder.decode(new byte[]{},
                        new byte[]{})}, false, 0, 6, null).get(7), StringDecoder.decode(new byte[]{},
                        new byte[]{}))) {
                    state = ScanState.Paused.INSTANCE;
                } else {
                    String inPath = this.$file.getName();
                    n.h(inPath, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    state = CategoryMatcher.matchName(inPath);
                }

                // Folders without a category are scanned again level by level
                if (state == null) {
                    String inPath = this.$path;
                    n.h(inPath, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    this.label = 1;
                    Object scanned = AppScanner.scanAppDataByFile(inPath, this);
                    if (scanned == coroutineSuspended) {
                        return coroutineSuspended;
                    }

                    map = (Map) scanned;
                    if (!map.isEmpty()) {
                        this.$resultMap.putAll(map);
                    }

                    return r.a;
                }

                String inPath = this.$path;
                n.h(inPath, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                Collection files = (Collection) AppScanner.listAppFiles(inPath);
                if (!files.isEmpty()) {
                    ConcurrentHashMap<ScanState, List<ApkEntry>> $this$getOrPut$iv = this.$resultMap;
                    Object answer$iv = $this$getOrPut$iv.get(state);
                    if (answer$iv == null) {
                        answer$iv = new ArrayList<>();
                        Object existing = ((ConcurrentMap) $this$getOrPut$iv).putIfAbsent(state, answer$iv);
                        if (existing != null) {
                            answer$iv = existing;
                        }
                    }

                    ((List) answer$iv).addAll(files);
                }

                return r.a;
            case 1:
                k.b($result);
                map = (Map) $result;
                if (!map.isEmpty()) {
                    this.$resultMap.putAll(map);
                }

                return r.a;
            default:
                throw new IllegalStateException(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        }
    }
}
