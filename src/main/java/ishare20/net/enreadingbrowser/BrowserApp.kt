/*
 * Holds the app's one injector, created on first use and then reused.
 */
package ishare20.net.enreadingbrowser

import android.app.Application
import ishare20.net.enreadingbrowser.di.AppComponent

class BrowserApp : Application() {

    val applicationComponent by lazy { AppComponent(this) }
}
