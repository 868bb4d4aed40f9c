/*
 * Sends events handed back by ThreatChecker on to AppLog. Each event parameter arrives as one
 * string that holds a key and a value joined by a decoded separator, and it is split into a bundle
 * entry.
 */
package com.brisarel.app.analytics5;

import com.blankj.utilcode.util.Utils;
import com.bytedance.applog.AppLog;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.bundle.BundleBuilder;
import com.brisarel.app.security.ThreatChecker;
import kotlin.text.StringsKt;
import com.brisarel.app.text.StringDecoder;

import java.util.List;

public final class EventReporter {

    public static final void start() {
        // Passes the app and a callback; whatever event name and parameter strings the checker
        // hands back are reported through reportEvent.
        ThreatChecker.check(Utils.getApp(), (eventName, eventParams) -> reportEvent(eventName, eventParams));
    }

    public static final void reportEvent(String eventName, String[] eventParams) {
        // A null name or a null array makes the Kotlin check throw before anything is sent.
        Intrinsics.checkNotNullExpressionValue(eventName, StringDecoder.decode(new byte[]{}, new byte[]{}));

        BundleBuilder bundleBuilder = new BundleBuilder();
        Intrinsics.checkNotNullExpressionValue(eventParams, StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String str : eventParams) {
            Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
            //每个参数按分隔符拆分为键和值
            List split = StringsKt.split(str,
                    new String[] { StringDecoder.decode(new byte[]{}, new byte[]{}) }, false, 0);
            // Each parameter must contain the separator; with none, split yields one element and
            // get(1) throws. The limit 0 means no limit, so in "a<sep>b<sep>c" key a gets value b
            // and c is dropped.
            bundleBuilder.put((String) split.get(0), (String) split.get(1));
        }

        AppLog.onEventV3(eventName, bundleBuilder.build());
    }

}
