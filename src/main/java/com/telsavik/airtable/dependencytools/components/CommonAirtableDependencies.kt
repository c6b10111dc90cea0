/*
 * Exposes the toasters, the debug flag and the text helper to dependent components.
 */
package com.telsavik.airtable.dependencytools.components

import com.telsavik.airtable.android.core.lib.utils.TextUtilsWrapper
import com.telsavik.airtable.android.core.lib.utils.Toaster
import com.telsavik.airtable.dependencytools.qualifiers.DebugToaster
import com.telsavik.airtable.dependencytools.qualifiers.IsDebug

/**
 * Common dependencies exposed by the app-level dagger components.
 */
interface CommonAirtableDependencies {
    fun toaster(): Toaster
    /**
     * Both toasters share the Toaster type, so only this qualifier tells them apart.
     */
    @DebugToaster
    fun debugToaster(): Toaster
    @IsDebug
    fun isDebug(): Boolean

    fun textUtilsWrapper(): TextUtilsWrapper
}
