/*
 * Wraps DataModule.provideRealmConfig in Dagger's Factory interface. Each get call first resolves
 * an InitialDataSetup from its provider, then passes it to the module, which builds a new
 * RealmConfiguration holding that transaction as its seed step. The result is checked for null
 * before it is returned, and this class caches nothing.
 */
package com.belvotia.teenstweens.conf;

import com.belvotia.teenstweens.conf.DataModule.InitialDataSetup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class DataModule_ProvideRealmConfigFactory implements Factory<RealmConfiguration> {
  private final DataModule module;

  private final Provider<InitialDataSetup> initialDataSetupProvider;

  public DataModule_ProvideRealmConfigFactory(DataModule module,
      Provider<InitialDataSetup> initialDataSetupProvider) {
    this.module = module;
    this.initialDataSetupProvider = initialDataSetupProvider;
  }

  @Override
  public RealmConfiguration get() {
    return provideInstance(module, initialDataSetupProvider);
  }

  public static RealmConfiguration provideInstance(DataModule module,
      Provider<InitialDataSetup> initialDataSetupProvider) {
    // The InitialDataSetup is resolved before the configuration is built because the configuration
    // keeps it as its seeding step.
    return proxyProvideRealmConfig(module, initialDataSetupProvider.get());
  }

  public static DataModule_ProvideRealmConfigFactory create(DataModule module,
      Provider<InitialDataSetup> initialDataSetupProvider) {
    return new DataModule_ProvideRealmConfigFactory(module, initialDataSetupProvider);
  }

  /**
   * Throws with a fixed message if the module returns null.
   */
  public static RealmConfiguration proxyProvideRealmConfig(DataModule instance,
      InitialDataSetup initialDataSetup) {
    return Preconditions.checkNotNull(instance.provideRealmConfig(initialDataSetup), "Cannot return null from a non-@Nullable @Provides method");
  }
}
