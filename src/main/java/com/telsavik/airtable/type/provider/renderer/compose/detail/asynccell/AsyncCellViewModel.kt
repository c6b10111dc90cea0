/*
 * Turns the async cell settings supplied from Compose into a UI state stream and starts AI
 * generation when the user asks for it. Subscribe hands each new AsyncCellDetailConfig to the
 * configuration subscriber, and its config stream drives everything else. The config, the
 * application's columns and the app blanket are combined into one AsyncCellUiState per emission,
 * covering run state, attribution, error message and AI availability. Each state carries a fresh
 * event listener bound to that emission's config, so a click always uses the row, column and table
 * the UI was last given.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.asynccell

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.R
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.android.core.lib.ui.stateInWrappedUnderBaseUiStates
import com.telsavik.airtable.common.ui.lib.androidcore.viewmodel.ViewModelConfigurationSubscriber
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.basevalues.repositorykeys.ColumnKey
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.usecases.TriggerAiGenerationUseCase
import com.telsavik.airtable.metrics.core.EventData
import com.telsavik.airtable.model.lib.api.AbstractColumn
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.AsyncCellAttribution
import com.telsavik.airtable.model.lib.api.AsyncCellMetaData
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.InternalUserId
import com.telsavik.airtable.model.lib.api.column
import com.telsavik.airtable.usersession.UserSessionRepository
import com.telsavik.http.models.ApiAsyncCellErrorType
import com.telsavik.http.models.ApiAsyncCellState
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.isAsyncCellErrorCapableOfUpdating
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

/**
 * ViewModel for displaying async cell data and responding to events by triggering
 * AI generation for the cell.
 */
