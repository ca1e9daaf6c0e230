/*
 * Binds an ArticleItem to a header row made of an icon, a logo, three text views, a clickable root
 * and an included clock_time binding (tierBadge) that receives the item's clock time. setItem and
 * the observed-field callbacks only set bits in dirtyFlags and request a rebind. executeBindings
 * later reads and clears those bits under the lock and refreshes just the views whose bits are
 * set. Each child model read from the item is registered in its own observable slot, so a
 * whole-object change on it returns through onFieldChange as one bit. The included binding is
 * invalidated, checked for pending work, given the lifecycle owner and executed together with this
 * one.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.button.HeaderItem;
import app.button.ImageSource;
import app.list.ArticleItem;
import app.model.state.TextModel;
import app.resources.ResourceIdTable;
import app.ui.binding.ViewBindings2;
import action.Action;

public class ClockHeaderBinding3 extends ImageTextBinding6 {
	/**
	 * Eight binding slots; slot 7 is filled by the included layout that the static block declares.
	 */
	private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(8);
	private static final SparseIntArray sparseIds;
	private final ConstraintLayout headerLayout;
	private final ConstraintLayout rootLayout;
	// bits of the values changed since the last executeBindings
	private long dirtyFlags;

	public ClockHeaderBinding3(DataBindingComponent component, View view) {
		this(component, view, mapBindings(component, view, 8, includedLayouts, sparseIds));
	}

	private ClockHeaderBinding3(DataBindingComponent component, View view, Object[] bindings) {
		super(component, view,
				8,
				(ImageView) bindings[3],
				(TextView) bindings[5],
				(ListModelBinding) bindings[7],
				(ImageView) bindings[1],
				(TextView) bindings[4],
				(TextView) bindings[6]);
		// -1 marks everything dirty until invalidateAll below replaces it with 256, the
		// full-invalidation bit. The other bits are 1 read-more text, 2 indicator image, 4 author,
		// 8 title, 16 timer, 32 clock time, 64 the item and 128 article image, matching observable
		// slots 0 to 7.
		this.dirtyFlags = -1;
		// The tags used to locate views while mapping are cleared once the views are held in
		// fields.
		this.icon.setTag(null);
		this.title.setTag(null);
		// Links the included binding to this one as its container.
		this.setContainedBinding(this.tierBadge);
		this.logo.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.headerLayout = (ConstraintLayout) bindings[2];
		this.headerLayout.setTag(null);
		this.subtitle.setTag(null);
		this.caption.setTag(null);
		this.setRootTag(view);
		// Schedules a first full bind; with no item set yet, every view receives null values.
		this.invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 256 is part of every mask tested in executeBindings, so the next pass re-reads,
			// re-registers and rebinds everything.
			dirtyFlags = 256;
		}

		// The included binding is invalidated as well, because none of these bits cover its views.
		this.tierBadge.invalidateAll();
		this.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if(dirtyFlags != 0) {
				return true;
			}
		}

		// Pending work in the included binding counts as pending for this one.
		if(this.tierBadge.hasPendingBindings()) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet;
		switch(variableId) {
		// Only variable id 5, the item, belongs here; any other id returns false so the caller
		// knows it was not applied.
		case 5:
			setItem((ArticleItem) variable);
			variableSet = true;
			break;
		default:
			variableSet = false;
		}

		return variableSet;
	}

	public void setItem(ArticleItem item) {
		// Listening in slot 6 means a later whole-object change on the item reaches onItemChanged
		// and sets the same bit 64.
		this.updateRegistration(6, item);
		this.viewModel = item;
		synchronized(this) {
			dirtyFlags |= 64;
		}

		this.notifyPropertyChanged(5);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int index, Object object, int id) {
		// index is the observable slot given to updateRegistration; each case turns a change on
		// that slot into one dirty bit.
		switch(index) {
		case 0:
			return onTitleChanged((TextModel) object, id);
		case 1:
			return onPlayerChanged((ImageSource) object, id);
		case 2:
			return onSubtitleChanged((TextModel) object, id);
		case 3:
			return onAuthorChanged((TextModel) object, id);
		case 4:
			return onTimerChanged((ListModelBinding) object, id);
		case 5:
			return onMetaChanged((HeaderItem) object, id);
		case 6:
			return onItemChanged((ArticleItem) object, id);
		case 7:
			return onStateChanged((ImageSource) object, id);
		default:
			return false;
		}
	}

	private boolean onTitleChanged(TextModel object, int id) {
		// Only id 0 marks the bit; a change reported for any other property id returns false and
		// causes no rebind.
		if(id == 0) {
			synchronized(this) {
				dirtyFlags |= 1;
				return true;
			}
		} else {
			return false;
		}
	}

	private boolean onPlayerChanged(ImageSource object, int id) {
		if(id == 0) {
			synchronized(this) {
				dirtyFlags |= 2;
				return true;
			}
		} else {
			return false;
		}
	}

	private boolean onSubtitleChanged(TextModel object, int id) {
		if(id == 0) {
			synchronized(this) {
				dirtyFlags |= 4;
				return true;
			}
		} else {
			return false;
		}
	}

	private boolean onAuthorChanged(TextModel object, int id) {
		if(id == 0) {
			synchronized(this) {
				dirtyFlags |= 8;
				return true;
			}
		} else {
			return false;
		}
	}

	private boolean onTimerChanged(ListModelBinding object, int id) {
		if(id == 0) {
			synchronized(this) {
				dirtyFlags |= 16;
				return true;
			}
		} else {
			return false;
		}
	}

	private boolean onMetaChanged(HeaderItem object, int id) {
		if(id == 0) {
			synchronized(this) {
				dirtyFlags |= 32;
				return true;
			}
		} else {
			return false;
		}
	}

	private boolean onItemChanged(ArticleItem object, int id) {
		if(id == 0) {
			synchronized(this) {
				dirtyFlags |= 64;
				return true;
			}
		} else {
			return false;
		}
	}

	private boolean onStateChanged(ImageSource object, int id) {
		if(id == 0) {
			synchronized(this) {
				dirtyFlags |= 128;
				return true;
			}
		} else {
			return false;
		}
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.tierBadge.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected void executeBindings() {
		long dirty;
		synchronized(this) {
			// Reading and clearing under the lock means a change that arrives during this pass
			// sets fresh bits for the next pass instead of being lost.
			dirty = dirtyFlags;
			dirtyFlags = 0;
		}

		ArticleItem articleItem = this.viewModel;
		Action action = null;
		TextModel textModel = null;
		ImageSource imageSource = null;
		TextModel textModel1 = null;
		TextModel textModel2 = null;
		HeaderItem clockTime = null;
		ImageSource imageSource1 = null;
		// 495 covers every bit except 16 (timer), so a timer change alone reads nothing from the
		// item.
		if((dirty & 495) != 0) {
			// Each mask below is 320 (the item or a full invalidation) plus one child bit. For
			// example, an author change sets 4, and only mask 324 matches it. The author is then
			// re-read, re-registered in slot 2 and bound to title, while all other views keep
			// their values.
			if((dirty & 320) != 0) {
				if(articleItem != null) {
					action = articleItem.getTapAction();
				}
			}

			if((dirty & 321) != 0) {
				if(articleItem != null) {
					textModel = articleItem.getReadMore();
				}

				// Re-registering slot 0 points its listener at the newly read model, or at none
				// when the item is null.
				this.updateRegistration(0, textModel);
			}

			if((dirty & 322) != 0) {
				if(articleItem != null) {
					imageSource = articleItem.getIndicatorImage();
				}

				this.updateRegistration(1, imageSource);
			}

			if((dirty & 324) != 0) {
				if(articleItem != null) {
					textModel1 = articleItem.getAuthor();
				}

				this.updateRegistration(2, textModel1);
			}

			if((dirty & 328) != 0) {
				if(articleItem != null) {
					textModel2 = articleItem.getTitle();
				}

				this.updateRegistration(3, textModel2);
			}

			if((dirty & 352) != 0) {
				if(articleItem != null) {
					clockTime = articleItem.getClockTime();
				}

				this.updateRegistration(5, clockTime);
			}

			if((dirty & 448) != 0) {
				if(articleItem != null) {
					imageSource1 = articleItem.getArticleImage();
				}

				this.updateRegistration(7, imageSource1);
			}
		}

		if((dirty & 322) != 0) {
			// Views are bound only when their mask matches, using the values read above; a null
			// item passes nulls.
			BindingAdapters.bindImageInside(this.icon, imageSource, null);
		}

		if((dirty & 324) != 0) {
			// The author text goes to the title view, while the read-more text goes to subtitle
			// and the item's title goes to caption.
			BindingAdapters.bindLabel(this.title, textModel1);
		}

		if((dirty & 352) != 0) {
			// Setting the model on the included binding only schedules its work; executeBindingsOn
			// at the end applies it in this pass.
			this.tierBadge.setModel(clockTime);
		}

		if((dirty & 448) != 0) {
			BindingAdapters.bindImageCenterCrop(this.logo, imageSource1, null);
		}

		if((dirty & 320) != 0) {
			// The item's tap action becomes the click handler of the whole row.
			ViewBindings2.bindClick(this.rootLayout, action);
		}

		if((dirty & 321) != 0) {
			BindingAdapters.bindLabel(this.subtitle, textModel);
		}

		if((dirty & 328) != 0) {
			BindingAdapters.bindLabel(this.caption, textModel2);
		}

		// Runs the included binding's pending work on every pass, even when none of this binding's
		// bits were set.
		ViewDataBinding.executeBindingsOn(this.tierBadge);
	}

	static {
		// Index 2 is headerLayout, which includes the clock_time layout; the binding of that
		// layout lands in slot 7 and becomes tierBadge.
		includedLayouts.setIncludes(2,
				new String[] { "clock_time" },
				new int[] { 7 },
				new int[] {
						ResourceIdTable.clockTime
				});
		// No views are mapped by plain id; every slot comes from binding tags or the include.
		sparseIds = null;
	}
}
