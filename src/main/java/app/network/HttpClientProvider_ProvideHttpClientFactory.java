/*
 * Supplies a new OkHttpClient with default settings on every call.
 */
package app.network;

import okhttp3.OkHttpClient;

public final class HttpClientProvider_ProvideHttpClientFactory {
  public static OkHttpClient provideHttpClient() {
    return new OkHttpClient.Builder().build();
  }
}
