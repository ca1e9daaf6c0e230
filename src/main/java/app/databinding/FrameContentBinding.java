/*
 * Holds the views of a detail layout, including two included child bindings (closeButton and
 * footerInclude), and the DemoScreenModel variable that concrete subclasses receive through
 * setDetailViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.card.DemoScreenModel;

public abstract class FrameContentBinding extends ViewDataBinding {
	public final DetailContentBinding closeButton;
	public final ConstraintLayout topLayout;
	public final ConstraintLayout bottomLayout;
	public final ImageView shareImage;
	public final PlayerControlsBinding footerInclude;
	public final ImageView menuImage;
	public final FrameLayout contentFrame;
	public final ImageView playImage;
	public final FrameLayout bottomFrame;
	public final ImageView coverImage;
	protected DemoScreenModel detailViewModel;
	public final TextView titleText;

	protected FrameContentBinding(Object bindingComponent,
								  View release,
								  int index,
								  DetailContentBinding closeButton,
								  FrameLayout contentFrame,
								  ImageView coverImage,
								  ImageView close,
								  ImageView menuImage,
								  ImageView button,
								  FrameLayout overlayView,
								  PlayerControlsBinding viewModel,
								  ConstraintLayout timerLayout,
								  ConstraintLayout playerMenu,
								  TextView titleText) {
		// Arguments are stored by position, not by matching names. close is kept as shareImage,
		// menuImage as playImage, button as menuImage, overlayView as bottomFrame, viewModel as
		// footerInclude, timerLayout as topLayout and playerMenu as bottomLayout.
		super(bindingComponent, release, index);
		this.closeButton = closeButton;
		this.contentFrame = contentFrame;
		this.coverImage = coverImage;
		this.shareImage = close;
		this.playImage = menuImage;
		this.menuImage = button;
		this.bottomFrame = overlayView;
		this.footerInclude = viewModel;
		this.topLayout = timerLayout;
		this.bottomLayout = playerMenu;
		this.titleText = titleText;
	}

	/**
	 * Concrete subclasses define how a new model reaches these views.
	 */
	public abstract void setDetailViewModel(DemoScreenModel viewModel);
}
