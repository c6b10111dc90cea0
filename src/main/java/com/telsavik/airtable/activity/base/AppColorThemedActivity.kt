/*
 * Tints the toolbar and status bar with colors resolved from the active application. Subclasses
 * call setupToolbar once their toolbar view exists. It stores the toolbar, makes it the action bar
 * with an up arrow, and starts collecting the active-application stream so that each emission
 * recolors the bars. onPrepareOptionsMenu repaints again from the repository's current value, so
 * invalidating the menu also reapplies the colors. When the application is null or no color
 * definition resolves, nothing is recolored.
 */
package com.telsavik.airtable.activity.base

import android.view.Menu
import androidx.appcompat.widget.Toolbar
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.component.appbar.appBarColors
import com.telsavik.airtable.common.ui.ext.overlayType
import com.telsavik.airtable.common.ui.ext.setColors
import com.telsavik.airtable.common.ui.lib.androidcore.ui.RequiresLoginActivity
import com.telsavik.airtable.common.ui.utils.setApplicationStatusBarColor
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.usecases.GetApplicationColorDefinitionUseCase
import com.telsavik.airtable.model.lib.api.Application
import javax.inject.Inject

abstract class AppColorThemedActivity : RequiresLoginActivity() {
    @Inject
    lateinit var applicationRepository: ApplicationRepository

    @Inject
    lateinit var getApplicationColorDefinition: GetApplicationColorDefinitionUseCase

    /**
     * Held only so refreshActivityColor can recolor it. It stays null until setupToolbar runs, and
     * before then a refresh changes only the status bar.
     */
    private var toolbar: Toolbar? = null

    @JvmOverloads
    protected fun setupToolbar(
        toolbar: Toolbar,
        title: String? = null
    ) {
        this.toolbar = toolbar
        setSupportActionBar(toolbar)
        if (title != null) {
            setTitle(title)
        }

        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_arrow_left)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        // Each application emitted by the repository stream is passed to refreshActivityColor, so
        // switching the active application recolors the bars without rebuilding the activity.
        collectWhileStarted(applicationRepository.streamActiveApplication(), ::refreshActivityColor)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val superResult = super.onPrepareOptionsMenu(menu)
        refreshActivityColor(applicationRepository.activeApplication)
        return superResult
    }

    /**
     * Updates the status bar and toolbar color to reflect the current application.
     * Can be overridden to use alternative colors.
     */
    protected open fun refreshActivityColor(application: Application?) {
        if (application != null) {
            val applicationColorDefinition = getApplicationColorDefinition(application)
            if (applicationColorDefinition != null) {
                val colors = applicationColorDefinition.appBarColors(context = this)
                toolbar?.setColors(
                    backgroundColor = colors.backgroundColor,
                    foregroundColor = colors.contentColor,
                )
                setApplicationStatusBarColor(
                    applicationColor = colors.backgroundColor,
                    applicationColorOverlay = applicationColorDefinition.overlayType
                )
            }
        }
    }
}
