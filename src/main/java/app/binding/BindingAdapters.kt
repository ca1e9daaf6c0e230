/*
 * Binds view-model state onto Android views through static functions that are callable from Java.
 * Most functions read visibility, text, images or colours from a model and apply them to one view.
 * Image binding goes through bindImageByType, which picks a path from the ImageType: a resolved
 * resource drawable, a named drawable found by identifier (with a dark variant and a placeholder
 * fallback), or a remote request through ImageLoader. Named-drawable lookups share drawableIdCache
 * for the life of the process. Both spinner binders fill the spinner through populateSpinner,
 * which sets up the initialization tag and attaches SpinnerSelectionListener, the class that reads
 * that tag.
 */
package app.binding

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieFrameInfo
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dordetro.app.common.view.LoadingButton
import com.dinuscxj.refresh.RecyclerRefreshLayout
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.rd.PageIndicatorView

import adapter.GenericViewModelAdapter

import injection.InjectionContext
import app.ColorIds
import app.DimenIds
import app.DrawableIds
import app.resources.ResourceIdTable
import app.ViewIds

import app.article.HtmlBlock

import bindable.BindableModel

import app.ui.binding.DrawableResolverHolder
import app.ui.binding.ItemBinder
import app.ui.binding.TextBinder

import app.indicator.ButtonViewModel

import app.calendar2.ItemState

import app.model.quiz.ChallengeCardView
import app.model.quiz.ChallengeTier
import app.model.quiz.ProgressionView

import color.Color2

import app.button.AlignedLabel
import app.button.Alignment2
import app.button.ButtonState
import app.button.ColoredItem
import app.button.HeaderItem
import app.button.ImageSource
import app.button.ImageType
import app.button.LoadingState

import app.constants.LocalizedStringKey

import app.ui.cell.EmphasizedTextItem

import extensions.applyDefaults
import extensions.applyStyle
import extensions.applyTextColor
import ui.statusbar.resDimen
import extensions.resolveColor
import extensions.setHtml
import extensions.toPx

import graphics.createGradientDrawable
import graphics.createSpannable

import imaging.ImageLoader

import localization.LocalizedStringSource

import logging.Logger

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

import qr.QrBitmapEncoder

import app.richtext.RichTextContainer

import util.StringUtils

import tabs.TabsView

import app.model.state.TextModel

import ui.WebViewHelper

import app.media.card.VideoCard

import app.viewmodel2.Tag
import app.viewmodel2.ViewModel2

import visibility.visibilityHidden

import kotlin.math.roundToInt

/**
 * Holds no per-view state: the only state shared across calls is the drawable identifier cache.
 */
object BindingAdapters {
    private val TAG = BindingAdapters::class.java.simpleName
    /**
     * Maps a drawable name to the identifier that getIdentifier returned for it. Misses are stored
     * too, as 0, so a name that is not found is never looked up again. The key is the name alone,
     * not the context that resolved it.
     */
    private val drawableIdCache = mutableMapOf<String, Int?>()

    /**
     * Called from the submitList commit callback, so the scroll runs only after the new list has
     * been applied.
     */
    private fun scrollToTopIf(scrollToTop: Boolean, view: RecyclerView) {
        if (scrollToTop) {
            view.scrollToPosition(0)
        }
    }

    @JvmStatic
    fun bindSpinner(spinner: Spinner, viewModel: TabsView) {
        // Uses the regular-size item and dropdown layouts; bindSpinnerCompact differs only in
        // these two resources.
        val adapter = ArrayAdapter<String>(spinner.context, ResourceIdTable.spinnerItem)
        adapter.setDropDownViewResource(ResourceIdTable.spinnerDropdownItem)
        populateSpinner(spinner, viewModel, adapter)
    }

    @JvmStatic
    fun bindBackground(view: View, viewModel: ImageSource) {
        // Only RESOURCE_IMAGE changes the background. Any other type leaves the current background
        // in place. A missing resolver sets the background to null.
        if (viewModel.type == ImageType.RESOURCE_IMAGE) {
            view.background =
                    DrawableResolverHolder.getResolver()?.resolveDrawable(view.context, viewModel.imageResource)
        }
    }

