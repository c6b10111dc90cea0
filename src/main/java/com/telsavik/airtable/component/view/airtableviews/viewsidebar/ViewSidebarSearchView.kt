/*
 * Compound search bar for the view sidebar. It inflates its layout into itself and forwards every
 * text change to searchListener as a non-null string. The clear icon is shown only while there is
 * text, and taps on the options icon are reported separately. Clearing goes through setText, so
 * the text watcher also fires and the listener receives an empty query.
 */
package com.telsavik.airtable.component.view.airtableviews.viewsidebar

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.telsavik.airtable.R
import com.telsavik.airtable.android.core.lib.listeners.DefaultTextWatcher

class ViewSidebarSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    interface SearchListener {
        fun onSearchChanged(query: String)
        fun onViewOptionsClicked()
    }

    private val editText: EditText
    private val clearIcon: ImageView
    /**
     * This is optional, and events are silently dropped while it is null.
     */
    var searchListener: SearchListener? = null


    init {
        inflate(context, R.layout.view_sidebar_search_view, this)
        clearIcon = findViewById(R.id.clear_icon)
        clearIcon.setOnClickListener {
            clearQueryText()
        }
        editText = findViewById(R.id.edit_text)
        editText.addTextChangedListener(object : DefaultTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // For example, typing "a" shows the icon, and deleting back to empty hides it
                // again; a null CharSequence is reported as "".
                clearIcon.isVisible = !s.isNullOrEmpty()
                searchListener?.onSearchChanged(s?.toString().orEmpty())
            }
        })
        findViewById<ImageView>(R.id.edit_view_sidebar).setOnClickListener {
            searchListener?.onViewOptionsClicked()
        }
    }

    fun clearQueryText() {
        editText.setText("")
        clearIcon.isVisible = false
    }

}
