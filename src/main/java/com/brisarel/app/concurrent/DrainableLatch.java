package com.brisarel.app.concurrent;

import java.util.concurrent.CountDownLatch;

public class DrainableLatch extends CountDownLatch {

    public DrainableLatch(int count) {
        super(count);
    }

    // Counts down until zero so that every waiting thread is released.
    public void drain() {
        while (getCount() > 0L) {
            countDown();
        }
    }
}
