/*
 * Opens a rich-text cell editing session for an interface page. It finds the cell editor page
 * element, reads the current user's permission for that cell, and collects the app blanket,
 * column, table and raw cell value into the arguments that RichTextBridgeManager needs. The
 * returned flow pairs each session event with the latest edit permission, so permission changes
 * after opening still reach the caller. The table and column must already be in their
 * repositories, or the lookups throw. The suspending first() calls wait until the element and a
 * loaded cell value exist.
 */
package com.telsavik.airtable.interfaces.feat.richtext.editor

import kotlinx.coroutines.flow.filterNotNull
import com.telsavik.airtable.lib.repositories.pages.streamPageElementById
import android.view.View
import androidx.lifecycle.ViewModel
import com.telsavik.airtable.interfaces.feat.lib.richtext.editor.RichTextBridgeManager
import com.telsavik.airtable.interfaces.feat.lib.richtext.editor.models.OpenRichTextCellEditorOpArgs
import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.pages.PageRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.lib.repositories.tables.isColumnExternallySynced
import com.telsavik.airtable.lib.usecases.StreamInterfaceTableCellValueUseCase
import com.telsavik.airtable.lib.usecases.TableCellValueState
import com.telsavik.airtable.model.adapter.modeladapters.toApiModel
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.http.models.interfaces.ApiPagesContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class EditRichTextContentViewModel @Inject constructor(
	private val applicationRepository: ApplicationRepository,
	private val pageRepository: PageRepository,
	private val tableRepository: TableRepository,
	private val columnRepository: ColumnRepository,
	private val richTextBridgeManager: RichTextBridgeManager,
	private val streamInterfaceTableCellValueUseCase: StreamInterfaceTableCellValueUseCase,
	private val permissionsManager: PermissionsManager,
) : ViewModel() {
	/**
	 * Each read asks the bridge manager again, so callers get whichever view it holds at that
	 * moment.
	 */
	val editView: View
		get() {
			return richTextBridgeManager.viewToDisplayForTextEdit
		}

	/**
	 * Suspends until the editor element and a first permission level are available, then builds
	 * the open arguments from that first permission value.
	 */
	internal suspend fun streamRichTextEditorEditSession(
		config: StartEditRichTextOnWebViewSessionConfig,
	): Flow<RichTextEditorEditSessionState> {
		// check user permissions
		val editor = pageRepository.streamPageElementById<PageElement.CellEditor>(
			applicationId = config.applicationId,
			pageId = config.pageId,
			pageElementId = config.cellElementId,
		).filterNotNull().first()
		val canUserEditFlow = permissionsManager.streamPresentCellPermissionLevelForCurrentUser(
			applicationId = config.applicationId,
			pageBundleId = config.pageBundleId,
			pageId = config.pageId,
			cellPageElement = editor,
		).map { permissionLevel ->
			permissionLevel.can(PermissionLevel.EDIT)
		}
		// This value feeds only the open arguments; later permission changes arrive through
		// combine below but never rebuild the arguments.
		val canUserEdit = canUserEditFlow.first()

		val richTextEditorEditSessionParams =
			getArgumentsToOpenRichTextEditor(config, canUserEdit)
		val editSessionFlow = richTextBridgeManager.streamRichTextEditorEditSession(
			richTextEditorEditSessionParams,
		)
		// combine emits once both flows have produced a value and again whenever either changes.
		// For example, if the permission drops below EDIT, the next state has
		// canUserEditCurrentCell false and keeps the last isReady value.
		return combine(
			flow = canUserEditFlow,
			flow2 = editSessionFlow,
		) { isEditable, editSessionStateEvent ->
			RichTextEditorEditSessionState(
				isReady = editSessionStateEvent,
				canUserEditCurrentCell = isEditable,
			)
		}
	}

	private suspend fun getArgumentsToOpenRichTextEditor(
		config: StartEditRichTextOnWebViewSessionConfig,
		canUserEditCurrentCell: Boolean,
	): OpenRichTextCellEditorOpArgs {
		// The blanket stays null if the stream's first value is null, and is passed on unchanged.
		val applicationBlanket = applicationRepository.streamAppBlanketById(config.applicationId)
			.first()?.toApiModel()
		val editor = pageRepository.streamPageElementById<PageElement.CellEditor>(
			applicationId = config.applicationId,
			pageId = config.pageId,
			pageElementId = config.cellElementId,
		).filterNotNull().first()
		val tableId = editor.source.row.tableId
		val columnId = editor.source.columnId
		val table = tableRepository.getTable(
			applicationId = config.applicationId,
			tableId = tableId,
		) ?: error("table should be loaded when this function is called")
		val column = columnRepository.suspendGetColumn(
			applicationId = config.applicationId,
			columnId = columnId,
		)?.toApiModel() ?: error("column should be loaded when this function is called")
		// Skips every state other than Loaded; first() suspends until one arrives and throws if
		// the flow ends without one.
		val rawTableCellValue = streamInterfaceTableCellValueUseCase.invoke(
			applicationId = config.applicationId.stringValue,
			rowId = config.rowId,
			sourceCell = editor.source,
			pagesContext = ApiPagesContext(
				pageId = config.pageId,
				pageBundleId = config.pageBundleId,
			),
		).filterIsInstance<TableCellValueState.Loaded>().first().rawValue
		// Full rich text is requested only for an externally synced column that the user can edit;
		// a synced column opened read-only yields false.
		val isColumnExternallySynced = table.isColumnExternallySynced(columnId.stringValue) && canUserEditCurrentCell
		return OpenRichTextCellEditorOpArgs(
			applicationId = config.applicationId,
			appBlanket = applicationBlanket,
			rowId = config.rowId,
			columnJson = column,
			currentCellValue = rawTableCellValue,
			shouldSendFullRichTextForTwoWaySyncedCell = isColumnExternallySynced,
			pagesContext = ApiPagesContext(
				pageId = config.pageId,
				pageBundleId = config.pageBundleId,
			),
		)
	}
}
