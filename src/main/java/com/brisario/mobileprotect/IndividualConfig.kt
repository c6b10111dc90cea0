/*
 * Holds a named config: an enabled flag, off by default, plus an exception list.
 */
package com.brisario.mobileprotect

import java.util.ArrayList

data class IndividualConfig @JvmOverloads constructor(
    var configName:String,
    var isEnabled:Boolean = false,
    val exceptionList:ArrayList<String> = arrayListOf<String>()
)
