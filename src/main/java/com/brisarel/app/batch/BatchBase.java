/*
 * Component whose refresh does nothing, so a refresh request on it has no effect.
 */
package com.brisarel.app.batch;

import androidx.compose.runtime.internal.StabilityInferred;

import com.brisarel.app.common.BaseComponent;

@StabilityInferred(parameters = 0)
public class BatchBase extends BaseComponent {

    // 空实现
    @Override
    public void refresh() {
    }
}
