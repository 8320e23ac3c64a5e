/*
 * Runs a help-center search screen in which a search box drives an Algolia HitsSearcher on a fixed
 * FAQ index. Each response is turned into category-grouped header, item and footer rows in one
 * list, while a second list shows popular articles from a local store. The client and searcher are
 * built at construction; setupViews, called from onViewCreated, creates the adapters and txtSearch
 * before setupSearcher wires the connectors to them. Each response sets the shared query and
 * noResult fields, which adjustViews reads to choose which list or the no-result panel is visible,
 * and onDestroyView cancels the searcher and clears every connection.
 */
package com.dalnevan.uae.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.algolia.instantsearch.android.list.autoScrollToStart
import com.algolia.instantsearch.core.connection.ConnectionHandler
import com.algolia.instantsearch.core.hits.connectHitsView
import com.algolia.instantsearch.insights.Insights
import com.algolia.instantsearch.insights.registerInsights
import com.algolia.instantsearch.searchbox.SearchBoxConnector
import com.algolia.instantsearch.searchbox.connectView
import com.algolia.instantsearch.searcher.hits.HitsSearcher
import com.algolia.search.model.APIKey
import com.algolia.search.model.ApplicationID
import com.algolia.search.model.IndexName
import com.algolia.search.model.ObjectID
import com.algolia.search.model.insights.UserToken
import com.algolia.search.model.response.ResponseSearch
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.activity.HelpCenterDetailsActivity
import com.dalnevan.uae.adapter.HelpCenterSearchAdapter as ArticleAdapter
import com.dalnevan.uae.databinding.FragmentHelpCenterBinding
import com.dalnevan.uae.model.HelpCenterArticle
import com.dalnevan.uae.util.AppInfoProvider
import com.dalnevan.uae.util.KeyboardUtils
import com.dalnevan.uae.util.UserSession
import com.dalnevan.uae.view.SearchViewController as SearchBarController
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class HelpCenterSearchFragment : com.dalnevan.uae.fragment.BaseBindingFragment<com.dalnevan.uae.databinding.FragmentHelpCenterBinding>() {

    /**
     * Collects each connection made in setupSearcher so onDestroyView can undo them all with one
     * clear().
     */
    private val connection = ConnectionHandler()
    private val client: com.algolia.search.client.ClientSearch
    private val searcher: HitsSearcher
    private val configuration: Insights.Configuration
    /**
     * Written by the result mapper on each response; true when the response's hit list is null or
     * empty.
     */
    private var noResult = false
    private lateinit var popularListAdapter: ArticleAdapter
    /**
     * First assigned inside the result mapper, just before adjustViews reads it, so adjustViews
     * runs only after a response has arrived.
     */
    private lateinit var query:String
    private lateinit var txtSearch:EditText
    /**
     * Set by the first non-blank text change; after that, afterTextChanged no longer starts a
     * search itself.
     */
    private var isSearcherConnected = false
    private lateinit  var adapter:ArticleAdapter

    /**
     * The client and searcher are created with the fragment instance rather than with its view;
     * onDestroyView only cancels the searcher and never rebuilds it.
     */
    init {
        val appId = ApplicationID(com.dalnevan.uae.util.ConfigStrings.ALGOLIA_APP_ID)
        val apiKey = APIKey(com.dalnevan.uae.util.ConfigStrings.ALGOLIA_API_KEY)
        client = com.algolia.search.client.ClientSearch(appId, apiKey, com.algolia.search.logging.LogLevel.All)
        searcher = HitsSearcher(
            client,
            IndexName("app_prod_posts_faq"),
        )
        configuration = Insights.Configuration(
            5000L,
            5000L
        )
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHelpCenterBinding
        get() = FragmentHelpCenterBinding::inflate

    /**
     * Both adapters must be assigned before setupPopularArticle submits to popularListAdapter and
     * setupSearcher connects adapter, which is why those two calls come last.
     */
    private fun setupViews(){
        (binding.searchView.findViewById(R.id.search_mag_icon) as ImageView).visibility = View.GONE

        // Kept as a field because setupSearcher later attaches its TextWatcher to this inner text
        // field of the search view.
        txtSearch = binding.searchView.findViewById(R.id.search_src_text) as EditText
        txtSearch.setTextSize(15F)
        txtSearch.typeface = ResourcesCompat.getFont(requireContext(), R.font.tajawal_bold)

        txtSearch.requestFocus()
        KeyboardUtils.showSoftInput2(activity, txtSearch)

        adapter = ArticleAdapter(
            listener = ::onArticleClick
        )
        popularListAdapter = ArticleAdapter(
            listener = ::onArticleClick
        )

        binding.searchResultList.run {
            visibility = View.VISIBLE
            layoutManager = LinearLayoutManager(activity)
            adapter = this@HelpCenterSearchFragment.adapter
            itemAnimator = null
            autoScrollToStart(this@HelpCenterSearchFragment.adapter)
        }


        binding.popularList.run {
            visibility = View.VISIBLE
            layoutManager = LinearLayoutManager(activity)
            adapter = popularListAdapter
            itemAnimator = null
            // The popular list scrolls back to the top along with the search results adapter
            autoScrollToStart(this@HelpCenterSearchFragment.adapter)
        }

        // The Insights user token is the account number when the profile has one; otherwise it is
        // "not-logged-in_" followed by the device id, so events from signed-out users are still
        // grouped per device.
        val userToken = UserToken(
            if (UserSession.getUserProfile().accountNumber != null) UserSession.getUserProfile().accountNumber.toString()
            else "not-logged-in_" + AppInfoProvider.getDeviceId(VirginApp.getInstance())
        )
        val appId = ApplicationID(com.dalnevan.uae.util.ConfigStrings.ALGOLIA_APP_ID)
        val apiKey = APIKey(com.dalnevan.uae.util.ConfigStrings.ALGOLIA_API_KEY)
        val searchSettings = Insights.Configuration(
            5000L,
            5000L,
            userToken
        )
        // Registers Insights for the same index name the searcher queries, using the configuration
        // that carries the user token.
        registerInsights(
            requireContext(),
            appId,
            apiKey,
            IndexName("app_prod_posts_faq"),
            searchSettings
        )

        setupPopularArticle()
        setupSearcher()


    }

    @SuppressLint("SetTextI18n")
    private fun adjustViews() {

        binding.apply {

            // Empty query shows the popular list and hides results; a non-empty query with no hits
            // hides both lists, shows noResultContainer and puts the query in queryLabel.
            if(query.isEmpty()){
                popularList.visibility = View.VISIBLE
                searchResultList.visibility = View.GONE
                noResultContainer.visibility = View.GONE
            }else {
                popularList.visibility = View.GONE
                searchResultList.visibility = View.VISIBLE
                // For a non-empty query the result list is shown first, and then this branch
                // decides the final state; for example, query "card" with zero hits leaves both
                // lists GONE, shows the panel and sets queryLabel to "card".
                if(noResult){
                    searchResultList.visibility = View.GONE
                    popularList.visibility = View.GONE
                    noResultContainer.visibility = View.VISIBLE
                    queryLabel.text = query
                }else{
                    searchResultList.visibility = View.VISIBLE
                    noResultContainer.visibility = View.GONE
                    queryLabel.text = ""
                }
            }
        }
    }

    /**
     * Used as the listener for both adapters, so popular articles and search hits open the details
     * screen the same way; the article travels under the "EXTRA_ARTICLE" key and is returned
     * unchanged.
     */
    private fun onArticleClick(article: HelpCenterArticle): HelpCenterArticle {
        val intent = Intent(activity, HelpCenterDetailsActivity::class.java)
        intent.putExtra("EXTRA_ARTICLE", article)
        startActivity(intent)
        return article
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListener()
    }
    private fun setupListener(){
        binding.backButton.setOnClickListener {
            activity?.finish()
        }
    }

    /**
     * Builds a single section: a Header with the label_popular text, one Article row per popular
     * entry, then a Footer with the same label. For example, three popular entries give five rows,
     * and an empty store gives only the header and footer.
     */
    private fun setupPopularArticle(){
        val popularList = com.dalnevan.uae.util.PopularArticleStore.getPopularArticle().popular
        val mutableList = mutableListOf<com.dalnevan.uae.model.HelpCenterContent>()
        mutableList.add(com.dalnevan.uae.model.HelpCenterContent.Header(getString(R.string.label_popular)))
        mutableList.addAll(popularList.map { com.dalnevan.uae.model.HelpCenterContent.Article(it) })
        mutableList.addAll(listOf(com.dalnevan.uae.model.HelpCenterContent.Footer(getString(R.string.label_popular))))
        popularListAdapter.submitList(mutableList)
    }

    private fun setupSearcher() {
        // The presenter runs once per searcher response: it first updates noResult and query and
        // adjusts visibility, then converts the hits into list rows.
        val resultMapper: (ResponseSearch) -> List<com.dalnevan.uae.model.HelpCenterContent> = { hits ->
            noResult = hits.hitsOrNull?.size == 0 || hits.hitsOrNull == null
            query = hits.queryOrNull!!
            adjustViews()

            val helpCenterSearchResult = mutableListOf<com.dalnevan.uae.model.HelpCenterSearchResult>()
            hits.hits.forEach {
                // These five keys are read with getValue, which throws NoSuchElementException when
                // a key is absent, so each hit must carry all of them.
                val id = it.json.getValue("post_id").jsonPrimitive.content
                val link = it.json.getValue("permalink").jsonPrimitive.content
                val objectID = it.json.getValue("objectID").jsonPrimitive.content
                val snippetResult = it.json.getValue("_snippetResult").jsonObject
                val highlightResult = it.json.getValue("_highlightResult").jsonObject
                // Hits with no taxonomies object keep this single-space category and are grouped
                // together under it.
                var category = " "

                // When taxonomies is present, the first element of its category array becomes the
                // hit's category; a missing category array falls back to the single space.
                if (it.json["taxonomies"]?.jsonObject != null) {
                     category =
                        it.json["taxonomies"]?.jsonObject?.get("category")?.jsonArray?.get(0) ?.let{ _ ->
                            it.json["taxonomies"]?.jsonObject?.get("category")?.jsonArray?.get(0)!!.jsonPrimitive.content
                        }?:" "
                }

                // Each result keeps the response's queryID and the hit's position for its object
                // id, which ties a later click to this specific search for click analytics.
                val item = com.dalnevan.uae.model.HelpCenterSearchResult(
                    id, snippetResult, link, category, highlightResult,ObjectID(objectID),hits.queryID,hits.getObjectPosition(ObjectID(objectID)))
                helpCenterSearchResult.add(item)
            }

            val dictionary = helpCenterSearchResult.groupBy { it.category }


            val sections = mutableListOf<com.dalnevan.uae.model.HelpCenterContent>()

            dictionary.forEach { (key, value) ->
                val mutableList = mutableListOf<com.dalnevan.uae.model.HelpCenterContent>()
                // Each category becomes Header(key), its Item rows, then Footer(key), and groupBy
                // keeps the order in which categories first appear. For example, hits in
                // categories A, B, A give Header A, Item, Item, Footer A, Header B, Item, Footer
                // B.
                mutableList.add(com.dalnevan.uae.model.HelpCenterContent.Header(key))
                mutableList.addAll(value.map { com.dalnevan.uae.model.HelpCenterContent.Item(it) })
                mutableList.addAll(listOf(com.dalnevan.uae.model.HelpCenterContent.Footer(key)))
                sections.addAll(mutableList)
            }

            sections
        }


        val searchBoxConnector = SearchBoxConnector(searcher)

        // Binds the search view to the connector, so text typed in the bar updates the searcher's
        // query.
        connection += searchBoxConnector.connectView(SearchBarController(binding.searchView))

        connection += searchBoxConnector
        // Every response passes through resultMapper, and the resulting rows are handed to the
        // result adapter.
        connection += searcher.connectHitsView(
            adapter,
            presenter = resultMapper
        )

        txtSearch.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

                // Only the first non-blank text sets the query, enables click analytics and starts
                // one search directly; the flag blocks repeats, leaving later searches to the
                // connected search box.
                if(s.toString().trim().isNotEmpty() && !isSearcherConnected){

                    searcher.setQuery(s.toString())
                    // Set on the query before searchAsync() is called, so it is already in place for that
                    // call.
                    searcher.query.clickAnalytics = true
                    searcher.searchAsync()
                    isSearcherConnected = true
                }

            }

        })
    }

    /**
     * Cancels any search still running and drops all connections, so no response reaches the
     * adapter or binding after the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        searcher.cancel()
        connection.clear()
    }

}
