/*
 * Base activity holding the injected user settings, filled by its subclass's injector.
 */
package ishare20.net.enreadingbrowser.browser.activity

import androidx.appcompat.app.AppCompatActivity
import ishare20.net.enreadingbrowser.preference.UserPreferences
import javax.inject.Inject

abstract class ThemableBrowserActivity : AppCompatActivity() {
    @Inject internal lateinit var userPreferences: UserPreferences
}
