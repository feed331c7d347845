/*
 * Shows the saved word list in a searchable RecyclerView, where tapping a row copies the word and
 * opens a bottom dialog that can open its source page or remove it. onResume loads the sorted list
 * on databaseScheduler and delivers it on mainScheduler. The result fills wordList, which the
 * adapter reads by reference, and is also kept in fullWordList. A non-empty search submit replaces
 * the contents of wordList with keyword results. An empty submit, the close button and the close
 * listener refill wordList from fullWordList. Every change to wordList is followed by
 * notifyDataSetChanged, because the adapter holds no copy.
 */
package ishare20.net.enreadingbrowser.word

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.Scheduler
import io.reactivex.functions.Consumer

import ishare20.net.enreadingbrowser.R
import ishare20.net.enreadingbrowser.browser.BrowserPresenter
import ishare20.net.enreadingbrowser.browser.activity.BrowserActivity
import ishare20.net.enreadingbrowser.database.Word
import ishare20.net.enreadingbrowser.database.word.WordRepository
import ishare20.net.enreadingbrowser.di.getInjector
import ishare20.net.enreadingbrowser.view.UrlInitializer

import javax.inject.Inject

class WordListActivity : ThemableWordListActivtity() {
    /**
     * Repository queries subscribe on this scheduler, and results are observed on mainScheduler so
     * that list and view updates run there.
     */
    @Inject internal lateinit var databaseScheduler: Scheduler
    @Inject internal lateinit var mainScheduler: Scheduler
    @Inject internal lateinit var wordRepository: WordRepository
    /**
     * The adapter's backing list, created once in onCreate and afterwards only mutated in place,
     * because WordAdapter keeps the instance it was constructed with.
     */
    internal var wordList: ArrayList<Word.Entry>? = null
    /**
     * The last unfiltered result from getWordListSorted, used to undo a search; it stays null
     * until the first onResume delivers, and until then the restore paths leave wordList empty.
     */
    internal var fullWordList:ArrayList<Word.Entry>? = null
    internal var wordAdapter: WordAdapter? = null
    private var presenter: BrowserPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getInjector(this).inject(this)
        setContentView(R.layout.activity_word_list)

