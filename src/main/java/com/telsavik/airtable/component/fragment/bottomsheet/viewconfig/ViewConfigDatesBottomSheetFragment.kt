/*
 * Shows a bottom sheet for choosing a view's date fields, with the available date columns listed
 * in a RecyclerView and, when allowed, a date range the user can configure. onCreateView takes the
 * base sheet's LinearLayout, finds its RecyclerView and attaches the presenter. The view
 * contract's initialize then builds the adapter, inserts the captions and refreshes the sheet
 * height. After that, onDateRangeChanged pushes later range updates into the same adapter.
 * actionListener has to be assigned before initialize runs, and the presenter is detached in
 * onDestroy.
 */
package com.telsavik.airtable.component.fragment.bottomsheet.viewconfig

import android.content.res.Resources
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import com.telsavik.airtable.component.fragment.bottomsheet.presenter.ViewConfigDatesBottomSheetPresenter
import com.telsavik.airtable.component.fragment.bottomsheet.presenter.ViewConfigDatesBottomSheetViewContract
import com.telsavik.airtable.component.view.airtableviews.config.date.ViewConfigDateAdapter
import com.telsavik.airtable.lib.repositories.RowUnitRepository
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.DateColumnRange
import com.telsavik.airtable.model.lib.api.DateColumnRangeChangedEvent
import com.telsavik.airtable.usersession.MobileSessionManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt

@AndroidEntryPoint
class ViewConfigDatesBottomSheetFragment : Hilt_ViewConfigDatesBottomSheetFragment(R.string.view_config_date_ranges_bottom_sheet_title), ViewConfigDatesBottomSheetViewContract {

    override val hasDivider = false
    override val isInjectedByHilt: Boolean = true
    @Inject
    lateinit var rowUnitRepository: RowUnitRepository
    @Inject
    lateinit var mobileSessionManager: MobileSessionManager
    @Inject
    lateinit var presenter: ViewConfigDatesBottomSheetPresenter

    var actionListener: ViewConfigDateAdapter.DateAdapterListener? = null // Must be set before initialize()
    /**
     * Drives getBottomSheetHeight and stays false until initialize stores the flag, so until then
     * the sheet uses the base height.
     */
    private var canConfigureDateRange: Boolean = false

    private lateinit var recyclerView: RecyclerView
    private lateinit var dateAdapter: ViewConfigDateAdapter
    private lateinit var rootLayout: LinearLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        // The cast assumes the base fragment's layout root is a LinearLayout. initialize relies on
        // this when it inserts captions by child index.
        rootLayout = super.onCreateView(inflater, container, savedInstanceState) as LinearLayout
        recyclerView = rootLayout.findViewById(R.id.bottom_sheet_recycler_view)

        // Attached only after recyclerView is assigned, so a call to initialize made from onAttach
        // finds the view fields already set.
        presenter.onAttach(this)
        return rootLayout
    }

    override fun getBottomSheetHeight(): Int =
        if (canConfigureDateRange) {
            // Fixed height relative to the screen height
            val fixedHeight = Resources.getSystem().displayMetrics.heightPixels / LARGE_BOTTOM_SHEET_RATIO
            fixedHeight.roundToInt()
        } else super.getBottomSheetHeight()

    override fun initialize(
        availableColumns: List<Column>,
        initialDateRanges: List<DateColumnRange>,
        allowsDateRangeConfiguration: Boolean
    ) {
        // Stored first so that the invalidateBottomSheetHeight call at the end picks the larger
        // fixed height when configuration is allowed.
        canConfigureDateRange = allowsDateRangeConfiguration

        // Throws IllegalStateException while the listener is still null, before any view is
        // changed.
        val actionListener = this.actionListener ?: throw IllegalStateException("Set up action listener before initializing the view")
        // Captured before any view is added. Inserting the caption at this index places it
        // directly above the RecyclerView and shifts the list down by one child.
        val recyclerViewIndex = rootLayout.indexOfChild(recyclerView)
        dateAdapter = ViewConfigDateAdapter(
            dateAdapterListener = actionListener,
            dateColumns = availableColumns,
            initialDateRanges = initialDateRanges,
            allowsRangeConfiguration = allowsDateRangeConfiguration
        ).also {
            // Add date range description
            val textView = TextView(context)
            // Both caption strings are parsed as HTML and given LinkMovementMethod, so the links
            // they contain can be tapped.
            val resId = if (allowsDateRangeConfiguration) R.string.calendar_date_fields_caption else R.string.calendar_date_fields_single_caption
            textView.text = HtmlCompat.fromHtml(textView.context.getString(resId), HtmlCompat.FROM_HTML_MODE_LEGACY)
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.aero_foreground_default))
            val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val padding = textView.context.resources.getDimensionPixelSize(R.dimen.padding_large)
            layoutParams.setMargins(padding, padding, padding, padding)
            textView.layoutParams = layoutParams
            textView.linksClickable = true
            textView.movementMethod = LinkMovementMethod.getInstance()
            rootLayout.addView(textView, recyclerViewIndex)

            // Without range configuration, the list is widened to full width and an upgrade
            // caption is appended as the last child, below the list.
            if (!allowsDateRangeConfiguration) {
                // The user only has the left date field so we want the date fields to take up the whole width
                recyclerView.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                // Add upgrade caption
                rootLayout.addView(
                    TextView(context).apply {
                        text = HtmlCompat.fromHtml(context.getString(R.string.calendar_date_field_upgrade_caption), HtmlCompat.FROM_HTML_MODE_LEGACY)
                        setTextColor(ContextCompat.getColor(context, R.color.aero_foreground_default))
                        this.layoutParams = ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).also { layoutParams ->
                            val padding = context.resources.getDimensionPixelSize(R.dimen.padding_large)
                            layoutParams.setMargins(padding, padding, padding, padding)
                        }
                        linksClickable = true
                        movementMethod = LinkMovementMethod.getInstance()
                    }
                )
            }
        }

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = dateAdapter

        // Asks the base sheet to recompute its height now that canConfigureDateRange and the
        // content are in place.
        invalidateBottomSheetHeight()
    }

    override fun onDateRangeChanged(dateColumnRangeChangedEvent: DateColumnRangeChangedEvent) {
        // Needs initialize to have run first; before that, the lateinit dateAdapter throws
        // UninitializedPropertyAccessException.
        dateAdapter.setDateRanges(dateColumnRangeChangedEvent.newColumnRanges)
    }

    override fun onDestroy() {
        // Pairs with presenter.onAttach in onCreateView and runs before the base class destroys
        // the fragment.
        presenter.onDetach()
        super.onDestroy()
    }

    companion object {
        /**
         * Divisor of the display height in getBottomSheetHeight, so the configurable sheet takes
         * two thirds of the screen height.
         */
        private const val LARGE_BOTTOM_SHEET_RATIO = 1.5
    }
}
