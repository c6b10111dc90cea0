/*
 * Lightstep-backed TracerWrapper. performConnection builds the options from an access-token
 * resource, a component name and app and device tags, then creates the Tracer on the IO scheduler.
 * The tracer property reads a lateinit field, so it throws until that Completable has completed.
 */
package com.telsavik.airtable.metrics.backends

import android.content.Context
import android.os.Build

import com.telsavik.airtable.metrics.R
import com.lightstep.tracer.android.Tracer
import com.lightstep.tracer.shared.Options

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * Implementation for Lightstep.
 *
 * We use [performConnection] in this class to handle some of the asynchronous initialization of
 * the tracer.
 */
class LightstepTracerWrapper(private val context: Context) : TracerWrapper<Tracer> {

	companion object {
		const val SERVICE_NAME = "android-native"
	}

	private lateinit var options: Options
	private lateinit var tracerImpl: Tracer

	override val tracer: Tracer
		get() = tracerImpl

	override fun performConnection(): Completable {
		// fromAction defers the work until subscription, and each subscription rebuilds the
		// options and the tracer.
		return Completable.fromAction {
			options = Options.OptionsBuilder()
				.withAccessToken(context.getString(R.string.lightstep_key))
				.withComponentName(SERVICE_NAME)
				.withTag("version", context.packageManager.getPackageInfo(context.packageName, 0).versionName)
				.withTag("android_version", Build.VERSION.SDK_INT)
				.withTag("device_manufacturer", Build.MANUFACTURER)
				.withTag("device_model", Build.MODEL)
				.build()
			tracerImpl = Tracer(context, options)
		}.subscribeOn(Schedulers.io())
	}
}
