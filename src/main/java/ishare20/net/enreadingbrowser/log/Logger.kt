/*
 * Has no members; each place it is injected gets a newly built Logger.
 */
package ishare20.net.enreadingbrowser.log

class Logger
