/*
 * Wraps DataModule.provideDelayer in Dagger's Factory interface. Each get call returns a new
 * Delayer from the module after a non-null check; this class caches nothing.
 */
package com.belvotia.teenstweens.conf;

import com.belvotia.teenstweens.util.Delayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideDelayerFactory implements Factory<Delayer> {
  private final DataModule module;

  public DataModule_ProvideDelayerFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public Delayer get() {
    return provideInstance(module);
  }

  public static Delayer provideInstance(DataModule module) {
    return proxyProvideDelayer(module);
  }

  public static DataModule_ProvideDelayerFactory create(DataModule module) {
    return new DataModule_ProvideDelayerFactory(module);
  }

  /**
   * Throws with a fixed message if the module returns null.
   */
  public static Delayer proxyProvideDelayer(DataModule instance) {
    return Preconditions.checkNotNull(instance.provideDelayer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
