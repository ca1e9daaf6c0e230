/*
 * Binds a Challenge to a card whose root is clickable and which includes surprise_quiz_content as
 * a LoadingButtonBinding5. Data flows down a chain: the challenge's surprise quiz (a Feed), that
 * feed's surprise view model, then its tap action. Each link is registered in its own observable
 * slot, so a change anywhere marks a dirty bit and triggers a rebind. executeBindings reads and
 * clears the bits, walks the chain, sets the click handler, passes the view model to the included
 * binding, then runs that binding's pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.challenges.Challenge;
import app.feed2.Feed;
import app.feed2.RendezvousViewModel;
import app.resources.ResourceIdGroupTwo;
import app.resources.ResourceIdTable;
import app.ui.binding.ViewBindings2;
import action.Action;

public class SurpriseQuizBinding extends ModelBinding {
	/**
	 * Two binding slots: the root layout and the included content.
	 */
	private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(2);
	private static final SparseIntArray sparseIds;
	private final LoadingButtonBinding5 quizContentInclude;
	private final ConstraintLayout rootLayout;
	// bits of the values changed since the last executeBindings
	private long dirtyFlags;

	public SurpriseQuizBinding(DataBindingComponent component, View view) {
		this(component, view, mapBindings(component, view, 2, includedLayouts, sparseIds));
	}

	private SurpriseQuizBinding(DataBindingComponent component, View view, Object[] bindings) {
		// Three observable slots: 0 the quiz state, 1 its view model and 2 the challenge, matching
		// dirty bits 1, 2 and 4; bit 8 stands for a full invalidation.
		super(component, view,
				3);

		dirtyFlags = -1;
		rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag(null);
		quizContentInclude = (LoadingButtonBinding5) bindings[1];
		setContainedBinding(quizContentInclude);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Only bit 8 makes executeBindings set the elevation, so elevation is applied on full
			// invalidation and never on model changes.
			dirtyFlags = 8;
		}

		quizContentInclude.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if(dirtyFlags != 0) {
				return true;
			}
		}

		if(quizContentInclude.hasPendingBindings()) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet;
		switch(variableId) {
		// Variable id 5 is the quiz; other ids return false.
		case 5:
			setQuiz((Challenge) variable);
			variableSet = true;
			break;
		default:
			variableSet = false;
		}

		return variableSet;
	}

	public void setQuiz(Challenge quiz) {
		// Slot 2 listens to the challenge itself, so a whole-object change on it comes back as bit
		// 4 through onQuizChanged.
		this.updateRegistration(2, quiz);
		this.mModel = quiz;
		synchronized(this) {
			dirtyFlags |= 4;
		}

		this.notifyPropertyChanged(5);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int index, Object object, int id) {
		switch(index) {
		case 0:
			return onQuizStateChanged((Feed) object, id);
		case 1:
			return onQuizContentChanged((RendezvousViewModel) object, id);
		case 2:
			return onQuizChanged((Challenge) object, id);
		default:
			return false;
		}
	}

	private boolean onQuizStateChanged(Feed object, int id) {
		if(id == 0) {
			synchronized(this) {
				dirtyFlags |= 1;
				return true;
			}
		} else {
			return false;
		}
	}

	private boolean onQuizContentChanged(RendezvousViewModel object, int id) {
		if(id == 0) {
			synchronized(this) {
				dirtyFlags |= 2;
				return true;
			}
		} else {
			return false;
		}
	}

	private boolean onQuizChanged(Challenge object, int id) {
		if(id == 0) {
			synchronized(this) {
				dirtyFlags |= 4;
				return true;
			}
		} else {
			return false;
		}
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.quizContentInclude.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected void executeBindings() {
		long dirty;
		synchronized(this) {
			dirty = dirtyFlags;
			dirtyFlags = 0;
		}

		Challenge quiz = this.mModel;
		Feed quizState = null;
		RendezvousViewModel viewModel = null;
		Action tapAction = null;
		// Mask 15 covers every bit, so any change walks the whole chain again. For example, a
		// change on the Feed sets bit 1, and the surprise view model and tap action are then read
		// again from it.
		if((dirty & 15) != 0) {
			if(quiz != null) {
				quizState = quiz.getSurpriseQuiz();
			}

			this.updateRegistration(0, quizState);
			// Each step is null-guarded: a null challenge or feed leaves viewModel and tapAction
			// null, and those nulls are still passed on below.
			if(quizState != null) {
				viewModel = quizState.getSurprise();
			}

			// Re-registering slot 1 moves the listener to the current view model, so its later
			// changes set bit 2.
			this.updateRegistration(1, viewModel);
			if(viewModel != null) {
				tapAction = viewModel.getTapAction();
			}
		}

		if((dirty & 15) != 0) {
			ViewBindings2.bindClick(this.rootLayout, tapAction);
			this.quizContentInclude.setViewModel(viewModel);
		}

		if((dirty & 8)!= 0) {
			View view = this.rootLayout;
			// The elevation is read as a pixel value from the elevation dimension resource.
			ViewBindings2.bindElevation(view, view.getResources().getDimension(ResourceIdGroupTwo.elevation));
		}

		// The included binding runs its pending work on every pass.
		ViewDataBinding.executeBindingsOn(this.quizContentInclude);
	}

	static {
		// Index 0 is the root layout; the binding of the included layout fills slot 1.
		includedLayouts.setIncludes(0,
				new String[] { "surprise_quiz_content" },
				new int[] { 1 },
				new int[] {
						ResourceIdTable.surpriseQuizContent
				});
		sparseIds = null;
	}
}
