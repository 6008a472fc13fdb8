/*
 * Wraps DataModule.provideDefaultMapper in Dagger's Factory interface. It has no providers of its
 * own because the module method takes no arguments. Each get builds a new mapper, and the result
 * is checked for null.
 */
package com.belvotia.teenstweens.conf;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideDefaultMapperFactory implements Factory<ObjectMapper> {
  private final DataModule module;

  public DataModule_ProvideDefaultMapperFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public ObjectMapper get() {
    return provideInstance(module);
  }

  public static ObjectMapper provideInstance(DataModule module) {
    return proxyProvideDefaultMapper(module);
  }

  public static DataModule_ProvideDefaultMapperFactory create(DataModule module) {
    return new DataModule_ProvideDefaultMapperFactory(module);
  }

  /**
   * Throws with a fixed message if the module returns null.
   */
  public static ObjectMapper proxyProvideDefaultMapper(DataModule instance) {
    return Preconditions.checkNotNull(instance.provideDefaultMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
