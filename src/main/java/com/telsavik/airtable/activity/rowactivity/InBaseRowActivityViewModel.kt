/*
 * Turns a row configuration supplied from Compose into a UI state that says whether the current
 * user can comment on that row's base. The composable listener passes each Config to a subscriber,
 * whose stream drives the state pipeline. For each config, the table data is loaded first, and
 * then the user's permission level for that application is streamed and mapped to the UI state.
 * The result is held as a StateFlow in the view model scope.
 */
package com.telsavik.airtable.activity.rowactivity

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.activity.recorddetail.GetTableDataForSessionLaunchHelper
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.android.core.lib.ui.stateInWrappedUnderBaseUiStates
import com.telsavik.airtable.common.ui.lib.androidcore.viewmodel.ViewModelConfigurationSubscriber
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.session.LaunchData
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest

/**
 * Loads the table data for the configured row and exposes whether the
 * current user may comment on it.
 */
internal class InBaseRowActivityViewModel @Inject constructor(
    private val permissionsManager: PermissionsManager,
    private val getTableDataForSessionLaunchHelper: GetTableDataForSessionLaunchHelper,
): ViewModel() {

    /**
     * Identifies the row by three typed IDs, and each one is converted to its string value when
     * the launch data is built.
     */
    data class Config(
        val applicationId: ApplicationId,
        val tableId: TableId,
        val rowId: RowId,
    )

    /**
     * Its config stream is the only input to state, so nothing is loaded until
     * ConfigurationListener supplies a config.
     */
    private val configSubscriber = ViewModelConfigurationSubscriber<Config>()

    /**
     * transformLatest cancels the table load and permission collection for an earlier config when
     * a new one arrives, so a stale application's permissions are never emitted.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val state: StateFlow<BaseUiState<InBaseRowActivityUiState>> =
        configSubscriber.configStream
            .transformLatest { config ->
                val launchData = LaunchData(
                    applicationId = config.applicationId.stringValue,
                    tableId = config.tableId.stringValue,
                    rowId = config.rowId.stringValue,
                )
                // The return value is unused, so this call acts only as a gate: no permission
                // level is emitted until the load completes.
                getTableDataForSessionLaunchHelper.getTableData(launchData, forceReloadTable = false)
                // emitAll keeps collecting the permission stream for as long as this config is
                // current, so later permission changes update hasCommentPermission.
                emitAll(permissionsManager.streamApplicationPermissionLevelForCurrentUser(config.applicationId))
            }
            .mapLatest { applicationPermissionLevel: PermissionLevel ->
                InBaseRowActivityUiState(hasCommentPermission = applicationPermissionLevel.can(PermissionLevel.COMMENT))
            }
            .stateInWrappedUnderBaseUiStates(viewModelScope)

    /**
     * This must be called from composition with the current row so that the pipeline receives its
     * config.
     */
    @Composable
    fun ConfigurationListener(config: Config) {
        configSubscriber.Subscribe(config)
    }
}
