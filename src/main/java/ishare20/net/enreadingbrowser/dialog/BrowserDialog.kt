package ishare20.net.enreadingbrowser.dialog

import android.app.Activity
import android.app.Dialog
import android.view.ViewGroup
import ishare20.net.enreadingbrowser.utils.Utils

object BrowserDialog {

    /**
     * Sizes a shown dialog to the screen's width, less a 16dp margin on each side.
     */
    @JvmStatic
    fun setDialogSize(activity: Activity, dialog: Dialog) {
        val width = activity.resources.displayMetrics.widthPixels - 2 * Utils.dpToPx(16f)
        dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
