package com.telsavik.airtable.model.lib.utils

import java.util.Comparator

/**
 * Natural sort comparator.
 * It will treat numbers as numbers and not just a numeric string.
 * Else, it will ignore case. If there's a tie when ignoring case, it will fall back to considering the case.
 */
interface TextComparators {
    /**
     * The same comparator may be handed out to every caller, so callers should not assume they get
     * a new instance per call.
     */
    fun naturalSortTiebreakOnCase(): Comparator<String>
}
