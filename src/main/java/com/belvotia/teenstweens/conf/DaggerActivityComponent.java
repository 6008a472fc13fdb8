/*
 * Builds an ActivityComponent from an ActivityModule. The Builder takes the module, build checks
 * that it was set, and the constructor wraps the module in a provider factory. getContext asks
 * that provider each time, so the module's provideActivityContext runs on every call.
 */
package com.belvotia.teenstweens.conf;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * ActivityComponent on ActivityModule's factory, written in the form Dagger generates.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  private Provider<Context> provideActivityContextProvider;

  private DaggerActivityComponent(Builder builder) {
    this.provideActivityContextProvider =
        ActivityModule_ProvideActivityContextFactory.create(builder.activityModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Context getContext() {
    return provideActivityContextProvider.get();
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private Builder() {}

    public ActivityComponent build() {
      // build fails with IllegalStateException when activityModule was never called; the setter
      // itself already rejects a null module.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
  }
}
