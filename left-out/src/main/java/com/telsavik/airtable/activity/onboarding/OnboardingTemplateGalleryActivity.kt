/*
 * Shows a grid of onboarding templates and lets a new user pick between a minimum and a maximum
 * number of them, both read from the current session's constants. The inner
 * TemplateItemClickListener holds the picks in an ordered set, which is saved to the Bundle on
 * recreation and restored in onCreate. Each change to the set restyles the footer, which becomes
 * the clickable finish button once the minimum is reached. A coroutine fetches template metadata
 * over HTTP and stores it through sessionMutator. The activity is registered with sessionMutator,
 * and the Otto-subscribed onTemplateDataLoaded hides the spinner and refreshes the grid.
 */
package com.telsavik.airtable.activity.onboarding

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.telsavik.airtable.R
import com.telsavik.airtable.component.adapter.OnboardingTemplatesAdapter
import com.telsavik.airtable.corelib.interfaces.ExceptionLogger
import com.telsavik.airtable.databinding.ActivityOnboardingTemplateGalleryBinding
import com.telsavik.airtable.event.event.TemplateDataLoadedEvent
import com.telsavik.airtable.model.api.MobileSessionMutator
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.navigation.core.IntentResolver
import com.telsavik.airtable.navigation.core.Navigator
import com.telsavik.airtable.sync.ModelSyncApi
import com.telsavik.airtable.sync.ModelSyncApiWrapper
import com.telsavik.http.client.AirtableHttpClient
import com.telsavik.http.modeladapters.toAppModel
import com.google.gson.Gson
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlin.math.min

@AndroidEntryPoint
class OnboardingTemplateGalleryActivity : Hilt_OnboardingTemplateGalleryActivity()  {
    /**
     * The companion is the IntentResolver for IntentKey.Onboarding, so the launch Intent for this
     * screen is built here.
     */
    companion object : IntentResolver<IntentKey.Onboarding> {
        private const val GRID_COLUMN_COUNT_PORTRAIT = 3
        private const val GRID_COLUMN_COUNT_LANDSCAPE = 5
        private const val BUNDLE_SELECTED_IDS_KEY = "selected_ids_key"

        override fun getIntent(context: Context, intentKey: IntentKey.Onboarding): Intent {
            val intent = Intent(context, OnboardingTemplateGalleryActivity::class.java)
            // NEW_TASK with CLEAR_TASK empties the existing task first, so this gallery becomes
            // its only activity and Back cannot return to earlier screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            return intent
        }
    }

    @Inject
    lateinit var exceptionLogger: ExceptionLogger

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var modelSyncApiWrapper: ModelSyncApiWrapper

    @Inject
    lateinit var sessionMutator: MobileSessionMutator

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var httpClient: AirtableHttpClient

