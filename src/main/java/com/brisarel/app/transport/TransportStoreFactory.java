/*
 * Supplies a TransportStore to the dependency graph. It takes a Context, an EventStore, a
 * TransportRuntime and a TimeSource from its providers and hands them to TransportModule. get
 * fetches all four on every call, and create wraps the providers. provideTransportStore builds
 * from ready values and checks the result against null with the given message.
 */
package com.brisarel.app.transport;

import android.content.Context;

import com.brisarel.app.di.BindingFactory;
import com.brisarel.app.di.Preconditions;
import com.brisarel.app.inject.SourceProvider;
import com.brisarel.app.persistence.EventStore;
import com.brisarel.app.scheduling.TransportRuntime;
import com.brisarel.app.scheduling.TransportStore;
import com.brisarel.app.clock.TimeSource;

public final class TransportStoreFactory implements BindingFactory<TransportStore> {
  public final SourceProvider<Context> contextProvider;

  /**
   * clockProvider yields the EventStore, which goes in as the second argument; the runtime comes
   * from runtimeProvider.
   */
  public final SourceProvider<EventStore> clockProvider;

  public final SourceProvider<TransportRuntime> runtimeProvider;

  public final SourceProvider<TimeSource> configProvider;

  public TransportStoreFactory(SourceProvider<Context> contextProvider,
      SourceProvider<EventStore> clockProvider,
      SourceProvider<TransportRuntime> runtimeProvider,
      SourceProvider<TimeSource> configProvider) {
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
    this.runtimeProvider = runtimeProvider;
    this.configProvider = configProvider;
  }

  @Override
  public TransportStore get() {
    // Argument order must match provideTransportStore: context, event store, runtime, time source;
    // each get builds a new store.
    return provideTransportStore(contextProvider.get(), clockProvider.get(), runtimeProvider.get(), configProvider.get());
  }

  public static TransportStoreFactory create(SourceProvider<Context> contextProvider,
      SourceProvider<EventStore> clockProvider,
      SourceProvider<TransportRuntime> runtimeProvider,
      SourceProvider<TimeSource> configProvider) {
    return new TransportStoreFactory(contextProvider, clockProvider, runtimeProvider, configProvider);
  }

  public static TransportStore provideTransportStore(Context context, EventStore eventStore,
      TransportRuntime clock, TimeSource config) {
    return Preconditions.checkNotNull(TransportModule.provideTransportStore(context, eventStore, clock, config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
