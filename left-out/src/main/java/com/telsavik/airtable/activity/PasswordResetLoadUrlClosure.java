/*
 * Holds the state for onNewIntent's password-reset load. When run is called, it ignores its
 * argument and forwards the stored activity, view, URL and join point to
 * LoginActivity.loadPasswordResetUrl.
 */
package com.telsavik.airtable.activity;

import android.webkit.WebView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PasswordResetLoadUrlClosure extends AroundClosure {

    public PasswordResetLoadUrlClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LoginActivity.loadPasswordResetUrl((LoginActivity) state[0], (WebView) state[1], (String) state[2], (JoinPoint) state[3]);
        return null;
    }
}