    private val viewBinding: ActivityOnboardingTemplateGalleryBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityOnboardingTemplateGalleryBinding.inflate(layoutInflater)
    }

    private val itemSelectedListener = TemplateItemClickListener()

    /**
     * Both limits stay 0 until onCreate reads them from the session, and the click listener and
     * footer logic depend on them.
     */
    private var minNumTemplates: Int = 0
    private var maxNumTemplates: Int = 0
    private var themeColor = 0
    private var whiteColor = 0

    private val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skips all setup when the activity is already finishing, so no registration, listeners or
        // network load start for a closing screen.
        if (isFinishing) {
            return
        }
        setContentView(viewBinding.root)
        setStatusBarColor(ContextCompat.getColor(this, R.color.homescreen_status_bar_color))

        themeColor = ContextCompat.getColor(this, R.color.onboarding_template_gallery_theme)
        whiteColor = ContextCompat.getColor(this, R.color.white)

        val session = userSessionRepository.getCurrentUserSession()
        minNumTemplates = session.constants.minRequiredTemplatesForNewUser
        maxNumTemplates = session.constants.maxAllowedTemplatesForNewUser
        // The bar fills completely at the minimum, and refreshFooterMessage clamps the progress so
        // extra picks do not overflow it.
        viewBinding.footerProgressBar.max = minNumTemplates

        // setOnClickListener makes the view clickable; the refreshFooterMessage call below then
        // sets clickability to match the selection, so it must stay after this line.
        viewBinding.footerMessageView.setOnClickListener {
            ModelSyncApi.addTemplateClonesToFirstPrivateWorkspace(itemSelectedListener.selectedIds)
            navigator.start(this, IntentKey.Home())
            finish()
        }

        // Restore any selection saved before the activity was recreated.
        itemSelectedListener.selectedIds.clear()
        // On a first launch the Bundle is null, so the selection starts empty.
        val selectedIds = savedInstanceState?.getStringArray(BUNDLE_SELECTED_IDS_KEY) ?: emptyArray()
        itemSelectedListener.selectedIds.addAll(selectedIds)
        itemSelectedListener.refreshFooterMessage()

        viewBinding.templateGalleryRecyclerview.setHasFixedSize(true)
        viewBinding.templateGalleryRecyclerview.adapter = OnboardingTemplatesAdapter(
            this,
            itemSelectedListener,
            exceptionLogger
        )
        // For example, the grid shows 3 columns in portrait and 5 in landscape.
        viewBinding.templateGalleryRecyclerview.layoutManager = GridLayoutManager(
            this,
            if (viewBinding.templateGalleryRecyclerview.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                GRID_COLUMN_COUNT_LANDSCAPE
            } else {
                GRID_COLUMN_COUNT_PORTRAIT
            }
        )

        // Registers before the template load starts, so the activity is already listening when the
        // data is set.
        sessionMutator.register(this)

        // A failed load is reported and swallowed, and the spinner then stays visible.
        lifecycleScope.launchWhenCreated {
            try {
                httpClient.loadTemplateMetadata().run {
                    sessionMutator.setTemplateData(toAppModel(this))
                }
            } catch (e: Exception) {
                exceptionLogger.reportFatalException(e)
            }
        }

        adjustHeaderAndFooterHeightIfLandscape()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops events from reaching views of a destroyed activity.
        sessionMutator.unregister(this)
        disposable.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The linked set keeps click order, so the restored array keeps the same order.
        outState.putStringArray(BUNDLE_SELECTED_IDS_KEY, itemSelectedListener.selectedIds.toTypedArray())
    }

    /**
     * In landscape mode, reduce the height of the header and footer.
     */
    private fun adjustHeaderAndFooterHeightIfLandscape() {
        // Only landscape changes heights; portrait keeps the layout's own values.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val headerHeight = resources.getDimensionPixelSize(
                R.dimen.onboarding_template_gallery_header_height_landscape
            )
            // The cast assumes the header's parent is a RelativeLayout, and assigning layoutParams
            // back triggers a new layout pass.
            viewBinding.headerDescriptionView.layoutParams =
                (viewBinding.headerDescriptionView.layoutParams as RelativeLayout.LayoutParams)
                .apply {
                    height = headerHeight
                }

            val footerHeight = resources.getDimensionPixelSize(
                R.dimen.onboarding_template_gallery_footer_height_landscape
            )
            viewBinding.footerMessageView.layoutParams =
                (viewBinding.footerMessageView.layoutParams as RelativeLayout.LayoutParams)
                .apply {
                    height = footerHeight
                }
        }
    }

    /* ************** *
     *                *
     *     Events     *
     *                *
     * ************** */

    @Subscribe
    fun onTemplateDataLoaded(event: TemplateDataLoadedEvent) {
        viewBinding.loadingSpinner.isVisible = false
        (viewBinding.templateGalleryRecyclerview.adapter)?.notifyDataSetChanged()
    }

    /**
     * It is an inner class so it can read the activity's limits, colors and views.
     */
    inner class TemplateItemClickListener(
        val selectedIds: MutableSet<String> = linkedSetOf()
    ) {
        fun itemClicked(templateId: String) {
            val alreadyChosenTemplate = isSelected(templateId)
            // Picks are capped, but deselecting still works at the cap. With max 5 and 5 chosen,
            // clicking a sixth template changes nothing.
            if (!alreadyChosenTemplate && selectedIds.size == maxNumTemplates) {
                return
            }
            if (alreadyChosenTemplate) {
                selectedIds.remove(templateId)
            } else {
                selectedIds.add(templateId)
            }
            refreshFooterMessage()
        }

        fun isSelected(templateId: String) = selectedIds.contains(templateId)

        fun refreshFooterMessage() {
            // delta is how many picks are still needed. With min 3: 0 picked gives delta 3, so the
            // start message shows. 1 picked gives delta 2, so the middle message shows. 3 or more
            // picked gives delta 0 or less, so the finish message shows.
            val delta = minNumTemplates - selectedIds.size
            viewBinding.footerProgressBar.progress = min(selectedIds.size, minNumTemplates)
            val footerString = when {
                // The first matching branch wins, so with a minimum of 0 the footer starts as the
                // finish button.
                delta <= 0 -> {
                    viewBinding.footerMessageView.setTextColor(whiteColor)
                    viewBinding.footerMessageView.setBackgroundColor(themeColor)
                    viewBinding.footerMessageView.isClickable = true
                    getString(R.string.onboarding_template_gallery_footer_finish)
                }
                delta == minNumTemplates -> {
                    viewBinding.footerMessageView.setTextColor(themeColor)
                    viewBinding.footerMessageView.setBackgroundColor(whiteColor)
                    viewBinding.footerMessageView.isClickable = false
                    resources.getString(R.string.onboarding_template_gallery_footer_start, minNumTemplates)
                }
                else -> {
                    viewBinding.footerMessageView.setTextColor(themeColor)
                    viewBinding.footerMessageView.setBackgroundColor(whiteColor)
                    viewBinding.footerMessageView.isClickable = false
                    resources.getString(R.string.onboarding_template_gallery_footer_middle, delta)
                }
            }
            viewBinding.footerMessageView.text = footerString
        }
    }
}
