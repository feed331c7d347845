package ishare20.net.enreadingbrowser.browser

import ishare20.net.enreadingbrowser.browser.activity.BrowserActivity
import ishare20.net.enreadingbrowser.view.UrlInitializer

class BrowserPresenter(private val activity: BrowserActivity, private val tabsManager: TabsManager) {

    /**
     * Opens a tab; when [show] is true it becomes the current tab and the activity shows it.
     */
    fun newTab(tabInitializer: UrlInitializer, show: Boolean) {
        val tab = tabsManager.newTab(activity, tabInitializer)
        if (show) {
            tabsManager.currentTab = tab
            activity.showTab(tab)
        }
    }
}
