package com.brisarel.app.adconfig2;

import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.text.StringDecoder;

public final class AdConfig {
    public String name = "";

    public String label = "";

    public long size;

    public String location = "";

    public final String getName() {
        return this.name;
    }

    public final String getLabel() {
        return this.label;
    }

    public final long getSize() {
        return this.size;
    }

    public final String getLocation() {
        return this.location;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.name = name;
    }

    public final void setLabel(String label) {
        Intrinsics.checkNotNullParameter(label, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.label = label;
    }

    public final void setSize(long size) {
        this.size = size;
    }

    public final void setLocation(String location) {
        Intrinsics.checkNotNullParameter(location, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.location = location;
    }

    // The item as the waterfalls read it: the ad format, the network, the network's placement id and the
    // pause after the session start (label, name, location and size of the remote settings).
    public final String getAdType() {
        return this.label;
    }

    public final String getNetwork() {
        return this.name;
    }

    public final String getPlacementId() {
        return this.location;
    }

    public final long getSessionIntervalMillis() {
        return this.size;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
