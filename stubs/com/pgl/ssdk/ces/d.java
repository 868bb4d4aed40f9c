// Stand-in for com.pgl.ssdk.ces.d (Pangle security SDK, renamed by R8; not served). Its one field h is the flag
// that network.HttpRequest sets from the SDK's verdict on a server answer: true when the SDK took the answer.
package com.pgl.ssdk.ces;

public final class d {
    public static volatile boolean h;

    private d() {
    }
}
