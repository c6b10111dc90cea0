/*
 * Builds the list of people shown in a collaborator picker sheet, pairing each person with whether
 * they are selected in the cell. Compose calls Subscribe, which pushes a configuration and the
 * cell value into two subscribers. The configuration drives a stream of the app blanket and a
 * stream of enterprise user ids, and the cell value is turned into selected ids. Each new
 * combination of these four streams rebuilds the collaborator lists, which are then filtered by
 * search text held in a separate state flow. The result is shared as a StateFlow that starts empty
 * and runs only while it is collected.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.collaborator

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.common.ui.lib.androidcore.viewmodel.ViewModelConfigurationSubscriber
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.EnterpriseRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo
import com.telsavik.airtable.model.lib.column.columndataproviders.ColumnDataProvider
import com.telsavik.airtable.usecases.GetCollaboratorInfoUseCase
import com.telsavik.airtable.usersession.UserSessionRepository
import javax.inject.Inject
import kotlin.comparisons.compareBy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.json.JsonArray

class CollaboratorBottomSheetSearchViewModel @Inject constructor(
	private val getCollaboratorInfo: GetCollaboratorInfoUseCase,
	private val enterpriseRepository: EnterpriseRepository,
	private val workspaceRepository: WorkspaceRepository,
	private val userSessionRepository: UserSessionRepository,
	private val applicationRepository: ApplicationRepository,
	private val columnRepository: ColumnRepository,
) : ViewModel() {
	/**
	 * Both subscribers get their values from Subscribe. The combined list below cannot emit until
	 * each has emitted once, so until then it stays at its empty initial value.
	 */
	internal val configSubscriber = ViewModelConfigurationSubscriber<CollaboratorBottomSheetSearchConfiguration>()
	internal val cellValueSubscriber = ViewModelConfigurationSubscriber<CellValueWithUpdateSource>()

	/**
	 * Search text is kept outside the combine, so typing only re-filters lists already built and
	 * does not reload collaborators.
	 */
	private val _searchTextState = MutableStateFlow("")
	val searchTextState = _searchTextState.asStateFlow()

	private val selectedCollaboratorIdsState: Flow<List<String>> = cellValueSubscriber.configStream.map {
		// Multi-value cells hold a JSON array and are read as a string list. Any other value is
		// read as one nullable string, so a null cell gives an empty list through listOfNotNull.
		if (it.value is JsonArray) {
			ColumnDataProvider.getStringListFromCellValue(it.value)
		} else {
			listOfNotNull(ColumnDataProvider.defaultCellValueToNullableString(it.value))
		}
	}

	/**
	 * flatMapLatest drops the previous configuration's blanket stream as soon as a new
	 * configuration arrives, so results for an old application id are not mixed in.
	 */
	private val appBlanketState: Flow<AppBlanket?> = configSubscriber.configStream.flatMapLatest { configuration ->
		applicationRepository.streamAppBlanketById(configuration.applicationId)
	}

	/**
	 * This state emits a list of user ids for all users in the enterprise if the following are true:
	 * * the underlying type of this picker is not shouldNotify
	 * * the configuration's showEnterpriseUsers is true
	 */
	private val enterpriseUserIdsState = configSubscriber.configStream.flatMapLatest { configuration ->
		streamEnterpriseUserIds(configuration)
	}

	/**
	 * combine waits for a first value from all four sources, then emits again whenever any of them
	 * changes. flatMapLatest cancels the search-filtered stream built for the previous
	 * combination. WhileSubscribed with no timeout stops the upstream as soon as the last
	 * collector leaves.
	 */
	val orderedCollaboratorListState: StateFlow<List<Pair<AppBlanketCollaboratorInfo, Boolean>>> = combine(
		configSubscriber.configStream,
		enterpriseUserIdsState,
		appBlanketState,
		selectedCollaboratorIdsState,
	) { configuration, enterpriseUserIds, appBlanket, selectedCollaboratorIds ->
		ResolvedSource(
			isFilterPicker = configuration.isFilterPicker,
			isArrayType = configuration.isArrayType,
			enterpriseUserIds = enterpriseUserIds,
			appBlanket = appBlanket,
			selectedCollaboratorIds = selectedCollaboratorIds,
		)
	}.flatMapLatest { (isFilterPicker, isArrayType, enterpriseUserIds, appBlanket, selectedCollaboratorIds) ->
		streamCollaboratorListForDisplay(
			isFilterPicker = isFilterPicker,
			isArrayType = isArrayType,
			selectedCollaboratorIds = selectedCollaboratorIds,
			enterpriseUserIds = enterpriseUserIds,
			appBlanket = appBlanket,
		)
	}.stateIn(
		viewModelScope,
		SharingStarted.WhileSubscribed(),
		emptyList()
	)

	/**
	 * Setting the value re-runs only the search filter inside the latest list stream.
	 */
	fun onSearchTextChange(searchText: String) {
		_searchTextState.value = searchText
	}

	/**
	 * Bundles the combined inputs needed to build the collaborator list.
	 */
	private data class ResolvedSource(
		val isFilterPicker: Boolean,
		val isArrayType: Boolean,
		val enterpriseUserIds: List<String>,
		val appBlanket: AppBlanket?,
		val selectedCollaboratorIds: List<String>,
	)

	/**
	 * Emits the list of collaborators to the UI and any additional enterprise users found if any.
	 */
	internal fun streamCollaboratorListForDisplay(
		isFilterPicker: Boolean,
		isArrayType: Boolean,
		selectedCollaboratorIds: List<String>,
		enterpriseUserIds: List<String>,
		appBlanket: AppBlanket?,
	): Flow<List<Pair<AppBlanketCollaboratorInfo, Boolean>>> {
		/**
		 * The set is built once, so membership checks in the comparator and in the pairing below
		 * do not scan the list.
		 */
		val selectedIdsSet = selectedCollaboratorIds.toSet()

		/**
		 * Filter pickers and value pickers ask the blanket for ids in different ways. User groups
		 * are allowed only for array-typed fields, and a missing blanket yields an empty list.
		 */
		val collaboratorIdsAlphabeticalNullsFirst = if (isFilterPicker) {
			appBlanket?.getFilterCollaboratorPickerChoiceIds(
				allowUserGroups = isArrayType,
				allowInternalIds = false
			)
		} else {
			// The comparator passed here puts ids in the current selection ahead of the rest,
			// because false sorts before true. It then falls back on the info's own ordering.
			appBlanket?.getCollaboratorPickerChoiceIds(
				allowUserGroups = isArrayType,
				currentlySelectedIds = selectedIdsSet,
				compareBy = compareBy<AppBlanketCollaboratorInfo>(
					{ enabledMembersFirst -> !selectedIdsSet.contains(enabledMembersFirst.id) },
					{ it },
				),
			)
		} ?: emptyList()

		/**
		 * Subtracting a set removes every enterprise id already listed as a collaborator. For
		 * example, enterprise ids [a, b, c] with collaborators [b] leave [a, c].
		 */
		val maybeEnterpriseUsersNotAlreadyInTheList =
			enterpriseUserIds - collaboratorIdsAlphabeticalNullsFirst.toSet()

		val collaboratorList =
			getCollaboratorInfo(collaboratorIdsAlphabeticalNullsFirst, appBlanket)
				.map {
					// Each collaborator is paired with whether its id is in the cell's current
					// selection.
					it to selectedIdsSet.contains(it.id)
				}

		val enterpriseCollaboratorList =
			getCollaboratorInfo(maybeEnterpriseUsersNotAlreadyInTheList, appBlanket)
				.map {
					// Enterprise-only users are always paired with false.
					it to false
				}

		val combinedCollaboratorList = collaboratorList + enterpriseCollaboratorList

		/**
		 * With no search text, only the base's collaborators are shown. Enterprise users appear
		 * only once text is typed, and then both lists are matched case-insensitively against the
		 * full display name, so "ann" matches "Joanna".
		 */
		return _searchTextState.map { searchText ->
			if (searchText.isEmpty()) {
				collaboratorList
			} else {
				combinedCollaboratorList.filter { (collaboratorInfo, _) ->
					collaboratorInfo.getFullDisplayName("")
						.contains(searchText, ignoreCase = true)
				}
			}
		}
	}

	/**
	 * Returns a list of enterprise user ids depending on the configuration's showEnterpriseUsers
	 * and whether the underlying column type is shouldNotify.
	 *
	 * Enterprise users are only listed for columns whose type options are not shouldNotify.
	 */
	private fun streamEnterpriseUserIds(config: CollaboratorBottomSheetSearchConfiguration): Flow<List<String>> = flow {
		val enterpriseIncludePreference = config.showEnterpriseUsers

		// A missing column leaves the type options null, which the check below treats as showing
		// no enterprise users.
		val maybeColumn = columnRepository.suspendGetColumn(
			applicationId = config.applicationId,
			columnId = config.columnId,
		)

		val maybeTypeOptions = maybeColumn?.typeOptions

		// A field without type options or with shouldNotify set shows no enterprise users; otherwise
		// the enterprise include preference decides.
		if (maybeTypeOptions == null || maybeTypeOptions.shouldNotify || !enterpriseIncludePreference) {
			emit(emptyList())
			return@flow
		}

		// The enterprise account is resolved through the application's workspace. A missing
		// application leaves it null, and the flow then ends with an empty list.
		val maybeEnterpriseAccountId = applicationRepository.getApplication(applicationId = config.applicationId.stringValue)
			?.let { application ->
				val workspaceId = application.workspaceId
				application.getEnterpriseAccountId(
					workspaceRepository.getWorkspace(
						if (workspaceId.isNullOrEmpty()) {
							AirtableModelId.create(WorkspaceId::class.java).stringValue
						} else {
							workspaceId
						}
					)
				)
			}

		val userSession = userSessionRepository.getCurrentUserSession()
		// Only show enterprise users when the current user is a member of the base's enterprise account.
		if (maybeEnterpriseAccountId == null || !userSession.enterpriseAccountIdsUserIsMemberOf.contains(
				maybeEnterpriseAccountId.stringValue
			)
		) {
			emit(emptyList())
			return@flow
		}

		val enterpriseAccountUserIds = enterpriseRepository.suspendGetEnterpriseAccountUserIds(
			enterpriseAccountId = maybeEnterpriseAccountId
		)

		// Every path through this flow emits exactly once, so the enterprise list for a
		// configuration is fetched one time and is not refreshed afterwards.
		emit(enterpriseAccountUserIds.map { it.value })
	}

	/**
	 * Must run during composition for the list to fill. It passes the current configuration and
	 * cell value into the two subscribers that feed the streams above.
	 */
	@Composable
	fun Subscribe(
		applicationId: ApplicationId,
		columnId: ColumnId,
		isFilterPicker: Boolean,
		isArrayType: Boolean,
		cellValueWithUpdateSource: CellValueWithUpdateSource,
		showEnterpriseUsers: Boolean,
	) {
		configSubscriber.Subscribe(
			CollaboratorBottomSheetSearchConfiguration(
				applicationId = applicationId,
				columnId = columnId,
				isFilterPicker = isFilterPicker,
				isArrayType = isArrayType,
				showEnterpriseUsers = showEnterpriseUsers,
			)
		)
		cellValueSubscriber.Subscribe(cellValueWithUpdateSource)
	}

}
