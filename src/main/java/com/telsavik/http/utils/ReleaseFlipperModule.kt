/*
 * Dagger module that makes injecting FlipperInitializer yield NoopFlipperInitializer.
 */
package com.telsavik.http.utils

import dagger.Binds
import dagger.Module

@Module
interface ReleaseFlipperModule {
    @Binds
    fun provideFlipperInitializer(
        noopFlipperInitializer: NoopFlipperInitializer,
    ): FlipperInitializer
}
