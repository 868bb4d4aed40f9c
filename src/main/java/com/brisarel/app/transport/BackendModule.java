/*
 * Builds the TransportRuntime from a TimeSource via TransportRuntime.create.
 */
package com.brisarel.app.transport;

import com.brisarel.app.scheduling.TransportRuntime;
import com.brisarel.app.clock.TimeSource;

public abstract class BackendModule {

  public static TransportRuntime provideRuntime(TimeSource config) {
    return TransportRuntime.create(config);
  }
}
