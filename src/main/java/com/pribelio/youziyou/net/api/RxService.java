package com.pribelio.youziyou.net.api;

import com.pribelio.youziyou.utils.Constant;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the Retrofit API proxies (RxJava 1 Observables, Gson bodies). The base URL is the JVM
 * system property "api.base.url" when set, else Constant.URL_API; it is read once.
 */
public class RxService {

    private static final String BASE_URL = System.getProperty("api.base.url", Constant.URL_API);

    private static Retrofit retrofit;

    public static <T> T createApi(Class<T> clazz) {
        return getRetrofit().create(clazz);
    }

    private static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
