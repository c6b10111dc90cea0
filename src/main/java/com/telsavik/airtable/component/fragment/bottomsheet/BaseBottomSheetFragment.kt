/*
 * Shows a bottom sheet dialog with a titled toolbar over one RecyclerView, opening it fully
 * expanded. The list gets a fixed height and an optional divider. While the view exists, the
 * toolbar is recolored from the active application, mapped through the injected use case.
 * Subclasses tune the sheet through getBottomSheetHeight, hasDivider and shouldDismissOnPause.
 */
package com.telsavik.airtable.component.fragment.bottomsheet

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.component.appbar.appBarColors
import com.telsavik.airtable.common.ui.ext.setColors
import com.telsavik.airtable.component.fragment.base.AirtableBaseBottomSheetFragment
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.usecases.GetApplicationColorDefinitionUseCase
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * Fragment Bottomsheet layout that contains a single recyclerview in it.
 */
open class BaseBottomSheetFragment(private val titleRes: Int) : AirtableBaseBottomSheetFragment() {

    /**
     * Read in onPause; subclasses override it to false to keep the sheet open when the fragment
     * pauses.
     */
    protected open val shouldDismissOnPause = true

    /**
     * Must be set before onCreateView, which starts the color stream from it.
     */
    @Inject
    lateinit var applicationRepository: ApplicationRepository

    /**
     * Also read by mapApplicationColor through the fragment reference it holds.
     */
    @Inject
    lateinit var getApplicationColorDefinition: GetApplicationColorDefinitionUseCase

    private lateinit var toolbar: Toolbar

    /**
     * Read only while the view is created, so a later change does not alter an existing list.
     */
    open val hasDivider: Boolean = true

    /**
     * Override to determine bottomsheet height.
     */
    open fun getBottomSheetHeight(): Int {
        // Half the full display height in pixels from system metrics, rounded down: 2400 and 2401
        // both give 1200.
        return Resources.getSystem().displayMetrics.heightPixels / 2
    }

    protected fun invalidateBottomSheetHeight() {
        // Reapplies getBottomSheetHeight to an existing list and does nothing when there is no
        // view or no list.
        view?.findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view)?.let {
            it.layoutParams.height = getBottomSheetHeight()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): ViewGroup {
        return (inflater
            .inflate(R.layout.fragment_bottom_sheet, container, false) as ViewGroup)
            .also { view ->
                view.findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view).apply {
                    // Reassigning the params, rather than only editing the height, makes the view
                    // request a layout with the new height.
                    this.layoutParams = this.layoutParams.apply { height = getBottomSheetHeight() }
                    // Fits here because the list height comes from getBottomSheetHeight, not from
                    // the adapter's contents.
                    setHasFixedSize(true)
                    if (hasDivider) {
                        addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {

                            // If the drawable lookup returns null, the decoration keeps its
                            // default divider.
                            ContextCompat
                                .getDrawable(context, R.drawable.record_detail_horizontal_divider)
                                ?.let { setDrawable(it) }
                        })
                    }
                }

                // Setup Toolbar
                toolbar = view.findViewById<Toolbar>(R.id.toolbar)
                    .apply {
                        setTitle(titleRes)
                    }

                // Runs after toolbar is assigned, because the collector lambda writes to it.
                streamApplicationColor()
            }
    }

    /**
     * Expand BottomSheet on Dialog Show
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Requires the parent to create a BottomSheetDialog; setting EXPANDED on show skips the
        // collapsed peek state.
        return super
            .onCreateDialog(savedInstanceState)
            .also { dialog ->
                dialog.setOnShowListener {
                    (it as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
    }

    override fun onPause() {
        super.onPause()
        if (shouldDismissOnPause) {
            dismiss()
        }
    }

    private fun streamApplicationColor() {
        // Null applications are dropped, so the toolbar keeps its current colors, and equal
        // consecutive definitions cause no repaint.
        applicationRepository.streamActiveApplication()
            .filterNotNull()
            .map { getApplicationColorDefinition(it) }
            .distinctUntilChanged()
            .collectWhileStarted {
                val colors = it.appBarColors(requireContext())
                toolbar.setColors(
                    backgroundColor = colors.backgroundColor,
                    foregroundColor = colors.contentColor,
                )
            }
    }
}
