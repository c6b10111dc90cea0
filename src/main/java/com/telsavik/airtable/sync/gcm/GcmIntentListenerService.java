/*
 * Receives push messages from Google Cloud Messaging and passes each one straight to the base
 * GcmListenerService handling, with no further work.
 */
package com.telsavik.airtable.sync.gcm;

import android.os.Bundle;

import com.google.android.gms.gcm.GcmListenerService;

public class GcmIntentListenerService extends GcmListenerService {

  private static final String TAG = "GcmListenerService";

  @Override
  public void onMessageReceived(String senderId, Bundle extras) {
    super.onMessageReceived(senderId, extras);
  }
}
