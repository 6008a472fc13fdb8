/*
 * Adapts NetModule.provideNetService to Dagger's Factory interface. On each get it pulls a
 * Retrofit from the injected provider and passes it to the module method. The static methods
 * repeat the same steps without needing a factory instance.
 */
package com.belvotia.teenstweens.conf;

import com.belvotia.teenstweens.api.NetService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class NetModule_ProvideNetServiceFactory implements Factory<NetService> {
  private final NetModule module;
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideNetServiceFactory(
      NetModule module, Provider<Retrofit> retrofitProvider) {

    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NetService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static NetService provideInstance(
      NetModule module, Provider<Retrofit> retrofitProvider) {

    // The Retrofit provider is queried on every call; any caching comes from the provider, not
    // from this class.
    return proxyProvideNetService(module, retrofitProvider.get());
  }

  public static NetModule_ProvideNetServiceFactory create(
      NetModule module, Provider<Retrofit> retrofitProvider) {

    return new NetModule_ProvideNetServiceFactory(module, retrofitProvider);
  }

  public static NetService proxyProvideNetService(NetModule instance, Retrofit retrofit) {

    // A null from the module method throws NullPointerException with this message, rather than
    // passing null into the graph.
    return Preconditions.checkNotNull(instance.provideNetService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
