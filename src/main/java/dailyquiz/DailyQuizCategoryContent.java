/*
 * Immutable value describing one entry of the category picker: an icon, a title, an optional tap
 * action and an optional unavailable label. Icon and title are required and the other two may be
 * null. equals, hashCode and toString cover all four fields.
 */
package dailyquiz;

import kotlin.jvm.internal.Intrinsics;
import icon.IconModel;

import kotlin.jvm.functions.Function0;

public final class DailyQuizCategoryContent {
    /**
     * Null when the category can't be chosen. CategoryListViewModel sets either this or the
     * unavailable label, never both.
     */
    private final Function0 action;
    private final IconModel icon;
    private final String title;
    private final String unavailable;

    public DailyQuizCategoryContent(IconModel icon, String title, Function0 action, String unavailable) {
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(title, "title");
        this.icon = icon;
        this.title = title;
        this.action = action;
        this.unavailable = unavailable;
    }

    public final Function0 getAction() {
        return this.action;
    }

    public final IconModel getIcon() {
        return this.icon;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUnavailable() {
        return this.unavailable;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DailyQuizCategoryContent)) {
            return false;
        }
        DailyQuizCategoryContent other = (DailyQuizCategoryContent) obj;
        // Actions are compared with their own equals. The anonymous actions that
        // CategoryListViewModel creates don't override it, so two entries built separately can
        // only be equal when both actions are null.
        return Intrinsics.areEqual(this.icon, other.icon) && Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.action, other.action) && Intrinsics.areEqual(this.unavailable, other.unavailable);
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash over the four fields in declaration order, with a null
        // action or label counting as 0.
        int i = ((this.icon.hashCode() * 31) + this.title.hashCode()) * 31;
        Function0 action = this.action;
        int withActionHash = (i + (action == null ? 0 : action.hashCode())) * 31;
        String unavailable = this.unavailable;
        return withActionHash + (unavailable != null ? unavailable.hashCode() : 0);
    }

    @Override
    public String toString() {
        IconModel icon = this.icon;
        String title = this.title;
        Function0 action = this.action;
        String unavailable = this.unavailable;
        return "DailyQuizCategoryContent(icon=" + icon + ", title=" + title + ", action=" + action + ", unavailable=" + unavailable + ")";
    }
}
