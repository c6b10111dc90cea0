/*
 * Closure for the SSO page load that calls loadUrl on state[1] with state[2] itself. Unlike the
 * others, it never reads state[0] or the join point.
 */
package com.telsavik.airtable.activity;

import android.webkit.WebView;

import org.aspectj.runtime.internal.AroundClosure;

public class SsoLoadUrlClosure extends AroundClosure {

    public SsoLoadUrlClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((WebView) state[1]).loadUrl(((String) state[2]));
        return null;
    }
}
