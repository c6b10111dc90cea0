/*
 * Builds a bottom sheet with a search box and a flow layout of options, and passes each edit of
 * the box to the flow layout as a search query. onCreateView inflates the layout and fills the
 * lateinit views. It adds the layout into childWrapper after the parent class builds its own view,
 * and returns that parent view. Subclasses supply the hint text and may handle the keyboard search
 * action. They may also turn on a switch between all options and only the selected ones. Switching
 * to the selected options clears the search without sending a query. The recycler stays hidden
 * behind the spinner until it has laid out again. The sheet dismisses itself when edit permission
 * is lost.
 */
package com.telsavik.airtable.component.fragment

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.telsavik.airtable.R
import com.telsavik.airtable.android.core.lib.listeners.DefaultTextWatcher
import com.telsavik.airtable.common.ui.lib.androidcore.ui.LoggedInAirtableActivity
import com.telsavik.airtable.component.fragment.bottomsheet.record.RecordCellEditBottomSheetFragment
import com.telsavik.airtable.component.view.FlowLayoutRecyclerView
import com.telsavik.airtable.component.view.airtableviews.config.customizecards.SwitchButton
import com.telsavik.airtable.model.lib.api.Application

/**
 * Base bottom sheet that lets the user search and choose among a set of options shown in a flow layout.
 */
abstract class FlowLayoutFragment : RecordCellEditBottomSheetFragment() {
    companion object {
        const val FLOW_LAYOUT_FRAGMENT_TRANSACTION_TAG = "flow_layout_fragment_tag"
        /**
         * Makes the hint's search icon a little larger than one text line. A line height of 40 px
         * gives a 44 px icon.
         */
        const val SEARCH_LINE_HEIGHT_BUFFER_RATIO = 1.1
    }

    // Components
    protected lateinit var mSearchBox: EditText
    private lateinit var searchWrapper: FrameLayout
    protected lateinit var loadingSpinner: View
    protected lateinit var mFlowLayoutRecyclerView: FlowLayoutRecyclerView

    protected open fun shouldShowSwitchButton(): Boolean = false

    // Other
    protected lateinit var mParentActivity: LoggedInAirtableActivity
    private var textWatcher: TextWatcher? = null
    protected var mActiveApplication: Application? = null

    init {
        // Gives the fragment a non-null, empty arguments Bundle from construction.
        arguments = Bundle()
    }

    protected abstract fun getSearchBoxHintTextResourceId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because DialogFragment uses it when it builds the dialog,
        // which happens later.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AboveKeyboardBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Throws ClassCastException if the host activity is not a LoggedInAirtableActivity.
        mParentActivity = requireActivity() as LoggedInAirtableActivity

        val rootLayout = inflater.inflate(R.layout.fragment_flow_layout, container, false) as ViewGroup
        mSearchBox = rootLayout.findViewById(R.id.search_box)
        searchWrapper = rootLayout.findViewById(R.id.search_wrapper)
        loadingSpinner = rootLayout.findViewById(R.id.loading_spinner)

        // Attach a search icon to the edit text
        val drawMagGlass =
            SpannableStringBuilder().apply {
                // Throws if the drawable cannot be loaded.
                val searchIcon = ContextCompat.getDrawable(mParentActivity, R.drawable.ic_magnifying_glass)!!
                val dimension = (mSearchBox.lineHeight * SEARCH_LINE_HEIGHT_BUFFER_RATIO).toInt()
                searchIcon.setBounds(0, 0, dimension, dimension)
                val imageSpan = ImageSpan(searchIcon, ImageSpan.ALIGN_BOTTOM)
                // Of the two spaces, the span at index 0 turns the first into the icon, and the
                // second stays as a gap before the hint text.
                append("  ")
                setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                append(mParentActivity.getString(getSearchBoxHintTextResourceId()))
            }
        mSearchBox.hint = drawMagGlass

