package com.dranotix.presencesdk.event_tickets

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.dranotix.presencesdk.PresenceModuleBaseDelegate
import com.dranotix.tickets.TicketsModuleDelegate as PresenceModuleDelegate
import com.dranotix.presencesdk.R
import com.dranotix.tickets.util.TMTicketsBrandingColor as PresenceSdkBrandingColor
import com.dranotix.tickets.util.TMTicketsTheme as PresenceSdkTheme
import com.dranotix.tickets.util.TMTicketsThemeUtil as PresenceSdkThemeUtil

/**
 * ModuleBase is an extension of ConstraintLayout and is the base layout for a presence module.
 *
 * **Public interface**
 *  Methods to update the header renderer, left, middle and right actions of the module, as well as click listeners for the actions
 */
class ModuleBase : ConstraintLayout {
    private var brandingColor = 0xFF026CDF.toInt()
    private var textColor = 0xFFFFFFFF.toInt()
    var presenceModuleBaseDelegate: PresenceModuleBaseDelegate? = null
    internal var leftClickListenerForOrderSelector: ((ExtraData) -> Unit)? = null
    internal var middleClickListenerForOrderSelector: ((ExtraData) -> Unit)? = null
    internal var rightClickListenerForOrderSelector: ((ExtraData) -> Unit)? = null

    /** The first (left) button of the module. */
    val firstButton: MaterialButton
        get() = findViewById<MaterialButton>(R.id.presence_sdk_module_btn1)!!

    /**
     * Every constructor calls init(), so the base layout is inflated whichever way the view is
     * created.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init()
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    private fun init() {
        inflateView()
        // Colours are read after inflation and replace the field defaults. Buttons pick them up
        // only when setButtonTheme runs, so a text setter called later uses these values.
        brandingColor = PresenceSdkBrandingColor.getBrandingOrTMColor(context)
        val theme: PresenceSdkTheme = PresenceSdkThemeUtil.getTheme(context)
        textColor = theme.color
    }

    private fun setButtonTheme(button: MaterialButton) {
        button.setTextColor(textColor)
        button.backgroundTintList = ColorStateList.valueOf(brandingColor)
    }

    private fun inflateView() {
        inflate(
            context,
            R.layout.presence_sdk_base_module_layout, this
        )
    }

    /** Method allows the developer to provide their own header layout resource file
     * @param layoutResId The layout resource id for the header view to be inserted
     */
    fun setHeader(@LayoutRes layoutResId: Int) {
        val headerContainer = findViewById<ConstraintLayout>(R.id.presence_sdk_header_container)!!
        // Clearing first makes each setHeader call replace the header rather than stack views in
        // the container.
        headerContainer.removeAllViews()
        inflate(headerContainer.context, layoutResId, headerContainer)
    }

    /** Method allows the developer to provide a custom header view
     * @param view The view to be inserted
     */
    fun setHeader(view: View) {
        val containerId = R.id.presence_sdk_header_container
        val headerContainer = findViewById<ConstraintLayout>(containerId)!!
        headerContainer.removeAllViews()
        // addView must come before reading layoutParams. With no params set, the view gets the
        // container's default ConstraintLayout params, so the cast below holds.
        headerContainer.addView(view)
        // Inside a ConstraintLayout subclass, LayoutParams means ConstraintLayout.LayoutParams.
        val params = view.layoutParams as LayoutParams
        params.topToTop = containerId
        params.startToStart = containerId
        params.endToEnd = containerId
        // Assigning the params back makes the view lay out again with the new top, start and end
        // constraints.
        view.layoutParams = params
    }

    /** Method allows the developer to provide a custom header view
     * @param imageView The ImageView view to be inserted
     */
    fun setHeader(imageView: ImageView) {
        val containerId = R.id.presence_sdk_header_container
        val headerContainer = findViewById<ConstraintLayout>(containerId)!!
        headerContainer.removeAllViews()
        headerContainer.addView(imageView)
        val params = imageView.layoutParams as LayoutParams
        params.topToTop = containerId
        params.startToStart = containerId
        params.endToEnd = containerId
        imageView.layoutParams = params
        // This keeps the image's aspect ratio when its width is set by the start and end
        // constraints.
        imageView.adjustViewBounds = true
    }

    /** Method sets the left button's text
     * @param leftButtonText The text to replace the default button text
     */
    fun setLeftButtonText(leftButtonText: String) {
        val btn = findViewById<MaterialButton>(R.id.presence_sdk_module_btn1)!!
        setButtonTheme(btn)
        // A button is themed and made visible only when its text is set. Setting a listener alone
        // leaves its visibility unchanged.
        btn.visibility = VISIBLE
        btn.text = leftButtonText
    }

    /** Method sets the on click listener for the left button
     * @param onClickListener The listener to add to the button
     */
    fun setLeftClickListener(onClickListener: (View) -> Unit) {
        findViewById<MaterialButton>(R.id.presence_sdk_module_btn1)!!.setOnClickListener {
            // The delegate is told before the caller's listener runs, with the button's current
            // text and a position label. Nothing is sent when no delegate is set.
            presenceModuleBaseDelegate?.userDidPressActionButton(
                (it as MaterialButton).text.toString(), "LeftClick"
            )
            onClickListener(it)
        }
    }

