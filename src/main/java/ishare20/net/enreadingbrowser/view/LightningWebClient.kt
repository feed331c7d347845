/*
 * After every finished page load, runs a script that sends the tapped English word to the tab's
 * jsa.getWord; its injected fields are set at construction from the app injector.
 */
package ishare20.net.enreadingbrowser.view

import android.app.Activity
import android.webkit.WebView
import android.webkit.WebViewClient
import ishare20.net.enreadingbrowser.adblock.allowlist.AllowListModel
import ishare20.net.enreadingbrowser.di.getInjector
import ishare20.net.enreadingbrowser.js.InvertPage
import ishare20.net.enreadingbrowser.js.TextReflow
import ishare20.net.enreadingbrowser.log.Logger
import ishare20.net.enreadingbrowser.preference.UserPreferences
import ishare20.net.enreadingbrowser.ssl.SslWarningPreferences
import ishare20.net.enreadingbrowser.utils.ProxyUtils
import javax.inject.Inject

class LightningWebClient(activity: Activity) : WebViewClient() {
    @Inject internal lateinit var proxyUtils: ProxyUtils
    @Inject internal lateinit var userPreferences: UserPreferences
    @Inject internal lateinit var sslWarningPreferences: SslWarningPreferences
    @Inject internal lateinit var whitelistModel: AllowListModel
    @Inject internal lateinit var logger: Logger
    @Inject internal lateinit var textReflowJs: TextReflow
    @Inject internal lateinit var invertPageJs: InvertPage

    init {
        getInjector(activity).inject(this)
    }

    /**
     * The null callback means the script's result is discarded.
     */
    override fun onPageFinished(view: WebView, url: String?) {
        view.evaluateJavascript(TAP_TO_LOOK_UP, null)
    }

    /**
     * Example: tapping "don't stop" with the caret at offset 2 scans back over o and d to 0 and
     * forward over n, the apostrophe and t to 5, stopping at the space, and sends "don't". Digits
     * end a word, so "tide2x" at offset 1 sends "tide". Nothing is sent off a text node, or when
     * neither character beside the caret is a letter, hyphen or apostrophe.
     */
    companion object {
        /** On a tap, takes the letters, hyphens and apostrophes around the tapped point as the word. */
        const val TAP_TO_LOOK_UP = "document.addEventListener('click',function(e){" +
                "var r=document.caretRangeFromPoint(e.clientX,e.clientY);" +
                "if(!r||r.startContainer.nodeType!=3)return;" +
                "var t=r.startContainer.data,s=r.startOffset,n=s;" +
                "while(s>0&&/[A-Za-z'-]/.test(t[s-1]))s--;" +
                "while(n<t.length&&/[A-Za-z'-]/.test(t[n]))n++;" +
                "if(n>s)jsa.getWord(t.slice(s,n));});"
    }
}
