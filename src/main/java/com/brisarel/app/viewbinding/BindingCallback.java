/*
 * Callback interface that receives a ViewBinding through its single bind method.
 */
package com.brisarel.app.viewbinding;

import androidx.viewbinding.ViewBinding;

public interface BindingCallback {
    void bind(final ViewBinding binding);
}
