/*
 * Receives realtime push events and routes them into local repositories, the changes handler,
 * navigation, logout and the session's notification count. For application changes the order is
 * fixed: invalid query updates, then attachment URLs and row backfill, then the changes handler,
 * then valid query updates and the application's transaction number. The last group is skipped for
 * payloads from this client unless realtime support is on. The feature flag provider is resolved
 * through an injected Provider each time it is read.
 */
package com.telsavik.airtable.realtime

import android.content.Context
import com.telsavik.airtable.android.core.lib.interfaces.AppLogoutRunner
import com.telsavik.airtable.core.lib.basevalues.QueryId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager
import com.telsavik.airtable.lib.repositories.SignedAttachmentUrlRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.queries.QueryRepository
import com.telsavik.airtable.lib.repositories.sessions.SessionRepository
import com.telsavik.airtable.libcouroutine.MainDispatcher
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.model.lib.featureflag.UserFeatureFlag
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.navigation.core.Navigator
import com.telsavik.airtable.realtime.changeshandler.ChangesMessageHandler
import com.telsavik.http.models.common.valueOrNull
import com.telsavik.http.models.realtime.ApiInvalidSARQueryUpdate
import com.telsavik.http.models.realtime.ApiPushPayload
import com.telsavik.http.models.realtime.ApiValidSARQueryUpdate
import com.telsavik.http.realtime.RealtimeEventsDelegate
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Singleton
class RealtimeEventsDelegateImpl @Inject constructor(
	@ApplicationContext private val context: Context,
	private val queryRepository: QueryRepository,
	private val applicationRepository: ApplicationRepository,
	private val tableDataManager: TableDataManager,
	private val changesMessageHandler: ChangesMessageHandler,
	private val sessionRepository: SessionRepository,
	private val signedAttachmentUrlRepository: SignedAttachmentUrlRepository,
	private val navigator: Navigator,
	private val appLogoutRunner: AppLogoutRunner,
	@param:MainDispatcher
	private val mainDispatcher: CoroutineDispatcher,
	private val coroutineScope: CoroutineScope,
	private val featureFlagDataProviderProvider: Provider<FeatureFlagDataProvider>,
) : RealtimeEventsDelegate {

	override fun requestReloadSession() {
		navigator.start(context, IntentKey.SessionLoader(false, true))
	}

	override fun logout() {
		// Logout runs on the main dispatcher in the injected scope, so this call returns without
		// waiting for it to finish.
		coroutineScope.launch(mainDispatcher) {
			appLogoutRunner.logout(needToLogoutOfWebviewClient = true)
		}
	}

	/**
	 * Each read calls Provider.get(), so the provider is not resolved when this object is
	 * constructed.
	 */
	private val featureFlagDataProvider
		get() = featureFlagDataProviderProvider.get()

	override suspend fun onNonApplicationChange(pushPayload: ApiPushPayload) {
		// The flag is read again for every payload, so a change to it applies to the next message.
		val isRealTimeSupported =
			featureFlagDataProvider.isUserFeatureEnabled(UserFeatureFlag.ANDROID_REALTIME_CLIENT)
		changesMessageHandler.handle(
			pushPayload = pushPayload,
			isRealTimeSupported = isRealTimeSupported,
		)
	}

	override suspend fun onApplicationChanges(pushPayload: ApiPushPayload, isRealTimeSupported: Boolean) {
		// Without an application id, or an application present in the local repository, the
		// payload is ignored completely.
		val applicationId = pushPayload.applicationId.valueOrNull() ?: return
		val workspaceId = applicationRepository.getApplication(applicationId.value)?.workspaceId ?: return
		// When this is null, both invalid and valid query updates are skipped and the transaction
		// number is left unchanged.
		val perApplicationTransactionNumber = pushPayload.perApplicationTransactionNumber.valueOrNull()
		// For the shared workspace, the first workspace payload is re-keyed under the application's workspace id.
		val pushPayloadToPass = if (workspaceId == "wspSHARED00000000") {
			// Only the first workspace entry is kept under the new key and any others are dropped;
			// with no entries the original payload is used.
			pushPayload.changes.workspaces.values.firstOrNull()?.let { newWorkspacePayload ->
				pushPayload.copy(
					changes = pushPayload.changes.copy(
						workspaces = mapOf(workspaceId.assertModelIdType(WorkspaceId::class.java) to newWorkspacePayload)
					)
				)
			} ?: pushPayload
		} else {
			pushPayload
		}
		// Updates are split by type so invalid ones can be applied now and valid ones only after
		// the changes handler has run.
		val validUpdates = mutableMapOf<QueryId, ApiValidSARQueryUpdate>()
		val invalidUpdates = mutableMapOf<QueryId, ApiInvalidSARQueryUpdate>()
		pushPayload.queryUpdatesByQueryId.forEach { (queryId, updateForQuery) ->
			when (updateForQuery) {
				is ApiValidSARQueryUpdate -> validUpdates.put(queryId, updateForQuery)
				is ApiInvalidSARQueryUpdate -> invalidUpdates.put(queryId, updateForQuery)
			}
		}

		// Valid query updates are applied last, after changesMessageHandler has handled the payload.
		if (perApplicationTransactionNumber != null) {
			// Invalid updates are applied even for payloads from this client that skip the changes
			// handler.
			queryRepository.applyInvalidQueryUpdatesFromServer(
				applicationTransactionNumber = perApplicationTransactionNumber,
				invalidQueries = invalidUpdates,
			)
		}
		// The table id key is unused; each table's signed URL mappings are added before that
		// table's rows are loaded.
		pushPayload.cellBackfillByTableId.forEach { (_, backfillByTableId) ->
			signedAttachmentUrlRepository.addUrlMappings(backfillByTableId.signedUserContentUrls)
			tableDataManager.loadPartialRowBackfill(
				applicationId = applicationId,
				rowBackfillByRowId = backfillByTableId.rowBackfillByRowId,
			)
		}
		// Example: a payload from this client with realtime off gives !true || false = false, so
		// the remaining steps are skipped; any payload from another client passes.
		val realTimeHandlesOwnClientChanges = !pushPayload.isFromOwnClient || isRealTimeSupported
		if (realTimeHandlesOwnClientChanges) {

			// Gets the payload whose workspace map may have been re-keyed, not the original.
			changesMessageHandler.handle(pushPayloadToPass, isRealTimeSupported)

			if (perApplicationTransactionNumber != null) {
				// These use the tx num returned from this update, so changes the values in query and app repositories
				queryRepository.applyValidQueryUpdatesFromServer(perApplicationTransactionNumber, validUpdates)
				// Runs after the valid query updates, using the same transaction number.
				applicationRepository.updateApplicationTransactionNumber(applicationId, perApplicationTransactionNumber)
			}
		}
	}

	override suspend fun updateNotificationCount(unseenCount: Int) {
		sessionRepository.updateUnreadNotificationCount(unseenCount)
	}
}
