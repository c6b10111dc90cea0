/*
 * Shows a grid of selectable application icons, ten per row, whose first cell clears the icon, and
 * keeps the grid in step with the active application. The view is its own LifecycleOwner:
 * attaching to a window moves it to STARTED, which lets the collector in init read the
 * repository's active-application stream and push id, colour, name and icon into IconAdapter.
 * IconAdapter tracks the current icon and notifies only the cells that changed. A tap on a cell,
 * when canEdit allows it, updates the adapter at once and then reports the choice through
 * updateApplicationIcon to the repository.
 */
package com.telsavik.airtable.component.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.ext.applicationColorValue
import com.telsavik.airtable.common.ui.ext.overlayColorValue
import com.telsavik.airtable.common.ui.lib.androidcore.utils.collectLatestWhileStarted
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.usecases.GetApplicationColorDefinitionUseCase
import com.telsavik.airtable.model.lib.api.ApplicationColor
import com.telsavik.airtable.model.lib.api.ApplicationColorDefinition
import com.telsavik.airtable.model.lib.api.ApplicationIcon
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.model.lib.featureflag.UserFeatureFlag
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Renders a preview of the application name and icon associated with it, along with a grid of
 * icon options which are selectable.
 */

@AndroidEntryPoint
class ApplicationIconPickerView(
    context: Context,
    attrs: AttributeSet?,
) :
    Hilt_ApplicationIconPickerView(context, attrs),
    LifecycleOwner {
    companion object {
        /**
         * Used both as the grid's span count and to size each square cell as one tenth of the
         * parent's measured width.
         */
        private const val ICON_GRID_COLUMN_COUNT = 10
    }

    @Inject
    lateinit var applicationRepository: ApplicationRepository

    @Inject
    lateinit var featureFlagDataProvider: FeatureFlagDataProvider

    @Inject
    lateinit var getApplicationColorDefinition: GetApplicationColorDefinitionUseCase

    private val lifecycleRegistry = LifecycleRegistry(this)
    /**
     * The feature flag is read once, when the adapter is built, so it fixes which icon set the
     * grid offers for the life of this view.
     */
    private val iconAdapter: IconAdapter =
        IconAdapter(
            onIconSelected = { applicationId, icon ->
                updateApplicationIcon(
                    applicationId,
                    icon,
                )
            },
            isIconsRefreshEnabled = featureFlagDataProvider.isUserFeatureEnabled(
                UserFeatureFlag.ANDROID_APPLICATION_ICONS_REFRESH,
            ),
        )

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    init {
        layoutManager = GridLayoutManager(context, ICON_GRID_COLUMN_COUNT, VERTICAL, false)
        adapter = iconAdapter
        // At this point currentIcon is still null, which matches the clearing entry, so
        // activeIndex is 0 and the grid starts at the top.
        layoutManager?.scrollToPosition(iconAdapter.activeIndex)

        // Follows the active application while this view is attached.
        applicationRepository.streamActiveApplication()
            .collectLatestWhileStarted(
                this,
                lifecycleScope,
                EmptyCoroutineContext,
            ) { activeApplication ->
                iconAdapter.update(
                    applicationId = activeApplication?.id.let { id ->
                        if (id.isNullOrEmpty()) {
                            // With no active application, or one whose id is null or empty, a new
                            // ApplicationId is created via AirtableModelId.create instead of
                            // passing null to the adapter.
                            AirtableModelId.create(ApplicationId::class.java)
                        } else {
                            id.assertModelIdType(ApplicationId::class.java)
                        }
                    },
                    applicationColor = activeApplication?.let { getApplicationColorDefinition.invoke(it) },
                    applicationName = activeApplication?.name,
                    icon = activeApplication?.icon,
                )
            }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reaching STARTED is what lets collectLatestWhileStarted deliver values; before
        // attachment the adapter keeps its defaults.
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // DESTROYED also cancels lifecycleScope, which ends the active-application collection.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    fun renderPermissions(canEdit: Boolean) {
        // Only checked when a cell is tapped; changing it does not rebind any cells.
        iconAdapter.canEdit = canEdit
    }

    private fun updateApplicationIcon(applicationId: ApplicationId?, icon: String?) {
        // A tap with no application id is dropped without writing to the repository.
        if (applicationId == null) {
            return
        }
        applicationRepository.updateApplicationIconFromUser(applicationId, icon)
    }

    private class IconAdapter(
        private val onIconSelected: (applicationId: ApplicationId?, icon: String?) -> Unit,
        isIconsRefreshEnabled: Boolean,
    ) : RecyclerView.Adapter<IconAdapter.ViewHolder>() {
        /**
         * Index 0 holds null, meaning no icon; indices from 1 onward hold serialized icon names,
         * taken from the refreshed or the old icon list depending on the flag.
         */
        private val iconStrings: List<String?> = buildList {
            // For clearing the icon
            add(null)

            if (isIconsRefreshEnabled) {
                ApplicationIcon.userVisibleIcons.mapTo(this, ApplicationIcon::serializedName)
            } else {
                ApplicationIcon.userVisibleIconsOld.mapTo(this, ApplicationIcon::serializedName)
            }
        }

        private var applicationId: ApplicationId? = null
        private var applicationName: String? = null
        private var applicationColor: ApplicationColorDefinition = ApplicationColor.UNKNOWN

        private var currentIcon: String? = null

        /**
         * indexOf gives -1 when currentIcon is an icon name not offered in this list, and
         * coerceAtLeast maps that to 0, the clearing cell.
         */
        val activeIndex: Int get() = iconStrings.indexOf(currentIcon).coerceAtLeast(0)

        var canEdit: Boolean = false

        fun update(
            applicationId: ApplicationId?,
            applicationColor: ApplicationColorDefinition?,
            applicationName: String?,
            icon: String?,
        ) {
            // Collect the changed positions and notify them at the end.
            var modifications = mutableSetOf<Int>()
            // A name change re-binds only position 0, the clearing cell.
            if (applicationName != this.applicationName) {
                this.applicationName = applicationName
                modifications.add(0)
            }

            if (icon != this.currentIcon) {
                // Both the old and the new active index are marked, so the previously highlighted
                // cell loses its highlight and the new one gains it; for example, going from the
                // icon at 5 to the icon at 12 notifies 5 and 12.
                modifications.add(activeIndex)
                this.currentIcon = icon
                modifications.add(activeIndex)
            }

            if (applicationColor != this.applicationColor) {
                // A null colour is stored as ApplicationColor.UNKNOWN; only the active cell uses
                // the colour, so only that cell is re-bound.
                this.applicationColor = applicationColor ?: ApplicationColor.UNKNOWN
                modifications.add(activeIndex)
            }

            if (applicationId != this.applicationId) {
                this.applicationId = applicationId
                // Invalidate all items if we're changing applications.
                modifications.addAll(iconStrings.indices)
            }

            // Because modifications is a set, each position is notified once even when several
            // checks marked it.
            modifications.forEach { notifyItemChanged(it) }
        }

        class ViewHolder(val iconView: ApplicationIconView) : RecyclerView.ViewHolder(iconView) {
            init {
                iconView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    itemView.resources.getDimension(R.dimen.application_icon_font_size),
                )
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(ApplicationIconView(parent.context).apply {
                // Relies on the parent already being measured; for example, a 1080 px wide parent
                // gives 108 px square cells, with integer division dropping any remainder.
                val gridItemWidthPx = parent.measuredWidth / ICON_GRID_COLUMN_COUNT
                layoutParams = RecyclerView.LayoutParams(gridItemWidthPx, gridItemWidthPx)
            })

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val ctx = holder.iconView.context
            // Compares by value, so the null entry at position 0 is highlighted when the
            // application has no icon.
            val isActiveIcon = iconStrings[position] == currentIcon

            val textColor: Int
            val fillColor: Int
            val strokeColor: Int
            if (isActiveIcon) {
                textColor = applicationColor.applicationColorValue.getColorInt(ctx)
                fillColor = applicationColor.overlayColorValue.getColorInt(ctx)
                strokeColor = ContextCompat.getColor(ctx, R.color.darken3)
            } else {
                textColor = ContextCompat.getColor(ctx, R.color.background)
                fillColor = ContextCompat.getColor(ctx, R.color.aero_foreground_subtle)
                strokeColor = ContextCompat.getColor(ctx, R.color.none)
            }

            holder.iconView.update(
                applicationName,
                iconStrings[position],
                textColor,
                fillColor,
                strokeColor,
            )

            // The tapped entry is looked up through bindingAdapterPosition at tap time. update()
            // changes only the icon, which moves the highlight at once, and onIconSelected then
            // receives the new currentIcon.
            holder.itemView.setOnClickListener {
                if (canEdit) {
                    update(
                        applicationId = applicationId,
                        applicationColor = applicationColor,
                        applicationName = applicationName,
                        // clicked item value.
                        icon = iconStrings[holder.bindingAdapterPosition],
                    )
                    onIconSelected(applicationId, currentIcon)
                }
            }

        }

        /**
         * One cell per entry, including the clearing cell at position 0.
         */
        override fun getItemCount(): Int = iconStrings.size
    }
}
