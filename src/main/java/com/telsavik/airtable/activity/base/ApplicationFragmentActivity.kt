/*
 * Abstract host for application screens. Subclasses supply edit and create permissions, table
 * loading, the menu resource and new-table creation. This class handles the menu title, search
 * intents, back navigation, the record-logging context and results posted by child fragments.
 * onCreate registers a fragment result listener that sends ExpandSearchbar to the search screen
 * and AddNewEmptyTable to the subclass's addNewEmptyTable. onCreateOptionsMenu inflates the
 * subclass menu and titles it with the active application's name and accent-tinted icon. onResume
 * reinitializes the record logger from the session so logged events carry the current workspace,
 * application, table and view ids.
 */
package com.telsavik.airtable.activity.base

import android.app.SearchManager
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Menu
import androidx.core.content.ContextCompat
import com.telsavik.airtable.common.ui.compose.component.appbar.appBarColors
import com.telsavik.airtable.component.fragment.application.ApplicationFragment
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.usecases.GetApplicationColorDefinitionUseCase
import com.telsavik.airtable.metrics.loggers.CellContextType
import com.telsavik.airtable.metrics.loggers.RecordEventLogger
import com.telsavik.airtable.model.lib.api.ApplicationIcon
import com.telsavik.airtable.model.lib.api.Table
import com.telsavik.airtable.model.lib.featureflag.UserFeatureFlag
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.util.ApplicationLegacyFontIconUtils
import javax.inject.Inject

abstract class ApplicationFragmentActivity : ReceivesRecordUpdatesActivity() {

    protected var applicationFragment: ApplicationFragment? = null

    @Inject
    lateinit var getApplicationColorDefinition: GetApplicationColorDefinitionUseCase

    @Inject
    lateinit var recordLogger: RecordEventLogger

    abstract fun canEdit(): Boolean

    abstract fun canCreate(): Boolean

    abstract fun onViewSetActive(
        tableId: String?,
        viewId: String?
    )

    abstract fun loadTableData(
        tableId: TableId,
        viewId: ViewId
    )

    abstract fun getTableRecordById(tableId: String): Table?

    protected abstract fun addNewEmptyTable()

    /**
     * Returning null suppresses the options menu, because onCreateOptionsMenu then returns false
     * without inflating anything or setting a title.
     */
    abstract fun getMenuResource(): Int?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is registered with this activity as lifecycle owner, so results arrive only
        // while the activity is at least started, and the registration is dropped when it is
        // destroyed.
        listenForResultsFromFragments()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val resource = getMenuResource()

        if (resource != null) {
            menuInflater.inflate(resource, menu)
            // The title and icon are set only when an active application exists; without one the
            // menu is still inflated and true is returned.
            val activeApplication = applicationRepository.activeApplication
            if (activeApplication != null) {
                val resolvedAppButtonColor = getApplicationColorDefinition(activeApplication)
                val appBarColors = resolvedAppButtonColor.appBarColors(this)
                setToolbarTitle(activeApplication.name, activeApplication.icon, appBarColors.accentColor)
            }

            return true
        }
        return false
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        if (Intent.ACTION_SEARCH == intent.action) {
            // The query extra is asserted non-null, so a search intent that lacks it throws here.
            val query = intent.getStringExtra(SearchManager.QUERY)!!
            navigator.start(context = this, key = IntentKey.Search(initialSearch = query))
        }
    }

    override fun onBackPressed() {
        // Uses the platform fragmentManager rather than supportFragmentManager, so only that back
        // stack is popped before falling through to default back handling.
        if (fragmentManager.backStackEntryCount == 0) {
            super.onBackPressed()
        } else {
            fragmentManager.popBackStack()
        }
    }

    private fun openSearch() {
        navigator.start(context = this, key = IntentKey.Search.Default)
    }

    protected fun setToolbarTitle(title: String?, icon: String?, accentColor: Int) {
        if (!icon.isNullOrEmpty()) {
            if (featureFlagDataProvider.isUserFeatureEnabled(
                    UserFeatureFlag.ANDROID_APPLICATION_ICONS_REFRESH
                )) {
                // The icon string is mapped through ApplicationIcon.fromString to a drawable
                // resource. mutate gives this drawable its own state, so the color filter does not
                // tint other uses of the same resource.
                val iconTypeResId = ContextCompat.getDrawable(this, ApplicationIcon.fromString(icon).iconRes)

                // Set the color of the iconTypeResId
                iconTypeResId?.mutate()?.setColorFilter(accentColor, PorterDuff.Mode.SRC_IN)
                // Set the icon in the title bar
                supportActionBar?.setIcon(iconTypeResId)
                // Also set the title of the app with a few spaces in front to create space for the icon
                setTitle("  " + title)
            } else {
                // Legacy path: the icon is drawn as a span inside the title text, followed by two
                // spaces and then the title, instead of being set as the action bar icon.
                val spannableText = ApplicationLegacyFontIconUtils.getSpannableStringForIcon(this, icon)
                val builder = SpannableStringBuilder()
                builder.append(spannableText)
                builder.append("  ")
                builder.append(title)
                setTitle(builder)
            }
        } else {
            setTitle(title)
        }
    }

    override fun onResume() {
        super.onResume()
        initializeRecordLogger()
    }

    protected fun initializeRecordLogger() {
        val activeApplication = sessionManager.activeApplication
        val activeView = sessionManager.activeView
        val activeTableId = sessionManager.activeTableId
        // Each missing or empty id is replaced by a newly created id of the matching type, so
        // every argument is a string, and present ids pass through assertModelIdType to check they
        // match the expected type. origin is GRID_EDIT only when the active view is a grid view,
        // and null otherwise.
        recordLogger.initialize(
            workspaceId = when (activeApplication?.workspaceId.isNullOrEmpty()) {
                false -> assertModelIdType(activeApplication?.workspaceId.orEmpty(), WorkspaceId::class.java)
                true -> AirtableModelId.create(
                    type = WorkspaceId::class.java
                )
            }.stringValue,
            applicationId = when (activeApplication?.id.isNullOrEmpty()) {
                false -> assertModelIdType(activeApplication?.id.orEmpty(), ApplicationId::class.java)
                true -> AirtableModelId.create(
                    type = ApplicationId::class.java
                )
            }.stringValue,
            tableId = when (activeTableId.isNullOrEmpty()) {
                false -> assertModelIdType(activeTableId, TableId::class.java)
                true -> AirtableModelId.create(
                    type = TableId::class.java
                )
            }.stringValue,
            viewId = (activeView?.id ?: AirtableModelId.create(ViewId::class.java)).stringValue,
            origin = if (activeView?.isGridView() == true) CellContextType.GRID_EDIT else null
        )
    }

    /**
     * Listens for results sent by the fragments hosted by this activity and handles them.
     */
    private fun listenForResultsFromFragments() {
        supportFragmentManager.setFragmentResultListener(ApplicationFragmentActivityResult.FRAGMENT_RESULT_KEY, this) { _, bundle ->
            val result = bundle.getParcelable<ApplicationFragmentActivityResult>(ApplicationFragmentActivityResult.FRAGMENT_RESULT_BUNDLE_KEY)

            // A bundle under the result key that holds no parcelable result is ignored.
            if (result != null) {
                handleFragmentResult(result)
            }
        }
    }

    private fun handleFragmentResult(result: ApplicationFragmentActivityResult) {
        when (result) {
            is ApplicationFragmentActivityResult.ExpandSearchbar -> {
                openSearch()
            }
            is ApplicationFragmentActivityResult.AddNewEmptyTable -> {
                addNewEmptyTable()
            }
        }
    }
}
