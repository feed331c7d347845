/*
 * Has no members; each LightningWebClient gets its own newly built one.
 */
package ishare20.net.enreadingbrowser.js

class InvertPage
