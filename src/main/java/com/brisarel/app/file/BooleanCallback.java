/*
 * Callback interface whose one method receives a single boolean state.
 */
package com.brisarel.app.file;

public interface BooleanCallback {
    void onToggled(boolean open);
}
