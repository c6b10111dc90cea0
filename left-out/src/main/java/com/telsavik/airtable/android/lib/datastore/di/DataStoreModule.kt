package com.telsavik.airtable.android.lib.datastore.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
object DataStoreModule {
    /**
     * Every caller shares the one store that is tied to the application context, so no caller
     * opens a second store on the same file.
     */
    @Provides
    fun provideUserPreferencesDataStore(@ApplicationContext appContext: Context): DataStore<Preferences> = appContext.dataStore
}
