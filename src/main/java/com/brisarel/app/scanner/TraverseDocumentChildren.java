package com.brisarel.app.scanner;

import android.net.Uri;
import android.provider.DocumentsContract;

import com.brisarel.app.coroutine.m0;
import com.brisarel.app.cb.k;
import com.brisarel.app.cb.r;
import com.brisarel.app.gb.d;
import com.brisarel.app.ib.f;
import com.brisarel.app.ib.l;
import com.brisarel.app.ob.p;
import com.brisarel.app.pb.n;
import com.brisarel.app.text.StringDecoder;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

@f(c = "", f = "AppScanner.kt", l = {267}, m = "invokeSuspend")
public final class TraverseDocumentChildren extends l implements p<m0, d<? super r>, Object> {
    public int label;
    public final Uri $uri;
    public final String $docId;
    public final ConcurrentLinkedQueue<ApkEntry> $queue;

    public TraverseDocumentChildren(Uri uri, String docId, ConcurrentLinkedQueue<ApkEntry> queue, d<? super TraverseDocumentChildren> completion) {
        super(2, (d) completion);
        this.$uri = uri;
        this.$docId = docId;
        this.$queue = queue;
    }

    @Override
    public final d<r> create(Object value, d<?> completion) {
        p created = new TraverseDocumentChildren(this.$uri, this.$docId, this.$queue, (d) completion);
        return (d<r>) (d) created;
    }

    @Override
    public final Object invoke(m0 scope, d<? super r> completion) {
        return ((TraverseDocumentChildren) (Object) this.create(scope, completion)).invokeSuspend(r.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutineSuspended = com.brisarel.app.hb.c.c();
        Collection files;
        switch (this.label) {
            case 0:
                k.b($result);
                Uri uri = DocumentsContract.buildChildDocumentsUriUsingTree(this.$uri, this.$docId);
                n.h(uri, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                this.label = 1;
                Object traversed = AppScanner.traverseDocumentFile(uri, this);
                if (traversed == coroutineSuspended) {
                    return coroutineSuspended;
                }

                files = (List) traversed;
                break;
            case 1:
                k.b($result);
                files = (List) $result;
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        }

        Collection it = files;
        if (!it.isEmpty()) {
            this.$queue.addAll(it);
        }

        return r.a;
    }
}
