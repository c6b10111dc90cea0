/*
 * Builds Toaster and TextUtilsWrapper instances, the toasters from the application context. Both
 * toasters are ToasterImpl; the @DebugToaster one also passes true, and the qualifier keeps the
 * two same-typed bindings apart.
 */
package com.telsavik.airtable.dependencytools.components

import android.content.Context
import com.telsavik.airtable.android.core.lib.utils.TextUtilsWrapper
import com.telsavik.airtable.android.core.lib.utils.TextUtilsWrapperImpl
import com.telsavik.airtable.android.core.lib.utils.Toaster
import com.telsavik.airtable.android.core.lib.utils.ToasterImpl
import com.telsavik.airtable.dependencytools.qualifiers.DebugToaster
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
class CommonAirtableModule {

    /**
     * Unscoped, so each injection gets a new ToasterImpl.
     */
    @Provides
    fun provideToaster(
        @ApplicationContext context: Context,
    ): Toaster {
        return ToasterImpl(context)
    }

    @DebugToaster
    @Provides
    fun provideDebugToaster(
        @ApplicationContext context: Context,
    ): Toaster {
        return ToasterImpl(context, true)
    }

    /**
     * Dagger keys this binding on the TextUtilsWrapper return type, not the method name.
     */
    @Provides
    fun testUtilsWrapper(): TextUtilsWrapper {
        return TextUtilsWrapperImpl()
    }
}
