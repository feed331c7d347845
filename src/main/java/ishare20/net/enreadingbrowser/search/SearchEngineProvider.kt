/*
 * Has no members; TabsManager and BrowserActivity each get a new one.
 */
package ishare20.net.enreadingbrowser.search

class SearchEngineProvider
