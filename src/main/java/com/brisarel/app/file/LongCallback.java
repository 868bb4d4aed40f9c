/*
 * Callback interface whose one method receives a single long progress value.
 */
package com.brisarel.app.file;

public interface LongCallback {
    void onProgress(long i);
}
