/*
 * Each instance, and so each subclass instance, gets its own default OkHttpClient.
 */
package client;

import okhttp3.OkHttpClient;

/**
 * Holds the HTTP client that subclasses build on.
 */
public class BaseClient {

    public OkHttpClient httpClient = new OkHttpClient();
}
