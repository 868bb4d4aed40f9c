package com.brisarel.app.file;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.brisarel.app.text.StringDecoder;

import java.io.File;

public class MediaScanHelper {

    public static final String SCAN_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});


    public class ScanClient implements MediaScannerConnection.MediaScannerConnectionClient {


        public final void scanRecursive(File file, String mime) {
            if (file.isFile()) {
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
            scanRecursive(pendingFile, pendingPath);
        }

        @Override
        public void onScanCompleted(String s, Uri uri) {
            scanner.disconnect();
        }
    }

    public ScanClient scanClient;
    public MediaScannerConnection scanner = null;
    public File pendingFile = null;
    public String pendingPath = null;

    public MediaScanHelper(Context context) {
        if (scanClient == null) scanClient = new ScanClient();
        if (scanner == null)
            scanner = new MediaScannerConnection(context, scanClient);
    }

    public void scanPath(File path, String mime) {
        pendingFile = path;
        pendingPath = mime;
        scanner.connect();
    }
}