class AsyncCellViewModel @Inject constructor(
  private val triggerAiGeneration: TriggerAiGenerationUseCase,
  userSessionRepository: UserSessionRepository,
  applicationRepository: ApplicationRepository,
  columnRepository: ColumnRepository,
) : ViewModel() {

  /**
   * Holds the config passed to Subscribe; every flow below starts from its configStream, so no
   * state can be produced until Subscribe has supplied a config.
   */
  private val configSubscriber = ViewModelConfigurationSubscriber<AsyncCellDetailConfig>()
  /**
   * Read once when the ViewModel is built; getAttributionState compares attribution user ids
   * against it to spot the signed-in user.
   */
  private val userId = userSessionRepository.getCurrentUserSession().originatingUserRecord.id

  /**
   * flatMapLatest drops the previous application's blanket stream whenever a new config arrives,
   * so blanket data from an earlier application cannot reach a later state.
   */
  @OptIn(ExperimentalCoroutinesApi::class)
  private val appBlanketFlow = configSubscriber.configStream.flatMapLatest { config ->
    applicationRepository.streamAppBlanketById(config.applicationId)
  }

  /**
   * combine emits only after all three sources have emitted at least once, then recomputes the
   * whole state on any change. With no metadata the cell shows STEADY, needs no regeneration, has
   * no attribution or error, and the updating-capable flag is null rather than false.
   */
  internal val uiState: StateFlow<BaseUiState<AsyncCellUiState>> = combine(
    configSubscriber.configStream,
    configSubscriber.configStream.flatMapLatest { columnRepository.streamAllColumnsById(it.applicationId) },
    appBlanketFlow
  ) { config, columnsById, appBlanket ->
    AsyncCellUiState(
      asyncTextEventListener = createAsyncTextEventListener(config),
      asyncCellState = config.asyncCellMetaData?.state ?: ApiAsyncCellState.STEADY,
      attribution = getAttributionState(appBlanket = appBlanket, lastAttribution = config.asyncCellMetaData?.attribution),
      doesNeedRegeneration = config.asyncCellMetaData?.doesNeedRegeneration == true,
      error = mapError(config.asyncCellMetaData, config.applicationId, columnsById),
      isAsyncColumnErrorCapableOfUpdating = config.asyncCellMetaData?.errorType?.isAsyncCellErrorCapableOfUpdating(),
      isAiEnabled = appBlanket != null && appBlanket.isAiEnabled(),
    )
  }.stateInWrappedUnderBaseUiStates(viewModelScope)

  /**
   * The listener captures the config from the emission that built it, so it goes stale once a new
   * config arrives; the UI must use the listener from the latest state.
   */
  private fun createAsyncTextEventListener(config: AsyncCellDetailConfig): AsyncCellEventListener {
    return object : AsyncCellEventListener {
      override fun onGenerateWithAIClicked() {
        // Runs in viewModelScope, so a pending trigger is cancelled when the ViewModel is cleared.
        // Any result or failure of the use case is not folded into uiState here.
        viewModelScope.launch {
          triggerAiGeneration.invoke(
            applicationId = config.applicationId.stringValue,
            rowId = config.rowId,
            columnId = config.columnId,
            origin = config.origin,
            tableId = config.tableId.stringValue,
            pagesContext = config.pagesContext,
          )
        }
      }
    }
  }

  /**
   * Packs the composable's arguments into one AsyncCellDetailConfig and passes it to the
   * configuration subscriber, which feeds configStream and therefore re-drives uiState.
   */
  @Composable
  fun Subscribe(
    applicationId: ApplicationId,
    data: AsyncCellMetaData?,
    columnId: ColumnId,
    rowId: RowId,
    tableId: TableId,
    origin: EventData.AiFieldGenerateAttemptEventData.AiFieldGenerateAttemptOrigin,
    pagesContext: ApiPagesContext?
  ) {
    configSubscriber.Subscribe(
      configuration = AsyncCellDetailConfig(
        applicationId = applicationId,
        asyncCellMetaData = data,
        columnId = columnId,
        rowId = rowId,
        origin = origin,
        pagesContext = pagesContext,
        tableId = tableId,
      )
    )
  }

  /**
   * Maps every attribution entry but keeps only the first result, so a null or empty list gives
   * null. For example, entries [AI, someone else] yield AI and the second entry is ignored.
   */
  private fun getAttributionState(
    appBlanket: AppBlanket?,
    lastAttribution: List<AsyncCellAttribution>?
  ): AsyncCellAttributionState? {
    return lastAttribution?.map { asyncCellAttribution ->
      when (asyncCellAttribution.userId.stringValue) {
        // The AI user check runs before the current-user check, so an AI entry is never shown as
        // the current user.
        InternalUserId.AI_USER_ID.id -> AsyncCellAttributionState.AI
        // Any other id is looked up among the blanket's collaborators; a missing blanket or
        // unknown collaborator still gives a User with a null name, and a known one gets its full
        // display name with an empty fallback.
        userId -> AsyncCellAttributionState.CurrentUser
        else -> appBlanket?.getCollaboratorInfoByCollaboratorId(collaboratorId = asyncCellAttribution.userId.stringValue)
          ?.let { collaboratorInfo ->
            AsyncCellAttributionState.User(
              userName = collaboratorInfo.getFullDisplayName(displayNameFallback = ""),
            )
          } ?: AsyncCellAttributionState.User(
          userName = null,
        )
      }
    }?.firstOrNull()
  }

  /**
   * Map [AsyncCellMetaData.errorType] into a localized error message resource id.
   * All [ApiAsyncCellErrorType] enums are covered.
   */
  private fun mapError(
    asyncCellMetaData: AsyncCellMetaData?,
    applicationId: ApplicationId?,
    columnsById: Map<ColumnId, Column>
  ): AsyncCellErrorState? {
    // Without metadata there is nothing to report, so the error is null whatever the column map
    // holds.
    if (asyncCellMetaData == null || applicationId == null) return null

    // Local function so the dependency branch can read the enclosing metadata and column map and
    // return a different error shape directly.
    fun getErrorMessage(type: ApiAsyncCellErrorType): AsyncCellErrorState {
      val stringId = when (type) {
        ApiAsyncCellErrorType.EXTERNAL_SERVICE_BILLING_LIMIT -> R.string.interface_ai_field_error_external_service_billing_limit
        ApiAsyncCellErrorType.EXTERNAL_SERVICE_RATE_LIMITED -> R.string.interface_ai_field_error_external_service_rate_limited
        ApiAsyncCellErrorType.EXTERNAL_SERVICE_TIMEOUT -> R.string.interface_ai_field_error_external_service_timeout
        ApiAsyncCellErrorType.EXTERNAL_SERVICE_REPORTED_INVALID_REQUEST -> R.string.interface_ai_field_error_external_service_reported_invalid_request
        ApiAsyncCellErrorType.EXTERNAL_SERVICE_REPORTED_PROMPT_TOO_LARGE -> R.string.interface_ai_field_error_external_service_reported_prompt_too_large
        // Overloaded and internal-error responses share one message.
        ApiAsyncCellErrorType.EXTERNAL_SERVICE_OVERLOADED, ApiAsyncCellErrorType.EXTERNAL_SERVICE_INTERNAL_ERROR -> R.string.interface_ai_field_error_external_service_overloaded
        ApiAsyncCellErrorType.EXTERNAL_SERVICE_INVALID_AUTH -> R.string.interface_ai_field_error_external_service_invalid_auth

        ApiAsyncCellErrorType.NO_RESPONSE -> R.string.interface_ai_field_error_external_no_response
        ApiAsyncCellErrorType.PROMPT_TOO_LARGE -> R.string.interface_ai_field_error_external_prompt_too_large
        ApiAsyncCellErrorType.UNKNOWN -> R.string.interface_ai_field_error_external_unknown_error
        ApiAsyncCellErrorType.INTERNAL_RATE_LIMITED -> R.string.interface_ai_field_error_external_internal_rate_limited
        ApiAsyncCellErrorType.INTERNAL_GLOBAL_RATE_LIMITED -> R.string.interface_ai_field_error_external_internal_global_rate_limit
        ApiAsyncCellErrorType.PROMPT_FLAGGED_BY_MODERATION -> R.string.interface_ai_field_error_external_flagged_by_moderator
        ApiAsyncCellErrorType.PROMPT_OUTPUT_FAILED_TO_CONFORM -> R.string.interface_ai_field_error_external_output_failed_to_conform
        ApiAsyncCellErrorType.EXTERNAL_RESPONSE_INVALID -> R.string.interface_ai_field_error_external_response_invalid
        ApiAsyncCellErrorType.WEB_REQUEST_FAILURE_FOR_TOOL_CALL -> R.string.interface_ai_field_error_external_web_request_failure

        ApiAsyncCellErrorType.INTERNAL_SERVICE_REPORTED_INVALID_REQUEST -> R.string.interface_ai_field_error_internal_service_reported_invalid_request
        ApiAsyncCellErrorType.INTERNAL_SERVICE_DENIED_REQUEST -> R.string.interface_ai_field_error_internal_service_denied_request

        ApiAsyncCellErrorType.ENTERPRISE_RESTRICTED -> R.string.interface_ai_field_error_empty_column_enterprise_restricted
        ApiAsyncCellErrorType.ILLEGAL_TIME_DEPENDENCY -> R.string.interface_ai_field_error_empty_column_illegal_time_dependency

        ApiAsyncCellErrorType.ATTACHMENT_OVER_SIZE_LIMITS -> R.string.interface_ai_field_error_internal_service_attachment_over_size_limits
        ApiAsyncCellErrorType.ATTACHMENT_OVER_ATTACHMENT_COUNT_LIMITS -> R.string.interface_ai_field_error_internal_service_attachment_over_count_limits
        ApiAsyncCellErrorType.ATTACHMENT_OVER_PAGE_LIMITS -> R.string.interface_ai_field_error_internal_service_attachment_over_page_limits
        ApiAsyncCellErrorType.ATTACHMENT_OVER_PDF_PAGE_LIMITS -> R.string.interface_ai_field_error_internal_service_attachment_over_pdf_page_limits
        ApiAsyncCellErrorType.ATTACHMENT_OVER_DOCX_PAGE_LIMITS -> R.string.interface_ai_field_error_internal_service_attachment_over_docx_page_limits
        ApiAsyncCellErrorType.ATTACHMENT_OVER_PPTX_PAGE_LIMITS -> R.string.interface_ai_field_error_internal_service_attachment_over_pptx_page_limits
        ApiAsyncCellErrorType.INVALID_ATTACHMENT_TYPE -> R.string.interface_ai_field_error_internal_service_invalid_attachment_type

        ApiAsyncCellErrorType.TOOL_CALL_FRAMEWORK_ERROR -> R.string.interface_ai_field_error_internal_service_tool_call_framework_error

        ApiAsyncCellErrorType.AGENT_LOOP_TIMEOUT -> R.string.interface_ai_field_error_internal_service_agent_loop_timeout
        ApiAsyncCellErrorType.AGENT_LOOP_MAX_STEPS_EXCEEDED -> R.string.interface_ai_field_error_internal_service_agent_max_steps

        // Dependency errors list the offending columns by name instead of using a fixed message.
        // For example, erroredColumnIds [a, b] where only a is in columnsById with name "Notes"
        // gives ColumnDependency(["Notes"]).
        ApiAsyncCellErrorType.MISSING_DEPENDENCY, ApiAsyncCellErrorType.EMPTY_DEPENDENCY -> {
          // A null id list produces an empty name list, not a missing error.
          val erroredColumnNames = asyncCellMetaData.erroredColumnIds?.mapNotNull { columnId ->
            // Columns come from the config's application; a missing column or one without a name
            // is skipped.
            columnsById[assertModelIdType(columnId, ColumnId::class.java)]?.name
          } ?: emptyList()
          // Returns from getErrorMessage, skipping the ErrorMessage wrapping below.
          return AsyncCellErrorState.ColumnDependency(erroredColumnNames)
        }

        ApiAsyncCellErrorType.OVERALL_CONSUMPTION_LIMITED -> R.string.interface_ai_field_error_overall_credit_limit_reacher
        ApiAsyncCellErrorType.DAILY_CONSUMPTION_LIMITED -> R.string.interface_ai_field_error_daily_credit_limit_reacher
        ApiAsyncCellErrorType.MONTHLY_CONSUMPTION_LIMITED -> R.string.interface_ai_field_error_monthly_credit_limit_reacher
      }

      // Every branch other than the dependency ones reaches here and is wrapped as a string
      // resource id.
      return AsyncCellErrorState.ErrorMessage(stringId)
    }

    // Metadata with no errorType maps to null, so a cell with state but no error shows no error
    // message.
    return asyncCellMetaData.errorType?.let { errorType ->
      getErrorMessage(errorType)
    }
  }
}
