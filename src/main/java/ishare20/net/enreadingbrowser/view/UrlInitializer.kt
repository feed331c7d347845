package ishare20.net.enreadingbrowser.view

import android.webkit.WebView

/**
 * Loads [url] in a new tab's WebView.
 */
class UrlInitializer(private val url: String) {

    fun initialize(webView: WebView) = webView.loadUrl(url)
}
