/*
 * Drives a button that deletes one row. The composable listener pushes a Config, which is resolved
 * into a delete target, checked against a permission stream to get a render status, and then
 * joined with a deleted flag to form the exposed UI state. A click reads the latest config and
 * target, sends the server delete first, and only on success removes the row from the local
 * repository and sets the deleted flag. Server errors are published, not thrown, so the state
 * stays as it was.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.common.ui.lib.androidcore.viewmodel.ViewModelConfigurationSubscriber
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.interfaces.layout.elements.button.createButtonPageElementUiState
import com.telsavik.airtable.interfaces.lib.compose.ui.button.ButtonErrorMessage
import com.telsavik.airtable.interfaces.lib.compose.ui.button.ButtonRenderStatus
import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.libcouroutine.combineFlatMapLatest
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.buttons.ButtonPageElementAction
import com.telsavik.http.lib.client.AirtableHttpClient
import com.telsavik.http.lib.client.AirtableHttpException
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.interfaces.ApiRowPageElementInput
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class DeleteRowButtonPageElementViewModel @Inject constructor(
	private val rowRepository: RowRepository,
	private val permissionsManager: PermissionsManager,
	private val httpClient: AirtableHttpClient,
	private val genericHttpErrorPublisher: GenericHttpErrorPublisher,
) : ViewModel() {

	private val configSubscriber = ViewModelConfigurationSubscriber<Config>()
	/**
	 * Starts false and is set true only after both the remote and the local delete have run;
	 * nothing in this class resets it.
	 */
	private val isRowDeleted = MutableStateFlow(false)

	/**
	 * Equal consecutive targets are dropped, so a config change that leaves the application, table
	 * and row the same does not restart the permission check.
	 */
	private val resolvedRowInput = configSubscriber
		.configStream
		.map { resolveRowInput(it) }
		.distinctUntilChanged()

	/**
	 * The status is built from both the resolved target and the config, because the permission
	 * check also needs the config's page bundle id.
	 */
	private val renderStatus = combineFlatMapLatest(
		resolvedRowInput,
		configSubscriber.configStream,
		::getRenderStatus,
	)
		.distinctUntilChanged()

	/**
	 * Stays null until a config has arrived and every source has emitted. WhileSubscribed stops
	 * the upstream flows while nothing collects the state.
	 */
	val state = combine(configSubscriber.configStream, isRowDeleted, renderStatus, ::buildUiState)
		.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

	fun onButtonClicked() {
		viewModelScope.launch {
			deleteRow()
		}
	}

	private fun buildUiState(
		config: Config,
		isRowDeleted: Boolean,
		status: ButtonRenderStatus,
	): DeleteRowButtonUiState {
		val buttonState = createButtonPageElementUiState(status, config.element)
		return DeleteRowButtonUiState(buttonState = buttonState, isRowDeleted = isRowDeleted)
	}

	private fun getRenderStatus(
		rowInput: ResolvedRowInput,
		config: Config,
	): Flow<ButtonRenderStatus> {
		// Invalid targets skip the permission check and show their reason as a disabled error. For
		// example, an action that is not DeleteRow shows UNSUPPORTED.
		return when (rowInput) {
			is ResolvedRowInput.Invalid -> flowOf(ButtonRenderStatus.DisabledError(rowInput.errorMessage))
			is ResolvedRowInput.Valid -> {
				permissionsManager
					.streamCanCurrentUserDeleteRecords(rowInput.applicationId, config.pageBundleId, rowInput.tableId)
					.mapLatest { hasPermission ->
						if (hasPermission) {
							ButtonRenderStatus.Success
						} else {
							ButtonRenderStatus.DisabledError(ButtonErrorMessage.NO_PERMISSION_TO_DELETE)
						}
					}
			}
		}
	}

	private suspend fun deleteRow() {
		val config = configSubscriber.configStream.firstOrNull() ?: return
		// A target that does not resolve returns before any network call, so a click is guarded
		// here as well as by the disabled button.
		val rowInput = resolvedRowInput.firstOrNull() as? ResolvedRowInput.Valid ?: return

		val recordDeleteSuccess = deleteRowRemote(
			applicationId = config.applicationId,
			rowId = rowInput.rowId,
			pageId = config.pageId,
			pageBundleId = config.pageBundleId,
		)
		// The local repository changes only after the server accepts the delete, so a failed
		// request leaves the row in place locally.
		if (recordDeleteSuccess) {
			deleteRowLocal(config.applicationId, rowInput.rowId)
			isRowDeleted.value = true
		}
	}

	private suspend fun deleteRowRemote(
		applicationId: ApplicationId,
		rowId: RowId,
		pageId: PageId,
		pageBundleId: PageBundleId,
	): Boolean {
		// Only AirtableHttpException is caught and turned into false; any other exception
		// propagates out of the coroutine launched by onButtonClicked.
		return try {
			val apiPagesContext = ApiPagesContext.create(
				pageId,
				pageBundleId,
			)
			httpClient.deleteRow(
				applicationId = applicationId,
				rowId = rowId,
				pagesContext = apiPagesContext,
			)

			true
		} catch (exception: AirtableHttpException) {
			genericHttpErrorPublisher.publishErrorAndLogIfNotTimeout(exception)

			false
		}
	}

	private fun deleteRowLocal(
		applicationId: ApplicationId,
		rowId: RowId,
	) {
		// The repository takes the row id as its string value.
		rowRepository.deleteRow(applicationId, rowId.stringValue)
	}

	/**
	 * Checks run in order: the action type, then whether a row input is present, then whether that
	 * input's output id has a row in rowIdOutputs. The first failure decides the message; for
	 * example, a DeleteRow action whose output id is missing from the map gives INVALID_INPUT.
	 */
	internal fun resolveRowInput(config: Config): ResolvedRowInput {
		val action = config.element.action as? ButtonPageElementAction.DeleteRow
			?: return ResolvedRowInput.Invalid(ButtonErrorMessage.UNSUPPORTED)
		val rowInput = action.rowInput
			?: return ResolvedRowInput.Invalid(ButtonErrorMessage.INVALID_SOURCE)
		val rowId = config.rowIdOutputs[rowInput.outputId]
			?: return ResolvedRowInput.Invalid(ButtonErrorMessage.INVALID_INPUT)

		return ResolvedRowInput.Valid(
			applicationId = config.applicationId,
			tableId = rowInput.tableId,
			rowId = rowId,
		)
	}

	/**
	 * Must be called from composition for the state to emit at all. Each call hands the current
	 * arguments to the subscriber as a new Config.
	 */
	@Composable
	fun ConfigurationListener(
		entryIdentifier: String,
		applicationId: ApplicationId,
		pageBundleId: PageBundleId,
		pageId: PageId,
		element: PageElement.Button,
		rowIdOutputs: Map<PageElementOutputId, RowId>,
	) {
		configSubscriber.Subscribe(
			configuration = Config(
				entryIdentifier = entryIdentifier,
				applicationId = applicationId,
				pageBundleId = pageBundleId,
				pageId = pageId,
				element = element,
				rowIdOutputs = rowIdOutputs,
			)
		)
	}

	/**
	 * Valid carries the table id for the permission check and the row id for the delete.
	 */
	internal sealed interface ResolvedRowInput {
		data class Invalid(val errorMessage: ButtonErrorMessage) : ResolvedRowInput
		data class Valid(
			val applicationId: ApplicationId,
			val tableId: TableId,
			val rowId: RowId,
		) : ResolvedRowInput
	}

	internal data class Config(
		val entryIdentifier: String,
		val applicationId: ApplicationId,
		val pageBundleId: PageBundleId,
		val pageId: PageId,
		val element: PageElement.Button,
		val rowIdOutputs: Map<PageElementOutputId, RowId>,
	)
}
