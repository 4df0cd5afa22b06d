package com.braritor.backend.network;

import com.braritor.backend.BuildConfig;
import com.braritor.backend.utilities.Constants;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit instance every presenter and ErrorUtils use. The system property vendor.api.url
 * points it at another server; by default it uses BuildConfig's base address.
 */
public class ApiClient {

    private static Retrofit retrofit;

    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            String baseUrl = Constants.isRelease ? BuildConfig.BASE_URL_LIVE : BuildConfig.BASE_URL_UAT;
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("vendor.api.url", baseUrl))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
