/*
 * Combines DiffItem and BindableModel into one type without adding members.
 */
package app.feed.challenge;

import bindable.BindableModel;
import app.button.DiffItem;

public interface BadgeItem extends DiffItem, BindableModel {}
