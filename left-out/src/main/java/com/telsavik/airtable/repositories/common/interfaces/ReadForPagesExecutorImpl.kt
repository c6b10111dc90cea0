package com.telsavik.airtable.repositories.common.interfaces

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.repositorykeys.PageBundleKey
import com.telsavik.airtable.lib.repositories.RowUnitRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.pagebundles.CorePageBundleRepository
import com.telsavik.airtable.lib.repositories.pages.CorePageRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.lib.repositories.workflows.WorkflowRepository
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.interfaces.ReadForPagesResponse
import kotlinx.coroutines.flow.update

private fun ReadForPagesResponse.updateRepositories(
    applicationId: ApplicationId,
    applicationRepository: ApplicationRepository,
    columnRepository: ColumnRepository,
    tableRepository: TableRepository,
    corePageRepository: CorePageRepository,
    corePageBundleRepository: CorePageBundleRepository,
    rowUnitRepository: RowUnitRepository,
    workflowRepository: WorkflowRepository,
    applicationTransactionNumber: Long,
) {
    // A missing application is created from defaults, and fields from the response always
    // overwrite cached values; a null app name becomes an empty string.
    applicationRepository.updateExistingApplicationOrInsertOne(applicationId) {
        val application = it ?: Application()
        application.copy(
            applicationId = applicationId,
            name = appName ?: "",
            color = appColor.serializedName,
            enterpriseColorId = enterpriseColorId,
            visibleTableOrder = visibleTableOrder,
        )
    }
    applicationRepository.updateApplicationTransactionNumber(applicationId, applicationTransactionNumber)
    applicationRepository.updateApplicationAppBlanket(applicationId, appBlanket)
    // Feature names are stored as a set, so duplicates in the response collapse to one entry.
    applicationRepository.updateApplicationV2EnabledFeatureNames(applicationId, applicationV2EnabledFeatureNames.toSet())
    applicationRepository.updateCurrentUserGuestByApplicationId(applicationId, isCurrentUserPortalPageBundleCollaborator)

    rowUnitRepository.addApplicationRowUnits(applicationId, rowUnitByTableId)
    // Columns from every partial table are flattened into a single batch, added before tables so
    // table data can resolve them.
    columnRepository.addOrUpdateColumns(
        applicationId,
        partialTableDatas.flatMap { it.columns },
    )
    tableRepository.addOrUpdateTables(partialTableDatas)
    // Map addition keeps existing pages and lets response entries replace ones with the same id;
    // pages absent from the response are never removed here.
    corePageRepository.pagesById.update { pages ->
        pages + this.pages.map { it.id to it }
    }
    // Bundles are keyed by application id plus bundle id, so equal bundle ids from different
    // applications do not collide.
    corePageBundleRepository.pageBundleMetadatasById.update {
        it + pageBundles.map { PageBundleKey(it.metadata.applicationId, it.metadata.id) to it.metadata }
    }
    // Data uses the same key as metadata so the two maps stay aligned per bundle.
    corePageBundleRepository.pageBundleDatasById.update { datas ->
        datas + pageBundles.map {
            PageBundleKey(it.metadata.applicationId, it.metadata.id) to it.data
        }
    }
    workflowRepository.addOrUpdateWorkflowTriggerConnections(workflowTriggerConnections)
}
