/*
 * Hilt bindings for release builds in the singleton component: SentryInitializer resolves to
 * ReleaseSentryInitializer, and the @FirebaseAppIdResource string comes from a release resource.
 */
package com.telsavik.airtable.di

import android.content.Context
import com.telsavik.airtable.R
import com.telsavik.airtable.annotations.FirebaseAppIdResource
import com.telsavik.airtable.ReleaseSentryInitializer
import com.telsavik.airtable.util.SentryInitializer
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface ReleaseAppInitModule {
    @Binds
    fun provideSentryInitializer(releaseSentryInitializer: ReleaseSentryInitializer): SentryInitializer

    companion object {
        @Provides
        @FirebaseAppIdResource
        fun provideFirebaseAppIdResource(@ApplicationContext context: Context): String {
            // Reads the release build's Firebase app id from string resources.
            return context.getString(R.string.firebase_release_google_app_id)
        }
    }
}
