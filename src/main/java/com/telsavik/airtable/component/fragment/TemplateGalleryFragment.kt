/*
 * Shows template categories in a grid and, while a search query is active, swaps the grid for a
 * flat list of matching templates. Template data is read from the current user session. When the
 * session is initialized but has none, the fragment fetches template metadata over HTTP and stores
 * it through the session mutator. It refreshes the grid when a TemplateDataLoadedEvent arrives
 * through the subscription it registers with the mutator. The display type, written to the
 * arguments bundle and read in onViewCreated, decides whether the grid opens with a full-width
 * header item.
 */
package com.telsavik.airtable.component.fragment

import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.addapplication.CategoryActivity
import com.telsavik.airtable.activity.base.TemplateGalleryFragmentActivity
import com.telsavik.airtable.airtablebus.event.TemplateDataLoadedEvent
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.common.ui.lib.androidcore.delegates.viewBinding
import com.telsavik.airtable.common.ui.utils.StringUtils
import com.telsavik.airtable.component.SearchableComponent
import com.telsavik.airtable.component.adapter.ApplicationTemplateAdapter
import com.telsavik.airtable.databinding.FragmentTemplateGalleryBinding
import com.telsavik.airtable.databinding.TemplateGalleryAddNewEmptyApplicationItemBinding
import com.telsavik.airtable.databinding.TemplateGalleryItemBinding
import com.telsavik.airtable.model.adapter.modeladapters.toAppModel
import com.telsavik.airtable.model.lib.api.Category
import com.telsavik.airtable.model.lib.api.MobileSession
import com.telsavik.airtable.usersession.MobileSessionMutator
import com.telsavik.airtable.usersession.UserSessionRepository
import com.telsavik.http.lib.client.AirtableHttpClient
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@AndroidEntryPoint
class TemplateGalleryFragment : Hilt_TemplateGalleryFragment(), SearchableComponent {

    @Inject lateinit var userSessionRepository: UserSessionRepository
    @Inject lateinit var sessionMutator: MobileSessionMutator
    @Inject lateinit var httpClient: AirtableHttpClient
    @Inject lateinit var json: Json
    @Inject lateinit var stringUtils: StringUtils
    @Inject lateinit var exceptionLogger: ExceptionLogger

    private val viewBinding by viewBinding(FragmentTemplateGalleryBinding::bind)

    private val categoriesAdapter = CategoriesAdapter()

    /**
     * Set from the arguments in onViewCreated; the default 0 equals
     * DISPLAY_TYPE_ADD_NEW_APPLICATION, so the header row appears unless another type was set.
     */
    private var displayType: Int = 0

    /**
     * Ensures sessionMutator.register runs at most once per fragment instance, however often
     * tryRegisterToMobileSession is called.
     */
    private var hasRegistered = false

    /**
     * Re-read from the repository on every access, so two reads in one condition may see different
     * sessions.
     */
    private val mobileSession: MobileSession get() = userSessionRepository.getCurrentUserSession()

    init {
        // Gives the fragment a bundle from construction on, so setDisplayType can store a value
        // before the fragment is attached; with null arguments the putInt call would do nothing.
        arguments = Bundle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the adapter early if the session already holds template data; otherwise it stays
        // empty until onTemplateDataLoaded.
        categoriesAdapter.refreshData()
    }

