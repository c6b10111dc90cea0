/*
 * Writes realtime async cell metadata changes into the row repository, but only while the
 * ANDROID_ADVANCED_AI_FIELDS user feature flag is on. When the flag is off, both calls do nothing.
 * The flag is read again on every call, so a change to it takes effect from the next event. Update
 * converts the payload's metadata with toAppModel and then adds or replaces the entry for the row
 * and the payload's column. Remove deletes the entry for that same row and column.
 */
package com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate

import com.telsavik.airtable.core.lib.basevalues.BaseId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.model.adapter.modeladapters.toAppModel
import com.telsavik.airtable.model.lib.events.NoNotifyEvent
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.model.lib.featureflag.UserFeatureFlag
import com.telsavik.http.models.realtime.ApiRowDestroyAsyncCellMedaData
import com.telsavik.http.models.realtime.ApiRowUpdateAsyncCellMedaData
import dagger.Reusable
import javax.inject.Inject

@Reusable
class UpdateRowsAsyncStatePlugin @Inject constructor(
    private val rowRepository: RowRepository,
    private val featureFlaProvider: FeatureFlagDataProvider
) : UpdateRowsAsyncStateDelegate {
    override fun updateAsyncCellMetaData(
        applicationId: BaseId,
        rowId: RowId,
        update: ApiRowUpdateAsyncCellMedaData,
        isFromOwnClient: Boolean
    ) {
        if (featureFlaProvider.isUserFeatureEnabled(UserFeatureFlag.ANDROID_ADVANCED_AI_FIELDS)) {
            // NoNotifyEvent is given as the update event for these realtime writes; isFromOwnClient
            // is ignored.
            rowRepository.addOrUpdateAsyncCellMetaData(
                applicationId = applicationId,
                rowId = rowId.value,
                columnId = update.columnId.value,
                asyncCellMetaData = toAppModel(update.asyncCellMetadata),
                updateEvent = NoNotifyEvent,
            )
        }

    }

    override fun removeAsyncCellMetaData(
        applicationId: BaseId,
        rowId: RowId,
        update: ApiRowDestroyAsyncCellMedaData,
        isFromOwnClient: Boolean
    ) {
        if (featureFlaProvider.isUserFeatureEnabled(UserFeatureFlag.ANDROID_ADVANCED_AI_FIELDS)) {
            // As with update, isFromOwnClient is ignored and NoNotifyEvent is passed as the event.
            rowRepository.deleteAsyncCellMetaData(
                applicationId = applicationId,
                rowId = rowId.value,
                columnId = update.columnId.value,
                updateEvent = NoNotifyEvent
            )
        }
    }
}
