/*
 * Has no members; each chrome client gets a newly built one.
 */
package ishare20.net.enreadingbrowser.favicon

class FaviconModel
