/*
 * Has no members; TabsManager and BrowserActivity each get newly built ones.
 */
package ishare20.net.enreadingbrowser.view

class DownloadPageInitializer
