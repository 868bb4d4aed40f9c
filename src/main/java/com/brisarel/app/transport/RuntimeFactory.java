/*
 * Supplies a TransportRuntime to the dependency graph, built from a TimeSource that is taken from
 * the provider on each get call.
 */
package com.brisarel.app.transport;

import com.brisarel.app.di.BindingFactory;
import com.brisarel.app.di.Preconditions;
import com.brisarel.app.inject.SourceProvider;
import com.brisarel.app.scheduling.TransportRuntime;
import com.brisarel.app.clock.TimeSource;

public final class RuntimeFactory implements BindingFactory<TransportRuntime> {
  public final SourceProvider<TimeSource> provider;

  public RuntimeFactory(SourceProvider<TimeSource> provider) {
    this.provider = provider;
  }

  @Override
  public TransportRuntime get() {
    return provideRuntime(provider.get());
  }

  public static RuntimeFactory create(SourceProvider<TimeSource> provider) {
    return new RuntimeFactory(provider);
  }

  public static TransportRuntime provideRuntime(TimeSource config) {
    // Delegates to BackendModule and passes the result through Preconditions.checkNotNull with the
    // given message, so a null runtime is checked here before it reaches consumers.
    return Preconditions.checkNotNull(BackendModule.provideRuntime(config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
