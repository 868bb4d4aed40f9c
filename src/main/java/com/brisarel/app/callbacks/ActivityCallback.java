/*
 * Callback interface that hands a single Activity to its implementor.
 */
package com.brisarel.app.callbacks;

import android.app.Activity;

public interface ActivityCallback {
    void onActivity(Activity activity);
}
