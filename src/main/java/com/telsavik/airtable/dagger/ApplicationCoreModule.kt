/*
 * Dagger module for app-wide basics: default shared preferences, a state watcher, the server URL
 * from resources and the build flavor. It also binds the active-activity manager to its provider
 * interface.
 */
package com.telsavik.airtable.dagger

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.telsavik.airtable.R
import com.telsavik.airtable.app.ApplicationStateWatcher
import com.telsavik.airtable.dependencytools.qualifiers.BuildFlavor
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
interface ApplicationCoreModule {
    companion object {
        @Provides
        @Singleton
        fun provideSharePreferences(@ApplicationContext context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

        @Provides
        @Singleton
        fun provideApplicationStateWatcher(): ApplicationStateWatcher = ApplicationStateWatcher()

        /**
         * This is an unqualified String binding, read from resources once because it is a
         * singleton.
         */
        @Provides
        @Singleton
        fun provideServerUrl(@ApplicationContext context: Context): String = context.getString(R.string.server_url)

        /**
         * Unscoped and fixed, so every injection of the BuildFlavor-qualified String gets the same
         * literal.
         */
        @Provides
        @BuildFlavor
        fun provideBuildFlavor(): String = "production"
    }

    /**
     * Only the provider role is bound here, and the singleton manager backs it.
     */
    @Binds
    @Singleton
    fun provideActiveActivityProvider(manager: ActiveActivityManager): ActiveActivityProvider
}
