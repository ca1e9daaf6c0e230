/*
 * Declares the six bindable properties of the submission dialog (title, back button, container,
 * background, loading and error). Each is a named key that pairs the property name with its getter
 * name, its setter name and its value type, and the fixed list is passed to DirtyTrackedModel. The
 * raw (Class<Object>) (Class) double cast is needed because the key takes a Class<Object>, and
 * Java rejects a direct cast from a class literal such as TextModel.class.
 */
package app.postgame2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.viewmodel2.NamedFieldKey;
import app.model.state.TextModel;
import app.indicator.ButtonViewModel;
import app.button.ImageSource;
import app.button.LoadingState;
import app.button.ErrorState2;
import scratch.binding.DirtyTrackedModel;

public class SubmissionPropertyHolder extends DirtyTrackedModel {
	public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", (Class<Object>) (Class) TextModel.class );
	public static final NamedFieldKey backButton = new NamedFieldKey("backButton", "getBackButton", "setBackButton", (Class<Object>) (Class) ButtonViewModel.class );
	public static final NamedFieldKey container = new NamedFieldKey("container", "getContainer", "setContainer", (Class<Object>) (Class) DialogStyle.class );
	public static final NamedFieldKey background = new NamedFieldKey("background", "getBackground", "setBackground", (Class<Object>) (Class) ImageSource.class );
	public static final NamedFieldKey loading = new NamedFieldKey("loading", "getLoading", "setLoading", (Class<Object>) (Class) LoadingState.class );
	public static final NamedFieldKey error = new NamedFieldKey("error", "getError", "setError", (Class<Object>) (Class) ErrorState2.class );

	/**
	 * The list is unmodifiable and keeps the declaration order; a new property needs both a key
	 * above and an entry here.
	 */
	public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList( Arrays.asList( SubmissionPropertyHolder.title, SubmissionPropertyHolder.backButton, SubmissionPropertyHolder.container, SubmissionPropertyHolder.background, SubmissionPropertyHolder.loading, SubmissionPropertyHolder.error ) );

	/**
	 * The owning dialog view model and both change flags are passed straight to DirtyTrackedModel
	 * together with the fixed property list.
	 */
	public SubmissionPropertyHolder(BaseDialogViewModel owner, boolean trackChanges, boolean propagateChanges) {
		super(owner, trackChanges, propagateChanges, propertyFields);
	}
}
