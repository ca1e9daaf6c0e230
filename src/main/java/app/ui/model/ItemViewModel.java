/*
 * Base for item models that expose content and a no-argument click callback. The coroutine scope
 * is passed through to EnabledViewModel.
 */
package app.ui.model;

import content.ItemContent;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import viewmodel2.EnabledViewModel;

public abstract class ItemViewModel extends EnabledViewModel {

    public abstract ItemContent getContent();

    public abstract Function0 getClickAction();

    public ItemViewModel(CoroutineScope coroutineScope) {
        super(coroutineScope);
    }
}
