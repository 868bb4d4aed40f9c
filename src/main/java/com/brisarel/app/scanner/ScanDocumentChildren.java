package com.brisarel.app.scanner;

import android.net.Uri;
import android.provider.DocumentsContract;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

@DebugMetadata(c = "", f = "AppScanner.kt", l = {124, 132}, m = "invokeSuspend")
public final class ScanDocumentChildren extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public Object L$0;
    public int label;
    public final Uri $childDocumentsUri;
    public final String $docId;
    public final String $name;
    public final ConcurrentHashMap<ScanState, List<ApkEntry>> $resultMap;

    public ScanDocumentChildren(Uri childDocumentsUri, String docId, String name, ConcurrentHashMap<ScanState, List<ApkEntry>> resultMap,
            Continuation<? super ScanDocumentChildren> completion) {
        super(2, (Continuation) completion);
        this.$childDocumentsUri = childDocumentsUri;
        this.$docId = docId;
        this.$name = name;
        this.$resultMap = resultMap;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Function2 created = new ScanDocumentChildren(this.$childDocumentsUri, this.$docId, this.$name, this.$resultMap, (Continuation) completion);
        return (Continuation<Unit>) (Continuation) created;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((ScanDocumentChildren) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        List list;
        ScanState state;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                Uri uri = DocumentsContract.buildChildDocumentsUriUsingTree(this.$childDocumentsUri, this.$docId);
                if (Intrinsics.areEqual(StringsKt.split(this.$docId, new String[]{StringDecoder.decode(new byte[]{},
                        new byte[]{})}, false, 0).get(3), StringDecoder.decode(new byte[]{},
                        new byte[]{}))) {
                    state = ScanState.Paused.INSTANCE;
                } else {
                    state = CategoryMatcher.matchName(this.$name);
                }

                // Folders without a category are scanned again level by level
                if (state == null) {
                    Intrinsics.checkNotNullExpressionValue(uri, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    this.label = 2;
                    Object scanned = AppScanner.scanAppDataByDocumentFile(uri, this);
                    if (scanned == coroutineSuspended) {
                        return coroutineSuspended;
                    }

                    Map map = (Map) scanned;
                    if (!map.isEmpty()) {
                        AppScanner.joinResults(this.$resultMap, map);
                    }

                    return Unit.INSTANCE;
                }

                Intrinsics.checkNotNullExpressionValue(uri, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                this.L$0 = state;
                this.label = 1;
                Object traversed = AppScanner.traverseDocumentFile(uri, this);
                if (traversed == coroutineSuspended) {
                    return coroutineSuspended;
                }

                list = (List) traversed;
                break;
            case 1:
                state = (ScanState) this.L$0;
                ResultKt.throwOnFailure($result);
                list = (List) $result;
                break;
            case 2:
                ResultKt.throwOnFailure($result);
                Map map = (Map) $result;
                if (!map.isEmpty()) {
                    AppScanner.joinResults(this.$resultMap, map);
                }

                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        }

        if (!list.isEmpty()) {
            ConcurrentHashMap<ScanState, List<ApkEntry>> $this$getOrPut$iv = this.$resultMap;
            Object answer$iv = $this$getOrPut$iv.get(state);
            if (answer$iv == null) {
                answer$iv = Collections.synchronizedList(new ArrayList<>());
                Object existing = ((ConcurrentMap) $this$getOrPut$iv).putIfAbsent(state, answer$iv);
                if (existing != null) {
                    answer$iv = existing;
                }
            }

            ((List) answer$iv).addAll(list);
        }

        return Unit.INSTANCE;
    }
}
