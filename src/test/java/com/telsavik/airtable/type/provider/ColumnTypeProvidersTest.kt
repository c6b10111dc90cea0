/*
 * Checks ColumnTypeProviderFactory as the running AirtableApp's Hilt graph builds it. The factory
 * is taken through BaseColumnTypeProviderEntryPoint, and the tests check that each column type
 * maps to its provider class and that null maps to the unknown provider. They then run view
 * filters through the number, checkbox and linked-record providers.
 */
package com.telsavik.airtable.type.provider

import androidx.test.core.app.ApplicationProvider
import com.telsavik.airtable.app.AirtableApp
import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.model.lib.api.FilterOperator
import com.telsavik.airtable.model.lib.api.ColumnComparisonFilter
import com.telsavik.airtable.model.lib.api.ColumnType
import dagger.hilt.android.EntryPointAccessors
import com.google.firebase.FirebaseApp
import org.junit.After
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Editing a cell goes through the provider the app's Hilt graph binds for the column's type. */
@RunWith(RobolectricTestRunner::class)
class ColumnTypeProvidersTest {

    /** Each test gets a new Application in the same class loader; the app starts Firebase in onCreate. */
    @After
    fun clearFirebase() = FirebaseApp.clearInstancesForTest()

    /**
     * The factory is built when the test instance is created, which happens after Robolectric has
     * set up that test's AirtableApp.
     */
    private val factory = EntryPointAccessors.fromApplication(
        ApplicationProvider.getApplicationContext<AirtableApp>(),
        BaseColumnTypeProvider.BaseColumnTypeProviderEntryPoint::class.java,
    ).columnTypeProviderFactory()

    @Test
    fun eachFieldTypeGetsItsOwnProvider() {
        // Rollup columns share the formula provider, and text columns get the single-line
        // provider. The type name is the assertion message, so a failure shows which type was
        // wrong.
        mapOf(
            ColumnType.CHECKBOX to CheckboxColumnTypeProvider::class,
            ColumnType.FOREIGN_KEY to ForeignKeyColumnTypeProvider::class,
            ColumnType.MULTIPLE_ATTACHMENT to MultipleAttachmentColumnTypeProvider::class,
            ColumnType.SELECT to SingleSelectColumnTypeProvider::class,
            ColumnType.MULTI_COLLABORATOR to MultiCollaboratorColumnTypeProvider::class,
            ColumnType.ROLLUP to FormulaColumnTypeProvider::class,
            ColumnType.TEXT to SingleLineTextColumnTypeProvider::class,
        ).forEach { (type, provider) -> assertEquals(type.name, provider, factory.provideColumnType(type)::class) }
    }

    @Test
    fun missingTypeFallsBackToUnknown() {
        assertEquals(UnknownColumnTypeProvider::class, factory.provideColumnType(null)::class)
    }

    /** View filters keep the rows whose cell passes the provider's rule. */
    @Test
    fun filtersCompareCellsWithTheFilterValue() {
        // Less-than ten: 5 passes and 15 does not.
        val number = factory.provideColumnType(ColumnType.NUMBER)
        val lessThanTen = ColumnComparisonFilter("f", "c", FilterOperator.LESS_THAN, JsonPrimitive(10))
        assertTrue(number.evaluateFilter(lessThanTen, JsonPrimitive(5), null))
        assertFalse(number.evaluateFilter(lessThanTen, JsonPrimitive(15), null))
        // an empty cell counts as zero
        assertTrue(number.evaluateFilter(lessThanTen, null, null))

        val checkbox = factory.provideColumnType(ColumnType.CHECKBOX)
        // An EQUALS true filter passes a checked cell. A null cell counts as unchecked and fails.
        val isChecked = ColumnComparisonFilter("f", "c", FilterOperator.EQUALS, JsonPrimitive(true))
        assertTrue(checkbox.evaluateFilter(isChecked, JsonPrimitive(true), null))
        assertFalse(checkbox.evaluateFilter(isChecked, null, null))
        // an operator the field doesn't offer matches nothing
        assertFalse(checkbox.evaluateFilter(isChecked.copy(operator = FilterOperator.LESS_THAN), JsonPrimitive(true), null))

        // a linked record field matches the text within its records' names
        val link = factory.provideColumnType(ColumnType.FOREIGN_KEY)
        // A linked-record cell is an array of objects holding each record's id and display name.
        val alice = buildJsonArray { addJsonObject { put("foreignRowId", "recPerson00000001"); put("foreignRowDisplayName", "Alice Moreau") } }
        // "Ali" is found within "Alice Moreau", so the filter passes.
        assertTrue(link.evaluateFilter(ColumnComparisonFilter("f", "c", FilterOperator.CONTAINS, JsonPrimitive("Ali")), alice, null))
    }
}
