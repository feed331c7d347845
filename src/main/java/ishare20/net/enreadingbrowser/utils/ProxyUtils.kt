/*
 * Has no members; the activity, tabs and web clients each get new ones.
 */
package ishare20.net.enreadingbrowser.utils

class ProxyUtils
