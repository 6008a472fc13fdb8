/*
 * Adapts NetModule.provideRestAdapter to Dagger's Factory interface. On each get it pulls an
 * OkHttpClient from its provider and hands it to the module method. Because the module method is
 * unscoped, each get yields a new Retrofit.
 */
package com.belvotia.teenstweens.conf;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class NetModule_ProvideRestAdapterFactory implements Factory<Retrofit> {

    private final NetModule module;

    private final Provider<OkHttpClient> clientProvider;

    public NetModule_ProvideRestAdapterFactory(NetModule module, Provider<OkHttpClient> clientProvider) {

        this.module = module;
        this.clientProvider = clientProvider;
    }

    @Override
    public Retrofit get() {
        return provideInstance(module, clientProvider);
    }

    public static Retrofit provideInstance(NetModule module, Provider<OkHttpClient> clientProvider) {

        // The client provider is queried on every call; any reuse of a client depends on that
        // provider.
        return proxyProvideRestAdapter(module, clientProvider.get());
    }

    public static NetModule_ProvideRestAdapterFactory create(NetModule module, Provider<OkHttpClient> clientProvider) {

        return new NetModule_ProvideRestAdapterFactory(module, clientProvider);
    }

    public static Retrofit proxyProvideRestAdapter(NetModule instance, OkHttpClient client) {

        // A null Retrofit from the module method throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideRestAdapter(client), "Cannot return null from a non-@Nullable @Provides method");
    }
}