        // Only the IME search action is consumed; returning false lets other actions take their
        // default handling.
        mSearchBox.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onSendSearch()
                true
            } else {
                false
            }
        }

        textWatcher = object : DefaultTextWatcher() {
            override fun onTextChanged(
                charSequence: CharSequence?,
                startIndex: Int,
                before: Int,
                count: Int,
            ) {
                // Runs on every text change, including programmatic setText calls, unless the
                // watcher has been detached.
                mFlowLayoutRecyclerView.sendSearchQuery(charSequence.toString())
            }
        }
        mSearchBox.addTextChangedListener(textWatcher)

        // The watcher reads this field only when the text changes, so assigning it after the
        // watcher is registered works.
        mFlowLayoutRecyclerView = rootLayout.findViewById(R.id.options_flow_layout)

        // childWrapper is filled by the parent class's onCreateView, so rootLayout can only be
        // attached after this call.
        val parentView = super.onCreateView(inflater, container, savedInstanceState)

        childWrapper?.let {
            it.addView(rootLayout)
        }

        if (shouldShowSwitchButton()) {
            toggleSwitchLayout(rootLayout, true)
            val switchButton = rootLayout.findViewById<SwitchButton>(R.id.switch_button)
            // set default selection as `all`
            switchButton.check(R.id.multi_options_all)
            // Only the "selected" button narrows the list to chosen options; any other checked id
            // shows all of them.
            switchButton.setOnCheckedChangeListener { _, checkedId ->
                toggleSelectedOptions(checkedId == R.id.multi_options_selected)
            }
        } else {
            toggleSwitchLayout(rootLayout, false)
        }
        return parentView
    }

    protected open fun onSendSearch() {} //no-op is the default

    protected fun toggleLoadingSpinner(showSpinner: Boolean) {
        if (showSpinner) {
            // INVISIBLE keeps the recycler's layout space, so it can still lay out while the
            // spinner covers it.
            mFlowLayoutRecyclerView.visibility = View.INVISIBLE
            loadingSpinner.visibility = View.VISIBLE
        } else {
            mFlowLayoutRecyclerView.visibility = View.VISIBLE
            loadingSpinner.visibility = View.GONE
        }
    }

    protected fun toggleSelectedOptions(showSelectedOptions: Boolean) {
        // When showing only the selected options, clear the search box without triggering the text watcher
        if (showSelectedOptions) {
            // The watcher is detached while the text is cleared, so the empty string is not sent
            // as a search query.
            mSearchBox.removeTextChangedListener(textWatcher)
            mSearchBox.clearFocus()
            mSearchBox.setText("")
            mSearchBox.addTextChangedListener(textWatcher)
            searchWrapper.visibility = View.GONE
        } else {
            searchWrapper.visibility = View.VISIBLE
        }

        // view is null before onCreateView and after the view is destroyed. In that case only the
        // search box changes and the recycler is left alone.
        val localView = view
        if (localView != null) {
            toggleLoadingSpinner(true)
            // The toggle is queued on the view's message queue, so it runs after the current
            // callback, such as the switch listener, returns.
            localView.post {
                mFlowLayoutRecyclerView.toggleSelectedOptions(showSelectedOptions)
                mFlowLayoutRecyclerView.doOnceAfterLayout {
                    // We want to defer showing the recylerview until the choices have been laid out
                    // after showing or hiding the selected items so the user doesn't see the transition
                    toggleLoadingSpinner(false)
                    null
                }
            }
        }
    }

    override fun updatePermissions() {
        super.updatePermissions()
        // userCanEdit is checked after the parent class has updated it, so losing edit rights at
        // any time closes the sheet.
        if (!userCanEdit) {
            // In general, if at any point the user loses edit permissions, we dismiss the picker
            dismiss()
        }
    }

    private fun toggleSwitchLayout(topLevelView: ViewGroup, isSwitchVisible: Boolean) {
        // The switch and its divider always share one visibility.
        val visibility = if (isSwitchVisible) View.VISIBLE else View.GONE
        topLevelView.findViewById<View>(R.id.switch_button).visibility = visibility
        topLevelView.findViewById<View>(R.id.divider).visibility = visibility
    }
}
