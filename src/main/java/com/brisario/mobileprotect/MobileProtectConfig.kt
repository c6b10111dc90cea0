/*
 * Reads the MobileProtect XML resource into per-feature IndividualConfig entries and an API key,
 * then initialises TrustKit with that key when a TrustKit resource is given. When the class loads,
 * the companion registers each known feature name with a default enabled flag in one shared map.
 * While parsing, a feature element opens a fresh IndividualConfig, nested Enabled and Exception or
 * Exceptions elements fill it, and the feature's end tag writes it back over the default. Because
 * the map lives in the companion, every instance reads and changes the same entries.
 */
package com.brisario.mobileprotect

import android.content.Context
import com.brisario.android.trustkit.TrustKit
import org.xmlpull.v1.XmlPullParser.END_DOCUMENT
import org.xmlpull.v1.XmlPullParser.END_TAG
import org.xmlpull.v1.XmlPullParser.START_TAG

class MobileProtectConfig(
    private val context: Context,
    mobileProtectXmlConfigResId: Int,
    trustkitXmlConfigResId: Int) {

    /**
     * Returns the companion map itself, so changes made through it are seen by every instance.
     */
    val individualConfigMap: HashMap<String, IndividualConfig>
        get() = _configKeys

    var mobileProtectApiKey: String = ""

    init {
        // -1 is the default passed by MobileProtect.init and means no TrustKit configuration.
        val trustKitConfigExists = trustkitXmlConfigResId != -1
        val xmlParser = context.resources.getXml(mobileProtectXmlConfigResId)

        var eventType = xmlParser.eventType
        // This is a live view of the map's keys; parsing only replaces values under keys that
        // already exist, so the set does not change during the loop.
        val currentXmlConfigKeys = individualConfigMap.keys

        // Null outside a feature element, so any Enabled or Exception tags found there are ignored
        // by the safe calls.
        var individualConfig: IndividualConfig? = null

        while (eventType != END_DOCUMENT) {
            if(eventType == START_TAG){
                when {
                    // nextText leaves the parser on this element's end tag; for a value of
                    // "@string/key" the quotes are stripped and readApiKey resolves the string
                    // resource named key.
                    xmlParser.name == "AUTH_TOKEN" ->
                        mobileProtectApiKey = readApiKey(sanitise(xmlParser.nextText()))

                    // Start tag for current feature.
                    currentXmlConfigKeys.contains(xmlParser.name) ->
                        individualConfig = IndividualConfig(xmlParser.name)

                    // If node contains feature's entitlement
                    xmlParser.name == "Enabled" ->
                        individualConfig?.isEnabled = sanitise(xmlParser.nextText()).toBoolean()


                    // If node contains an exception for the feature
                    xmlParser.name == "Exception" ||
                            xmlParser.name == "Exceptions" ->
                        individualConfig?.exceptionList?.add(sanitise(xmlParser.nextText()))
                }
            }

            // End tag for current feature.
            if(eventType == END_TAG && currentXmlConfigKeys.contains(xmlParser.name)) {
                individualConfig?.let {
                    // Replaces the registered default as a whole and clears the current feature,
                    // so stray tags before the next feature are ignored.
                    if (it.configName.isNotBlank()) {
                        _configKeys[it.configName] = it
                        individualConfig = null
                    }
                }
            }
            // After nextText the parser sits on an end tag, so this steps past it to the next
            // event.
            eventType = xmlParser.next()
        }

        // Runs after the whole document is parsed, so the API key is already set, or still empty
        // if no AUTH_TOKEN was found.
        if (trustKitConfigExists) {
            TrustKit.initializeWithNetworkSecurityConfiguration(
                context,
                mobileProtectApiKey,
                trustkitXmlConfigResId
            )
        }
    }

    private fun readApiKey(xmlValue: String): String {
        var apiValue = xmlValue
        if (xmlValue.startsWith("@string")) {
            // Takes the text after the first slash, so "@string/key" gives "key"; a value with no
            // slash throws IndexOutOfBoundsException here.
            val locationString = xmlValue.split("/")[1]
            apiValue = context.getString(
                context.resources.getIdentifier(
                    locationString,
                    "string",
                    context.packageName
                )
            )
        }
        return apiValue
    }

    private fun sanitise(input: String): String {
        // Removes every double quote anywhere in the value, so a quoted true still parses with
        // toBoolean.
        return input.replace("\"", "")
    }

    // Known config keys and their defaults

    companion object {

        /**
         * Declared before the key constants because companion initialisers run top to bottom, and
         * createKey needs this map to exist.
         */
        private val _configKeys = HashMap<String, IndividualConfig>()

        @JvmField val CLIPBOARD = createKey("Pasteboard")
        @JvmField val CAMERA = createKey("Camera")
        @JvmField val DATA_AT_REST_CHECK = createKey("DataAtRestCheck")
        @JvmField val DEBUGGER_PROTECTION = createKey("DebuggerDetection")
        @JvmField val DEVICE_IDENTIFIERS = createKey("DeviceIdentifiers")
        @JvmField val DEVICE_LOCATION = createKey("DeviceLocation")
        @JvmField val EXIF_LOCATION = createKey("ExifLocation")
        @JvmField val ROOT_DETECTION = createKey("RootDetection")
        @JvmField val TAPJACKING_PROTECTION = createKey("TapJackingProtection")
        @JvmField val SCREENCAST_PROTECTION = createKey("ScreenCastingProtection")
        @JvmField val VERIFY_APPS = createKey("VerifyApps")
        @JvmField val PHOTO_ACCESS = createKey("PhotoAccess")
        @JvmField val VIDEO_ACCESS = createKey("VideoAccess")
        @JvmField val DOWNLOAD_ACCESS = createKey("DownloadAccess")
        @JvmField val CALENDAR_ACCESS = createKey("CalendarAccess")
        @JvmField val CONTACTS = createKey("Contacts")
        @JvmField val WEBVIEWS = createKey("Webviews")
        @JvmField val TLS_PROVIDER_SECURITY = createKey("TLSProviderSecurity")
        @JvmField val TAMPER_DETECTION = createKey("TamperDetection")
        @JvmField val CHEATING_DETECTION = createKey("CheatingDetection")
        @JvmField val HEALTH_ACCESS = createKey("HealthAccess")
        @JvmField val MICROPHONE_ACCESS = createKey("MicrophoneAccess")

        /**
         * Only these two keys default to enabled; every other key defaults to false through
         * createKey.
         */
        @JvmField val COVERAGE_METRICS = createKey("CoverageMetrics", isEnabled = true)
        @JvmField val ACTIVITY_COVERAGE_METRICS = createKey("ActivityCoverageMetrics", isEnabled = true)

        @JvmField val EMULATOR_PROTECTION = createKey("EmulatorProtection")

        /**
         * Registers the default entry and returns the bare name, so each constant is a plain
         * string usable as a map key.
         */
        private fun createKey(configName: String, isEnabled: Boolean = false): String {
            val newConfig = IndividualConfig(configName, isEnabled)
            _configKeys[newConfig.configName] = newConfig
            return configName
        }
    }
}
