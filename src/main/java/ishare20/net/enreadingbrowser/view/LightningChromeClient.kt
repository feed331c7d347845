/*
 * A WebChromeClient that only holds injected fields, filled in its constructor from the app
 * injector reached through the activity.
 */
package ishare20.net.enreadingbrowser.view

import android.app.Activity
import android.webkit.WebChromeClient
import io.reactivex.Scheduler
import ishare20.net.enreadingbrowser.di.getInjector
import ishare20.net.enreadingbrowser.favicon.FaviconModel
import ishare20.net.enreadingbrowser.preference.UserPreferences
import ishare20.net.enreadingbrowser.view.webrtc.WebRtcPermissionsModel
import javax.inject.Inject

class LightningChromeClient(activity: Activity) : WebChromeClient() {
    @Inject internal lateinit var faviconModel: FaviconModel
    @Inject internal lateinit var userPreferences: UserPreferences
    @Inject internal lateinit var webRtcPermissionsModel: WebRtcPermissionsModel
    @Inject internal lateinit var diskScheduler: Scheduler

    /**
     * Runs during construction, before LightningView installs the client; the activity's
     * application must be BrowserApp, or getInjector's cast throws ClassCastException.
     */
    init {
        getInjector(activity).inject(this)
    }
}
