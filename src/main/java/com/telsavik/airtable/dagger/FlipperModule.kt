/*
 * Binds an Optional FlipperClient into the application-wide Hilt graph, so classes can inject it
 * and check whether it is present before using it.
 */
package com.telsavik.airtable.dagger

import android.content.Context
import com.facebook.flipper.core.FlipperClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.Optional
import javax.inject.Singleton

/**
 * Provides an optional Flipper client, which is always empty.
 */
@Module
@InstallIn(SingletonComponent::class)
class FlipperModule {

    /**
     * The provider is scoped to the singleton component, so every injection point shares one
     * Optional instance.
     */
    @Provides
    @Singleton
    fun provideOptionalFlipperAgent(@ApplicationContext context: Context): Optional<FlipperClient> {
        return Optional.empty()
    }
}
