/*
 * Binds a VideoListView page to a screen with a toolbar, a tag list, a video list with ads, a
 * loading animation, a progress bar and two included layouts. The page and six objects read from
 * it each take an observer slot and a dirty bit. Callbacks and setPage set those bits under the
 * instance lock. executeBindings re-reads only the getters whose masks match, then hands the
 * results to adapters, lists and the included bindings. Both included bindings are invalidated,
 * checked for pending work, given the lifecycle owner and executed along with this one.
 */
package app.databinding;

import app.ui.binding.ViewBindings2;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dordetro.app.common.ad.AdRecyclerView;
import com.dordetro.app.common.view.ToolbarView;

import java.util.List;

import app.button.ErrorState2;
import app.button.LoadingState;
import app.resources.ResourceIdGroupFive;
import app.resources.ResourceIdTable;
import app.ui.binding.ViewBindings;
import app.ui.binding.ViewExtensions;
import app.ui.cell.NavigationBarItem;
import app.video.VideoItemModel;
import app.video.VideoListModel;
import app.video.VideoListView;

public class VideoPlaylistBinding extends AdListBinding2 {
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	private final CoordinatorLayout mboundView0;
	private final LinearLayout mboundView1;
	private final FrameLayout mboundView4;
	private final TitledImageBinding videoHeader;
	private final ProgressBar progressBar;
	private final LottieAnimationView mboundView7;
	/**
	 * Bit 0x100 means rebind everything. Among the observer bits, 0x40 is the page, 0x10 the
	 * header, 0x20 the error, 0x80 the more-data loading state, 0x4 the toolbar, 0x8 the video
	 * list and 0x1 the loading state.
	 */
	private long mDirtyFlags = -1L;

	static {
		// Eleven slots. The LinearLayout in slot 1 holds the video_header include (slot 8), and
		// the FrameLayout in slot 4 holds the dark_retryable_error_view include (slot 9).
		sIncludes = new ViewDataBinding.IncludedLayouts(11);
		sIncludes.setIncludes(1, new String[]{"video_header"}, new int[]{8}, new int[]{ResourceIdTable.video_header});
		sIncludes.setIncludes(4, new String[]{"dark_retryable_error_view"}, new int[]{9}, new int[]{ResourceIdTable.dark_retryable_error_view});
		sViewsWithIds = new SparseIntArray();
		// header_layout is found by its view id and stored in slot 10, which is why no tag is
		// cleared for it in the constructor.
		sViewsWithIds.put(ResourceIdGroupFive.header_layout, 10);
	}

