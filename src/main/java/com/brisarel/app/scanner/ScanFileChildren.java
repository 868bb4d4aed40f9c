package com.brisarel.app.scanner;

import kotlinx.coroutines.CoroutineScope;
import com.brisarel.app.category.CategoryMatcher;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.storage.ScanState;
import com.brisarel.app.text.StringDecoder;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

@DebugMetadata(c = "com.adolt.basavi.scan.scanner.AppScannerKt$scanAppDataByFile$2$1$1", f = "AppScanner.kt", l = {188}, m = "invokeSuspend")
public final class ScanFileChildren extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public final String $path;
    public final File $file;
    public final ConcurrentHashMap<ScanState, List<ApkEntry>> $resultMap;

    public ScanFileChildren(String path, File file, ConcurrentHashMap<ScanState, List<ApkEntry>> resultMap, Continuation<? super ScanFileChildren> completion) {
        super(2, (Continuation) completion);
        this.$path = path;
        this.$file = file;
        this.$resultMap = resultMap;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Function2 created = new ScanFileChildren(this.$path, this.$file, this.$resultMap, (Continuation) completion);
        return (Continuation<Unit>) (Continuation) created;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((ScanFileChildren) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ScanState state;
        Map map;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                String path = this.$path;
                Intrinsics.checkNotNullExpressionValue(path, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                if (Intrinsics.areEqual(StringsKt.split(path, new String[]{StringDecoder.decode(new byte[]{},
                        new byte[]{})}, false, 0).get(7), StringDecoder.decode(new byte[]{},
                        new byte[]{}))) {
                    state = ScanState.Paused.INSTANCE;
                } else {
                    String inPath = this.$file.getName();
                    Intrinsics.checkNotNullExpressionValue(inPath, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    state = CategoryMatcher.matchName(inPath);
                }

                // Folders without a category are scanned again level by level
                if (state == null) {
                    String inPath = this.$path;
                    Intrinsics.checkNotNullExpressionValue(inPath, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    this.label = 1;
                    Object scanned = AppScanner.scanAppDataByFile(inPath, this);
                    if (scanned == coroutineSuspended) {
                        return coroutineSuspended;
                    }

                    map = (Map) scanned;
                    if (!map.isEmpty()) {
                        AppScanner.joinResults(this.$resultMap, map);
                    }

                    return Unit.INSTANCE;
                }

                String inPath = this.$path;
                Intrinsics.checkNotNullExpressionValue(inPath, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                Collection files = (Collection) AppScanner.listAppFiles(inPath);
                if (!files.isEmpty()) {
                    ConcurrentHashMap<ScanState, List<ApkEntry>> $this$getOrPut$iv = this.$resultMap;
                    Object answer$iv = $this$getOrPut$iv.get(state);
                    if (answer$iv == null) {
                        answer$iv = Collections.synchronizedList(new ArrayList<>());
                        Object existing = ((ConcurrentMap) $this$getOrPut$iv).putIfAbsent(state, answer$iv);
                        if (existing != null) {
                            answer$iv = existing;
                        }
                    }

                    ((List) answer$iv).addAll(files);
                }

                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure($result);
                map = (Map) $result;
                if (!map.isEmpty()) {
                    AppScanner.joinResults(this.$resultMap, map);
                }

                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        }
    }
}