    /** Method sets the on click listener for the left button with the Order Model returned
     * @param onClickListener The listener to add to the button with the presence order passed
     * as the parameter
     */
    fun setLeftClickListenerWithOrderSelector(onClickListener: (ExtraData) -> Unit) {
        // The stored listener is what the getter returns. A later setLeftClickListener call
        // replaces the button's click handler but leaves this field unchanged.
        leftClickListenerForOrderSelector = onClickListener
        findViewById<MaterialButton>(R.id.presence_sdk_module_btn1)!!.setOnClickListener {
            presenceModuleBaseDelegate?.userDidPressActionButton(
                (it as MaterialButton).text.toString(),
                "LeftClick"
            )
            // presenceOrder is always null here; only the clicked view is filled in.
            onClickListener(ExtraData(view = it))
        }
    }

    /** Method sets the middle button's text
     * @param midButtonText The text to replace the default button text
     */
    fun setMiddleButtonText(midButtonText: String) {
        val midButton = findViewById<MaterialButton>(R.id.presence_sdk_module_btn2)!!
        setButtonTheme(midButton)
        midButton.visibility = VISIBLE
        midButton.text = midButtonText
    }

    /** Method sets the on click listener for the middle button
     * @param onClickListener The listener to add to the button
     */
    fun setMiddleClickListener(onClickListener: (View) -> Unit) {
        val midButton = findViewById<MaterialButton>(R.id.presence_sdk_module_btn2)!!
        midButton.setOnClickListener {
            presenceModuleBaseDelegate?.userDidPressActionButton(
                (it as MaterialButton).text.toString(),
                "MiddleButton"
            )
            onClickListener(it)
        }
    }

    /** Method sets the on click listener for the middle button with the Order Model returned
     * @param onClickListener The listener to add to the button with the presence order passed
     * as the parameter
     */
    fun setMiddleClickListenerWithOrderSelector(onClickListener: (ExtraData) -> Unit) {
        middleClickListenerForOrderSelector = onClickListener
        val midButton = findViewById<MaterialButton>(R.id.presence_sdk_module_btn2)!!
        midButton.setOnClickListener {
            presenceModuleBaseDelegate?.userDidPressActionButton(
                (it as MaterialButton).text.toString(),
                "MiddleButton"
            )
            onClickListener(ExtraData(view = it))
        }
    }

    /** Method sets the right button's text
     * @param rightButtonText The text to replace the default button text
     */
    fun setRightButtonText(rightButtonText: String) {
        val btn = findViewById<MaterialButton>(R.id.presence_sdk_module_btn3)!!
        setButtonTheme(btn)
        btn.visibility = VISIBLE
        btn.text = rightButtonText
    }

    /** Method sets the on click listener for the right button
     * @param onClickListener The listener to add to the button
     */
    fun setRightClickListener(onClickListener: (View) -> Unit) {
        findViewById<MaterialButton>(R.id.presence_sdk_module_btn3)!!.setOnClickListener {
            presenceModuleBaseDelegate?.userDidPressActionButton(
                (it as MaterialButton).text.toString(), "RightClick"
            )
            onClickListener(it)
        }
    }

    /** Method sets the on click listener for the right button with the Order Model returned
     * @param onClickListener The listener to add to the button with the presence order passed
     * as the parameter
     */
    fun setRightClickListenerWithOrderSelector(onClickListener: (ExtraData) -> Unit) {
        rightClickListenerForOrderSelector = onClickListener
        findViewById<MaterialButton>(R.id.presence_sdk_module_btn3)!!.setOnClickListener {
            presenceModuleBaseDelegate?.userDidPressActionButton(
                (it as MaterialButton).text.toString(), "RightClick"
            )
            onClickListener(ExtraData(view = it))
        }
    }

    /**
     * Returns null until setLeftClickListenerWithOrderSelector has been called.
     */
    fun getLeftClickListenerForOrderSelector(): ((ExtraData) -> Unit)? {
        return leftClickListenerForOrderSelector
    }

    fun getMiddleClickListenerForOrderSelector(): ((ExtraData) -> Unit)? {
        return middleClickListenerForOrderSelector
    }

    fun getRightClickListenerForOrderSelector(): ((ExtraData) -> Unit)? {
        return rightClickListenerForOrderSelector
    }

    /**
     * This has the same effect as assigning presenceModuleBaseDelegate directly.
     */
    fun setListener(listener: PresenceModuleBaseDelegate) {
        this.presenceModuleBaseDelegate = listener
    }

    /**
     * Used as an optional return value when click listeners are opted into
     * @property view The view that was selected
     * @property presenceOrder The PresenceOrder model which contains the order details
     */
    public data class ExtraData(
        val view: View, val presenceOrder: PresenceModuleDelegate.PresenceOrder? = null
    )
}
