/*
 * An activity that shows the discovery web view under a toolbar and acts as that web view's
 * listener. onCreate inflates the data-bound layout, sets up the toolbar and web view, and then
 * reads the intent extras written by the companion factory methods; an artist ID also loads that
 * attraction page. The brand colour is shared state: the load overloads that take a colour store
 * it with setBrandColor before setToolbarColor and setProgressColor read it. Most listener
 * callbacks are empty open hooks for subclasses. onPageCommitVisible hides the progress bar, and
 * back navigation jumps to the start of the web history or finishes the activity.
 */
package com.dranotix.mobile.discovery.base

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.webkit.WebView

import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.dranotix.mobile.discovery.DiscoveryJsInterface
import com.dranotix.mobile.discovery.DiscoveryListener
import com.dranotix.mobile.discovery.R
import com.dranotix.mobile.discovery.data.ArraySupportedUrl
import com.dranotix.mobile.discovery.data.Error
import com.dranotix.mobile.discovery.data.FavoriteState
import com.dranotix.mobile.discovery.data.Location
import com.dranotix.mobile.discovery.data.Search
import com.dranotix.mobile.discovery.data.SearchSuggestion
import com.dranotix.mobile.discovery.data.cart.Cart
import com.dranotix.mobile.discovery.data.transaction.Product
import com.dranotix.mobile.discovery.data.transaction.Transaction
import com.dranotix.mobile.discovery.databinding.FragmentDiscoveryWebViewBinding

