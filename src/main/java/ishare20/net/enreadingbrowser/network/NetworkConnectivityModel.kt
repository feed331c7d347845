/*
 * Has no members; every tab gets its own newly built one.
 */
package ishare20.net.enreadingbrowser.network

class NetworkConnectivityModel
