/*
 * Names two cover fit modes, CROP and FIT, as a closed set.
 */
package com.telsavik.airtable.model.lib.interfaces

enum class CoverFitType {
    CROP, FIT
}
