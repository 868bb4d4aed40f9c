package com.brisarel.app.bundle;

import android.os.Bundle;

/** Collects the parameters of one analytics event. */
public final class BundleBuilder {
    public final Bundle bundle = new Bundle();

    public final Bundle getBundle() {
        return this.bundle;
    }

    public final BundleBuilder put(String key, String value) {
        this.bundle.putString(key, value);
        return this;
    }

    public final BundleBuilder putLong(String key, long value) {
        this.bundle.putLong(key, value);
        return this;
    }

    public final Bundle build() {
        return this.bundle;
    }
}
