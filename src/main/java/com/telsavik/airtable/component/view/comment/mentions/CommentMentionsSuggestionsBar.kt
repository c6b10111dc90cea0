package com.telsavik.airtable.component.view.comment.mentions

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Bar showing suggestions for eligible collaborators based on the current typed input to the comment
 * mentions search.
 */
class CommentMentionsSuggestionsBar: RecyclerView {

    constructor(context: Context): this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    /**
     * Both shorter constructors delegate here, so the horizontal, non-reversed layout manager is
     * installed however the bar is inflated or created.
     */
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }
}
