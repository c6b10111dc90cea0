/*
 * Declares the accessors the app-level graph must expose. It combines several narrower dependency
 * interfaces with repositories, HTTP, navigation, serialization and utility objects. Code outside
 * injection, such as the getColumnTypeProvider extension, calls these methods to pull objects from
 * the graph. Each method only names a type, and Dagger resolves it from the installed modules.
 */
package com.telsavik.airtable.dagger

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.common.ui.utils.StringUtils
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager
import com.telsavik.airtable.dagger.logging.LoggingDependencies
import com.telsavik.airtable.dagger.schedulers.SchedulersDependencies
import com.telsavik.airtable.dagger.session.bridges.UserSessionObservableBridgeDependencies
import com.telsavik.airtable.dagger.sharedprefs.SharedPrefsDependencies
import com.telsavik.airtable.dependencytools.components.CommonAirtableDependencies
import com.telsavik.airtable.lib.repositories.RowUnitRepository
import com.telsavik.airtable.lib.repositories.SignedAttachmentUrlRepository
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.lib.repositories.sessions.SessionRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository
import com.telsavik.airtable.libcouroutine.CoroutineDependencies
import com.telsavik.airtable.model.lib.column.ColumnDataProviderFactory
import com.telsavik.airtable.model.lib.utils.DateUtils
import com.telsavik.airtable.navigation.core.Navigator
import com.telsavik.airtable.navigation.deeplink.DeeplinkLauncher
import com.telsavik.airtable.sync.SessionLoader
import com.telsavik.airtable.sync.di.SyncDependencies
import com.telsavik.airtable.test.AirtableTestUtils
import com.telsavik.airtable.upload.AttachmentUploadManager
import com.telsavik.airtable.usersession.UserSessionRepository
import com.telsavik.http.lib.client.AirtableHttpClient
import kotlinx.serialization.json.Json

/**
 * Extending these interfaces adds their accessors to this contract, so any implementation must
 * satisfy all of them.
 */
interface ApplicationDependencies :
    CommonAirtableDependencies,
    SchedulersDependencies,
    CoroutineDependencies,
    SyncDependencies,
    SharedPrefsDependencies,
    LoggingDependencies,
	UserSessionObservableBridgeDependencies {

    fun airtableHttpClient(): AirtableHttpClient
    fun airtableTestUtils(): AirtableTestUtils
    fun applicationRepository(): ApplicationRepository
    fun columnDataProviderFactory(): ColumnDataProviderFactory
    /**
     * This is the same repository type that the summary menu use case injects to stream columns.
     */
    fun columnRepository(): ColumnRepository
    fun dateUtils(): DateUtils
    fun deeplinkLauncher(): DeeplinkLauncher
    fun exceptionLogger(): ExceptionLogger
    fun genericHttpErrorPublisher(): GenericHttpErrorPublisher
    /**
     * Shared Json instance for kotlinx.serialization.
     */
    fun json(): Json
    fun navigator(): Navigator
    fun rowRepository(): RowRepository
    fun rowUnitRepository(): RowUnitRepository
    /**
     * Unqualified String, the type ApplicationCoreModule supplies from the server_url resource.
     * The BuildFlavor string carries a qualifier, so it does not satisfy this accessor.
     */
    fun serverUrl(): String
    fun sessionLoader(): SessionLoader
    fun sessionRepository(): SessionRepository
    fun signedAttachmentUrlRepository(): SignedAttachmentUrlRepository
    fun stringUtils(): StringUtils
    fun tableDataManager(): TableDataManager
    fun tableRepository(): TableRepository
    /**
     * Backs getColumnTypeProvider, which maps a possibly null ColumnType to its provider.
     */
    fun typeProviderFactory(): ColumnTypeProviderFactory
    fun uploadManager(): AttachmentUploadManager
    fun userSessionRepository(): UserSessionRepository
    fun viewRepository(): ViewRepository
    fun workspaceRepository(): WorkspaceRepository
}