    override fun onDestroy() {
        super.onDestroy()
        val session = userSessionRepository.getCurrentUserSession()
        // Unregistering happens only when the session is initialized or is the empty session.
        if (session.isInitialized || session == MobileSession.EmptySession) {
            sessionMutator.unregister(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return FragmentTemplateGalleryBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        tryRegisterToMobileSession()

        // Bundle.getInt returns 0 for a missing key, which selects the header layout.
        displayType = arguments?.getInt(BUNDLE_DISPLAY_TYPE_KEY) ?: 0

        with(viewBinding.searchResultsList) {
            setHasFixedSize(true)
            // Starts without content; sendSearchQuery supplies the matching templates.
            adapter = ApplicationTemplateAdapter(activity, null, null)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

        with(viewBinding.categoriesList) {
            setHasFixedSize(true)
            adapter = categoriesAdapter
            val orientation = resources.configuration.orientation
            val gridColumnCount = if (orientation == ORIENTATION_LANDSCAPE) {
                GRID_COLUMN_COUNT_LANDSCAPE
            } else {
                GRID_COLUMN_COUNT_PORTRAIT
            }
            val gridLayoutManager = GridLayoutManager(context, gridColumnCount)
            // The header spans a full row, so with 3 portrait columns it fills the first row and
            // categories 1 to 3 fill the second.
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) = if (categoriesAdapter.isHeader(position)) {
                    gridLayoutManager.spanCount
                } else {
                    1
                }
            }
            layoutManager = gridLayoutManager
        }

        if (
            mobileSession.isInitialized &&
            mobileSession.templateData != null
        ) {
            // If we already have template data, don't show the top level loading spinner
            viewBinding.loadingSpinner.visibility = View.GONE
        }
        // Called after the spinner check, so a fetch starts only when the session is initialized
        // and has no template data yet.
        loadTemplateDataIfReadyAndNeeded()
    }

    override fun sendSearchQuery(query: String) {
        // Searches are ignored until the session is initialized, leaving both lists as they are.
        if (!mobileSession.isInitialized) {
            return
        }
        // An empty query returns to the category grid; search results are kept but hidden.
        if (query.isEmpty()) {
            viewBinding.apply {
                searchResultsList.visibility = View.GONE
                categoriesList.visibility = View.VISIBLE
            }
        } else {
            viewBinding.apply {
                searchResultsList.visibility = View.VISIBLE
                categoriesList.visibility = View.GONE
            }
            // Without template data the results list is shown but its content is not changed.
            mobileSession.templateData?.let { templateData ->
                (viewBinding.searchResultsList.adapter as? ApplicationTemplateAdapter)?.setContent(templateData.getTemplatesMatchingQuery(query))
            }
        }
    }

    /**
     * Only takes effect if called before onViewCreated, because the field is read from the bundle
     * there.
     */
    fun setDisplayType(displayType: Int) {
        arguments?.putInt(BUNDLE_DISPLAY_TYPE_KEY, displayType)
    }

    /**
     * Tries to register to the user session once it is initialized.
     * The hasRegistered flag makes it safe to call this function more than once.
     */
    fun tryRegisterToMobileSession() {
        if (!hasRegistered && userSessionRepository.isSessionInitialized()) {
            hasRegistered = true
            sessionMutator.register(this)
        }
    }

    fun loadTemplateDataIfReadyAndNeeded() {
        if (mobileSession.isInitialized && mobileSession.templateData == null) {
            // The request waits until the lifecycle is at least CREATED; any failure is passed to
            // the logger as fatal and the session data stays null.
            lifecycleScope.launchWhenCreated {
                try {
                    val templateData = toAppModel(httpClient.loadTemplateMetadata())
                    sessionMutator.setTemplateData(templateData)
                } catch (exception: Exception) {
                    exceptionLogger.reportFatalException(exception)
                }
            }
        }
    }

    @Subscribe
    fun onTemplateDataLoaded(event: TemplateDataLoadedEvent) {
        // The event can arrive after the view is destroyed, so the spinner is touched only while a
        // view exists.
        if (view != null) {
            viewBinding.loadingSpinner.visibility = View.GONE
        }
        categoriesAdapter.refreshData()
    }

    inner class CategoriesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val categories = mutableListOf<Category>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // viewType is the enum ordinal returned by getItemViewType, so indexing values() maps
            // it back.
            val displayType = CategoriesAdapterDisplayType.values()[viewType]
            return when (displayType) {
                CategoriesAdapterDisplayType.ADD_NEW_APPLICATION -> {
                    val rootView = TemplateGalleryAddNewEmptyApplicationItemBinding
                        .inflate(LayoutInflater.from(parent.context), parent, false)
                        .root
                    AddEmptyBaseViewHolder(rootView)
                }
                CategoriesAdapterDisplayType.CATEGORY -> {
                    val rootView = TemplateGalleryItemBinding
                        .inflate(LayoutInflater.from(parent.context), parent, false)
                        .root
                    CategoryItemViewHolder(rootView)
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is AddEmptyBaseViewHolder) {
                // The header's click is forwarded to the activity, which is cast without a check
                // and must be a TemplateGalleryFragmentActivity.
                holder.newEmptyApplicationItem.setOnClickListener {
                    (activity as TemplateGalleryFragmentActivity).onNewEmptyApplicationClicked()
                }
                return
            }

            if (holder is CategoryItemViewHolder) {
                // With a header every category shifts down one slot; adapter position 1 binds
                // categories[0].
                val categoryPosition = if (hasHeader()) position - 1 else position
                val category = categories[categoryPosition]
                holder.textView.text = category.name

                val fragmentActivity = activity as? TemplateGalleryFragmentActivity
                // Falls back to an empty workspace id when the activity is not a
                // TemplateGalleryFragmentActivity.
                val containingWorkspaceId = fragmentActivity?.containingWorkspaceId ?: ""

                val fragment = this@TemplateGalleryFragment
                holder.apply {
                    val categoryIconScaledUrl =
                        fragment.stringUtils.getTemplateCategoryIconScaledUrl(category.templateIconUrl)
                    // Each bind enqueues a new Coil request targeting the recycled ImageView,
                    // which loads the scaled icon for the current category.
                    val request = ImageRequest.Builder(imageView.context)
                        .data(categoryIconScaledUrl)
                        .target(imageView)
                        .build()
                    Coil.imageLoader(imageView.context).enqueue(request)
                    holder.itemView.setOnClickListener {
                        // The category is serialized with the injected Json at click time and
                        // handed to CategoryActivity as a string.
                        val categoryJson = json.encodeToString(category)
                        CategoryActivity.start(fragment.requireContext(), categoryJson, containingWorkspaceId)
                    }
                }
            }
        }

        /**
         * Counts the header as an extra item; 5 categories with a header give 6 items.
         */
        override fun getItemCount() = if (hasHeader()) categories.size + 1 else categories.size

        override fun getItemViewType(position: Int) = if (isHeader(position)) {
            CategoriesAdapterDisplayType.ADD_NEW_APPLICATION.ordinal
        } else {
            CategoriesAdapterDisplayType.CATEGORY.ordinal
        }

        /**
         * Position 0 is the header only in the add-new-application display type; otherwise every
         * position is a category.
         */
        fun isHeader(position: Int) = hasHeader() && position == 0

        fun refreshData() {
            // The list is cleared on each refresh, and notifyDataSetChanged runs only when
            // template data was present.
            categories.clear()
            if (mobileSession.isInitialized) {
                mobileSession.templateData?.let { templateData ->
                    categories.addAll(templateData.galleryCategories)
                    notifyDataSetChanged()
                }
            }
        }

        /**
         * Reads the fragment's displayType field, so header layout, item count and span sizes all
         * follow the same value.
         */
        private fun hasHeader() = displayType == DISPLAY_TYPE_ADD_NEW_APPLICATION

        inner class CategoryItemViewHolder(view: RelativeLayout) : RecyclerView.ViewHolder(view) {
            val textView: TextView = view.findViewById(R.id.text_view)
            val imageView: ImageView = view.findViewById(R.id.image_view)
        }

        inner class AddEmptyBaseViewHolder(view: LinearLayout) : RecyclerView.ViewHolder(view) {
            val newEmptyApplicationItem: View = view.findViewById(R.id.new_empty_application_item)
        }
    }

    companion object {
        /**
         * Grid column counts chosen in onViewCreated by screen orientation.
         */
        private const val GRID_COLUMN_COUNT_LANDSCAPE = 6
        private const val GRID_COLUMN_COUNT_PORTRAIT = 3
        const val BUNDLE_DISPLAY_TYPE_KEY = "display_type_key"

        /**
         * Selects the layout with the header item for creating an empty application.
         */
        const val DISPLAY_TYPE_ADD_NEW_APPLICATION = 0

        const val DISPLAY_TYPE_HOMESCREEN_TEMPLATE_GALLERY = 1

        /**
         * Ordinals serve as RecyclerView view types, converted in getItemViewType and back in
         * onCreateViewHolder.
         */
        enum class CategoriesAdapterDisplayType {
            ADD_NEW_APPLICATION,
            CATEGORY,
        }
    }
}
