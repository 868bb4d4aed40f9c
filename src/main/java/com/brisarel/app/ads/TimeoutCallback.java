package com.brisarel.app.ads;

public interface TimeoutCallback {
    void onTimeout();

    void onFailure(AdStateListener listener);

    void onSuccess(AdError2 result);
}
