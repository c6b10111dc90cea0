/*
 * Builds ApplicationReadModels from an application read response. Table schemas and table data are
 * indexed by table id, and the response's app blanket is converted once and shared. Each schema
 * then becomes a ModelBridgeTable through toAppModel, paired with its matching data. The
 * application is returned as a copy that carries the response's description.
 */
package com.telsavik.http.utils

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.column.ColumnDataProviderFactory
import com.telsavik.airtable.model.lib.column.ColumnDataProviderTools
import com.telsavik.http.modeladapters.toAppModel
import com.telsavik.http.models.ApiApplicationReadResponse

class ModelTransformerImpl(
    private val dataProviderFactory: ColumnDataProviderFactory,
    private val columnDataProviderTools: ColumnDataProviderTools,
) : ModelTransformer {
    override fun getModelsFromApplicationRead(
        application: Application,
        applicationReadResponse: ApiApplicationReadResponse,
    ): ApplicationReadModels {
        // associateBy keeps the last entry when ids repeat, so duplicate schema or data ids
        // collapse to one.
        val tableSchemasByTableId = applicationReadResponse.tableSchemas.associateBy { it.id }
        val tableReadDataByTableId = applicationReadResponse.tableDatas.associateBy { it.id }
        // This runs once, so every table and the returned models get the same converted blanket.
        val resolvedAppBlanket = applicationReadResponse.appBlanket.toAppModel()

        // Schemas decide the output: each schema gives one table, and a schema with no data gets
        // null previousTableData. Data whose id matches no schema is dropped.
        val tables = tableSchemasByTableId.map { (tableId, tableSchema) ->
            toAppModel(
                dataProviderFactory = dataProviderFactory,
                dataProviderTools = columnDataProviderTools,
                applicationId = application.id.assertModelIdType(ApplicationId::class.java),
                tableSchema = tableSchema,
                previousTableData = tableReadDataByTableId[tableId],
                appBlanket = resolvedAppBlanket,
                hasLegacyPercentColumnConfigs = applicationReadResponse.hasLegacyPercentColumnConfigs,
            ).toModelBridgeTable()
        }
        // copy leaves the caller's application unchanged.
        val applicationWithDescription = application.copy(description = applicationReadResponse.description)

        return ApplicationReadModels(
            application = applicationWithDescription,
            appBlanket = resolvedAppBlanket,
            tables = tables,
        )
    }
}
