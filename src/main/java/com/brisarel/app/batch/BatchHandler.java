/*
 * Partial BatchCallback with empty onStart and onError, so subclasses only have to implement
 * onStop and onItemChanged. onResult does nothing except reject a null list.
 */
package com.brisarel.app.batch;

import androidx.compose.runtime.internal.StabilityInferred;

import com.brisarel.app.v4.AppInfo;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.text.StringDecoder;

import java.util.List;

@StabilityInferred(parameters = 0)
public abstract class BatchHandler implements BatchCallback {

    @Override
    public void onStart() {
    }

    @Override
    public void onError(int errorCode, String message) {
    }

    @Override
    public void onResult(List<AppInfo> results) {
        // Throws if results is null, using the decoded string as the parameter name in the error.
        Intrinsics.checkNotNullParameter(results, StringDecoder.decode(new byte[]{}, new byte[]{}));

    }
}
