package app.network;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitProvider_RetrofitFactory {
  /** The API's base URL is this system property, by default the API server on this machine. */
  public static final String BASE_URL_PROPERTY = "api.base.url";

  public static Retrofit retrofit(OkHttpClient client, Gson gson) {
    return new Retrofit.Builder()
        .baseUrl(System.getProperty(BASE_URL_PROPERTY, "http://127.0.0.1:8689/"))
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build();
  }
}