open class DiscoveryWebviewBaseToolbarActivity : AppCompatActivity(),
    DiscoveryListener {

    /**
     * Null until onCreate sets it. Most methods use safe calls and do nothing before then, but
     * setToolbarColor and setProgressColor use !! and so throw if called before onCreate.
     */
    private var binding: FragmentDiscoveryWebViewBinding? = null
    /**
     * Each ID starts as an empty string and is overwritten in onCreate; it becomes null when the
     * extra was put with a null value.
     */
    private var artistID: String? = ""
    private var venueID: String? = ""
    private var categoryID: String? = ""
    private var cameFrom: String? = ""

    /**
     * Used by setToolbarColor and setProgressColor until setBrandColor replaces it.
     */
    @ColorInt
    private var brandColor: Int = Color.parseColor("#009CDE")

    open override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run first, because setupToolbar and setupWebview read the binding it returns.
        binding = DataBindingUtil.setContentView(this@DiscoveryWebviewBaseToolbarActivity, R.layout.fragment_discovery_web_view)

        // Read whichever ID extra is present, so the factory methods' cameFrom argument is always
        // kept.
        cameFrom = intent.getStringExtra(EXTRA_CAME_FROM)

        setupToolbar()
        setupWebview()

        // Artist is checked first, so an intent carrying several ID extras takes only the artist
        // branch. hasExtra is true even for a null value: createArtistIntent(ctx, null, x) gives a
        // null artistID, the let skips the load, and the venue branch is not tried.
        if (intent.hasExtra(EXTRA_ARTIST_ID)){
            artistID = intent.getStringExtra(EXTRA_ARTIST_ID)
            artistID?.let { loadDiscoveryArtist(it) }
        }
        else if (intent.hasExtra(EXTRA_VENUE_ID))
            venueID = intent.getStringExtra(EXTRA_VENUE_ID)
        else if (intent.hasExtra(EXTRA_CATEGORY_PATH))
            categoryID = intent.getStringExtra(EXTRA_CATEGORY_PATH)
    }

    fun setupToolbar() {
        setSupportActionBar(binding?.toolbar)
        // Shows the up arrow, whose tap reaches onSupportNavigateUp.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    fun setupWebview() {
        // Exposes a DiscoveryJsInterface built with this activity to page JavaScript under the
        // name "android". WebView makes injected objects visible only from the next page load, so
        // this runs before onCreate loads any page.
        binding?.discoveryWebView?.addJavascriptInterface(DiscoveryJsInterface(this), "android")
        binding?.discoveryWebView?.setListener(this)
        binding?.discoveryWebView?.setUnitedStatesDomain()
    }

    fun setProgressColor(){
        // SRC_ATOP paints brandColor only over the spinner drawable's opaque pixels, which tints
        // it while keeping its shape.
        binding!!.progressBar.indeterminateDrawable.setColorFilter(
            brandColor,
            PorterDuff.Mode.SRC_ATOP
        )
    }

    fun loadDiscoveryArtist(attractionId: String){
        binding?.discoveryWebView?.loadAttractionPage(attractionId)
    }

    /**
     * setBrandColor must come first, because the toolbar and progress calls read the brandColor
     * field rather than the parameter.
     */
    fun loadDiscoveryArtist(attractionId: String, @ColorInt color: Int){
        setBrandColor(color)
        setToolbarColor()
        setProgressColor()

        binding?.discoveryWebView?.loadAttractionPage(attractionId)
    }

    fun loadDiscoveryVenue(venueId: String){
        binding?.discoveryWebView?.loadVenuePage(venueId)
    }

    fun loadDiscoveryVenue(venueId: String, @ColorInt color: Int){
        setBrandColor(color)
        setToolbarColor()
        setProgressColor()

        binding?.discoveryWebView?.loadVenuePage(venueId)
    }

    fun loadDiscoveryHome(){
        binding?.discoveryWebView?.loadHomePage()
    }

    fun setBrandColor(@ColorInt color: Int){
        brandColor = color
    }

    fun setToolbarColor(){
        binding?.toolbar!!.setBackgroundColor(brandColor)
    }

    /**
     * Routes the toolbar's up arrow through the same history jump as the back button; returning
     * true marks the event as handled.
     */
    open override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * This and the other empty overrides below are open hooks, so a subclass overrides only the
     * callbacks it needs.
     */
    open override fun didViewPage(pageView: Map<String, String>) {
    }

    open override fun didPerformActionWith(action: Map<String, String>) {
    }

    open override fun didTransaction(
        transaction: Transaction,
        products: List<Product>,
        customAttributes: Map<String, String?>
    ) {
    }

    open override fun didAddToCart(cart: Cart, products: List<Product>, customAttributes: Map<String, String?>) {
    }

    open override fun didLoadEvent(eventId: String) {
    }

    open override fun didLoadHome(url: String) {
    }

    open override fun didLoadNonHome(url: String) {
    }

    open override fun didSearchWith(query: Search) {
    }

    open override fun didSetTitle(title: String) {
    }

    open override fun onPageStarted(url: String) {
    }

    open override fun onPageFinished(url: String) {
    }

    open override fun onPageCommitVisible(view: WebView?, url: String?) {
        // Hides the spinner once the new page's content is first drawn.
        binding?.progressBar?.visibility = View.INVISIBLE
    }

    open override fun didSetSupportedUrls(urls: ArraySupportedUrl) {
    }

    open override fun didSelectSearchSuggestion(suggestion: SearchSuggestion) {
    }

    open override fun didPresentError(error: Error) {
    }

    open override fun didSignOut() {
    }

    open override fun showFavState(favoriteState: FavoriteState) {
    }

    open override fun showShareButton() {
    }

    open override fun hideShareButton() {
    }

    open override fun didDismissSearch() {
    }

    open override fun didShowSearch() {
    }

    open override fun onLoginStatusRequested() {
        TODO("not implemented")
    }

    open override fun onShowSignIn() {
        TODO("not implemented")
    }

    open override fun onInitMFA(json: String) {
        TODO("not implemented")
    }

    open override fun onUpdateLogin() {
        TODO("not implemented")
    }

    open override fun onShowSignIn(json: String) {
        TODO("not implemented")
    }

    open override fun didRequestSignIn() {
    }

    open override fun didLaunchExternalUrl(url: String) {
    }

    open override fun didUpdateCurrentLocation(location: Location) {
    }

    open override fun didRequestCurrentLocation() {
    }

    open override fun onBackPressed() {
        // canGoBack is true only when there is an earlier history entry; with none, the activity
        // finishes instead.
        if(binding?.discoveryWebView!!.canGoBack()){
            val list = binding?.discoveryWebView!!.copyBackForwardList()
            // With three entries and the current page last, size 3 gives backSteps 2, so
            // goBackOrForward(-2) returns to the first page rather than the previous one.
            val backSteps = list.size - 1
            binding?.discoveryWebView!!.goBackOrForward(-backSteps)
        } else {
            finish()
        }
    }

    /**
     * The keys are private, so intents that fill them come from the factory methods below; each
     * method sets one ID extra plus the came-from extra.
     */
    companion object {
        private const val EXTRA_ARTIST_ID = "EXTRA_ARTIST_ID"
        private const val EXTRA_VENUE_ID = "EXTRA_VENUE_ID"
        private const val EXTRA_CATEGORY_PATH = "EXTRA_CATEGORY_PATH"
        private const val EXTRA_CAME_FROM = "CAME_FROM"

        @JvmStatic
        fun createArtistIntent(context: Context, artistId: String?, cameFrom: String?): Intent {
            val intent = Intent(context, DiscoveryWebviewBaseToolbarActivity::class.java)
            intent.putExtra(EXTRA_ARTIST_ID, artistId)
            intent.putExtra(EXTRA_CAME_FROM, cameFrom)
            return intent
        }

        @JvmStatic
        fun createVenueIntent(context: Context, venueId: String?, cameFrom: String?): Intent {
            val intent = Intent(context, DiscoveryWebviewBaseToolbarActivity::class.java)
            intent.putExtra(EXTRA_VENUE_ID, venueId)
            intent.putExtra(EXTRA_CAME_FROM, cameFrom)
            return intent
        }

        @JvmStatic
        fun createCategoryIntent(context: Context, categoryPath: String?, cameFrom: String?): Intent {
            val intent = Intent(context, DiscoveryWebviewBaseToolbarActivity::class.java)
            intent.putExtra(EXTRA_CATEGORY_PATH, categoryPath)
            intent.putExtra(EXTRA_CAME_FROM, cameFrom)
            return intent
        }
    }
}
