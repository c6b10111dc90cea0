/*
 * Shows a settings screen: once the base activity's setup has run, it inflates the layout,
 * installs the toolbar with up navigation, and fills in the session user's email and a build-info
 * line. It underlines the attributions text and wires a hidden debug button. The attributions
 * handler opens the open-source licenses screen under a custom title.
 */
package com.telsavik.airtable.activity

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.telsavik.airtable.R
import com.telsavik.airtable.activity.base.RequiresLoginActivity
import com.telsavik.airtable.app.AirtableApp
import com.telsavik.airtable.usersession.MobileSessionManager
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity

class SettingsActivity : RequiresLoginActivity() {

	companion object {

		@JvmStatic
		fun start(caller: Context) {
			caller.startActivity(Intent(caller, SettingsActivity::class.java))
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// If the base class's setup already started finishing the activity, skip inflating and
		// binding views.
		if (isFinishing) {
			return
		}

		setContentView(R.layout.activity_settings)

		val toolbar = findViewById<Toolbar>(R.id.toolbar)
		setSupportActionBar(toolbar)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		supportActionBar?.setHomeButtonEnabled(true)
		supportActionBar?.setDisplayShowHomeEnabled(true)
		title = resources.getString(R.string.action_settings)

		// The email is null when there is no originating user record, and the field then shows no
		// text.
		findViewById<TextView>(R.id.user_email).text =
			MobileSessionManager.getInstance().session.originatingUserRecord?.email

		// The three arguments fill the format string's placeholders in order.
		findViewById<TextView>(R.id.build_info).text = String.format(resources.getString(R.string.settings_build_info),
																	 "2.0.0",
																	 113,
																	 AirtableApp.getInstance().baseUrl)

		val showOSS = findViewById<TextView>(R.id.show_attributions)
		// OR-ing keeps the existing paint flags and adds underlining.
		showOSS.paintFlags = showOSS.paintFlags or Paint.UNDERLINE_TEXT_FLAG

		// The debug settings entry is always hidden.
		val debugButton = findViewById<Button>(R.id.launch_debug)
		debugButton.visibility = View.GONE
		debugButton.setOnClickListener {
			DebugSettingsActivity.start(this@SettingsActivity)
		}
	}

	fun onClickAttributions(view: View) {
		// The title is set before the start call so that the licenses screen picks it up when it
		// opens.
		OssLicensesMenuActivity.setActivityTitle(getString(R.string.settings_show_attribution))
		startActivity(Intent(this, OssLicensesMenuActivity::class.java))
	}

}
