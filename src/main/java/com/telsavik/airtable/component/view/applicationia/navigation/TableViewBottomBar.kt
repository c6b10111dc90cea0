/*
 * A vertical bottom bar that inflates its layout into itself and exposes three buttons: add
 * record, open search and open the view switcher. Callers attach click handlers through the
 * setters, can hide the add-record button, and can enable or disable the whole bar at once.
 */
package com.telsavik.airtable.component.view.applicationia.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.telsavik.airtable.R
import com.telsavik.airtable.databinding.ViewTableViewBottomBarBinding
import kotlin.Unit

class TableViewBottomBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    private val viewBinding: ViewTableViewBottomBarBinding

    init {
        orientation = VERTICAL
        // The two-argument inflate adds the layout's views to this bar, so the buttons live
        // directly inside it.
        viewBinding = ViewTableViewBottomBarBinding.inflate(LayoutInflater.from(context), this)
        // The background is set here in code after the views have been inflated.
        viewBinding.root.setBackgroundResource(R.color.aero_background_default)
    }

    fun setAddRecordButtonVisibility(isVisible: Boolean) {
        viewBinding.addRecordButton.isVisible = isVisible
    }

    /**
     * A view holds only one click listener, so calling any of these setters again replaces the
     * earlier handler.
     */
    fun setOnAddRecordButtonClicked(onClick: () -> Unit) {
        viewBinding.addRecordButton.setOnClickListener { onClick() }
    }

    fun setSearchButtonClicked(onClick: () -> Unit) {
        viewBinding.openSearchButton.setOnClickListener { onClick() }
    }

    fun setOpenViewSwitcherButtonClicked(onClick: () -> Unit) {
        viewBinding.openViewSwitcherButton.setOnClickListener { onClick() }
    }

    /**
     * Disabling a LinearLayout does not disable its children, so the state is passed on to each of
     * the three buttons.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        with(viewBinding) {
            addRecordButton.isEnabled = enabled
            openSearchButton.isEnabled = enabled
            openViewSwitcherButton.isEnabled = enabled
        }
    }
}
