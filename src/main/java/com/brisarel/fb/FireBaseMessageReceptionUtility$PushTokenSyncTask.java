/*
 * Runs as a one-shot coroutine body that reports a new push token. It passes the token to Adjust,
 * then writes it as an AppLog profile property under the key held by the owning service. Last, it
 * tracks an Adjust event whose token comes from the shared config settings. create builds a fresh
 * copy with the same token and service, and invoke runs that copy, so each launch has its own
 * label state.
 */
package com.brisarel.fb;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.bytedance.applog.AppLog;
import com.brisarel.app.config2.ConfigHolder;
import com.brisarel.app.context.AppContextHolder;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.brisarel.app.text.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

@DebugMetadata(c = "", f = "FireBaseMessageReceptionUtility.kt", l = {}, m = "invokeSuspend")
public final class FireBaseMessageReceptionUtility$PushTokenSyncTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Resume point of the state machine. The body has no suspension points, so only value 0 is
    // ever handled.
    public int label;
    public final String token;
    public final FireBaseMessageReceptionUtility utility;

    public FireBaseMessageReceptionUtility$PushTokenSyncTask(String token, FireBaseMessageReceptionUtility utility, Continuation<? super FireBaseMessageReceptionUtility$PushTokenSyncTask> continuation) {
        super(2, (Continuation) continuation);
        this.token = token;
        this.utility = utility;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FireBaseMessageReceptionUtility$PushTokenSyncTask(this.token, this.utility, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((FireBaseMessageReceptionUtility$PushTokenSyncTask) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Any label other than 0 means the lambda was resumed in a state it never enters, so
        // execution falls through to the throw below.
        if (this.label == 0) {
            // Rethrows the failure if the coroutine was resumed with an exception result, before
            // any side effect runs.
            ResultKt.throwOnFailure(obj);
            Adjust.setPushToken(this.token, AppContextHolder.getContext());
            // JSONObject.put throws the checked JSONException when the key is null. It is rethrown
            // as IllegalStateException, so in that case the Adjust event below is not tracked.
            try {
            AppLog.profileSet(new JSONObject().put(FireBaseMessageReceptionUtility.getPushTokenKey(this.utility), this.token));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            // The event token is read from the config each time the task runs, not captured when
            // the task is created.
            Adjust.trackEvent(new AdjustEvent(ConfigHolder.getConfig().getSettings().getPushTokenEventToken()));
            return Unit.INSTANCE;
        }
        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
