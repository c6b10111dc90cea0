package com.telsavik.airtable.dagger

/**
 * An interface to be implemented by view parents
 * that hold a [LoggedInViewComponent].
 */
interface ViewInjectorProvider {
    /**
     * Views below the implementing parent resolve this component through View.injector.
     */
    val injector: LoggedInViewComponent
}
