/*
 * Re-exposes the active session models under another interface name, adding no members.
 */
package com.telsavik.airtable.dagger.session.bridges

interface ActiveSessionBridgeDependencies: UserSessionActiveModelsDependencies
