package com.brisarel.app.transport;

import com.brisarel.app.callbacks.TransportCallback;
import com.brisarel.app.transportcore.TransportContext;
import com.brisarel.app.transportcore.TransportEvent;

/** Sends a {@link TransportEvent} for the given {@link TransportContext}. */
public interface EventSender {

    void send(TransportContext transportContext, TransportEvent event,
            TransportCallback callback);
}
