package com.telsavik.airtable.sync.gcm;

import com.google.android.gms.iid.InstanceIDListenerService;

/**
 * Called when the instance ID token changes. It re-runs registration so the server receives the
 * new token.
 */
public class GcmInstanceIdListenerService extends InstanceIDListenerService {
  @Override
  public void onTokenRefresh() {
    // Fetch the updated Instance ID token and register it with the server
    RegistrationIntentService.start(this);
  }
}
