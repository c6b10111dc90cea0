/*
 * Hosts one open base. onCreate copies the intent extras into the mobile session, optionally
 * starts a web-client load, and reuses or adds the ApplicationFragment. It then streams the base
 * from the repository to keep the toolbar current and to leave the screen if the base is deleted.
 * The overrides set the active view and its realtime subscriptions, load a table's data, check
 * edit and create permission, and add empty tables. Rx work goes into one CompositeDisposable
 * cleared in onDestroy, while the flow streams are collected only while the screen is started.
 */
package com.telsavik.airtable.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.telsavik.airtable.R
import com.telsavik.airtable.android.core.lib.interfaces.DebugSettingsReader
import com.telsavik.airtable.android.core.lib.utils.plusAssign
import com.telsavik.airtable.common.ui.compose.component.appbar.appBarColors
import com.telsavik.airtable.component.fragment.application.ApplicationFragment
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.databinding.ActivityApplicationBinding
import com.telsavik.airtable.lib.RequestStore
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository
import com.telsavik.airtable.lib.repositories.homescreen.HomescreenRepository
import com.telsavik.airtable.lib.repositories.pagebundles.LocalPageBundleRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.lib.repositories.undo.SubstantialUndoableActionRepository
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository
import com.telsavik.airtable.lib.usecases.ApplicationScaffoldingErrorMessage
import com.telsavik.airtable.lib.usecases.CreateEmptyTableUseCase
import com.telsavik.airtable.metrics.core.EventData
import com.telsavik.airtable.metrics.loggers.ApplicationEventLogger
import com.telsavik.airtable.model.api.ApplicationLoader
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.DeletedApplication
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.api.Table
import com.telsavik.airtable.model.lib.events.TableViewEvent
import com.telsavik.airtable.model.session.SessionLaunchUtility
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.navigation.core.IntentResolver
import com.telsavik.airtable.navigation.deeplink.DeeplinkGenerator
import com.telsavik.airtable.sync.SessionLoader
import com.telsavik.airtable.test.AirtableTestUtils
import com.telsavik.airtable.usersession.MobileSessionManager
import com.telsavik.airtable.usersession.MobileSessionMutator
import com.telsavik.http.lib.client.AirtableHttpClient
import com.telsavik.http.realtime.RealtimePushRouter
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.flow.map

/**
 * The screen of one open base: the toolbar with the base's name and icon over the
 * [ApplicationFragment], which shows the active table and view.
 */
@AndroidEntryPoint
class ApplicationActivity : Hilt_ApplicationActivity() {

    /**
     * Hilt fills these injected fields when super.onCreate runs, so none of them may be read
     * before that call.
     */
    @Inject
    lateinit var applicationLogger: ApplicationEventLogger

    @Inject
    lateinit var sessionLoader: SessionLoader

    @Inject
    lateinit var sessionMutator: MobileSessionMutator

    @Inject
    lateinit var requestStore: RequestStore

    @Inject
    lateinit var sessionLaunchUtility: SessionLaunchUtility

    @Inject
    lateinit var airtableTestUtils: AirtableTestUtils

    @Inject
    lateinit var tableEventsObservable: Observable<TableViewEvent>

    @Inject
    lateinit var applicationLoader: ApplicationLoader

    @Inject
    lateinit var debugSettingsReader: DebugSettingsReader

    @Inject
    lateinit var realtimePushRouter: RealtimePushRouter

    @Inject
    lateinit var workspaceRepository: WorkspaceRepository

    @Inject
    lateinit var tableRepository: TableRepository

    @Inject
    lateinit var viewRepository: ViewRepository

    @Inject
    lateinit var homescreenRepository: HomescreenRepository

    @Inject
    lateinit var substantialUndoableActionRepository: SubstantialUndoableActionRepository

    @Inject
    lateinit var mobileSessionManager: MobileSessionManager

    @Inject
    lateinit var createEmptyTable: CreateEmptyTableUseCase

    @Inject
    lateinit var deeplinkGenerator: DeeplinkGenerator

    @Inject
    lateinit var pagesRepository: LocalPageBundleRepository

