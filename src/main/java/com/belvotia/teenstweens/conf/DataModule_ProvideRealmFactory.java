/*
 * Wraps DataModule.provideRealm in Dagger's Factory interface. Each get call resolves a
 * RealmConfiguration from its provider and asks the module for a Realm instance opened with it.
 * This class caches nothing, so every get opens a Realm instance that its receiver has to close.
 * The result is checked for null before it is returned.
 */
package com.belvotia.teenstweens.conf;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class DataModule_ProvideRealmFactory implements Factory<Realm> {
  private final DataModule module;

  private final Provider<RealmConfiguration> configurationProvider;

  public DataModule_ProvideRealmFactory(DataModule module,
      Provider<RealmConfiguration> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public Realm get() {
    return provideInstance(module, configurationProvider);
  }

  public static Realm provideInstance(DataModule module,
      Provider<RealmConfiguration> configurationProvider) {
    return proxyProvideRealm(module, configurationProvider.get());
  }

  public static DataModule_ProvideRealmFactory create(DataModule module,
      Provider<RealmConfiguration> configurationProvider) {
    return new DataModule_ProvideRealmFactory(module, configurationProvider);
  }

  /**
   * Throws with a fixed message if the module returns null.
   */
  public static Realm proxyProvideRealm(DataModule instance, RealmConfiguration realmConfiguration) {
    return Preconditions.checkNotNull(instance.provideRealm(realmConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
