/*
 * Builds ApplicationReadModels from an application and its read response. Schemas and data are
 * indexed by table id. The blanket is converted once and shared by every table, and each schema
 * becomes one bridge table. The application is copied with the response's description, and page
 * bundles are converted with the same application id.
 */
package com.telsavik.airtable.model.adapter.utils

import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.model.adapter.modeladapters.toAppModel
import com.telsavik.airtable.model.adapter.modeladapters.interfaces.toAppModel
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.column.ColumnDataProviderFactory
import com.telsavik.airtable.model.lib.column.ColumnDataProviderTools
import com.telsavik.http.models.ApiApplicationReadResponse

class ModelTransformerImpl(
  private val dataProviderFactory: ColumnDataProviderFactory,
  private val columnDataProviderTools: ColumnDataProviderTools,
) : ModelTransformer {
  override fun getModelsFromApplicationRead(
    application: Application,
    applicationReadResponse: ApiApplicationReadResponse,
  ): ApplicationReadModels {
    // associateBy keeps insertion order, so tables come out in schema order; if two schemas share
    // an id, the later one wins and the earlier is dropped.
    val tableSchemasById =
      applicationReadResponse.tableSchemas.associateBy { apiTableSchema ->
        apiTableSchema.id
      }

    // A data entry whose id has no schema is never read, because tables are built from schemas
    // only.
    val tableDatasById =
      applicationReadResponse.tableDatas.associateBy { apiTableData ->
        apiTableData.id
      }

    val appBlanket = applicationReadResponse.appBlanket.toAppModel()

    // A schema without matching data still yields a table, built with null tableData.
    val tables =
      tableSchemasById.map { (tableId, apiTableSchema) ->
        toAppModel(
          dataProviderFactory = dataProviderFactory,
          columnDataProviderTools = columnDataProviderTools,
          applicationId = application.id.assertModelIdType(),
          tableSchema = apiTableSchema,
          // Table data is matched to its schema by table id, not by position
          tableData = tableDatasById[tableId],
          appBlanket = appBlanket,
          doesParentApplicationHaveLegacyPercentColumnConfigs = applicationReadResponse.hasLegacyPercentColumnConfigs,
        ).toModelBridgeTable()
      }
    // Only the description is replaced; every other field keeps the passed application's value.
    val applicationWithDescription = application.copy(
      description = applicationReadResponse.description,
    )
    val pageBundles = applicationReadResponse.pageBundles.map { apiPageBundleRead ->
      toAppModel(
        pageBundle = apiPageBundleRead,
        applicationId = application.id.assertModelIdType(),
        enterpriseColorId = applicationReadResponse.enterpriseColorId,
      )
    }
    return ApplicationReadModels(
      application = applicationWithDescription,
      appBlanket = appBlanket,
      pageBundles = pageBundles,
      tables = tables,
    )
  }
}
