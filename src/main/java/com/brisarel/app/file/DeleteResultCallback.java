package com.brisarel.app.file;

import com.brisarel.app.coroutine.m0;
import com.brisarel.app.cb.k;
import com.brisarel.app.ib.l;
import com.brisarel.app.text.StringDecoder;

@com.brisarel.app.ib.f(c = "com.brisarel.file.utils.DeleteUtilsKt$delete$1$1", f = "DeleteUtils.kt", l = {}, m = "invokeSuspend")
public final class DeleteResultCallback extends l
        implements com.brisarel.app.ob.p<m0, com.brisarel.app.gb.d<? super com.brisarel.app.cb.r>, Object> {
    public int label;
    public final com.brisarel.app.ob.l<Boolean, com.brisarel.app.cb.r> $callback;
    public final boolean $success;

    public DeleteResultCallback(com.brisarel.app.ob.l<? super Boolean, com.brisarel.app.cb.r> callback, boolean success,
            com.brisarel.app.gb.d<? super DeleteResultCallback> completion) {
        super(2, (com.brisarel.app.gb.d) completion);
        this.$callback = (com.brisarel.app.ob.l<Boolean, com.brisarel.app.cb.r>) callback;
        this.$success = success;
    }

    @Override
    public final com.brisarel.app.gb.d<com.brisarel.app.cb.r> create(Object o, com.brisarel.app.gb.d<?> continuation) {
        return (com.brisarel.app.gb.d<com.brisarel.app.cb.r>) (com.brisarel.app.gb.d) new DeleteResultCallback(this.$callback, this.$success,
                (com.brisarel.app.gb.d) continuation);
    }

    @Override
    public final Object invoke(m0 coroutineScope, com.brisarel.app.gb.d<? super com.brisarel.app.cb.r> continuation) {
        return ((DeleteResultCallback) (Object) create(coroutineScope, continuation)).invokeSuspend(com.brisarel.app.cb.r.a);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        com.brisarel.app.hb.c.c();
        if (this.label == 0) {
            k.b(o);
            this.$callback.invoke(com.brisarel.app.ib.b.a(this.$success));
            return com.brisarel.app.cb.r.a;
        }
        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
