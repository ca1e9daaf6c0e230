/*
 * Holds the views of a video list layout, including a media3 PlayerView, its container and a
 * RecyclerView, plus a VideoPage variable. It also provides static inflate methods that build this
 * binding from the videoList layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ResourceIdTable;
import app.video.VideoPage;

public abstract class VideoListBinding extends ViewDataBinding {
	public final RecyclerView itemList;
	public final ImageView thumbImage;
	public final TextView durationText;
	public final FrameLayout playerContainer;
	public final TextView titleText;
	public final PlayerView playerView;
	public final ImageView closeImage;
	public final View overlayView;
	public final TextView subtitleText;
	public final ImageView playIcon;
	protected VideoPage viewModel;

	protected VideoListBinding(Object component, View view, int concatenation, ImageView image, TextView timeAuthor, TextView timeText, ImageView searchImage, View itemContainer, RecyclerView listCoordinator, TextView closeImage, ImageView titleText, PlayerView clockText, FrameLayout itemList) {
		super(component, view, concatenation);
		// Arguments map by position, not by name. closeImage (a TextView) becomes durationText,
		// titleText (an ImageView) becomes closeImage, clockText becomes playerView, itemList
		// becomes playerContainer, listCoordinator becomes itemList and itemContainer becomes
		// overlayView.
		this.thumbImage = image;
		this.titleText = timeAuthor;
		this.subtitleText = timeText;
		this.playIcon = searchImage;
		this.overlayView = itemContainer;
		this.itemList = listCoordinator;
		this.durationText = closeImage;
		this.closeImage = titleText;
		this.playerView = clockText;
		this.playerContainer = itemList;
	}

	public static VideoListBinding inflate(LayoutInflater localInflater, ViewGroup parent, boolean root) {
		// Delegates using the default component set through DataBindingUtil.
		return inflate(localInflater, parent, root, DataBindingUtil.getDefaultComponent());
	}

	public static VideoListBinding inflate(LayoutInflater localInflater, ViewGroup parent, boolean root, Object component) {
		// root decides whether the inflated view is attached to parent; the binding of the
		// inflated layout is returned as this type.
		return ViewDataBinding.inflateInternal(localInflater, ResourceIdTable.videoList, parent, root, component);
	}

	public VideoPage getViewModel() {
		return viewModel;
	}
}
