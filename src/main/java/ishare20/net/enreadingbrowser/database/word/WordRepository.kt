/*
 * Declares the word-collection store implemented by WordDatabase. The membership check, add,
 * delete and list queries report through RxJava Single, while findByWord and editWord return
 * nothing.
 */
package ishare20.net.enreadingbrowser.database.word

import io.reactivex.Single
import ishare20.net.enreadingbrowser.database.Word

interface WordRepository {
    fun isCollected(word: String): Single<Boolean>

    fun addWord(word: Word.Entry): Single<Boolean>
    fun findByWord(word: Word.Entry)
    fun editWord(word: Word.Entry)
    fun delWord(word: Word.Entry): Single<Boolean>
    fun getWordListSorted(): Single<MutableList<Word.Entry>>
    fun getWordListByKeyWord(kw: String): Single<MutableList<Word.Entry>>
    fun getWordListByDomain(domain: String): Single<MutableList<Word.Entry>>
}
