/*
 * Closure the content resolver hook can run to perform the contacts query. run ignores its
 * arguments, unpacks the eight state slots in the order ContactsEmailFilterQueryProvider filled
 * them and passes them to queryAroundBody.
 */
package com.telsavik.airtable.component.view;

import android.content.ContentResolver;
import android.net.Uri;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ContactsEmailFilterQueryClosure extends AroundClosure {
    public ContactsEmailFilterQueryClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return ContactsEmailFilterQueryProvider.queryAroundBody((ContactsEmailFilterQueryProvider)state[0], (ContentResolver)state[1], (Uri)state[2], (String[])state[3], (String)state[4], (String[])state[5], (String)state[6], (JoinPoint)state[7]);
    }
}
