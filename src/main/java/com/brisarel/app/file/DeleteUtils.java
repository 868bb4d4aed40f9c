package com.brisarel.app.file;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;

import com.brisarel.app.coroutine.b1;
import com.brisarel.app.coroutine.f2;
import com.brisarel.app.coroutine.i;
import com.brisarel.app.coroutine.m0;
import com.brisarel.app.coroutine.n1;
import com.brisarel.app.cb.k;
import com.brisarel.app.context.AppContextHolder;
import com.brisarel.app.db.a0;
import com.brisarel.app.media2.MediaFile;
import com.brisarel.app.ob.l;
import com.brisarel.app.text.StringDecoder;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class DeleteUtils {
    // Deletes the files on a background dispatcher, then reports on the main dispatcher whether every file was removed
    public static final void delete(final List<? extends MediaFile> mediaFileList, final l<? super Boolean, com.brisarel.app.cb.r> callback) {
        @com.brisarel.app.ib.f(c = "com.brisarel.file.utils.DeleteUtilsKt$delete$1", f = "DeleteUtils.kt", l = 35, m = "invokeSuspend")
        final class DeleteCoroutine extends com.brisarel.app.ib.l
                implements com.brisarel.app.ob.p<m0, com.brisarel.app.gb.d<? super com.brisarel.app.cb.r>, Object> {
            public int label;

            public DeleteCoroutine(com.brisarel.app.gb.d<? super DeleteCoroutine> completion) {
                super(2, (com.brisarel.app.gb.d) completion);
            }

            @Override
            public final com.brisarel.app.gb.d<com.brisarel.app.cb.r> create(Object o, com.brisarel.app.gb.d<?> continuation) {
                return (com.brisarel.app.gb.d<com.brisarel.app.cb.r>) (com.brisarel.app.gb.d) new DeleteCoroutine((com.brisarel.app.gb.d) continuation);
            }

            @Override
            public final Object invoke(m0 coroutineScope, com.brisarel.app.gb.d<? super com.brisarel.app.cb.r> continuation) {
                return ((DeleteCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(com.brisarel.app.cb.r.a);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = com.brisarel.app.hb.c.c();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    k.b(result);
                } else {
                    k.b(result);
                    Iterable items = (Iterable) a0.I0((Collection) mediaFileList);
                    boolean allDeleted = true;
                    if (!(items instanceof Collection) || !((Collection) items).isEmpty()) {
                        Iterator iterator = items.iterator();
                        while (iterator.hasNext()) {
                            MediaFile mediaFile = (MediaFile) iterator.next();
                            File file = new File(mediaFile.getPath());
                            boolean deleted;
                            if (file.isDirectory()) {
                                deleted = FileUtil.deleteRecursively(file);
                            } else {
                                deleted = FileUtil.deleteFile(file);
                            }
                            if (!deleted) {
                                // Fall back to removing the entry through the media store
                                Uri withAppendedId = ContentUris.withAppendedId(MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{})), mediaFile.getId());
                                deleted = AppContextHolder.getContext().getContentResolver().delete(withAppendedId, null, null) > 0;
                            }
                            if (!deleted) {
                                allDeleted = false;
                                break;
                            }
                        }
                    }
                    f2 mainDispatcher = b1.c();
                    DeleteResultCallback deleteResultCallback = new DeleteResultCallback(callback, allDeleted, null);
                    this.label = 1;
                    if (i.g(mainDispatcher, deleteResultCallback, this) == suspended) {
                        return suspended;
                    }
                }
                return com.brisarel.app.cb.r.a;
            }
        }
        i.d(n1.n, b1.b(), null, new DeleteCoroutine(null), 2, null);
    }
}
