/*
 * Asks the system media scanner to index a file or every file under a directory, then disconnects
 * once all requested scans have reported back. scanPath records the target and MIME type and
 * connects; the connection callback walks the tree while pendingScans counts outstanding scans, so
 * the last completion disconnects. The helper and its inner client share this counter, the pending
 * target and the scanner connection.
 */
package com.brisarel.app.file;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.brisarel.app.text.StringDecoder;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

public class MediaScanHelper {

    public static final String SCAN_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});


    public class ScanClient implements MediaScannerConnection.MediaScannerConnectionClient {


        /**
         * Counts each file before queuing it so the counter cannot reach zero while scans remain;
         * directories are recursed into and an unlistable one is skipped.
         */
        public final void scanRecursive(File file, String mime) {
            if (file.isFile()) {
                pendingScans.incrementAndGet();
                scanner.scanFile(file.getAbsolutePath(), mime);
                return;
            }
            File[] children = file.listFiles();
            if (children == null) return;
            for (File child : children) {
                scanRecursive(child, mime);
            }
        }

        @Override
        public void onMediaScannerConnected() {
            if (pendingFile == null) return;
            // Held while the scans are queued, so that none finishing early disconnects the rest.
            pendingScans.incrementAndGet();
            scanRecursive(pendingFile, pendingPath);
            // Releases the hold: for a directory with two files the count goes 1, 3, 2 and reaches
            // 0 after both completions, while an empty directory disconnects right here.
            onScanCompleted(null, null);
        }

        @Override
        public void onScanCompleted(String s, Uri uri) {
            // Called by the scanner for each finished file and once directly as the hold release;
            // only the call that drops the count to zero disconnects.
            if (pendingScans.decrementAndGet() == 0) scanner.disconnect();
        }
    }

    public ScanClient scanClient;
    public final AtomicInteger pendingScans = new AtomicInteger();
    public MediaScannerConnection scanner = null;
    public File pendingFile = null;
    /**
     * Carries the MIME type passed to scanPath, not a path.
     */
    public String pendingPath = null;

    /**
     * Both fields are still null when the constructor body runs, so each helper gets its own
     * client and connection.
     */
    public MediaScanHelper(Context context) {
        if (scanClient == null) scanClient = new ScanClient();
        if (scanner == null)
            scanner = new MediaScannerConnection(context, scanClient);
    }

    /**
     * Scanning starts later, in onMediaScannerConnected, once the connection is established.
     */
    public void scanPath(File path, String mime) {
        pendingFile = path;
        pendingPath = mime;
        scanner.connect();
    }
}
