/*
 * Base activity for the word list, holding the injected user settings field.
 */
package ishare20.net.enreadingbrowser.word

import androidx.appcompat.app.AppCompatActivity
import ishare20.net.enreadingbrowser.preference.UserPreferences
import javax.inject.Inject

abstract class ThemableWordListActivtity : AppCompatActivity() {
    @Inject internal lateinit var userPreferences: UserPreferences
}
