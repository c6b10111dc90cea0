/*
 * Adds an empty contribution to the Set<Interceptor> multibinding, so the set can resolve when no
 * other module adds elements.
 */
package com.telsavik.airtable.di

import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet
import okhttp3.Interceptor

@Suppress("unused", "SpellCheckingInspection")
@Module
object ReleaseHttpClientsModule {
    // Release builds contribute no extra interceptors
    @Provides
    @ElementsIntoSet
    fun provideInterceptors(): Set<Interceptor> = setOf()
}
