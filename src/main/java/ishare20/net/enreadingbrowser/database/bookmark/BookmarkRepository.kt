/*
 * Has no members; BrowserActivity's injector gets a newly built one.
 */
package ishare20.net.enreadingbrowser.database.bookmark

class BookmarkRepository
