@file:JvmName("ActivityExtensions")

package ishare20.net.enreadingbrowser.extensions

import android.app.Activity
import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

/**
 * Shows the string in a Snackbar over the activity's content.
 */
fun Activity.snackbar(@StringRes resource: Int) {
    Snackbar.make(findViewById<View>(android.R.id.content), resource, Snackbar.LENGTH_SHORT).show()
}
