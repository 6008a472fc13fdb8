/*
 * Wraps DataModule.provideInitialDataSetup in Dagger's Factory interface. Each get call resolves
 * both a Context and an ObjectMapper from their providers, then passes them to the module, which
 * builds a new InitialDataSetup. The module method itself is not a singleton, so repeated get
 * calls give separate objects that share whatever the providers return. The result is checked for
 * null before it is returned.
 */
package com.belvotia.teenstweens.conf;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.belvotia.teenstweens.conf.DataModule.InitialDataSetup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideInitialDataSetupFactory implements Factory<InitialDataSetup> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ObjectMapper> mapperProvider;

  public DataModule_ProvideInitialDataSetupFactory(DataModule module,
      Provider<Context> contextProvider, Provider<ObjectMapper> mapperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public InitialDataSetup get() {
    return provideInstance(module, contextProvider, mapperProvider);
  }

  public static InitialDataSetup provideInstance(DataModule module, Provider<Context> contextProvider,
      Provider<ObjectMapper> mapperProvider) {
    // Both providers are resolved on every call, so a provider that creates its objects on demand
    // does so each time.
    return proxyProvideInitialDataSetup(module, contextProvider.get(), mapperProvider.get());
  }

  public static DataModule_ProvideInitialDataSetupFactory create(DataModule module,
      Provider<Context> contextProvider, Provider<ObjectMapper> mapperProvider) {
    return new DataModule_ProvideInitialDataSetupFactory(module, contextProvider, mapperProvider);
  }

  /**
   * Throws with a fixed message if the module returns null.
   */
  public static InitialDataSetup proxyProvideInitialDataSetup(DataModule instance, Context appContext,
      ObjectMapper mapper) {
    return Preconditions.checkNotNull(instance.provideInitialDataSetup(appContext, mapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
