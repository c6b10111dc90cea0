/*
 * A suggestion row that inflates its layout into itself and offers setters for the left icon, the
 * suggestion text, and the delete button's visibility and click listener.
 */
package com.telsavik.airtable.activity.search.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.telsavik.airtable.databinding.ViewSearchSuggestionRowBinding

class SearchSuggestionRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated with this view as parent and attach set to true, so the layout is added to this
     * FrameLayout at construction.
     */
    private val viewBinding = ViewSearchSuggestionRowBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )


    fun setIconLeft(@DrawableRes icon: Int) {
        viewBinding.icon.setImageResource(icon)
    }

    fun setDeleteIsVisible(visible: Boolean) {
        viewBinding.delete.isVisible = visible
    }

    fun setSuggestionText(text: String) {
        viewBinding.suggestion.text = text
    }

    fun setOnDeleteClickListener(listener: OnClickListener?) {
        viewBinding.delete.setOnClickListener(listener)
    }

    /**
     * Sends the row's click listener to the binding's root view instead of the FrameLayout's own
     * handler.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        viewBinding.root.setOnClickListener(listener)
    }
}
