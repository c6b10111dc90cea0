/*
 * Builds Firebase options from string resources plus an injected application ID, then starts the
 * default Firebase app with them.
 */
package com.telsavik.airtable.util

import android.content.Context
import com.telsavik.airtable.R
import com.telsavik.airtable.annotations.FirebaseAppIdResource
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class FirebaseInitializer @Inject constructor(
  @ApplicationContext private val context: Context,
  @FirebaseAppIdResource private val appIdResource: String
) {
  fun initFirebase(): FirebaseApp {
    // The key, project and sender ID come from the application context's resources, while the
    // application ID comes from the injected qualifier value.
    val builder: FirebaseOptions.Builder = FirebaseOptions.Builder()
        .setApiKey(context.getString(R.string.firebase_google_api_key))
        .setProjectId(context.getString(R.string.firebase_project_id))
        .setGcmSenderId(context.getString(R.string.firebase_sender_id))
        .setApplicationId(appIdResource)

    // Registers the default app. Firebase throws IllegalStateException if a default app already
    // exists, so this must run only once per process.
    return FirebaseApp.initializeApp(context, builder.build())
  }
}
