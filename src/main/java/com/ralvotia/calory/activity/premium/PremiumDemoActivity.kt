package com.ralvotia.calory.activity.premium

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.AutoSuggestionAdapter
import app.adapter2.FoodMenuAdapter
import app.callbacks2.ClickDispatcher
import app.food.callbacks.FocusChangeListener
import app.food.callbacks.SearchTextWatcher
import app.listener.SuggestionClickListener
import app.network.ResponseCallback
import app.offer.ui.SearchEditorActionListener
import callback.FatSecretResponseListener
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.foodmodel.FoodMenuItem
import com.ralvotia.calory.utils.CaloryApplication
import org.json.JSONObject

/**
 * The premium food search shown as a demo: the search field suggests names as the user types
 * (FatSecret autocomplete) and a search lists the FatSecret results, which open in the details
 * screen. The keyword extra starts a search at once.
 */
class PremiumDemoActivity : BaseActivity(), FatSecretResponseListener, ResponseCallback, SuggestionClickListener {

    lateinit var edt_search: AppCompatEditText
    lateinit var txt_cancel: AppCompatTextView
    lateinit var txt_noResults: AppCompatTextView
    lateinit var rv_foodlisting: RecyclerView
    lateinit var recycle_autocomplete: RecyclerView

    @JvmField var appData: CaloryApplication? = null
    val app: CaloryApplication? get() = appData
    @JvmField var showSuggestions = false
    @JvmField var isLoading = false
    @JvmField var hasResults = false
    @JvmField var suggestions: ArrayList<FoodMenuItem> = ArrayList()
    @JvmField var foodAdapter: FoodMenuAdapter? = null
    private var suggestionAdapter: AutoSuggestionAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_premium_demo)
        appData = application as CaloryApplication
        edt_search = findViewById(R.id.edt_search)
        txt_cancel = findViewById(R.id.txt_cancel)
        txt_noResults = findViewById(R.id.txt_noResults)
        rv_foodlisting = findViewById(R.id.rv_foodlisting)
        recycle_autocomplete = findViewById(R.id.recycle_autocomplete)
        edt_search.onFocusChangeListener = FocusChangeListener(this, 2)
        edt_search.addTextChangedListener(SearchTextWatcher(this, 3))
        edt_search.setOnEditorActionListener(SearchEditorActionListener(this))
        txt_cancel.setOnClickListener(ClickDispatcher(this, 4))
        val keyword = intent.getStringExtra("keyword") ?: ""
        if (keyword.isNotEmpty()) {
            edt_search.setText(keyword)
            performSearch(keyword)
        }
    }

    /** Shows the suggestion list while suggestions are on, with a fresh adapter each time. */
    fun updateSuggestions() {
        if (!showSuggestions) {
            recycle_autocomplete.visibility = View.GONE
        } else {
            recycle_autocomplete.visibility = View.VISIBLE
            suggestionAdapter = AutoSuggestionAdapter(this, appData, this)
            recycle_autocomplete.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            recycle_autocomplete.adapter = suggestionAdapter
        }
    }

    /** Searches the first page of FatSecret foods for [query]; the rows arrive in fillFatSecretDemoArray. */
    fun performSearch(query: String) {
        showProgressDialog(true)
        txt_noResults.visibility = View.GONE
        FoodMenuItem.apiMaxCount = 0
        FoodMenuItem.apipageCount = 0
        isLoading = true
        FoodMenuItem.fetchPremiumDemoData(query, this)
        appData!!.hideKeyboard(edt_search)
    }

    override fun onSuggestionClick(query: String) {
        edt_search.setText(query)
        performSearch(query)
    }

    /** Code 0 is the autocomplete request: its suggestion names replace the listed ones. */
    override fun onResponse(response: Any?, requestCode: Int) {
        if (requestCode != 0) return
        try {
            val json = JSONObject(response.toString())
            val names = ArrayList<Any>()
            val list = json.getJSONObject("suggestions").getJSONArray("suggestion")
            for (i in 0 until list.length()) {
                names.add(list.get(i).toString())
            }
            suggestionAdapter?.replaceItems(names)
        } catch (e: Exception) {
            // A failed or malformed answer leaves the suggestions as they are
        }
    }
}
