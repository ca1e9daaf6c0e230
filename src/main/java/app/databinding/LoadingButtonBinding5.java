/*
 * Holds a layout's LoadingButton, a barrier, three text views and two image views, with a
 * RendezvousViewModel variable that concrete subclasses apply through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import app.feed2.RendezvousViewModel;

import com.dordetro.app.common.view.LoadingButton;

public abstract class LoadingButtonBinding5 extends ViewDataBinding {
	public final LoadingButton actionButton;
	public final Barrier barrierView;
	public final TextView subtitleText;
	public final TextView titleText;
	public final ImageView iconImage;
	public final TextView countText;
	public final ImageView badgeImage;
	protected RendezvousViewModel viewModel;

	protected LoadingButtonBinding5(Object component, View column, int concatenation, LoadingButton loadingButton, Barrier verticalBarrier, TextView countdownDays, TextView countdownMonths, ImageView countdownText, TextView countdownImage, ImageView countdownHours) {
		super(component, column, concatenation);
		// Parameters map by position: countdownDays goes to titleText, countdownMonths to
		// subtitleText, countdownText to iconImage, countdownImage to countText and countdownHours
		// to badgeImage.
		this.actionButton = loadingButton;
		this.barrierView = verticalBarrier;
		this.titleText = countdownDays;
		this.subtitleText = countdownMonths;
		this.iconImage = countdownText;
		this.countText = countdownImage;
		this.badgeImage = countdownHours;
	}

	public abstract void setViewModel(RendezvousViewModel item);
}
