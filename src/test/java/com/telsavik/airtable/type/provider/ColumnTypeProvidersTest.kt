package com.telsavik.airtable.type.provider

import androidx.test.core.app.ApplicationProvider
import com.telsavik.airtable.app.AirtableApp
import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.model.lib.api.ColumnType
import dagger.hilt.android.EntryPointAccessors
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Editing a cell goes through the provider the app's Hilt graph binds for the column's type. */
@RunWith(RobolectricTestRunner::class)
class ColumnTypeProvidersTest {

    /** Each test gets a new Application in the same class loader; the app starts Firebase in onCreate. */
    @After
    fun clearFirebase() = FirebaseApp.clearInstancesForTest()

    private val factory = EntryPointAccessors.fromApplication(
        ApplicationProvider.getApplicationContext<AirtableApp>(),
        BaseColumnTypeProvider.BaseColumnTypeProviderEntryPoint::class.java,
    ).columnTypeProviderFactory()

    @Test
    fun eachFieldTypeGetsItsOwnProvider() {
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
}
