/*
 * Looks up an English word on a configured dictionary site, shows its definition in a bottom
 * dialog, and saves words with their definitions, all through methods exposed to page JavaScript.
 * getWord checks the word, fetches the entry with OkHttp, and cleans the HTML. Back on the UI
 * thread, it checks whether the word is already collected and builds a dialog. That dialog's
 * WebView hosts a second instance of this class, whose chinese field carries the definition, so
 * tapping the bookmark button calls that instance's collectWord to store the word for the current
 * tab. dialog is assigned only inside getWord's callback, which dismissDialog relies on.
 */
package ishare20.net.enreadingbrowser.ainterface

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import dagger.Reusable

import io.reactivex.Scheduler

import ishare20.net.enreadingbrowser.R
import ishare20.net.enreadingbrowser.browser.activity.BrowserActivity
import ishare20.net.enreadingbrowser.database.Word
import ishare20.net.enreadingbrowser.database.word.WordRepository
import ishare20.net.enreadingbrowser.preference.UserPreferences

import java.io.IOException
import java.net.URL

import javax.inject.Inject

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.jsoup.Jsoup
import org.jsoup.safety.Whitelist

@Reusable
class JsCallAndroidInterFace @Inject constructor(
        private val context: Activity,
        private val wordManager: WordRepository,
        private val userPreferences: UserPreferences,
        private val databaseScheduler: Scheduler,
        private val mainScheduler: Scheduler
) {
    /**
     * Holds the dialog most recently built by this instance's getWord; each lookup replaces it.
     */
    lateinit var dialog: AlertDialog
    /**
     * Definition HTML that collectWord stores; it stays empty unless the creator sets it, as
     * getWord does for the instance attached to the popup.
     */
    var chinese: String = ""

    @JavascriptInterface
    fun getWord(word: String) {
        // The whole string must match: letters, at most one hyphen or apostrophe, then optional
        // letters, so "well-known" and "don't" pass but "two words" and "abc123" are ignored.
        val pattern = "[a-zA-Z]+[\\-\\']?[a-zA-Z]*"
        if (!Regex(pattern).matches(word)) return
        // The word is appended directly to the configured URL prefix.
        val request = Request.Builder().url("${userPreferences.dictionaryUrl}$word").build()
        // OkHttp runs these callbacks on a worker thread, so both hop to the UI thread before
        // showing toasts or views.
        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                context.runOnUiThread {
                    Toast.makeText(context, "查询失败", Toast.LENGTH_SHORT).show()
                }
            }

            // Nothing is shown when the body or the element with id ec_contentWrp is missing.
            override fun onResponse(call: Call, response: Response) {
                val body = response.body()
                if (body != null) {
                    val document = Jsoup.parse(body.string())
                    val contentElement = document.getElementById("ec_contentWrp")
                    if (contentElement != null) {
                        // Strip the headword and section headings from the dictionary entry
                        var definition = contentElement.html().replace("<h2>[\\s\\S]*?</h2>".toRegex(), "")
                        definition = definition.replace("<h4>[\\s\\S]*?</h4>".toRegex(), "")
                        // The relaxed whitelist keeps common formatting tags and drops scripts and
                        // event attributes before the HTML goes into a JavaScript-enabled WebView.
                        definition = Jsoup.clean(definition, Whitelist.relaxed())
                        var mark: String
                        // Stays empty for already-collected words, so their button's onclick only
                        // swaps the image.
                        var clickMethod = ""
                        context.runOnUiThread {
                            wordManager.isCollected(word)
                                    .subscribeOn(databaseScheduler)
                                    .observeOn(mainScheduler)
                                    .subscribe {
                                        if (it) {
                                            mark = "file:///android_asset/bookmark_full.png"
                                        } else {
                                            mark = "file:///android_asset/bookmark.png"
                                            // Quotes are escaped to keep the word inside the
                                            // JavaScript string literal, e.g. don't becomes
                                            // don\'t.
                                            clickMethod = "jsa.collectWord('${word.replace("'", "\\'")}')"
                                        }
                                        val v = LayoutInflater.from(context).inflate(R.layout.word_detail, null, false)
                                        val webView = v.findViewById<WebView>(R.id.word_webview)
                                        // The "jsa" name must match the jsa.collectWord call built
                                        // into clickMethod.
                                        // collectWord runs on this separate instance, so it is
                                        // handed this word's definition.
                                        webView.addJavascriptInterface(JsCallAndroidInterFace(context, wordManager,
                                                userPreferences, databaseScheduler, mainScheduler).also { it.chinese = definition }, "jsa")
                                        webView.settings.javaScriptEnabled = true
                                        val builder = AlertDialog.Builder(context, R.style.mydialog)
                                        builder.setView(v)
                                        builder.setCancelable(true)
                                        webView.setBackgroundColor(Color.parseColor("#f6f4ec"))
                                        // The button's onclick runs clickMethod first, then
                                        // switches to the full bookmark image; the definition
                                        // follows the header line.
                                        webView.loadDataWithBaseURL(null, "<b>$word</b><button onclick=\"$clickMethod;this.style.background='url(file:///android_asset/bookmark_full.png) center ';this.style.backgroundSize='24px 24px';\" style=\"background:url($mark) center;background-size:24px 24px;float:right;border-style:none;width:28px; height:28px; background-repeat:no-repeat;margin-right:10px\"></button></br>" + definition, "text/html", "utf-8", null)
                                        val shownDialog = builder.create()
                                        dialog = shownDialog
                                        val window = dialog.window
                                        window?.setGravity(Gravity.BOTTOM)
                                        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                        dialog.show()
                                        // displayTime is in seconds: 0 leaves the dialog open
                                        // until the user closes it, while 3 dismisses it after
                                        // 3000 ms.
                                        if (userPreferences.displayTime != 0) {
                                            Handler().postDelayed(object : Runnable {
                                                override fun run() {
                                                    // Uses the captured shownDialog rather than the
                                                    // field, so a later lookup replacing the field does
                                                    // not change which dialog closes.
                                                    shownDialog.dismiss()
                                                }
                                            }, userPreferences.displayTime * 1000L)
                                        }
                                    }
                        }
                    }
                }
            }
        })
    }

    @JavascriptInterface
    fun collectWord(word: String) {
        // The cast throws unless context is a BrowserActivity; its tabsManager supplies the page
        // being read.
        val activity = context as BrowserActivity
        activity.runOnUiThread {
            // Records the current tab's URL, its title, and the URL's host as domain, plus the
            // definition from chinese. A tab with no title throws here.
            val entry = Word.Entry(
                            url = activity.tabsManager.currentTab!!.url,
                            title = activity.tabsManager.currentTab!!.title
                            ?: throw NullPointerException(),
                            word = word,
                            chinese = chinese,
                            collectTime = System.currentTimeMillis(),
                            domain = URL(activity.tabsManager.currentTab!!.url).host,
                            classify = 0, note = "")
            // addWord's boolean picks the toast: true for a newly saved word, false for one
            // already collected.
            wordManager.addWord(entry).subscribeOn(databaseScheduler).observeOn(mainScheduler)
                    .subscribe { success ->
                        if (success) {
                            Toast.makeText(context, "收藏成功:$word", Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(context, "收藏过的单词:$word", Toast.LENGTH_SHORT).show()
                        }
                    }

        }
    }

    @JavascriptInterface
    fun dismissDialog() {
        // Closes the dialog stored by this instance's most recent getWord.
        dialog.dismiss()
    }
}
