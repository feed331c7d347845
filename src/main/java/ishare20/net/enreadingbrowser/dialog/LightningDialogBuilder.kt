/*
 * Has no members; BrowserActivity and each tab get separately built ones.
 */
package ishare20.net.enreadingbrowser.dialog

class LightningDialogBuilder