    @Inject
    lateinit var airtableHttpClient: AirtableHttpClient

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the binding must be reached from one thread
     * only. It is first read in setContentView.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityApplicationBinding.inflate(layoutInflater)
    }

    /**
     * Holds the web-client load and table-data subscriptions, so clearing it in onDestroy stops
     * their callbacks once the screen is gone.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * This is recomputed on every access rather than cached, so it always reflects the base the
     * repository holds as active at that moment.
     */
    private val activeApplicationId: ApplicationId
        get() = applicationRepository.getActiveApplicationId()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The base, and the table and view to show first, become the session's active models
        // before the fragment reads them.
        intent.getStringExtra(EXTRA_APPLICATION_ID)?.let { mobileSessionManager.setActiveApplication(it) }
        intent.getStringExtra(EXTRA_TABLE_ID)?.let { mobileSessionManager.setActiveTableId(it) }
        // The view id is not made active here; it is only kept as the view to load automatically
        // if it is not already the active view.
        intent.getStringExtra(EXTRA_VIEW_ID)?.let { mobileSessionManager.viewToAutomaticallyLoadIfNotActiveView = ViewId(it) }
        // When EXTRA_START_BOOT is true, the web client is loaded and the fragment reloads its
        // state on the main thread afterwards. Any error is reported as fatal.
        if (intent.getBooleanExtra(EXTRA_START_BOOT, false)) {
            compositeDisposable += sessionLoader.loadWebClient()
                .observeOn(mainThreadScheduler)
                .subscribe({ applicationFragment?.reloadState() }, exceptionLogger::reportFatalException)
        }

        // After a configuration change the fragment manager already holds the fragment, so it is
        // reused. Otherwise a new one is added, and commitNow attaches it before setLoggingSource
        // runs.
        applicationFragment = supportFragmentManager.findFragmentById(R.id.application_fragment_container) as? ApplicationFragment
            ?: ApplicationFragment().also {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.application_fragment_container, it)
                    .commitNow()
            }
        // A missing origin falls back to OTHER's value. A missing slot reads as -1 and becomes
        // null: slot 2 is logged as 2, and -1 as no slot.
        applicationFragment?.setLoggingSource(
            origin = intent.getStringExtra(EXTRA_ORIGIN) ?: EventData.ApplicationLoadedEventData.ApplicationOpenOrigin.OTHER.value,
            slot = intent.getIntExtra(EXTRA_RECENTLY_OPENED_SLOT, -1).takeIf { it >= 0 },
        )
        applicationLogger.logApplicationOpened()

        // Each emission becomes a ToolbarState and is applied, so a change to the base's name,
        // icon or color shows while the screen is started.
        applicationRepository.streamApplicationById(activeApplicationId)
            .map { getToolbarState(it as Application) }
            .collectWhileStarted { updateToolbar(it) }
        // Null emissions are skipped; only a DeletedApplication value leads to
        // onApplicationModelDestroyed.
        applicationRepository.streamDeletedApplication(activeApplicationId)
            .collectWhileStarted { it?.let(::onApplicationModelDestroyed) }

        // The runnable is posted to the root view's queue, so it runs after onCreate has returned
        // rather than inside it.
        binding.root.post(ApplicationLaunchRunnable(binding.root, applicationRepository.activeApplication, this))
    }

    override fun onDestroy() {
        // clear() disposes every subscription but leaves the container usable.
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun canEdit(): Boolean =
        permissionsManager.getApplicationPermissionLevelForCurrentUser(activeApplicationId.value).can(PermissionLevel.EDIT)

    override fun canCreate(): Boolean =
        permissionsManager.getApplicationPermissionLevelForCurrentUser(activeApplicationId.value).can(PermissionLevel.CREATE)

    override fun onViewSetActive(tableId: String?, viewId: String?) {
        // The page loads the view on screen, and realtime updates follow it.
        modelSyncApi.setActiveView(activeApplicationId, tableId?.let(::TableId), viewId?.let(::ViewId))
        // Null table or view ids become empty strings before realtimeTableViews builds the map of
        // subscribed views by table.
        realtimePushRouter.updateSubscribedViewIdsByTableId(
            applicationId = activeApplicationId,
            subscribedViewIdsByTableId = realtimeTableViews(tableId.orEmpty(), viewId.orEmpty()),
        )
    }

    override fun loadTableData(tableId: TableId, viewId: ViewId) {
        // With no active base, nothing loads and no subscription is added.
        val application = applicationRepository.activeApplication ?: return
        // A null workspace id is sent as an empty string. Only after the data arrives does the
        // realtime subscription start, using that response's transaction number; then the fragment
        // is told the table data is loaded. Failures are reported as fatal.
        compositeDisposable += applicationLoader.loadTableData(
            workspaceId = application.workspaceId.orEmpty(),
            applicationId = application.id,
            tableId = tableId,
            viewId = viewId,
        )
            .observeOn(mainThreadScheduler)
            .subscribe({ response ->
                realtimePushRouter.subscribe(
                    applicationId = activeApplicationId,
                    applicationTransactionNumber = response.applicationTransactionNumber,
                    isRealTimeSupported = true,
                )
                applicationFragment?.markTableDataLoaded()
            }, exceptionLogger::reportFatalException)
    }

    override fun getTableRecordById(tableId: String): Table? =
        tableRepository.getTable(activeApplicationId, TableId(tableId))

    override fun addNewEmptyTable() {
        // The use case is invoked like a function with the active base's id.
        createEmptyTable(activeApplicationId)
    }

    override fun getMenuResource(): Int? = null

    fun renderPermissions() {
        applicationFragment?.renderPermissions()
    }

    /**
     * The accent color comes from the base's color definition, passed through appBarColors with
     * this activity as the context.
     */
    fun getToolbarState(application: Application): ToolbarState =
        ToolbarState(
            title = application.name,
            icon = application.icon,
            accentColor = getApplicationColorDefinition(application).appBarColors(this).accentColor,
        )

    fun updateToolbar(toolbarState: ToolbarState) {
        setToolbarTitle(toolbarState.title, toolbarState.icon, toolbarState.accentColor)
    }

    /**
     * The open base was deleted: another client's deletion is announced, and the screen goes back
     * home.
     */
    fun onApplicationModelDestroyed(deletedApplication: DeletedApplication) {
        if (!deletedApplication.isFromOwnClient) {
            Toast.makeText(
                this,
                getString(R.string.thing_deleted, deletedApplication.name),
                Toast.LENGTH_LONG,
            ).show()
        }
        navigator.start(this, IntentKey.Home())
        finish()
    }

    /**
     * These extra keys are shared by getIntent, both start overloads and onCreate. Changing a key
     * on one side only would silently drop that value.
     */
    companion object : IntentResolver<IntentKey.Application> {
        private const val EXTRA_APPLICATION_ID = "extra_application_id"
        private const val EXTRA_TABLE_ID = "extra_table_id"
        private const val EXTRA_VIEW_ID = "extra_view_id"
        private const val EXTRA_START_BOOT = "extra_start_boot"
        private const val EXTRA_ORIGIN = "extra_origin"
        private const val EXTRA_RECENTLY_OPENED_SLOT = "extra_recently_opened_slot"

        /**
         * What the toolbar shows for the open base.
         */
        data class ToolbarState(
            val title: String,
            val icon: String?,
            val accentColor: Int,
        )

        /**
         * The base id is always put; the table and view ids are put only when set. No boot, origin
         * or slot extras are added, so onCreate logs origin OTHER with no slot and skips the
         * web-client load.
         */
        override fun getIntent(context: Context, intentKey: IntentKey.Application): Intent =
            Intent(context, ApplicationActivity::class.java).apply {
                putExtra(EXTRA_APPLICATION_ID, intentKey.applicationId.value)
                intentKey.tableId?.let { putExtra(EXTRA_TABLE_ID, it.value) }
                intentKey.viewId?.let { putExtra(EXTRA_VIEW_ID, it.value) }
            }

        /**
         * Opens the session's active base.
         */
        fun start(context: Context) {
            // This carries no extras, so onCreate leaves the session's base, table and view as
            // they are and starts no web-client load.
            context.startActivity(Intent(context, ApplicationActivity::class.java))
        }

        /**
         * Opens a base from a list; origin and recentlyOpenedSlot say where it was picked, for the
         * load event.
         */
        fun start(
            context: Context,
            applicationId: String,
            startBoot: Boolean,
            origin: String,
            recentlyOpenedSlot: Int,
        ) {
            // No table or view extras are set here, and a recentlyOpenedSlot below 0 is logged as
            // no slot.
            context.startActivity(
                Intent(context, ApplicationActivity::class.java)
                    .putExtra(EXTRA_APPLICATION_ID, applicationId)
                    .putExtra(EXTRA_START_BOOT, startBoot)
                    .putExtra(EXTRA_ORIGIN, origin)
                    .putExtra(EXTRA_RECENTLY_OPENED_SLOT, recentlyOpenedSlot)
            )
        }
    }
}

/**
 * Shows a dialog built from the error's title and body resources. The callback runs only when OK
 * is pressed, and it does nothing by default.
 */
fun showApplicationScaffoldingError(
    activity: Activity,
    error: ApplicationScaffoldingErrorMessage,
    callback: () -> Unit = {},
) {
    // Both strings are resolved from the error's resource ids on this activity. The dialog is
    // shown at once with only a positive button.
    AlertDialog.Builder(activity)
        .setTitle(activity.getString(error.errorMessageTitleResId))
        .setMessage(activity.getString(error.errorMessageBodyResId))
        .setPositiveButton(R.string.dialog_ok) { _, _ -> callback() }
        .show()
}
