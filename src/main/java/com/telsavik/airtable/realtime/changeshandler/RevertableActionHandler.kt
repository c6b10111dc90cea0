/*
 * Turns an incoming realtime push payload into a stored undo event with a localized, readable
 * summary. The public entry point asks the private summary builder for a string, and records an
 * event only when one comes back. That event takes its action and application ids from the
 * payload's originating request. The summary builder first filters out non-undoable requests and
 * undo, redo or revert requests. It then maps the model class and action to a string resource, but
 * row deletions take priority and get a row-unit-specific string looked up through the row unit
 * repository. Nothing is kept between calls, so each payload is handled on its own.
 */
package com.telsavik.airtable.realtime.changeshandler

import android.content.Context
import com.telsavik.airtable.R
import com.telsavik.airtable.lib.repositories.RowUnitRepository
import com.telsavik.airtable.lib.repositories.undo.SubstantialUndoableActionEvent
import com.telsavik.airtable.lib.repositories.undo.SubstantialUndoableActionRepository
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.rowunits.android.getRowUnitString
import com.telsavik.airtable.rowunits.android.RowUnitStringsResource
import com.telsavik.http.models.realtime.ApiOriginatingCrudReqAction
import com.telsavik.http.models.realtime.ApiOriginatingCrudReqInfoForPushPayload
import com.telsavik.http.models.realtime.ApiPushPayload
import com.telsavik.http.models.realtime.ModelClassName
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 Records an undoable action event, with a readable summary, for push payloads whose
 originating action is undoable and substantial (deleted workspaces, bases, views, tables
 and rows, and created, deleted or reconfigured columns).
 */
class RevertableActionHandler @Inject constructor(
    @ApplicationContext
    private val context: Context,
    private val substantialUndoableActionRepository: SubstantialUndoableActionRepository,
    private val rowUnitRepository: RowUnitRepository
) {

    /**
     * Nothing is recorded when realtime is unsupported, or when the summary builder returns null
     * for an action that is not undoable, is an undo, redo or revert, or has no matching summary.
     */
    fun handleRevertableAndSubstantialAction(pushPayload: ApiPushPayload, isRealTimeSupported: Boolean) {
        if (isRealTimeSupported) {
            getActionSummaryIfRevertableAndSubstantial(pushPayload)?.let { actionSummary ->
                substantialUndoableActionRepository.addUndoableActionEvent(
                    SubstantialUndoableActionEvent(
                        actionSummary = actionSummary,
                        actionId = pushPayload.trimmedOriginatingParsedCrudReq.actionId,
                        applicationId = pushPayload.trimmedOriginatingParsedCrudReq.applicationId
                    )
                )
            }
        }
    }

    @Suppress("CognitiveComplexMethod", "CyclomaticComplexMethod")
    private fun getActionSummaryIfRevertableAndSubstantial(
        pushPayload: ApiPushPayload
    ): String? {
        val actionToFormat = pushPayload.trimmedOriginatingParsedCrudReq

        // Only undoable actions get a summary
        if (!actionToFormat.isUndoable) return null

        // Undo, redo and revert actions themselves get no summary
        if (actionToFormat.isUndoOrRedoOrRevert) return null

        val modelClassName = actionToFormat.modelClassName
        // Pairs not listed here yield null. ROW is absent because row deletions are picked up by
        // isRowDeleteAction below, so ROW with DESTROY gives a null resource here but still gets a
        // summary.
        val actionRes = when (modelClassName) {
            ModelClassName.WORKSPACE -> when(actionToFormat.action) {
                ApiOriginatingCrudReqAction.DESTROY -> {
                    // A workspace deletion is summarized only if the payload's changes carry at
                    // least one workspace entry; an empty workspace map gives null and no event.
                    if (pushPayload.changes.workspaces.isNotEmpty())
                        R.string.revertable_action_workspace_deleted
                    else null
                }
                else -> null
            }
            ModelClassName.APPLICATION -> when(actionToFormat.action) {
                ApiOriginatingCrudReqAction.DESTROY -> R.string.revertable_action_application_deleted
                else -> null
            }
            ModelClassName.VIEW -> when(actionToFormat.action) {
                ApiOriginatingCrudReqAction.DESTROY -> R.string.revertable_action_view_deleted
                else -> null
            }
            ModelClassName.TABLE -> when(actionToFormat.action) {
                ApiOriginatingCrudReqAction.DESTROY -> R.string.revertable_action_table_deleted
                else -> null
            }
            ModelClassName.COLUMN -> when(actionToFormat.action) {
                ApiOriginatingCrudReqAction.DESTROY -> R.string.revertable_action_column_deleted
                ApiOriginatingCrudReqAction.CREATE -> R.string.revertable_action_column_created
                ApiOriginatingCrudReqAction.UPDATE_CONFIG -> R.string.revertable_action_column_updated
                else -> null
            }
            else -> null
        }

        // The row-delete check runs before actionRes, so TABLE with DESTROY_MULTIPLE_ROWS is
        // summarized as a row deletion even though the TABLE branch above maps that action to
        // null.
        return if (isRowDeleteAction(actionToFormat)) {
            // If the payload's changes do not lead to a workspace, application and table, or the
            // repository cannot resolve a unit, the summary falls back to RECORD wording.
            val unit = getRowUnitFromPushPayload(pushPayload) ?: RowUnit.RECORD
            context.getRowUnitString(
                stringResource = RowUnitStringsResource.REVERTABLE_ACTION_ROW_DELETED,
                rowUnit = unit
            )
        } else if (actionRes != null) {
            context.resources.getString(actionRes)
        } else {
            null
        }
    }

    /**
     * True for exactly two pairs: ROW with DESTROY, and TABLE with DESTROY_MULTIPLE_ROWS.
     */
    private fun isRowDeleteAction(crudReq: ApiOriginatingCrudReqInfoForPushPayload): Boolean {
        return (crudReq.modelClassName == ModelClassName.ROW
                && crudReq.action == ApiOriginatingCrudReqAction.DESTROY)
                || (crudReq.modelClassName == ModelClassName.TABLE
                && crudReq.action == ApiOriginatingCrudReqAction.DESTROY_MULTIPLE_ROWS)
    }

    /**
     * Walks only the first workspace, then that workspace's first application key, then that
     * application's first table key. Any empty or missing level returns null before the repository
     * is called.
     */
    private fun getRowUnitFromPushPayload(
        pushPayload: ApiPushPayload
    ): RowUnit? {
        return pushPayload.changes.workspaces.values
            .firstOrNull()
            ?.applications
            ?.keys
            ?.firstOrNull()
            ?.let {
                // Here it is the application key found above; the first workspace is walked again
                // to reach that application's tables, and the first table key is passed with it to
                // the repository.
                pushPayload.changes.workspaces.values
                    .firstOrNull()
                    ?.applications
                    ?.get(it)
                    ?.tables
                    ?.keys
                    ?.firstOrNull()
                    ?.let { tableId -> rowUnitRepository.getRowUnit(it, tableId) }
            }
    }
}
