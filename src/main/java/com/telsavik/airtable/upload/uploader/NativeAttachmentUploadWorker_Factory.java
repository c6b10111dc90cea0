/*
 * Creates NativeAttachmentUploadWorker by joining two values known only when WorkManager starts
 * the work, the Context and WorkerParameters, with three dependencies read from providers. The
 * class does not implement Factory because get needs those runtime arguments. The assisted factory
 * implementation calls get once for each worker it builds.
 */
package com.telsavik.airtable.upload.uploader;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Provider;

import io.ktor.client.HttpClient;

import kotlinx.serialization.json.Json;

public final class NativeAttachmentUploadWorker_Factory {
  private final Provider<AirtableHttpClient> airtableHttpClientProvider;

  /**
   * A second HttpClient, kept separate from the AirtableHttpClient. The constructor receives both,
   * and only argument position tells them apart.
   */
  private final Provider<HttpClient> externalHttpClientProvider;

  private final Provider<Json> jsonProvider;

  public NativeAttachmentUploadWorker_Factory(
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<HttpClient> externalHttpClientProvider, Provider<Json> jsonProvider) {
    this.airtableHttpClientProvider = airtableHttpClientProvider;
    this.externalHttpClientProvider = externalHttpClientProvider;
    this.jsonProvider = jsonProvider;
  }

  public NativeAttachmentUploadWorker get(Context context, WorkerParameters workerParams) {
    // The providers are read on every call, so each worker receives whatever the bindings' scopes
    // supply at that moment. The two runtime arguments are passed through unchanged.
    return newInstance(context, workerParams, airtableHttpClientProvider.get(), externalHttpClientProvider.get(), jsonProvider.get());
  }

  public static NativeAttachmentUploadWorker_Factory create(
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<HttpClient> externalHttpClientProvider, Provider<Json> jsonProvider) {
    return new NativeAttachmentUploadWorker_Factory(airtableHttpClientProvider, externalHttpClientProvider, jsonProvider);
  }

  public static NativeAttachmentUploadWorker newInstance(Context context,
      WorkerParameters workerParams, AirtableHttpClient airtableHttpClient,
      HttpClient externalHttpClient, Json json) {
    return new NativeAttachmentUploadWorker(context, workerParams, airtableHttpClient, externalHttpClient, json);
  }
}
