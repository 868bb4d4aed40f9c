/*
 * Supplies EventScheduler instances to the dependency graph. The factory holds one provider per
 * constructor dependency. get asks each provider for its value at call time and builds a new
 * scheduler. create wraps the providers, and newInstance builds directly from ready values. In
 * both paths the argument order follows the EventScheduler constructor: executor, registry,
 * sender, store, guard.
 */
package com.brisarel.app.transport;

import com.brisarel.app.backends.BackendRegistry;
import com.brisarel.app.di.BindingFactory;
import com.brisarel.app.inject.SourceProvider;
import com.brisarel.app.persistence.EventStore;
import com.brisarel.app.scheduling.TransportStore;
import com.brisarel.app.synchronization.ExecutionGuard;

import java.util.concurrent.Executor;

public final class EventSchedulerFactory implements BindingFactory<EventScheduler> {
  public final SourceProvider<Executor> executorProvider;

  public final SourceProvider<BackendRegistry> registryProvider;

  public final SourceProvider<TransportStore> senderProvider;

  public final SourceProvider<EventStore> storeProvider;

  public final SourceProvider<ExecutionGuard> guardProvider;

  /**
   * Providers are only stored here; none is asked for a value until get runs.
   */
  public EventSchedulerFactory(SourceProvider<Executor> executorProvider,
      SourceProvider<BackendRegistry> registryProvider,
      SourceProvider<TransportStore> senderProvider,
      SourceProvider<EventStore> storeProvider, SourceProvider<ExecutionGuard> guardProvider) {
    this.executorProvider = executorProvider;
    this.registryProvider = registryProvider;
    this.senderProvider = senderProvider;
    this.storeProvider = storeProvider;
    this.guardProvider = guardProvider;
  }

  @Override
  public EventScheduler get() {
    // Nothing is cached in this factory, so every call constructs a distinct EventScheduler from
    // whatever the providers return at that moment.
    return newInstance(executorProvider.get(), registryProvider.get(), senderProvider.get(), storeProvider.get(), guardProvider.get());
  }

  public static EventSchedulerFactory create(SourceProvider<Executor> executorProvider,
      SourceProvider<BackendRegistry> registryProvider,
      SourceProvider<TransportStore> senderProvider,
      SourceProvider<EventStore> storeProvider, SourceProvider<ExecutionGuard> guardProvider) {
    return new EventSchedulerFactory(executorProvider, registryProvider, senderProvider, storeProvider, guardProvider);
  }

  /**
   * Callers that already hold all five dependencies can build a scheduler here without any
   * providers.
   */
  public static EventScheduler newInstance(Executor executor, BackendRegistry registry,
      TransportStore sender, EventStore store, ExecutionGuard guard) {
    return new EventScheduler(executor, registry, sender, store, guard);
  }
}
