/*
 * Builds an AI field-generate-attempt event through AiEventFactoryPlugin and posts it. The user id
 * comes from the session repository, and the column id, type and dependencies come from the given
 * Column. isInitialized always returns true, and there is no setup method to call first.
 */
package com.telsavik.airtable.metrics.loggers

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.metrics.core.EventData
import com.telsavik.airtable.metrics.core.EventLogger
import com.telsavik.airtable.metrics.core.eventfactories.AiEventFactoryPlugin
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.usersession.UserSessionRepository

import dagger.Reusable

import javax.inject.Inject

@Reusable
class AiGenerateEventLogger @Inject constructor(
    private val userSessionRepository: UserSessionRepository,
    private val exceptionLogger: ExceptionLogger,
) : EventLogger(exceptionLogger) {
    override fun isInitialized(): Boolean = true

    private val eventFactory = AiEventFactoryPlugin

    fun logAiGenerateAttempt(
        applicationId: ApplicationId,
        column: Column?,
        numRows: Int,
        origin: EventData.AiFieldGenerateAttemptEventData.AiFieldGenerateAttemptOrigin,
        pageBundleId: PageBundleId?,
        pageId: PageId?,
        rowId: RowId,
    ) {
        // A null column is logged as a warning through exceptionLogger and the method returns
        // without posting, because the event needs the column id.
        if (column == null) {
            exceptionLogger.reportWarning("Missing column while logging logAiGenerateAttempt")
            return
        }

        // A null column type falls back to ColumnType.UNKNOWN. When typeOptions or sourceParams is
        // absent, the text column dependencies fall back to an empty list. The column id is
        // asserted to be a ColumnId before it is passed on.
        postEvent(
            eventFactory.aiFieldGenerateAttempt(
                userId = userSessionRepository.getTypedOriginatingUserRecordIdOrEmpty(),
                rowId = rowId,
                columnId = column.id.assertModelIdType<ColumnId>(),
                columnType = column.type ?: ColumnType.UNKNOWN,
                numRows = numRows,
                origin = origin,
                applicationId = applicationId,
                pageId = pageId,
                pageBundleId = pageBundleId,
                textColumnDependencyIds = column.typeOptions?.sourceParams?.columnIdDependencies ?: emptyList(),
            )
        )
    }
}
