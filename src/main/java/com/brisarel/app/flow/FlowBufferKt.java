/*
 * Validates buffer capacity and overflow settings, then either fuses them into a fusable flow or
 * wraps the flow in a channel operator.
 */
package com.brisarel.app.flow;

import com.brisarel.app.channels.BufferOverflow;
import com.brisarel.app.channelflow.ChannelFlowOperator;
import com.brisarel.app.channelflow.Fuseable;

public final class FlowBufferKt {
    public static final <T> FusableFlow<T> buffer(FusableFlow<? extends T> fusableFlow, int i, BufferOverflow bufferOverflow) {
        boolean z = true;
        // Accepted capacities are any non-negative value, -2 or -1; for example -3 throws here.
        boolean z2 = i >= 0 || i == -2 || i == -1;
        if (!z2) {
            throw new IllegalArgumentException(("Buffer size should be non-negative, BUFFERED, or CONFLATED, but was " + i).toString());
        }
        // Capacity -1 is accepted only together with SUSPEND overflow.
        if (!(i != -1 || bufferOverflow == BufferOverflow.SUSPEND)) {
            z = false;
        }
        if (!z) {
            throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow".toString());
        }
        // A request of (-1, SUSPEND) becomes (0, DROP_OLDEST) before fusion.
        if (i == -1) {
            bufferOverflow = BufferOverflow.DROP_OLDEST;
            i = 0;
        }
        if (fusableFlow instanceof Fuseable) {
            return Fuseable.DefaultImpls.fuse$default((Fuseable) fusableFlow, null, i, bufferOverflow, 1, null);
        }
        return new ChannelFlowOperator<>(fusableFlow, null, i, bufferOverflow, 2, null);
    }

    /**
     * Bit 0 of the mask defaults capacity to -2 and bit 1 defaults overflow to SUSPEND; mask 3
     * applies both.
     */
    public static FusableFlow buffer$default(FusableFlow fusableFlow, int i, BufferOverflow bufferOverflow, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            i = -2;
        }
        if ((i2 & 2) != 0) {
            bufferOverflow = BufferOverflow.SUSPEND;
        }
        return FlowKt.buffer(fusableFlow, i, bufferOverflow);
    }
}
