/*
 * Reads a long value from remote settings and records it as one user profile property through
 * AppLog. Any failure, checked or not, is rethrown unchanged.
 */
package com.brisarel.app.analytics4;

import com.bytedance.applog.AppLog;
import com.brisarel.app.analytics2.RemoteSettings;
import com.brisarel.app.text.StringDecoder;

import org.json.JSONObject;

public final class ProfileReporter {
    public static final void reportProfile() {
        try {
            AppLog.profileSet(new JSONObject().put(StringDecoder.decode(new byte[] {}, new byte[] {}), RemoteSettings.getLong(StringDecoder.decode(new byte[] {}, new byte[] {}))));
       } catch (Throwable thrown) {
            // sneakyThrow always throws itself, so this throw is never reached; it only satisfies
            // the compiler.
            throw sneakyThrow(thrown);
       }
   }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
