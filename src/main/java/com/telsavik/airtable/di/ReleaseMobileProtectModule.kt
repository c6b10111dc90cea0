package com.telsavik.airtable.di

import com.telsavik.airtable.mobileprotect.MobileProtectWrapper
import com.telsavik.airtable.mobileprotect.RealMobileProtectWrapper
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The implementation for release builds.
 */
@Suppress("unused")
@Module
@InstallIn(SingletonComponent::class)
interface ReleaseMobileProtectModule {

    /**
     * Binds the real implementation as the MobileProtectWrapper.
     */
    @Binds
    fun provideMobileProtectWrapper(
        wrapper: RealMobileProtectWrapper,
    ): MobileProtectWrapper
}
