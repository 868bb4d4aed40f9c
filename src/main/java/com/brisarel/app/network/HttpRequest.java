/*
 * Sends one HTTP request on its own HandlerThread, retrying on failure. start stores the method,
 * content type and body, starts a thread whose Handler uses MessageHandler, and posts message 1.
 * MessageHandler then calls perform through the static accessors until a call succeeds or
 * maxAttempts is reached, waiting timeout milliseconds between tries. perform opens a connection
 * to url, sets the method and headers, writes the body, and reads the response into responseCode
 * and responseBody. When the response is a non-empty 200, perform updates d.h. The running flag
 * stops a second start from overlapping one already in progress.
 */
package com.brisarel.app.network;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.pgl.ssdk.ces.d;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public abstract class HttpRequest {
    /**
     * Method code: 1 is POST, 3 PUT, 4 DELETE, 5 HEAD, 6 TRACE, and any other value means GET.
     */
    private int method;
    /**
     * Content-type code: 1 sends JSON, 2 sends octet-stream, and any other value sends no
     * Content-Type header.
     */
    private int contentType;
    private byte[] body;
    private HandlerThread thread;
    private Handler handler;
    /**
     * Must be set before start; an empty or malformed URL makes perform throw, catch the error and
     * return false.
     */
    public String url = "";
    /**
     * Holds -1 until a response code has been read.
     */
    private int responseCode = -1;
    private byte[] responseBody = null;
    /**
     * Milliseconds, used as the connect timeout, the read timeout and the delay between retries.
     */
    private int timeout = 10000;
    private int maxAttempts = 2;
    private int attempts = 0;
    private boolean running = false;
    private boolean directConnection = false;
    private HttpURLConnection connection = null;
    private String sessionId;

    public HttpRequest(Context context, String sessionId) {
        // A null or empty session id becomes "", which still yields a "sessionid=" cookie.
        this.sessionId = sessionId == null || sessionId.length() <= 0 ? "" : sessionId;
    }

    public static int getAttempts(HttpRequest request) {
        return request.attempts;
    }

    /**
     * Post-increment, so the value returned is the count before the increment.
     */
    public static int incrementAttempts(HttpRequest request) {
        return request.attempts++;
    }

    public static int getMaxAttempts(HttpRequest request) {
        return request.maxAttempts;
    }

    public static HandlerThread getThread(HttpRequest request) {
        return request.thread;
    }

    public static boolean execute(HttpRequest request) {
        return request.perform();
    }

    public static int getTimeout(HttpRequest request) {
        return request.timeout;
    }

    public static Handler getHandler(HttpRequest request) {
        return request.handler;
    }

    public static int setAttempts(HttpRequest request, int attempts) {
        request.attempts = attempts;
        return attempts;
    }

    /**
     * Adds the request headers once the connection is open. With a default locale of en_US the
     * Accept-Language value is "en_US,en". Any error while building it is swallowed, so a locale
     * problem never fails the request.
     */
    private void addHeaders(int type) {
        String mimeType;
        if (type != 1) {
            if (type != 2) {
                mimeType = "";
            } else {
                mimeType = "application/octet-stream";
            }
        } else {
            mimeType = "application/json; charset=utf-8";
        }
        if (mimeType.length() > 0) {
            this.connection.addRequestProperty("Content-Type", mimeType);
        }
        this.connection.addRequestProperty("Cookie", "sessionid=" + sessionId);
        try {
            String language = Locale.getDefault().getLanguage();
            URLConnection target;
            StringBuilder builder;
            String suffix;
            if (language.equalsIgnoreCase("")) {
                target = this.connection;
                builder = new StringBuilder();
                builder.append(Locale.getDefault().toString());
                builder.append(",");
                builder.append(language);
                suffix = "";
            } else {
                target = this.connection;
                builder = new StringBuilder();
                builder.append(Locale.getDefault().toString());
                builder.append(",");
                builder.append(language);
                suffix = "";
            }
            target.addRequestProperty("Accept-Language", builder.append(suffix).toString());
        } catch (Throwable e) {}
    }

    public static boolean setRunning(HttpRequest request, boolean running) {
        request.running = running;
        return running;
    }

    /**
     * Ignored while a run is in progress; otherwise it resets attempts and starts a fresh thread
     * for each call.
     */
    public void start(int method, int contentType, byte[] body) {
        if (running) {
            return;
        }
        this.method = method;
        this.contentType = contentType;
        this.body = body;
        running = true;
        attempts = 0;
        (thread = new HandlerThread("request")).start();
        (handler = new Handler(thread.getLooper(), new MessageHandler(this))).sendEmptyMessage(1);
    }

    /**
     * Returns true once the request is sent, whatever the status code; an error while reading the
     * response is swallowed and does not change that result. It returns false only for failures in
     * opening, configuring, writing or connecting.
     */
    private boolean perform() {
        boolean success;
        try {
            URL target = new URL(url);
            URLConnection opened;
            if (directConnection) {
                // Setting the default socket factory affects every HttpsURLConnection the process
                // creates afterwards, not only this one.
                HttpsURLConnection.setDefaultSSLSocketFactory(SSLContext.getInstance("TLS")
                        .getSocketFactory());
                opened = target.openConnection(Proxy.NO_PROXY);
            } else {
                opened = target.openConnection();
            }
            (this.connection = (HttpURLConnection) opened).setConnectTimeout(timeout);
            this.connection.setReadTimeout(timeout);
            int requestMethod = method;
            // Maps the method code to a verb; for example 3 gives PUT and 2 falls through to GET.
            String methodName = requestMethod != 1
                    ? requestMethod != 3 ? requestMethod != 4 ? requestMethod != 5 ? requestMethod != 6 ? "GET" : "TRACE" : "HEAD" : "DELETE" : "PUT"
                    : "POST";
            this.connection.setRequestMethod(methodName);
            addHeaders(contentType);
            byte[] payload = this.body;
            // The body is written only when it is non-empty; setDoOutput must precede
            // getOutputStream or the stream cannot be opened.
            if (payload != null && payload.length > 0) {
                this.connection.setDoOutput(true);
                OutputStream outputStream = this.connection.getOutputStream();
                outputStream.write(this.body);
                outputStream.flush();
                outputStream.close();
            }
            this.connection.connect();
            InputStream stream = null;
            try {
                this.responseCode = this.connection.getResponseCode();
                stream = this.connection.getInputStream();
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                // Copies the stream in chunks of at most 1024 bytes until read returns 0 or -1.
                while (true) {
                    int read = stream.read(buffer, 0, 1024);
                    if (read <= 0) {
                        break;
                    }
                    output.write(buffer, 0, read);
                }
                this.responseBody = output.toByteArray();
            } catch (Throwable readError) {
            }
            if (stream != null) {
                stream.close();
            }
            success = true;
        } catch (Throwable e) {
            e.printStackTrace();
            success = false;
        } finally {
            // Runs whether or not the request failed, so no connection stays open once perform
            // returns.
            HttpURLConnection current = this.connection;
            if (current != null) {
                current.disconnect();
                this.connection = null;
            }
        }
        if (success) {
            int code = this.responseCode;
            byte[] data = this.responseBody;
            // A non-empty 200 response is handed to the security SDK, which sets d.h from its result
            if (code == 200 && data != null) {
                try {
                    if (data.length > 0) {
                        if (((Integer) com.pgl.ssdk.ces.a.meta(223, null, data)).intValue() == 0) {
                            d.h = true;
                        } else {
                            d.h = false;
                        }
                    }
                } catch (Throwable e) {
                    d.h = false;
                }
            }
        }
        return success;
    }
}