        val wordlistRecyclerView = findViewById<RecyclerView>(R.id.word_list_recycler_view)
        wordlistRecyclerView.layoutManager = LinearLayoutManager(this)
        val searchView = findViewById<SearchView>(R.id.search_view)
        searchView.isSubmitButtonEnabled = true
        searchView.queryHint = "输入关键词搜索"
        searchView.setOnQueryTextListener(object :SearchView.OnQueryTextListener{
            override fun onQueryTextSubmit(query: String?): Boolean {
                // A null or empty submit skips the query and restores the unfiltered list instead.
                if(query!=null && query!="")
                {
                    // The keyword lookup runs asynchronously, and its result replaces the whole
                    // visible list while fullWordList is left untouched.
                    wordRepository.getWordListByKeyWord(query)
                            .subscribeOn(databaseScheduler)
                            .observeOn(mainScheduler)
                            .subscribe(object: Consumer<List<Word.Entry>> {
                                override fun accept(list: List<Word.Entry>) {
                                    wordList?.clear()
                                    wordList?.addAll(list)
                                    wordAdapter?.notifyDataSetChanged()
                                }
                            })

                }
                else
                {
                    wordList?.clear()
                    fullWordList?.let{
                        wordList?.addAll(it)
                        wordAdapter?.notifyDataSetChanged()
                    }

                }
                // Returning false lets SearchView also perform its default submit action.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                return false
            }

        })
        // This replaces the close button's default click handling: it clears the text without
        // submitting (false) and restores the full list itself.
        val closeButton = searchView.findViewById<View>(R.id.search_close_btn)
        closeButton.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                searchView.setQuery("",false)
                wordList?.clear()
                fullWordList?.let{
                    wordList?.addAll(it)
                    wordAdapter?.notifyDataSetChanged()
                }

            }

        })


        // This must exist before the adapter is built, since the adapter captures this exact list.
        wordList = ArrayList<Word.Entry>()
        wordAdapter = WordAdapter(wordList!!)
        wordAdapter!!.setItemClickListener(object :WordAdapter.OnItemClickListener{
            override fun onItemClick(v: View, pos: Int) {
                // pos is the position captured when the row was last bound, and it indexes the
                // current wordList.
                val entry = wordList!![pos]

                val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The tapped word is placed on the clipboard as plain text under the label
                // "words".
                val clipdata = ClipData.newPlainText("words",entry.word)
                cm.setPrimaryClip(clipdata)

                val dlgBuilder = AlertDialog.Builder(this@WordListActivity,R.style.mydialog)
                val detailView = LayoutInflater.from(this@WordListActivity).inflate(R.layout.word_detail,null,false)
                val wv = detailView.findViewById<WebView>(R.id.word_webview)
                wv.setBackgroundColor(Color.parseColor("#f6f4ec"))
                // The word is rendered in bold above its stored translation, which is loaded as
                // HTML with no base URL, so any markup in entry.chinese is interpreted.
                wv.loadDataWithBaseURL(null,"<b>${entry.word}</b></br>${entry.chinese}","text/html","utf-8",null)

                dlgBuilder.setView(detailView)
                        .setCancelable(true)
                        .setPositiveButton("打开来源网址",object :DialogInterface.OnClickListener{
                            override fun onClick(di: DialogInterface, i: Int) {
                                val action = UrlInitializer(entry.url)
                                // This opens the entry's URL through BrowserActivity's static
                                // presenter, not the presenter field set via setPresenter, and
                                // then closes this screen.
                                BrowserActivity.presenter?.newTab(action,true)
                                finish()
                            }

                        })
                        .setNegativeButton("移除",object :DialogInterface.OnClickListener{
                            override fun onClick(di: DialogInterface, i: Int) {
                                // The delete runs on databaseScheduler and reports success as a
                                // Boolean on mainScheduler.
                                wordRepository.delWord(entry)
                                        .subscribeOn(databaseScheduler)
                                        .observeOn(mainScheduler)
                                        .subscribe(object :Consumer<Boolean>{
                                            override fun accept(b: Boolean) {
                                                // The row leaves the list and the saved full copy, and
                                                // the dialog closes, only when the repository reports
                                                // the delete succeeded.
                                                if(b)
                                                {
                                                    Toast.makeText(this@WordListActivity,"移除成功",Toast.LENGTH_SHORT).show()
                                                    wordList!!.remove(entry)
                                                    fullWordList?.remove(entry)
                                                    wordAdapter!!.notifyDataSetChanged()
                                                    di.dismiss()
                                                }
                                            }
                                        })
                            }
                        })

                        .create()
                        .let {
                            // The window is adjusted after create() so that it exists, which pins
                            // the dialog to the bottom at full screen width.
                            val window = it.window
                            window?.setGravity(Gravity.BOTTOM)
                            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT)
                            it.show()
                        }


            }

        })
        wordlistRecyclerView.adapter = wordAdapter
        wordlistRecyclerView.addItemDecoration(DividerItemDecoration(this,DividerItemDecoration.VERTICAL))
        searchView.setOnCloseListener(object:SearchView.OnCloseListener{
            override fun onClose(): Boolean {
                wordList?.clear()
                // refilled is true only when fullWordList and wordList are both non-null and
                // addAll changed wordList. For example, three saved entries give true, while a
                // null or empty fullWordList gives false.
                val refilled = fullWordList?.let { wordList?.addAll(it) } ?: false
                wordAdapter?.notifyDataSetChanged()
                // True tells SearchView the listener handled closing, which skips its default
                // clearing and collapsing; false leaves that default in place.
                return refilled

            }

        })

    }

    fun setPresenter(presenter: BrowserPresenter) {
        this.presenter = presenter
    }

    override fun onResume() {
        // This reloads on every resume, so changes made elsewhere appear and any active search
        // filter is discarded.
        wordRepository.getWordListSorted()
                .subscribeOn(databaseScheduler)
                .observeOn(mainScheduler)
                .subscribe(object :Consumer<List<Word.Entry>>{
                    override fun accept(list: List<Word.Entry>) {
                        wordList?.clear()
                        wordList?.addAll(list)
                        // fullWordList points at the emitted list itself through a cast rather
                        // than a copy, so the repository must emit an ArrayList.
                        fullWordList = list as ArrayList<Word.Entry>
                        wordAdapter?.notifyDataSetChanged()
                    }
                })
        super.onResume()
    }

    /**
     * The adapter reads wordList at bind and count time, so the owner must call
     * notifyDataSetChanged after mutating it.
     */
    class WordAdapter(private val wordList: List<Word.Entry>) : RecyclerView.Adapter<WordAdapter.ViewHolder>() {
        private var onItemClickListener: OnItemClickListener? = null

        fun setItemClickListener(ls: OnItemClickListener) {
            this.onItemClickListener = ls
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.wordlist_item, parent, false))
        }

        override fun getItemCount(): Int {
            return wordList.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position:Int) {
            val entry = wordList[position]
            // strips HTML tags from the stored translation
            val regex = Regex("<[^>]+>")
            holder.wordTv.text = entry.word
            holder.chineseTv.text = regex.replace(entry.chinese,"")

            // A fresh listener is set on every bind and captures that bind's position, so click
            // positions stay correct only while the rows are rebound after list changes.
            holder.itemView.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    if(null != onItemClickListener)
                        // The view passed to onClick is the clicked row, so the non-null assertion
                        // holds here.
                        onItemClickListener!!.onItemClick(v!!,position)
                }
            })
        }

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * Both text views are looked up once when the holder is created and reused across
             * binds.
             */
            var wordTv:TextView = itemView.findViewById(R.id.word_item)
            var chineseTv:TextView = itemView.findViewById(R.id.word_chinese_item)
        }

        public interface OnItemClickListener{
            /**
             * pos is the adapter position at the time of the last bind, not a stable id.
             */
            fun onItemClick(v:View,pos:Int)
        }
    }
}
