/*
 * Fetches a push token off the main thread and hands it to the app and to the sync API for
 * registration. start queues the work as an IntentService. onHandleIntent gets the token using the
 * project number from resources, then posts the storing and registering steps back onto the main
 * thread.
 */
package com.telsavik.airtable.sync.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.telsavik.airtable.R;
import com.telsavik.airtable.app.AirtableApp;
import com.telsavik.airtable.sync.ModelSyncApi;
import com.telsavik.airtable.common.ui.lib.androidcore.utils.RunnableUtils;
import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

public class RegistrationIntentService extends IntentService {

  public static void start(Context context) {
    context.startService(new Intent(context, RegistrationIntentService.class));
  }

  private static final String TAG = "RegIntentService";

  public RegistrationIntentService() {
    super(TAG);
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    try {
      String projectNumber = getResources().getString(R.string.project_number);
      InstanceID instanceID = InstanceID.getInstance(this);
      // getToken blocks while it contacts the service, which is why it runs here on the
      // IntentService worker thread.
      final String token = instanceID.getToken(projectNumber, "GCM");
      RunnableUtils.runOnMainThread(new Runnable() {
        @Override
        public void run() {
          AirtableApp.getInstance().putGcmToken(token);
          ModelSyncApi.registerForPushNotifications(token, getResources().getString(R.string.push_platform));
        }
      });
    } catch (IOException exception) {
      // On failure the error is only logged: no token is stored and no registration is sent until
      // the service runs again.
      Log.e(TAG, "IOException getting token " + exception.toString());
    }
  }
}
