/*
 * Wraps DataModule.getPreferencesManager in Dagger's Factory interface. Each get call resolves a
 * Context from the provider and passes it to the module, which builds a new UserPreferences; this
 * class keeps no instance. The non-null check throws with a fixed message if the module method
 * returns null, so a null result never reaches an injection site.
 */
package com.belvotia.teenstweens.conf;

import android.content.Context;

import com.belvotia.teenstweens.data.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_GetPreferencesManagerFactory implements Factory<UserPreferences> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_GetPreferencesManagerFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserPreferences get() {
    return provideInstance(module, contextProvider);
  }

  public static UserPreferences provideInstance(DataModule module,
      Provider<Context> contextProvider) {
    return proxyGetPreferencesManager(module, contextProvider.get());
  }

  public static DataModule_GetPreferencesManagerFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_GetPreferencesManagerFactory(module, contextProvider);
  }

  /**
   * Static path used by provideInstance, so the check applies whichever entry point is used.
   */
  public static UserPreferences proxyGetPreferencesManager(DataModule instance, Context context) {
    return Preconditions.checkNotNull(instance.getPreferencesManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