	public VideoPlaylistBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
	}

	private VideoPlaylistBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 8
				, (FrameLayout) bindings[10]
				, (ImageListBinding) bindings[8]
				, (AdRecyclerView) bindings[5]
				, (RecyclerView) bindings[3]
				, (ToolbarView) bindings[2]
		);
		setContainedBinding(this.headerBar);
		this.mboundView0 = (CoordinatorLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (LinearLayout) bindings[1];
		this.mboundView1.setTag(null);
		this.mboundView4 = (FrameLayout) bindings[4];
		this.mboundView4.setTag(null);
		this.videoHeader = (TitledImageBinding) bindings[9];
		setContainedBinding(this.videoHeader);
		this.progressBar = (ProgressBar) bindings[6];
		this.progressBar.setTag(null);
		this.mboundView7 = (LottieAnimationView) bindings[7];
		this.mboundView7.setTag(null);
		this.adView.setTag(null);
		this.list.setTag(null);
		this.toolbar.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x100L;
		}
		// Both included bindings are invalidated too, since they bind their views from their own
		// flags.
		this.headerBar.invalidateAll();
		this.videoHeader.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (headerBar.hasPendingBindings()) {
			return true;
		}
		if (videoHeader.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (5 == variableId) {
			setPage((VideoListView) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setPage(VideoListView Page) {
		// Moves observer slot 6 to the new page. Bit 0x40 is part of every mask below, so a new
		// page re-reads every derived value.
		updateRegistration(6, Page);
		this.mPage = Page;
		synchronized (this) {
			mDirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(5);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.headerBar.setLifecycleOwner(lifecycleOwner);
		// Both included bindings share this binding's lifecycle owner.
		this.videoHeader.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Routes each callback by slot to the handler that sets that slot's bit. Returning true
		// makes the base class schedule a rebind.
		switch (localFieldId) {
			case 0:
				return onChangeLoadingModel((app.button.LoadingState) object, fieldId);
			case 1:
				return onChangeVideoHeaderModel((app.databinding.ImageListBinding) object, fieldId);
			case 2:
				return onChangeRetryModel((app.ui.cell.NavigationBarItem) object, fieldId);
			case 3:
				return onChangeHeaderModel((app.video.VideoListModel) object, fieldId);
			case 4:
				return onChangeListModel((app.video.VideoItemModel) object, fieldId);
			case 5:
				return onChangeErrorModel((app.button.ErrorState2) object, fieldId);
			case 6:
				return onChangeRootModel((app.video.VideoListView) object, fieldId);
			case 7:
				return onChangeAnimationModel((app.button.LoadingState) object, fieldId);
		}
		return false;
	}

	private boolean onChangeLoadingModel(LoadingState LoadingModel, int fieldId) {
		// Only field id 0 counts; other field ids leave the flags untouched.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeVideoHeaderModel(ImageListBinding VideoHeaderModel, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeRetryModel(NavigationBarItem RetryModel, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeHeaderModel(VideoListModel HeaderModel, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeListModel(VideoItemModel ListModel, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeErrorModel(ErrorState2 ErrorModel, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeRootModel(VideoListView RootModel, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeAnimationModel(LoadingState AnimationModel, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Copying and clearing under the lock keeps a change that arrives mid-pass as a new bit
		// for the following pass.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		VideoListView page = mPage;
		app.video.VideoItemModel header = null;
		List videosVideos = null;
		boolean videosVisible = false;
		app.button.ErrorState2 error = null;
		app.button.LoadingState moreDataLoading = null;
		List tags = null;
		app.ui.cell.NavigationBarItem toolbarModel = null;
		boolean visible = false;
		app.button.LoadingState loading = null;
		app.video.VideoListModel videos = null;

		// Each bit of the dirty flags marks one observed field; only the changed parts are read again.
		if ((dirtyFlags & 0x1fd) != 0) {
			// 0x150 combines rebind everything, page and header. The header is re-read when the
			// page is replaced or notifies, or when the header itself fires.
			if ((dirtyFlags & 0x150) != 0) {
				if (page != null) {
					header = page.getHeader();
				}
				updateRegistration(4, header);
			}

			if ((dirtyFlags & 0x160) != 0) {
				if (page != null) {
					error = page.getError();
				}
				updateRegistration(5, error);
			}

			if ((dirtyFlags & 0x1c0) != 0) {
				if (page != null) {
					moreDataLoading = page.getMoreDataLoading();
				}
				// With a null page this registers null, which drops the observer left on the
				// previous loading state.
				updateRegistration(7, moreDataLoading);
			}

			if ((dirtyFlags & 0x144) != 0) {
				if (page != null) {
					toolbarModel = page.getToolbar();
				}
				updateRegistration(2, toolbarModel);
			}

			if ((dirtyFlags & 0x141) != 0) {
				if (page != null) {
					loading = page.getLoading();
				}
				updateRegistration(0, loading);
			}

			if ((dirtyFlags & 0x148) != 0) {
				if (page != null) {
					videos = page.getVideoList();
				}
				updateRegistration(3, videos);
			}

			// Tags have no observer slot of their own. The tag list is resubmitted only when the
			// page changes or everything is invalidated, which is mask 0x140.
			if ((dirtyFlags & 0x140) != 0) {
				if (page != null) {
					tags = page.getTags();
				}
			}

			// Relies on videos having been read under the same 0x148 mask above. safeUnbox maps a
			// null hidden flag to false.
			if ((dirtyFlags & 0x148) != 0) {
				if (videos != null) {
					videosVisible = ViewDataBinding.safeUnbox(videos.isHidden());
				}
			}

			// Example: the toolbar model fires, so dirtyFlags is 0x4 and only the 0x144 tests
			// pass. The toolbar is re-read, its hidden flag unboxed, and only the toolbar's
			// visibility and model are rebound.
			if ((dirtyFlags & 0x144) != 0) {
				if (toolbarModel != null) {
					visible = ViewDataBinding.safeUnbox(toolbarModel.isHidden());
				}
			}
			if ((dirtyFlags & 0x148) != 0) {
				if (videos != null) {
					videosVideos = videos.getVideos();
				}
			}
		}
		if ((dirtyFlags & 0x150) != 0) {
			headerBar.setImageModel(header);
		}
		if ((dirtyFlags & 0x160) != 0) {
			// videoHeader is the binding included at index 9, and it receives the ErrorState2.
			videoHeader.setViewModel(error);
		}
		if ((dirtyFlags & 0x1c0) != 0) {
			BindingAdapters.bindProgressBar(progressBar, moreDataLoading);
		}
		if ((dirtyFlags & 0x141) != 0) {
			BindingAdapters.bindLottieVisibility(mboundView7, loading);
		}
		// adView gets both its visibility and its items from the video list model. A null model
		// yields false and a null list.
		if ((dirtyFlags & 0x148) != 0) {
			ViewBindings2.bindVisibility(adView, videosVisible);
			ViewExtensions.submitList(adView, videosVideos);
		}
		if ((dirtyFlags & 0x140) != 0) {
			ViewExtensions.submitList(list, tags);
		}
		if ((dirtyFlags & 0x144) != 0) {
			ViewBindings2.bindVisibility(toolbar, visible);
			toolbar.setViewModel(toolbarModel);
		}

		// The included bindings run their own pending work now, after their models were set above.
		ViewDataBinding.executeBindingsOn(headerBar);
		ViewDataBinding.executeBindingsOn(videoHeader);
	}
}
