/*
 * Builds the category-picker screen state for the daily quiz. The constructor passes a greeting to
 * the base list model, with the navigation data's first name under the "name" key. It stores a
 * separate choose-category title and turns the navigation data's unavailable categories into a
 * fixed list of four entries. An available entry carries a tap action that reports its category
 * through categoryAction. An unavailable entry carries an unavailable label and no action.
 */
package dailyquiz;

import app.quiz.QuestionCategory;
import app.quiz.asset.DailyQuizAsset;
import app.translation.TranslationKey;
import helpers.TextFormatter;
import i18n.I18n;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CategoryListViewModel extends BaseListViewModel {
    private final I18n i18n;
    /**
     * Built once in the constructor from the unavailable set passed in then; it is not rebuilt
     * afterwards.
     */
    private final List categories;
    private final Function1 categoryAction;
    private final String title;

    public CategoryListViewModel(CoroutineScope coroutineScope, I18n i18N, Function1 categoryAction, DailyQuizNavigationData navigationData) {
        super(i18N.translate(TranslationKey.DAILY_QUIZ_GREETING, TuplesKt.to("name", navigationData.getFirstName())), coroutineScope);
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(i18N, "i18N");
        Intrinsics.checkNotNullParameter(categoryAction, "categoryAction");
        Intrinsics.checkNotNullParameter(navigationData, "navigationData");
        this.i18n = i18N;
        this.categoryAction = categoryAction;
        this.title = i18N.getString(TranslationKey.DAILY_QUIZ_CHOOSE_CATEGORY);
        this.categories = buildCategories((Collection) navigationData.getCategoriesUnavailable());
    }

    /**
     * The array order is the display order (trivia, odd, photo, lineup), and each category is
     * paired with its own asset.
     */
    private final List buildCategories(Collection collection) {
        return CollectionsKt.listOf((Object[]) new DailyQuizCategoryContent[]{
                buildCategory(DailyQuizAsset.DAILY_QUIZ_TRIVIA, QuestionCategory.TRIVIA, collection),
                buildCategory(DailyQuizAsset.DAILY_QUIZ_ODD, QuestionCategory.ODD, collection),
                buildCategory(DailyQuizAsset.DAILY_QUIZ_PHOTO, QuestionCategory.PHOTO, collection),
                buildCategory(DailyQuizAsset.DAILY_QUIZ_LINEUP, QuestionCategory.LINEUP, collection)
        });
    }

    private final DailyQuizCategoryContent buildCategory(DailyQuizAsset asset, final QuestionCategory category, Collection collection) {
        // Locale.ROOT keeps the upper-casing the same whatever the device locale is.
        String categoryTitle = TextFormatter.format(category, i18n, true).toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(categoryTitle, "toUpperCase(...)");
        // An unavailable category gets a null action, so it can never fire categoryAction. An
        // available one captures its category and passes it on when invoked.
        Function0 action = collection.contains(category) ? null : new Function0() {
            @Override
            public Object invoke() {
                CategoryListViewModel.this.categoryAction.invoke(category);
                return Unit.INSTANCE;
            }
        };
        String unavailableLabel = i18n.getString(TranslationKey.DAILY_QUIZ_CATEGORY_UNAVAILABLE).toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(unavailableLabel, "toUpperCase(...)");
        // The label uses the same contains test as the action, so exactly one of the two is
        // non-null. For example, with PHOTO unavailable, the third entry gets no action and the
        // upper-cased unavailable text, while the other three get actions and a null label.
        return new DailyQuizCategoryContent(asset, categoryTitle, action, collection.contains(category) ? unavailableLabel : null);
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public List getCategories() {
        return this.categories;
    }
}
