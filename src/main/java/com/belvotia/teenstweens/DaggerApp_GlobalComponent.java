/*
 * Wires App.GlobalComponent together. The Builder collects the three modules, and initialize turns
 * each module method into a Provider that holds the providers it depends on. Each getter just
 * calls get() on one provider. Bindings wrapped in DoubleCheck cache their first result for the
 * component's life: the ObjectMapper, RealmConfiguration, UserPreferences, FbAnalytics, NetService
 * and Picasso. Context, Delayer, InitialDataSetup, Realm, OkHttpClient and Retrofit come from
 * unwrapped factories and are asked for again on every get().
 */
package com.belvotia.teenstweens;

import android.content.Context;

import com.belvotia.teenstweens.api.NetService;
import com.belvotia.teenstweens.conf.AppModule;
import com.belvotia.teenstweens.conf.AppModule_ProvideAppContextFactory;
import com.belvotia.teenstweens.conf.AppModule_ProvidePicassoFactory;
import com.belvotia.teenstweens.conf.DataModule;
import com.belvotia.teenstweens.conf.DataModule_GetGATrackerFactory;
import com.belvotia.teenstweens.conf.DataModule_GetPreferencesManagerFactory;
import com.belvotia.teenstweens.conf.DataModule_ProvideDefaultMapperFactory;
import com.belvotia.teenstweens.conf.DataModule_ProvideDelayerFactory;
import com.belvotia.teenstweens.conf.DataModule_ProvideInitialDataSetupFactory;
import com.belvotia.teenstweens.conf.DataModule_ProvideRealmConfigFactory;
import com.belvotia.teenstweens.conf.DataModule_ProvideRealmFactory;
import com.belvotia.teenstweens.conf.NetModule;
import com.belvotia.teenstweens.conf.NetModule_ProvideNetServiceFactory;
import com.belvotia.teenstweens.conf.NetModule_ProvideOkHttpClientFactory;
import com.belvotia.teenstweens.conf.NetModule_ProvideRestAdapterFactory;
import com.belvotia.teenstweens.data.UserPreferences;
import com.belvotia.teenstweens.util.Delayer;
import com.belvotia.teenstweens.util.FbAnalytics;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * App.GlobalComponent on the modules' factories, written in the form Dagger generates.
 * Singleton bindings are wrapped in DoubleCheck; the others build a new instance on each get().
 */
public final class DaggerApp_GlobalComponent implements App.GlobalComponent {
  private Provider<Context> provideAppContextProvider;

  private Provider<Delayer> provideDelayerProvider;

  private Provider<ObjectMapper> provideDefaultMapperProvider;

  private Provider<com.belvotia.teenstweens.conf.DataModule.InitialDataSetup> provideInitialDataSetupProvider;

  private Provider<RealmConfiguration> provideRealmConfigProvider;

  private Provider<Realm> provideRealmProvider;

  private Provider<UserPreferences> getPreferencesManagerProvider;

  private Provider<FbAnalytics> getGATrackerProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRestAdapterProvider;

  private Provider<NetService> provideNetServiceProvider;

  private Provider<Picasso> providePicassoProvider;

  /**
   * Only reachable through Builder.build, which has made sure all three modules are non-null
   * before initialize reads them.
   */
  private DaggerApp_GlobalComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory receives the Provider objects themselves, so every provider
   * must be assigned before it is passed on. Passing a field that is still unassigned would hand
   * that factory null.
   */
  private void initialize(final Builder builder) {
    this.provideAppContextProvider = AppModule_ProvideAppContextFactory.create(builder.appModule);
    this.provideDelayerProvider = DataModule_ProvideDelayerFactory.create(builder.dataModule);
    // Cached, so every InitialDataSetup built from it shares the same ObjectMapper.
    this.provideDefaultMapperProvider =
        DoubleCheck.provider(DataModule_ProvideDefaultMapperFactory.create(builder.dataModule));
    this.provideInitialDataSetupProvider =
        DataModule_ProvideInitialDataSetupFactory.create(
            builder.dataModule, provideAppContextProvider, provideDefaultMapperProvider);
    // Cached: the configuration is built once. InitialDataSetup is requested only here, so in
    // practice one setup instance is made through this path.
    this.provideRealmConfigProvider =
        DoubleCheck.provider(
            DataModule_ProvideRealmConfigFactory.create(
                builder.dataModule, provideInitialDataSetupProvider));
    // Not cached: every getRealm() call goes back to the factory, and all of them use the one
    // cached configuration.
    this.provideRealmProvider =
        DataModule_ProvideRealmFactory.create(builder.dataModule, provideRealmConfigProvider);
    this.getPreferencesManagerProvider =
        DoubleCheck.provider(
            DataModule_GetPreferencesManagerFactory.create(
                builder.dataModule, provideAppContextProvider));
    this.getGATrackerProvider =
        DoubleCheck.provider(
            DataModule_GetGATrackerFactory.create(builder.dataModule, provideAppContextProvider));
    // OkHttpClient and Retrofit are unscoped, but only the NetService chain asks for them. Because
    // that chain's provider is cached, they are built as part of its first get().
    this.provideOkHttpClientProvider =
        NetModule_ProvideOkHttpClientFactory.create(
            builder.netModule, provideAppContextProvider, getPreferencesManagerProvider);
    this.provideRestAdapterProvider =
        NetModule_ProvideRestAdapterFactory.create(builder.netModule, provideOkHttpClientProvider);
    this.provideNetServiceProvider =
        DoubleCheck.provider(
            NetModule_ProvideNetServiceFactory.create(builder.netModule, provideRestAdapterProvider));
    this.providePicassoProvider =
        DoubleCheck.provider(AppModule_ProvidePicassoFactory.create(builder.appModule));
  }

  @Override
  public Delayer getDelayer() {
    return provideDelayerProvider.get();
  }

  @Override
  public RealmConfiguration getRealmConfig() {
    return provideRealmConfigProvider.get();
  }

  @Override
  public Realm getRealm() {
    return provideRealmProvider.get();
  }

  @Override
  public UserPreferences getUserPreferences() {
    return getPreferencesManagerProvider.get();
  }

  @Override
  public FbAnalytics getGATracker() {
    return getGATrackerProvider.get();
  }

  @Override
  public NetService getNetService() {
    return provideNetServiceProvider.get();
  }

  @Override
  public Picasso getPicasso() {
    return providePicassoProvider.get();
  }

  /**
   * appModule is required, while dataModule and netModule fall back to instances made with their
   * no-argument constructors in build. That is the same thing App passes explicitly.
   */
  public static final class Builder {
    private AppModule appModule;

    private DataModule dataModule;

    private NetModule netModule;

    private Builder() {}

    public App.GlobalComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      return new DaggerApp_GlobalComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Rejects null at once, rather than when build runs.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }
  }
}
