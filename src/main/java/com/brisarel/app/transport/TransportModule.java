/*
 * Builds the TransportStore as a DefaultTransportStore from the context, the event store and the
 * transport runtime.
 */
package com.brisarel.app.transport;

import android.content.Context;

import com.brisarel.app.persistence.EventStore;
import com.brisarel.app.scheduling.DefaultTransportStore;
import com.brisarel.app.scheduling.TransportRuntime;
import com.brisarel.app.scheduling.TransportStore;
import com.brisarel.app.clock.TimeSource;

public abstract class TransportModule {
  public static TransportStore provideTransportStore(Context context, EventStore eventStore, TransportRuntime clock, TimeSource config) {
    return new DefaultTransportStore(context, eventStore, clock);
  }
}
