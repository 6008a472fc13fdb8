/*
 * Adapts NetModule.provideOkHttpClient to Dagger's Factory interface. On each get it pulls a
 * Context and a UserPreferences from their providers and passes both to the module method. Nothing
 * is cached here, so every get returns a newly built client.
 */
package com.belvotia.teenstweens.conf;

import android.content.Context;

import com.belvotia.teenstweens.data.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings("unchecked")
public final class NetModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetModule module;
  private final Provider<Context> contextProvider;
  private final Provider<UserPreferences> preferencesProvider;

  public NetModule_ProvideOkHttpClientFactory(
      NetModule module, Provider<Context> contextProvider, Provider<UserPreferences> preferencesProvider) {

    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, contextProvider, preferencesProvider);
  }

  public static OkHttpClient provideInstance(
      NetModule module, Provider<Context> contextProvider, Provider<UserPreferences> preferencesProvider) {

    // Both providers are resolved before the module method runs, context first and then
    // preferences.
    return proxyProvideOkHttpClient(module, contextProvider.get(), preferencesProvider.get());
  }

  /**
   * Equivalent to calling the constructor.
   */
  public static NetModule_ProvideOkHttpClientFactory create(
      NetModule module, Provider<Context> contextProvider, Provider<UserPreferences> preferencesProvider) {

    return new NetModule_ProvideOkHttpClientFactory(module, contextProvider, preferencesProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient(
      NetModule instance, Context context, UserPreferences preferences) {

    // A null client from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(context, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