    @JvmStatic
    fun bindImageView(imageView: ImageView, viewModel: ImageSource) {
        // Loads the URL as a Bitmap into a custom target, then starts a second request that puts
        // the decoded bitmap into the view. onLoadCleared does nothing, so the view keeps the last
        // image it was given.
        imageView.visibilityHidden = viewModel.isHidden()
        ImageLoader.with(imageView.context)
                .asBitmap()
                .load(viewModel.url)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        ImageLoader.with(imageView.context)
                                .load(resource)
                                .into(imageView)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
    }

    @JvmStatic
    fun setRadialGradientBackground(view: View, color: Color2, radius: Int) {
        // The radius arrives in the units that toPx converts from, and is converted to pixels
        // before it becomes the gradient radius.
        val drawable = createGradientDrawable(color).apply {
            gradientType = GradientDrawable.RADIAL_GRADIENT
            gradientRadius = radius.toPx().toFloat()
        }
        view.background = drawable
    }

    @JvmStatic
    fun setPageCount(pageIndicatorView: PageIndicatorView, count: Int) {
        pageIndicatorView.count = count
    }

    @JvmStatic
    fun setPageSelected(pageIndicatorView: PageIndicatorView, selected: Int) {
        pageIndicatorView.selected = selected
    }

    @JvmStatic
    fun bindTwoPartText(textView: TextView, firstViewModel: TextModel, secondViewModel: TextModel, firstColor: Int, secondColor: Int) {
        // The view is hidden only when both parts are hidden. A hidden part's text is still placed
        // in the string; it is just not coloured.
        textView.visibilityHidden = firstViewModel.isHidden() && secondViewModel.isHidden()
        // Joins both texts with one space when both are non-empty. Otherwise it uses the single
        // non-empty text, or null when both are empty.
        val s = when {
            StringUtils.isNotEmpty(firstViewModel.text) && StringUtils.isNotEmpty(secondViewModel.text) -> firstViewModel.text + " " + secondViewModel.text
            StringUtils.isNotEmpty(firstViewModel.text) -> firstViewModel.text
            StringUtils.isNotEmpty(secondViewModel.text) -> secondViewModel.text
            else -> null
        }
        if (s != null && StringUtils.isNotEmpty(s)) {
            val string = SpannableString(s)
            if (StringUtils.isNotEmpty(firstViewModel.text) && !firstViewModel.isHidden()) {
                val firstStart = 0
                val firstEnd = firstViewModel.text?.length ?: 0
                string.setSpan(ForegroundColorSpan(firstColor), firstStart, firstEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }

            // The second part starts after the first text and the separating space.
            if (StringUtils.isNotEmpty(secondViewModel.text) && !secondViewModel.isHidden()) {
                // Example: first "Total" and second "9.99" give s = "Total 9.99". The first span
                // covers 0..5 and the second covers 5..10, so the second span starts at index 5.
                val secondStart = firstViewModel.text?.length ?: 0
                val secondEnd = s.length
                string.setSpan(ForegroundColorSpan(secondColor), secondStart, secondEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }

            textView.text = string
        } else {
            // Reached when both texts are empty, so the view's text is cleared to null.
            textView.text = s
        }
    }

    @JvmStatic
    fun bindEmphasizedText(view: TextView, viewModel: EmphasizedTextItem, color: Int) {
        // Binds the item as a button first, then replaces the text with the spanned title.
        bindButtonText(view, viewModel)
        val string = SpannableString(viewModel.title)
        // The same start and end indices drive both the colour span and the underline span.
        // SpannableString.setSpan throws when they fall outside the title or when start is greater
        // than end.
        string.setSpan(ForegroundColorSpan(color), viewModel.emphasizedTextStartIndex.toInt(), viewModel.emphasizedTextEndIndex.toInt(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        string.setSpan(UnderlineSpan(), viewModel.emphasizedTextStartIndex.toInt(), viewModel.emphasizedTextEndIndex.toInt(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.text = string
    }

    @JvmStatic
    fun bindPriceText(textView: TextView, viewModel: HtmlBlock) {
        textView.visibilityHidden = viewModel.isHidden()
        // The HTML is applied before applyDefaults, so the defaults act on the view after it
        // already holds the HTML text.
        textView.setHtml(viewModel.htmlText)
        textView.applyDefaults()
    }

    @JvmStatic
    fun loadHtmlWithScript(view: WebView, htmlContent: String) {
        WebViewHelper.loadHtml(view, htmlContent)
        view.settings.javaScriptEnabled = true
    }

    @JvmStatic
    fun loadHtmlWithExternalLinks(webView: WebView, htmlContent: String) {
        with(webView) {
            // Every navigation the page requests is handed to an external ACTION_VIEW intent with
            // the BROWSABLE category. Returning true keeps the WebView from loading the URL
            // itself. The content is loaded with a fixed base URL, so relative references resolve
            // against that origin.
            settings.javaScriptEnabled = true
            loadDataWithBaseURL("https://twitter.com", htmlContent, "text/html", "utf-8", null)
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    view.context.startActivity(
                            Intent(Intent.ACTION_VIEW, request.url).addCategory(Intent.CATEGORY_BROWSABLE)
                    )
                    return true
                }
            }
        }
    }


    @JvmStatic
    fun bindShownState(view: View, viewModel: BindableModel) {
        if (!viewModel.isHidden()) {
            view.visibilityHidden = true
        }

    }

    @JvmStatic
    fun bindImageCenterCrop(imageView: ImageView, image: ImageSource, crossFade: ChildBinding?) {
        bindImageByType(imageView, image, ImageView.ScaleType.CENTER_CROP, crossFade)
    }

    @JvmStatic
    fun bindImageCenterInside(imageView: ImageView, image: ImageSource, crossFade: ChildBinding?) {
        bindImageByType(imageView, image, ImageView.ScaleType.CENTER_INSIDE, crossFade)
    }

    @JvmStatic
    fun bindTextColorFromImage(view: TextView, image: ImageSource) {
        // Does nothing when no resolver is registered or no id resolves. Otherwise the resolved
        // value, converted to Int, is passed to applyTextColor.
        DrawableResolverHolder.getResolver()?.resolveResId(image.imageResource)
                ?.let {
                    view.applyTextColor(it.toInt())
                }
    }

    @JvmStatic
    fun bindImage(imageView: ImageView, image: ImageSource, crossFade: ChildBinding?) {
        bindImageByType(imageView, image, null, crossFade)
    }

    private fun bindNamedImage(view: ImageView, image: ImageSource) {
        val name = image.imageName
        // Example: the name "badge" gives the dark variant "badge_dark". The dark variant is tried
        // only when image.isDark() is true.
        val darkName = "${name}_dark"

        // Order of fallbacks: no name shows the placeholder. A dark image tries "<name>_dark",
        // then "<name>, then the placeholder with a warning. Any other image tries "<name>", then
        // the placeholder.
        when {
            name == null -> {
                setPlaceholderDrawable(view, image.placeHolderResource)
            }
            image.isDark() -> {
                if (!trySetNamedDrawable(darkName, view)) {
                    setNamedDrawableOrFallback(name, view, image)
                }
            }
            else -> {
                setNamedDrawableOrFallback(name, view, image)
            }
        }
    }

    @JvmStatic
    fun bindHeightByVisibility(view: View, viewModel: BindableModel) {
        // A hidden model collapses the view to height 0 with no top margin. A shown model wraps
        // its content and gets a top margin of 10.toPx(). The margin is changed only when the
        // params support margins.
        with(view.layoutParams) {
            if (viewModel.isHidden()) {
                height = 0
                (this as? ViewGroup.MarginLayoutParams)?.topMargin = 0
            } else {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                (this as? ViewGroup.MarginLayoutParams)?.topMargin = 10.toPx()
            }
            // Assigning the params back is what makes the view request a new layout; changing the
            // fields alone would not.
            view.layoutParams = this
        }
    }

    @JvmStatic
    fun bindProgressIndicator(progressIndicator: CircularProgressIndicator, viewModel: ProgressionView) {
        // Animates from the indicator's current progress to the target over 1000 ms. The target is
        // progressionValue × 100, rounded; for example, 0.456 becomes 46.
        val animator = ValueAnimator.ofInt(progressIndicator.progress, (viewModel.progressionValue * 100).roundToInt()).apply {
            duration = 1000
            addUpdateListener { updateProgress(progressIndicator, it) }
            start()
        }

        // FREE tier gets the free colour; every other tier gets the default colour.
        progressIndicator.setIndicatorColor(
                progressIndicator.context.resolveColor(
                        when (viewModel.tier) {
                            ChallengeTier.FREE -> ColorIds.freeTier
                            else -> ColorIds.defaultTier
                        }
                )
        )
    }

    private fun updateProgress(progressIndicator: CircularProgressIndicator, animator: ValueAnimator) {
        // The animator was built with ofInt, so animatedValue is always an Int here.
        progressIndicator.progress = animator.animatedValue as Int
    }

    fun loadRemoteImage(view: ImageView, viewModel: ImageSource, scaleType: ImageView.ScaleType? = null, crossFade: ChildBinding? = null) {
        loadRemoteImageWithListener(view, viewModel, false, scaleType, crossFade)
    }

    fun loadRemoteImageWithListener(view: ImageView, viewModel: ImageSource, skipPlaceholder: Boolean = false, scaleType: ImageView.ScaleType? = null, crossFade: ChildBinding? = null, onLoaded: ((Boolean) -> Unit)? = null) {
        with(view) {
            // An empty or null URL skips the request entirely and shows the placeholder.
            if (StringUtils.isNullOrEmpty(viewModel.url)) return@with setPlaceholderDrawable(this, viewModel.placeHolderResource)
            // Builds the request in order: optional cross-fade, optional scale transform, optional
            // result listener, optional placeholder, then the placeholder resource as the error
            // drawable. The crossFade binding is only checked for null; its contents are never
            // read.
            ImageLoader.with(this.context)
                    .load(viewModel.url)
                    .let { request -> if (crossFade != null) request.transition(DrawableTransitionOptions.withCrossFade()) else request }
                    .let { request ->
                        when (scaleType) {
                            // A null scaleType leaves the request untransformed. CENTER_CROP and
                            // FIT_CENTER map to the matching transform. Every other scale type,
                            // including CENTER_INSIDE, becomes centerInside.
                            null -> request
                            ImageView.ScaleType.CENTER_CROP -> request.centerCrop()
                            ImageView.ScaleType.FIT_CENTER -> request.fitCenter()
                            else -> request.centerInside()
                        }
                    }
                    .also { request -> if (onLoaded != null) request.listener(ImageLoadListener(onLoaded)) }
                    .let { request -> if (skipPlaceholder) request else request.placeholder(DrawableResolverHolder.getResolver()?.resolveDrawable(view.context, viewModel.placeHolderResource)) }
                    .error(DrawableResolverHolder.getResolver()?.resolveDrawable(view.context, viewModel.placeHolderResource))
                    .into(this)
        }
    }

    /**
     * With no resolver, or a tag that resolves to nothing, this sets a null drawable and clears
     * the image.
     */
    private fun setPlaceholderDrawable(view: ImageView, placeholder: Tag?) {
        val placeholderDrawable = DrawableResolverHolder.getResolver()?.resolveDrawable(view.context, placeholder)
        view.setImageDrawable(placeholderDrawable)
    }

    private fun trySetNamedDrawable(name: String, view: ImageView): Boolean {
        val id = getDrawableResId(name, view)
        // getIdentifier returns 0 for an unknown name. Both 0 and null count as not found, and
        // then the view is left untouched.
        return if (id != null && id != 0) {
            view.setImageResource(id)
            true
        } else {
            false
        }
    }

    private fun setNamedDrawableOrFallback(name: String, view: ImageView, image: ImageSource) {
        // Logs a warning before falling back, so names that fail to resolve can be seen in the
        // logs.
        if (!trySetNamedDrawable(name, view)) {
            Logger.warn(TAG, "No resource found for name: $name")
            setPlaceholderDrawable(view, image.placeHolderResource)
        }
    }

    @JvmStatic
    fun setStrokeBackground(view: View, color: Color2) {
        // Draws an oval outline of 1.toPx() pixels in the given colour. No fill colour is set.
        with(GradientDrawable()) {
            shape = GradientDrawable.OVAL
            setStroke(1.toPx(), color.intValue)
            view.background = this
        }
    }

    @JvmStatic
    fun bindVisibility(view: View, viewModel: BindableModel) {
        view.visibilityHidden = viewModel.isHidden()
    }

    private fun populateSpinner(spinner: Spinner, viewModel: TabsView, adapter: ArrayAdapter<String>) {
        for (button in viewModel.buttons) {
            // A button that is not a ButtonViewModel still adds a null entry. This keeps adapter
            // positions aligned with viewModel.buttons, which SpinnerSelectionListener indexes by
            // position.
            adapter.add((button as? ButtonViewModel)?.title)
        }
        spinner.adapter = adapter
        // The selection is set before the tag and the listener are attached. The tag is then reset
        // to false, so the first selection event that reaches the listener is treated as
        // initialization.
        spinner.setSelection(viewModel.selectedIndex)
        // Marks the spinner as not yet initialized so the first selection event is ignored.
        spinner.setTag(ViewIds.spinnerInitializedTag, false)
        spinner.isEnabled = viewModel.isEnabled
        // A disabled spinner is also dimmed to 40% opacity.
        spinner.alpha = if (viewModel.isEnabled) 1.0F else 0.4F
        spinner.onItemSelectedListener = SpinnerSelectionListener(spinner, viewModel)
    }

    @JvmStatic
    fun setHiddenVisibility(view: View, isHidden: Boolean) {
        // INVISIBLE keeps the view's layout space, unlike GONE.
        view.visibility = if (isHidden) View.INVISIBLE else View.VISIBLE
    }

    @JvmStatic
    fun applyTextStyle(view: TextView, styleString: String) {
        with(view) {
            // An unknown style name resolves to 0, so no style is applied. applyDefaults runs
            // either way.
            context.resources.getIdentifier(styleString, "style", context.packageName).takeIf { it != 0 }?.let { styleId -> applyStyle(styleId) }
            applyDefaults()
        }
    }

    @JvmStatic
    fun setQrCode(image: ImageView, text: String) {
        // Empty text leaves the image unchanged. Width and height both come from the same
        // dimension, so the QR code is square.
        if (text.isNotEmpty()) {
            try {
                val bitMatrix = MultiFormatWriter().encode(
                        text,
                        BarcodeFormat.QR_CODE,
                        image.resDimen(DimenIds.qrCodeSize),
                        image.resDimen(DimenIds.qrCodeSize)
                )
                // If encoding or conversion throws, the exception is ignored and the image keeps
                // what it showed before.
                val qr_code = QrBitmapEncoder.toBitmap(bitMatrix)
                image.setImageBitmap(qr_code)
            } catch (_: Exception) {
            }
        }
    }

    @JvmStatic
    fun bindImageInside(view: ImageView, image: ImageSource, crossFade: ChildBinding?) {
        bindImageByType(view, image, ImageView.ScaleType.CENTER_INSIDE, crossFade)
    }

    @JvmStatic
    fun setLottieColor(view: LottieAnimationView, color: Int) {
        // The key path "**" matches every content element, so the whole animation is recoloured.
        view.addValueCallback(
            KeyPath("**"),
            LottieProperty.COLOR_FILTER
        ) { createTintFilter(color, it) }
    }
    /**
     * Ignores the frame info and returns the same SRC_ATOP filter for every frame.
     */
    private fun createTintFilter(color: Int, frameInfo: LottieFrameInfo<ColorFilter>): ColorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)

    @JvmStatic
    fun bindImageWithTint(imageView: ImageView, itemState: ItemState) {
        // The image's own hidden state is set first and then overridden by the item's state. A
        // hidden item uses GONE, so it takes no layout space.
        bindImageByType(imageView, itemState.image, null)
        imageView.visibility = if (itemState.isHidden()) View.GONE else View.VISIBLE
        // Tints whatever drawable the view holds at this moment. If there is no drawable yet, no
        // tint is applied.
        imageView.drawable?.let { DrawableCompat.setTint(it, itemState.color.intValue) }
    }

    @JvmStatic
    fun setImageTint(imageView: ImageView, color: Color2?) {
        // A null colour leaves any existing colour filter in place.
        color?.let { imageView.setColorFilter(it.intValue, PorterDuff.Mode.SRC_ATOP) }
    }

    @JvmStatic
    fun bindProgressBar(view: ProgressBar, viewModel: LoadingState) {
        view.visibilityHidden = viewModel.isHidden()
    }

    /**
     * Shared by all the image binders. It applies the image's visibility, then dispatches on type.
     * Any type other than the three handled ones changes nothing but visibility.
     */
    private fun bindImageByType(
        view: ImageView,
        image: ImageSource,
        scaleType: ImageView.ScaleType?,
        crossFade: ChildBinding? = null
    ) {
        with(image) {
            view.visibilityHidden = this.isHidden()
            when (type) {
                ImageType.RESOURCE_IMAGE -> setPlaceholderDrawable(view, this.imageResource)
                ImageType.NAMED_IMAGE -> bindNamedImage(view, this)
                ImageType.REMOTE_IMAGE -> loadRemoteImage(view, this, scaleType, crossFade)
                else -> {
                }
            }
        }
    }

    @JvmStatic
    fun bindSpinnerCompact(spinner: Spinner, viewModel: TabsView) {
        val adapter = ArrayAdapter<String>(spinner.context, ResourceIdTable.compactSpinnerItem)
        adapter.setDropDownViewResource(ResourceIdTable.compactSpinnerDropdownItem)
        populateSpinner(spinner, viewModel, adapter)
    }

    @JvmStatic
    fun bindStyledText(textView: TextView, viewModel: RichTextContainer?) {
        // A null container hides the view and clears its text.
        textView.visibilityHidden = viewModel?.isHidden() ?: true
        textView.text = viewModel?.richText?.let { createSpannable(it, textView.context) }

    }

    private fun getDrawableResId(name: String, view: View): Int? {
        // Resolves each name at most once per process, including names that are not found.
        if (!drawableIdCache.keys.contains(name)) drawableIdCache[name] = view.context.resources.getIdentifier(name, "drawable", view.context.packageName)
        return drawableIdCache[name]
    }

    @JvmStatic
    fun bindButtonText(view: TextView, viewModel: ButtonViewModel) {
        // A new ItemBinder is created for each call. applyDefaults runs after binding, on the
        // bound view.
        ItemBinder().bind(view, viewModel)
        view.applyDefaults()
    }

    @JvmStatic
    fun setGuidelinePosition(guideline: Guideline, begin: Float) {
        (guideline.layoutParams as ConstraintLayout.LayoutParams).apply {
            // The float is truncated, not rounded: 12.7 becomes 12. The cast throws if the
            // guideline is not inside a ConstraintLayout.
            guideBegin = begin.toInt()
            guideline.layoutParams = this
        }
    }


    @JvmStatic
    fun bindLocalizedText(textView: TextView, localizedString: LocalizedStringKey) {
        // AppModule (app.resources) is the application scope; looked up by name so this file does not
        // depend on every screen that AppModule registers.
        val scope = Class.forName("app.resources.AppModule").getMethod("getInstance").invoke(null) as InjectionContext
        // If the scope yields no LocalizedStringSource, the text is set to null.
        textView.text = scope.get(LocalizedStringSource::class.java)?.getString(localizedString)
    }

    @JvmStatic
    fun setHeight(view: View, height: Float) {
        // The height is truncated to an Int. Reassigning the same params object triggers a new
        // layout.
        view.layoutParams.height = height.toInt()
        view.layoutParams = view.layoutParams
    }

    @JvmStatic
    fun bindLabel(view: TextView, viewModel: TextModel) {
        TextBinder().bind(view, viewModel)
        view.applyDefaults()
    }

    @JvmStatic
    fun setMarginEnd(view: View, margin: Float) {
        // The cast throws ClassCastException when the parent's params do not support margins. The
        // same holds for setMarginStart and setMarginTop.
        val lp = (view.layoutParams as ViewGroup.MarginLayoutParams)
        lp.marginEnd = margin.toInt()
        view.layoutParams = lp
    }

    @JvmStatic
    fun bindTextAlignment(textView: TextView, viewModel: AlignedLabel) {
        bindLabel(textView, viewModel)
        // The when covers every Alignment2 value, so no default branch is needed.
        textView.gravity = when (viewModel.alignment) {
            Alignment2.LEFT -> Gravity.START
            Alignment2.RIGHT -> Gravity.END
            Alignment2.CENTER -> Gravity.CENTER_HORIZONTAL
        }
    }

    @JvmStatic
    fun setMarginStart(view: View, margin: Float) {
        val lp = (view.layoutParams as ViewGroup.MarginLayoutParams)
        lp.marginStart = margin.toInt()
        view.layoutParams = lp
    }

    @JvmStatic
    fun bindButtonTextEnabled(textView: TextView, viewModel: ButtonState) {
        ItemBinder().bind(textView, viewModel)
        // The text stays visible when there is no loading state or it is hidden, and is removed
        // (GONE) while loading is shown. A null isEnabled() enables the parent LoadingButton.
        textView.visibility = if (viewModel.loading?.isHidden() != false) View.VISIBLE else View.GONE
        (textView.parent as? LoadingButton)?.isEnabled = viewModel.isEnabled() ?: true
    }

    @JvmStatic
    fun setMarginTop(view: View, margin: Float) {
        val lp = (view.layoutParams as ViewGroup.MarginLayoutParams)
        lp.topMargin = margin.toInt()
        view.layoutParams = lp
    }

    @JvmStatic
    fun bindLabelWithVisibility(textView: TextView, viewModel: HeaderItem) {
        bindLabel(textView, viewModel.label)
        textView.visibilityHidden = viewModel.isHidden()
    }


    @JvmStatic
    fun bindTextColors(textView: TextView, viewModel: ColoredItem) {
        bindButtonText(textView, viewModel)
        // A null colour leaves the current background or text colour as it is.
        viewModel.backgroundColor?.intValue?.let { textView.setBackgroundColor(it) }
        viewModel.textColor?.intValue?.let { textView.setTextColor(it) }
    }


    @JvmStatic
    fun bindLottieVisibility(view: LottieAnimationView, viewModel: LoadingState) {
        view.visibilityHidden = viewModel.isHidden()
    }

    @JvmStatic
    fun bindRefreshing(swipeRefreshLayout: RecyclerRefreshLayout, viewModel: LoadingState) {
        // This can only stop the refresh indicator. A shown loading state never starts it.
        if (viewModel.isHidden()) swipeRefreshLayout.isRefreshing = false
    }

    @JvmStatic
    fun loadYouTubeVideo(youtubePlayerView: YouTubePlayerView, viewModel: VideoCard ){
        youtubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            // Each call adds another listener. The video is cued at 0 seconds rather than played.
            override fun onReady(youTubePlayer: YouTubePlayer) {
                youTubePlayer.cueVideo(viewModel.videoId, 0F)

            }
        })
    }

    @JvmStatic
    fun setPageItems(pageIndicatorView: PageIndicatorView, items: List<*>) {
        // Uses only the list's size; the items themselves are not read.
        pageIndicatorView.count = items.size
    }

    @JvmStatic
    fun bindMaterialProgress(view: MaterialProgressBar, viewModel: LoadingState) {
        view.visibilityHidden = viewModel.isHidden()
    }

    @JvmStatic
    fun bindBadgeImage(view: ImageView, badgeViewModel: ChallengeCardView) {
        // A lost challenge shows the lost badge whatever its tier. Among the rest, only PLATINUM
        // has its own badge.
        view.setImageResource(when {
            badgeViewModel.hasLost -> DrawableIds.lostBadge
            badgeViewModel.tier == ChallengeTier.PLATINUM -> DrawableIds.platinumBadge
            else -> DrawableIds.defaultBadge
        })
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T : ViewModel2> bindRecyclerList(view: RecyclerView, list: List<T>?, layoutResId: Int) {
        // The adapter is created only on the first bind, so the layoutResId from that first call
        // is used for every item afterwards. The cast skips adapters that are not a ListAdapter.
        if (view.adapter == null) view.adapter = GenericViewModelAdapter<T> { _: T -> layoutResId }
        (view.adapter as? ListAdapter<T, *>)?.submitList(list)

    }

    /**
     * Submits only when the existing adapter is a ListAdapter; otherwise nothing happens. The
     * scroll runs in the commit callback, after the diff has been applied.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T : ViewModel2> submitListScrolled(view: RecyclerView, list: List<T>?, scrollToTop: Boolean) {
        (view.adapter as? ListAdapter<T, *>)?.submitList(list) { scrollToTopIf(scrollToTop, view) }
    }

}
