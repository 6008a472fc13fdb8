/*
 * Dagger factory that builds Picasso through AppModule.providePicasso. It caches nothing, so every
 * get call runs the module method and builds a new Picasso instance.
 */
package com.belvotia.teenstweens.conf;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final AppModule module;

  public AppModule_ProvidePicassoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Picasso get() {
    return provideInstance(module);
  }

  public static Picasso provideInstance(AppModule module) {
    return proxyProvidePicasso(module);
  }

  public static AppModule_ProvidePicassoFactory create(AppModule module) {
    return new AppModule_ProvidePicassoFactory(module);
  }

  public static Picasso proxyProvidePicasso(AppModule instance) {
    // If the module returns null, this throws with the given message rather than injecting null.
    return Preconditions.checkNotNull(instance.providePicasso(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
