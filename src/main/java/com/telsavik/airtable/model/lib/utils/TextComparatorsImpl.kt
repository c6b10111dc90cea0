/*
 * Builds one natural-sort comparator from English ICU collation rules with numeric collation on,
 * comparing uppercased text first and raw text only on a tie; every call returns that same
 * instance.
 */
package com.telsavik.airtable.model.lib.utils

import android.icu.text.Collator
import android.icu.text.RuleBasedCollator
import java.util.Comparator
import java.util.Locale
import javax.inject.Inject

class TextComparatorsImpl @Inject constructor(): TextComparators {
    private companion object {
        /**
         * English collator; [naturalSortCollator] is built from its rules with numeric collation enabled.
         */
        private val collator: RuleBasedCollator = Collator.getInstance(Locale.ENGLISH) as RuleBasedCollator
        private val naturalSortCollator = RuleBasedCollator(collator.rules).apply {
            setNumericCollation(true)
        }

        /**
         * Example: "File2" sorts before "file10" because 2 < 10 numerically, while "a" and "A" tie
         * when uppercased and fall through to the case-aware comparison.
         */
        private val naturalSortTiebreakOnCase: Comparator<String> =
            compareBy<String, String>(naturalSortCollator) { it.uppercase() }
                .thenBy(naturalSortCollator) { it }
    }

    override fun naturalSortTiebreakOnCase(): Comparator<String> = naturalSortTiebreakOnCase
}
