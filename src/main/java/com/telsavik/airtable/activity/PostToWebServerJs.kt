/*
 * JavaScript template that POSTs a form-encoded code, asynchronously, to
 * /auth/androidNativeGoogleOauth on the page's own origin and reports the result through a method
 * on a window object.
 */
package com.telsavik.airtable.activity

object PostToWebServerJs {
    /**
     * The five %s slots are filled in order: success object and method, failure object and method,
     * then the code value.
     */
    val jsScript = """
                    var request = new XMLHttpRequest();
                    request.onreadystatechange = function() {
                        if (request.readyState == XMLHttpRequest.DONE ) {
                            if (request.status == 200) {
                                window.%s.%s(request.responseText)
                            } else {
                                window.%s.%s('{success: false}')
                            }
                        }
                    };
                    request.open('POST', '/auth/androidNativeGoogleOauth', true);
                    request.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded; charset=UTF-8');
                    request.send('code=%s');
                """.trimIndent()
}
