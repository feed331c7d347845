/*
 * Has no members; each LightningWebClient gets a newly built one.
 */
package ishare20.net.enreadingbrowser.adblock.allowlist

class AllowListModel
