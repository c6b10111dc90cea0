/*
 * Filter query provider behind the contacts email autocomplete. runQuery builds LIKE patterns from
 * the text view's mSearchString and does not call ContentResolver.query directly. Instead it packs
 * the query arguments into an eight-slot state array and a join point, and passes a
 * ContactsEmailFilterQueryClosure to ContentResolverHook.aroundQuery. When that closure runs,
 * queryAroundBody makes the real query.
 */
package com.telsavik.airtable.component.view;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.FilterQueryProvider;

import com.brisario.hooks.ContentResolverHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ContactsEmailFilterQueryProvider implements FilterQueryProvider {
    private static JoinPoint.StaticPart queryStaticPart;
    final AutoCompleteContactsEmailTextView textView;

    static {
        initStaticParts();
    }

    /**
     * Describes the ContentResolver.query call once per class load, so every runQuery reuses the
     * same static part for its join point.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("AutoCompleteContactsEmailTextView.java", ContactsEmailFilterQueryProvider.class);
        queryStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("11", "query", "android.content.ContentResolver",
                "android.net.Uri:[Ljava.lang.String;:java.lang.String:[Ljava.lang.String;:java.lang.String",
                "uri:projection:selection:selectionArgs:sortOrder", "", "android.database.Cursor"), 82);
    }

    ContactsEmailFilterQueryProvider(AutoCompleteContactsEmailTextView textView) {
        this.textView = textView;
    }

    @Override
    public Cursor runQuery(CharSequence constraint) {
        try {
            Object[] state = new Object[8];
            state[0] = this;
            Context context = this.textView.getContext();
            // Wraps the search text in wildcards, so typing ann matches any name or email
            // containing ann; both slots are written into the array the view owns.
            this.textView.mSelectionArgs[0] = "%" + this.textView.mSearchString + "%";
            this.textView.mSelectionArgs[1] = "%" + this.textView.mSearchString + "%";
            ContentResolver contentResolver = (ContentResolver)(state[1] = context.getContentResolver());
            Object[] args = new Object[5];
            Uri uri = ContactsContract.CommonDataKinds.Email.CONTENT_URI;
            args[0] = uri;
            String[] projection = AutoCompleteContactsEmailTextView.CONTACTS_PROJECTION;
            args[1] = projection;
            String selection = "display_name LIKE ? OR data1 LIKE ?";
            args[2] = selection;
            String[] selectionArgs = this.textView.mSelectionArgs;
            args[3] = selectionArgs;
            args[4] = null;
            JoinPoint.StaticPart staticPart = queryStaticPart;
            // Slot order must match the casts in ContactsEmailFilterQueryClosure.run: provider,
            // resolver, uri, projection, selection, selection args, sort order, then join point.
            state[2] = uri;
            state[3] = projection;
            state[4] = selection;
            state[5] = selectionArgs;
            // A null sort order leaves the contacts provider's default ordering.
            state[6] = null;
            state[7] = Factory.makeJP(staticPart, this, contentResolver, args);
            // The contacts query is routed through the content resolver hook
            return (Cursor)ContentResolverHook.aspectOf().aroundQuery(new ContactsEmailFilterQueryClosure(state).linkClosureAndJoinPoint(4112), uri, projection, selection, selectionArgs, null);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final Cursor queryAroundBody(ContactsEmailFilterQueryProvider provider, ContentResolver contentResolver, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, JoinPoint joinPoint) {
        return contentResolver.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T)thrown;
    }
}
