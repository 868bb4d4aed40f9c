/*
 * Queries the media store's files table through the application's content resolver and emits one
 * FileItem per cursor row, built from the row's path, name and size. It runs as a resumable state
 * machine: label 0 opens the cursor and starts the loop, and label 1 continues after a suspended
 * emit, using the cursor, closeable and collector saved in fields. The cursor is closed when the
 * rows run out and on any failure, and the failure is passed along so that an error while closing
 * is attached to it rather than replacing it.
 */
package com.brisarel.app.scanner;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.documentfile.provider.DocumentFile;

import com.blankj.utilcode.util.Utils;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.io.CloseableKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import com.brisarel.app.documents.DocumentsProviderUtils;
import com.brisarel.app.storage.FileItem;
import com.brisarel.app.text.StringDecoder;
import com.brisarel.app.util.NameUtils;

import java.io.Closeable;
import java.io.File;

@DebugMetadata(c = "com.adolt.basavi.scan.scanner.ApkScanner$apkSDCardFlow$1", f = "ApkScanner.kt", l = 43, m = "invokeSuspend")
public final class ApkSdCardFlow extends SuspendLambda implements Function2<FlowCollector<? super FileItem>, Continuation<? super Unit>, Object> {
    /**
     * The open cursor, kept as a Closeable across suspension so that the resumed call can still
     * close it.
     */
    public Object closeable;
    public Object cursor;
    /**
     * Resume point: 0 before the query, 1 after a suspended emit; any other value throws.
     */
    public int label;
    /**
     * Collector supplied to create; read on the first call and stored again before each emit.
     */
    public Object collector;

    public ApkSdCardFlow(Continuation<? super ApkSdCardFlow> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        ApkSdCardFlow apkSdCardFlow = new ApkSdCardFlow((Continuation) completion);
        apkSdCardFlow.collector = value;
        return (Continuation)apkSdCardFlow;
    }

    @Override
    public final Object invoke(FlowCollector<? super FileItem> flowCollector, Continuation<? super Unit> continuation) {
        return ((ApkSdCardFlow) (Object) this.create(flowCollector, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int state = this.label;
            Throwable error;
            Closeable closeable;
            failedInLoop: {
                failed: {
                    Cursor cursor;
                    FlowCollector collector;
                    if (state != 0) {
                        if (state != 1) {
                            // Only labels 0 and 1 are valid resume points.
                            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                            throw new IllegalStateException(message);
                        }
                        // Resuming after a suspended emit: restore the open cursor and the collector.
                        cursor = (Cursor) this.cursor;
                        closeable = (Closeable) this.closeable;
                        collector = (FlowCollector) this.collector;
                        try {
                            // Throws if the suspended emit completed with an error; the catch
                            // sends it to the close-and-rethrow path so the cursor is still
                            // closed.
                            ResultKt.throwOnFailure(result);
                        } catch (Throwable caught) {
                            error = caught;
                            break failed;
                        }
                    } else {
                        ResultKt.throwOnFailure(result);
                        collector = (FlowCollector) this.collector;
                        String[] projection = {};
                        Uri uri = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        Cursor queried = Utils.getApp().getContentResolver()
                                .query(uri, projection,
                                StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
                        // With no cursor the flow completes without emitting anything and with
                        // nothing to close.
                        if (queried == null) {
                            return Unit.INSTANCE;
                        }
                        closeable = (Closeable) queried;
                        try {
                            cursor = (Cursor) closeable;
                        } catch (Throwable caught) {
                            error = caught;
                            break failed;
                        }
                    }
                    try {
                        while (cursor.moveToNext()) {
                            Intrinsics.checkNotNullExpressionValue(cursor, StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            String path = DocumentsProviderUtils.getString(cursor,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            String name = DocumentsProviderUtils.getString(cursor,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (name == null) {
                                // When the name column is null, the name is taken from the path
                                // instead.
                                name = NameUtils.getFileName(path);
                            }
                            String sizeColumn = StringDecoder.decode(new byte[]{}, new byte[]{});
                            FileItem fileItem;
                            try {
                                long size = DocumentsProviderUtils.getLong(cursor, sizeColumn);
                                DocumentsProviderUtils.getLong(cursor,
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // Each entry is wrapped as a plain-file DocumentFile built from
                                // its path.
                                DocumentFile documentFile = DocumentFile.fromFile(new File(path));
                                Intrinsics.checkNotNullExpressionValue(documentFile,
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                Intrinsics.checkNotNullExpressionValue(name, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                fileItem = new FileItem(documentFile, name, size);
                                this.collector = collector;
                            } catch (Throwable caught) {
                                // A failure while reading the row or building the item takes the
                                // same close-and-rethrow path as the other errors.
                                error = caught;
                                break failedInLoop;
                            }
                            // State has to be stored before emit because the call may suspend; on
                            // resume, label 1 restores it and the while loop continues at the next
                            // row instead of running the query again.
                            this.closeable = closeable;
                            this.cursor = cursor;
                            this.label = 1;
                            // If the collector suspends, the marker is returned and execution
                            // later re-enters through the label 1 branch.
                            if (collector.emit(fileItem, this) == suspended) {
                                return suspended;
                            }
                        }
                        Unit unit = Unit.INSTANCE;
                    } catch (Throwable caught) {
                        error = caught;
                        break failed;
                    }
                    // All rows were emitted, so the cursor is closed with no pending error.
                    CloseableKt.closeFinally(closeable, null);
                    return Unit.INSTANCE;
                }
            }
            Throwable thrown = error;
            try {
                // The finally block closes the cursor before the error leaves; closeFinally with a
                // non-null cause adds any close failure to it as suppressed.
                throw thrown;
            } finally {
                CloseableKt.closeFinally(closeable, thrown);
            }
        } catch (Throwable undeclared) {
            // Passes any throwable, checked ones included, to the caller unchanged.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it, as Kotlin code may.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
