/*
 * Supplies fixed Google sign-in settings through static getters of a class with a private
 * constructor; callers read the client id and the scopes when they build a sign-in request.
 */
package com.telsavik.airtable.util;

import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.Scope;

/**
 * The OAuth client and scopes of the Google sign-in that the login page starts
 * (LoginWebViewClient): the server exchanges the returned auth code for the user's profile and
 * email. The client id is a placeholder; a release build puts the server's web client id here.
 */
public final class GoogleAuthCredentials {
    private static final String CLIENT_ID = "000000000000-placeholder.apps.googleusercontent.com";

    private GoogleAuthCredentials() {
    }

    public static String getClientId() {
        return CLIENT_ID;
    }

    /** At least one scope: the caller splits off the first for GoogleSignInOptions.requestScopes. */
    public static Scope[] getScopes() {
        // A new array is made on each call, so a caller that splits or changes it touches no other
        // caller; PROFILE always comes first.
        return new Scope[]{new Scope(Scopes.PROFILE), new Scope(Scopes.EMAIL)};
    }
}
