/*
 * Wraps DataModule.getGATracker in Dagger's Factory interface. Each get call resolves a Context
 * from its provider and calls the module method, which builds a new analytics wrapper; this class
 * keeps no instance. The result goes through a non-null check, which throws with a fixed message
 * if the module returns null.
 */
package com.belvotia.teenstweens.conf;

import android.content.Context;

import com.belvotia.teenstweens.util.FbAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_GetGATrackerFactory implements Factory<FbAnalytics> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_GetGATrackerFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FbAnalytics get() {
    return provideInstance(module, contextProvider);
  }

  public static FbAnalytics provideInstance(DataModule module, Provider<Context> contextProvider) {
    return proxyGetGATracker(module, contextProvider.get());
  }

  public static DataModule_GetGATrackerFactory create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_GetGATrackerFactory(module, contextProvider);
  }

  /**
   * Static path used by provideInstance; it keeps the same non-null check.
   */
  public static FbAnalytics proxyGetGATracker(DataModule instance, Context context) {
    return Preconditions.checkNotNull(instance.getGATracker(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
