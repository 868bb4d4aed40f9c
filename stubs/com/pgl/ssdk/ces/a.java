// Stand-in for com.pgl.ssdk.ces.a (Pangle security SDK, renamed by R8; not served), whose meta is the SDK's one
// entry into its native code. The one operation the app calls, 223, hands the SDK the body of a server answer:
// here the SDK keeps the bytes (the last answer can be read back) and returns 0, the code for an answer taken;
// anything that is not a byte array is refused with 1.
package com.pgl.ssdk.ces;

import android.content.Context;

public final class a {
    private static volatile byte[] lastAnswer;

    private a() {
    }

    public static Object meta(int operation, Context context, Object argument) {
        if (operation == 223 && argument instanceof byte[]) {
            lastAnswer = ((byte[]) argument).clone();
            return 0;
        }
        return 1;
    }

    /** The last server answer handed to the SDK, or null. */
    public static byte[] lastAnswer() {
        byte[] answer = lastAnswer;
        return answer == null ? null : answer.clone();
    }
}
