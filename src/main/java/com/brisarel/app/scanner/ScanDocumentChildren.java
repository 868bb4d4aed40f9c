package com.brisarel.app.scanner;

import android.net.Uri;
import android.provider.DocumentsContract;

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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

@f(c = "", f = "AppScanner.kt", l = {124, 132}, m = "invokeSuspend")
public final class ScanDocumentChildren extends l implements p<m0, d<? super r>, Object> {
    public Object L$0;
    public int label;
    public final Uri $childDocumentsUri;
    public final String $docId;
    public final String $name;
    public final ConcurrentHashMap<ScanState, List<ApkEntry>> $resultMap;

    public ScanDocumentChildren(Uri childDocumentsUri, String docId, String name, ConcurrentHashMap<ScanState, List<ApkEntry>> resultMap,
            d<? super ScanDocumentChildren> completion) {
        super(2, (d) completion);
        this.$childDocumentsUri = childDocumentsUri;
        this.$docId = docId;
        this.$name = name;
        this.$resultMap = resultMap;
    }

    @Override
    public final d<r> create(Object value, d<?> completion) {
        p created = new ScanDocumentChildren(this.$childDocumentsUri, this.$docId, this.$name, this.$resultMap, (d) completion);
        return (d<r>) (d) created;
    }

    @Override
    public final Object invoke(m0 scope, d<? super r> completion) {
        return ((ScanDocumentChildren) (Object) this.create(scope, completion)).invokeSuspend(r.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutineSuspended = com.brisarel.app.hb.c.c();
        List list;
        ScanState state;
        switch (this.label) {
            case 0:
                k.b($result);
                Uri uri = DocumentsContract.buildChildDocumentsUriUsingTree(this.$childDocumentsUri, this.$docId);
                if (n.d(o.q0(this.$docId, new String[]{StringDecoder.decode(new byte[]{},
                        new byte[]{})}, false, 0, 6, null).get(3), StringDecoder.decode(new byte[]{},
                        new byte[]{}))) {
                    state = ScanState.Paused.INSTANCE;
                } else {
                    state = CategoryMatcher.matchName(this.$name);
                }

                // Folders without a category are scanned again level by level
                if (state == null) {
                    n.h(uri, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    this.label = 2;
                    Object scanned = AppScanner.scanAppDataByDocumentFile(uri, this);
                    if (scanned == coroutineSuspended) {
                        return coroutineSuspended;
                    }

                    Map map = (Map) scanned;
                    if (!map.isEmpty()) {
                        this.$resultMap.putAll(map);
                    }

                    return r.a;
                }

                n.h(uri, StringDecoder.decode(new byte[]{},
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
                k.b($result);
                list = (List) $result;
                break;
            case 2:
                k.b($result);
                Map map = (Map) $result;
                if (!map.isEmpty()) {
                    this.$resultMap.putAll(map);
                }

                return r.a;
            default:
                throw new IllegalStateException(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        }

        if (!list.isEmpty()) {
            ConcurrentHashMap<ScanState, List<ApkEntry>> $this$getOrPut$iv = this.$resultMap;
            Object answer$iv = $this$getOrPut$iv.get(state);
            if (answer$iv == null) {
                answer$iv = new ArrayList<>();
                Object existing = ((ConcurrentMap) $this$getOrPut$iv).putIfAbsent(state, answer$iv);
                if (existing != null) {
                    answer$iv = existing;
                }
            }

            ((List) answer$iv).addAll(list);
        }

        return r.a;
    }
}
