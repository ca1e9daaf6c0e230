/*
 * Builders that create button, list and remote image view models in a CoroutineScopeProvider's
 * scope. The button and list builders check their non-null arguments and wrap the caller's action
 * or element flow with the caller's closure in a one-argument function; the remote image builder
 * passes its closure unchanged. Each hands its function and the scope to a request factory, which
 * returns the model. The overloads taking an int mask replace each parameter whose bit is set with
 * a default and then call the full builder.
 */
package ui.element;

import app.request.BasicRequestBuilders;
import app.request.ImageRequestBuilders;
import app.request.PlaceholderRequestBuilders;

import icon.IconModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import viewmodel2.ButtonModel;
import viewmodel2.ImageViewModel;
import viewmodel2.ListViewModel;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class ElementBuildersKt {
    /**
     * image, action and closure must be non-null, while description may be null; the action
     * reaches the button through WithImageClosure, not through the factory.
     */
    public static final ButtonModel createImageElement(CoroutineScopeProvider scopeProvider, IconModel image, Function0 action, String description, Function1 closure) {
        Intrinsics.checkNotNullParameter(scopeProvider, "<this>");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(closure, "closure");
        // Sets the action on the created button, then runs the caller's closure on it
        final class WithImageClosure extends Lambda implements Function1 {
            final Function0 action;
            final Function1 closure;

            /**
             * Bridge for the generic Function1 call: casts to ButtonModel and returns Unit.
             */
            @Override
            public Object invoke(Object o) {
                invoke((ButtonModel) o);
                return Unit.INSTANCE;
            }

            public final void invoke(ButtonModel button) {
                Intrinsics.checkNotNullParameter(button, "$this$withImage");
                // The action is set before the caller's closure runs, so the closure can read it
                // or replace it with its own.
                button.setAction(this.action);
                this.closure.invoke(button);
            }

            WithImageClosure(Function0 action, Function1 closure) {
                super(1);
                this.action = action;
                this.closure = closure;
            }
        }
        return ImageRequestBuilders.Factory.imageRequest(image, scopeProvider.getCoroutineScope(), description, new WithImageClosure(action, closure));
    }

    /**
     * Bit 1 selects the default icon, 2 the no-op action, 4 a null description and 8 the no-op
     * closure. Example: mask 5 uses the default icon and a null description while keeping the
     * given action and closure.
     */
    public static ButtonModel createImageElement(CoroutineScopeProvider scopeProvider, IconModel image, Function0 action, String description, Function1 closure, int defaultsMask, Object handler) {
        if ((defaultsMask & 1) != 0) {
            image = IconModel.companion.getDefault();
        }
        if ((defaultsMask & 2) != 0) {
            action = ImageElementDefaultAction.INSTANCE;
        }
        if ((defaultsMask & 4) != 0) {
            description = null;
        }
        if ((defaultsMask & 8) != 0) {
            closure = ImageElementDefaultClosure.INSTANCE;
        }
        return createImageElement(scopeProvider, image, action, description, closure);
    }

    /**
     * text, action and closure must be non-null; the action reaches the button through
     * WithTextClosure.
     */
    public static final ButtonModel createTextElement(CoroutineScopeProvider scopeProvider, String text, Function0 action, Function1 closure) {
        Intrinsics.checkNotNullParameter(scopeProvider, "<this>");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(closure, "closure");
        // Sets the action on the created button, then runs the caller's closure on it
        final class WithTextClosure extends Lambda implements Function1 {
            final Function0 action;
            final Function1 closure;

            @Override
            public Object invoke(Object o) {
                invoke((ButtonModel) o);
                return Unit.INSTANCE;
            }

            public final void invoke(ButtonModel button) {
                Intrinsics.checkNotNullParameter(button, "$this$withText");
                // Same order as for images: the action first, then the caller's closure, which may
                // override it.
                button.setAction(this.action);
                this.closure.invoke(button);
            }

            WithTextClosure(Function0 action, Function1 closure) {
                super(1);
                this.action = action;
                this.closure = closure;
            }
        }
        return ImageRequestBuilders.Factory.textRequest(text, scopeProvider.getCoroutineScope(), new WithTextClosure(action, closure));
    }

    /**
     * Bit 1 replaces the text with an empty string, 2 the action with the no-op action and 4 the
     * closure with the no-op closure; mask 6 keeps only the given text.
     */
    public static ButtonModel createTextElement(CoroutineScopeProvider scopeProvider, String text, Function0 action, Function1 closure, int defaultsMask, Object handler) {
        if ((defaultsMask & 1) != 0) {
            text = "";
        }
        if ((defaultsMask & 2) != 0) {
            action = TextElementDefaultAction.INSTANCE;
        }
        if ((defaultsMask & 4) != 0) {
            closure = TextElementDefaultClosure.INSTANCE;
        }
        return createTextElement(scopeProvider, text, action, closure);
    }

    public static final ListViewModel createListElement(CoroutineScopeProvider scopeProvider, Flow elements, Function1 closure) {
        Intrinsics.checkNotNullParameter(scopeProvider, "<this>");
        Intrinsics.checkNotNullParameter(elements, "elements");
        Intrinsics.checkNotNullParameter(closure, "closure");
        // Sets the elements on the created list, then runs the caller's closure on it
        final class ListClosure extends Lambda implements Function1 {
            final Flow elements;
            final Function1 closure;

            @Override
            public Object invoke(Object o) {
                invoke((ListViewModel) o);
                return Unit.INSTANCE;
            }

            public final void invoke(ListViewModel list) {
                Intrinsics.checkNotNullParameter(list, "$this$empty");
                // The element flow is bound before the caller's closure runs, so the closure works
                // on an already bound list.
                list.bindFlow(this.elements);
                this.closure.invoke(list);
            }

            ListClosure(Flow elements, Function1 closure) {
                super(1);
                this.elements = elements;
                this.closure = closure;
            }
        }
        return BasicRequestBuilders.Factory.basicRequest(scopeProvider.getCoroutineScope(), new ListClosure(elements, closure));
    }

    /**
     * Only bit 2 is checked, swapping in the no-op closure; elements, the first parameter, keeps
     * whatever is passed.
     */
    public static ListViewModel createListElement$default(CoroutineScopeProvider scopeProvider, Flow elements, Function1 closure, int defaultsMask, Object handler) {
        if ((defaultsMask & 2) != 0) {
            closure = ListElementDefaultClosure.INSTANCE;
        }
        return createListElement(scopeProvider, elements, closure);
    }

    /**
     * imageUrl and description may be null; the closure goes to the factory unwrapped, since there
     * is no action to set.
     */
    public static final ImageViewModel createRemoteImageElement(CoroutineScopeProvider scopeProvider, String imageUrl, IconModel placeholderImageResource, String description, Function1 closure) {
        Intrinsics.checkNotNullParameter(scopeProvider, "<this>");
        Intrinsics.checkNotNullParameter(placeholderImageResource, "placeholderImageResource");
        Intrinsics.checkNotNullParameter(closure, "closure");
        return PlaceholderRequestBuilders.Factory.placeholderRequest(imageUrl, placeholderImageResource, scopeProvider.getCoroutineScope(), description, closure);
    }

    /**
     * Bit 1 sets a null URL, 2 the default icon as placeholder, 4 a null description and 8 the
     * no-op closure; mask 15 uses every default.
     */
    public static ImageViewModel createRemoteImageElement$default(CoroutineScopeProvider scopeProvider, String imageUrl, IconModel placeholderImageResource, String description, Function1 closure, int defaultsMask, Object handler) {
        if ((defaultsMask & 1) != 0) {
            imageUrl = null;
        }
        if ((defaultsMask & 2) != 0) {
            placeholderImageResource = IconModel.companion.getDefault();
        }
        if ((defaultsMask & 4) != 0) {
            description = null;
        }
        if ((defaultsMask & 8) != 0) {
            closure = RemoteImageElementDefaultClosure.INSTANCE;
        }
        return createRemoteImageElement(scopeProvider, imageUrl, placeholderImageResource, description, closure);
    }
}
