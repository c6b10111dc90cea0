/*
 * Checks that ColumnDataProviderFactoryImpl hands out the number provider for number columns, that
 * number group keys follow the column's decimal precision, and that a type missing from its map,
 * or no type at all, gets the text provider.
 */
package com.telsavik.airtable.model.lib.column

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.dagger.ColumnDataProviderModule
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.column.columndataproviders.ColumnDataProvider
import com.telsavik.airtable.model.lib.utils.TextComparatorsImpl
import javax.inject.Provider
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ColumnDataProviderFactoryTest {
    /**
     * Fatal and non-fatal reports rethrow the throwable, so any error a provider reports fails the
     * test. Warnings and info messages are ignored.
     */
    private val exceptionLogger = object : ExceptionLogger {
        override fun setUser(userId: String) = Unit
        override fun reportFatalException(throwable: Throwable, description: String?, crashIfDebug: Boolean) = throw throwable
        override fun reportFatalException(throwable: Throwable) = throw throwable
        override fun reportNonFatalException(throwable: Throwable, description: String?, crashIfDebug: Boolean) = throw throwable
        override fun reportNonFatalException(throwable: Throwable) = throw throwable
        override fun reportWarning(throwable: Throwable, description: String?) = Unit
        override fun reportWarning(message: String, params: Map<String, String>) = Unit
        override fun reportInfoMessage(message: String) = Unit
        override fun reportInfoMessage(message: String, params: Map<String, String>) = Unit
    }
    private val text = ColumnDataProviderModule.provideTextColumnDataProvider(exceptionLogger, Json, TextComparatorsImpl())
    private val number = ColumnDataProviderModule.provideNumberColumnDataProvider(exceptionLogger, Json)
    /**
     * Only TEXT and NUMBER have providers here; every other type relies on the factory's fallback.
     */
    private val factory = ColumnDataProviderFactoryImpl(
        mapOf<ColumnType, Provider<ColumnDataProvider<*>>>(ColumnType.TEXT to Provider { text }, ColumnType.NUMBER to Provider { number }),
    )

    @Test
    fun numbersGroupAtTheColumnsPrecisionAndUnmappedTypesFallBackToText() {
        val provider = factory.dataProviderForColumn(ColumnType.NUMBER)
        // With precision 2, values are grouped by their value at two decimal places.
        val options = ColumnTypeOptions(format = "decimal", precision = 2)
        fun key(value: Double) = provider.getCellValueAsGroupKey(JsonPrimitive(value), options, null, null)

        // 1.004 and 1.001 both group at 1.00, so they compare as equal. 1.006 groups at 1.01, so
        // 1.004 sorts before it, which shows the keys are rounded, not truncated.
        assertEquals(0, provider.compareGroupKey(key(1.004), key(1.001), options, null, null))
        assertTrue(provider.compareGroupKey(key(1.004), key(1.006), options, null, null) < 0)
        assertNotEquals(key(2.0).keyValue, key(1.0).keyValue)

        // RATING has no entry in the map, and null has none either; both get the very same text
        // provider instance.
        assertSame(text, factory.dataProviderForColumn(ColumnType.RATING))
        assertSame(text, factory.dataProviderForColumn(null))
    }
}
