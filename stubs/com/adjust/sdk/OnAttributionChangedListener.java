// Stand-in for com.adjust.sdk.OnAttributionChangedListener (Adjust attribution SDK): the type of the lambda that
// AdjustConfig.setOnAttributionChangedListener takes.
package com.adjust.sdk;

public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
