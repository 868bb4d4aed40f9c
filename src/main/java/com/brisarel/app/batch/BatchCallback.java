/*
 * Callback contract for a batch run: start, stop, errors with a code and message, the final app
 * list, and changes to single items.
 */
package com.brisarel.app.batch;

import com.brisarel.app.v4.AppInfo;

import java.util.List;

public interface BatchCallback {

    void onStart();

    void onStop();

    void onError(int errorCode, String message);

    void onResult(List<AppInfo> results);

    void onItemChanged(int position, int type, AppInfo item);
}
