/*
 * A card is built unbound and stays empty until bind receives its ContentArgs. bind then derives
 * every label, image and the button in one pass, and calls notifyChange so bound views read the
 * new values. Taps reach the card through one Action that calls open, which looks up the view that
 * attachView last stored and passes it the content and module id. getType, the text getters and
 * isSameAs all read the stored arguments, and fall back to null, an empty id or false while the
 * card is unbound.
 */
package content;

import androidx.databinding.BaseObservable;

import action.Action;
import action.CallbackAction;
import app.button.AlignedLabel;
import app.button.Alignment2;
import app.button.ColoredItem;
import app.button.DiffItem;
import app.button.ImageSource;
import app.constants.LocalizedStringKey;
import app.constants.ThemeColors;
import app.deeplink2.DateFormatter;
import app.deeplink2.ObjectUtils;
import app.feed3.BellCenterPresenter;
import app.feed3.BellCenterView;
import app.graph.ContentCard;
import app.graph.GraphSize;
import app.graph.Notice;
import app.model.state.TextModel;
import app.viewmodel2.FieldKey;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.StatefulObservable;
import custom.ContentArgs;
import id.ImageResource;
import items.BindableItem;
import localization.LocalizedStringSource;
import ref.WeakRef;
import te.ComponentFactory;
import util.StringUtils;

/**
 * The feed's custom-content card, bound to the ContentArgs the feed creates it with: title,
 * message, image and logo of the content, the promotion label, the publish date and the content's
 * button. A tap on the card or its button hands the content to the attached feed view.
 */
public class CustomContentCard extends BaseObservable implements ContentViewModel, BellCenterPresenter, DiffItem, BindableItem {
    private final LocalizedStringSource strings;
    private final DateFormatter dateFormatter;
    private WeakRef<BellCenterView> viewRef = new WeakRef<>();
    private ContentArgs args;
    private AlignedLabel title;
    private AlignedLabel message;
    private ImageSource image;
    private ImageSource logo;
    private TextModel promoLabel;
    private TextModel contentLabel;
    private ColoredItem button;
    /**
     * This is the one Action that getAction returns and that bind also gives the button, so a tap
     * on either runs open.
     */
    private final Action action = new CallbackAction<CustomContentCard>(this) {
        @Override
        protected void execute(CustomContentCard card) {
            card.open();
        }
    };

    CustomContentCard(LocalizedStringSource strings, DateFormatter dateFormatter) {
        this.strings = strings;
        this.dateFormatter = dateFormatter;
    }

    @Override
    public void bind(Object parameter) {
        // Any parameter that is not a ContentArgs makes this cast throw ClassCastException; a
        // second bind replaces every derived field.
        args = (ContentArgs) parameter;
        ContentCard content = args.getContent();
        title = ComponentFactory.createTextOrAction(content.getTitle(), Alignment2.LEFT);
        message = ComponentFactory.createTextOrAction(content.getMessage(), Alignment2.LEFT);
        image = ComponentFactory.createRemoteImageNamed(content.getImageUrl(), ImageResource.PLACEHOLDER_ARTICLE_BIG_CENTER);
        // The flag handed over with the logo is the result of StringUtils.isEmpty on the logo URL.
        logo = ComponentFactory.createRemoteImageWithFlag(content.getLogoUrl(), null, StringUtils.isEmpty(content.getLogoUrl()));
        // The flag is the negation of isPromotion: a promotion card passes false, any other card
        // passes true.
        promoLabel = ComponentFactory.createTextStyleFlag(strings.getString(LocalizedStringKey.FEED_CUSTOM_PROMOTIONAL_LABEL), !args.isPromotion());
        // Without a publish date the label gets an empty text instead of a relative time.
        contentLabel = ComponentFactory.createTextStyle(args.getPublishedAt() != null ? dateFormatter.formatTimeAgo(args.getPublishedAt()) : "");
        Notice notice = content.getButton();
        // Content without a Notice gives the button a null text; the colour and the Action stay
        // the same.
        button = ComponentFactory.createCard(notice != null ? notice.getText() : null, ThemeColors.blue, action);
        notifyChange();
    }

    /**
     * Does nothing before a bind or once the view is gone.
     */
    private void open() {
        BellCenterView view = viewRef.get();
        // args is null until the first bind; the view is whatever attachView stored last, and it
        // is read again on every tap.
        if (view != null && args != null) {
            view.openCustomContent(args.getContent(), args.getModuleId());
        }
    }

    @Override
    public void attachView(BellCenterView view) {
        this.viewRef = new WeakRef<>(view);
    }

    @Override
    public AlignedLabel getTitle() {
        return title;
    }

    @Override
    public AlignedLabel getMessage() {
        return message;
    }

    @Override
    public ImageSource getImage() {
        return image;
    }

    @Override
    public ImageSource getLogo() {
        return logo;
    }

    @Override
    public TextModel getPromoLabel() {
        return promoLabel;
    }

    @Override
    public TextModel getContentLabel() {
        return contentLabel;
    }

    @Override
    public ColoredItem getButton() {
        return button;
    }

    @Override
    public Action getAction() {
        return action;
    }

    @Override
    public GraphSize getType() {
        return args != null ? args.getContent().getCardSize() : null;
    }

    @Override
    public SCRATCHObservable getPropertyObservable(FieldKey key) {
        // Only ContentKeys.type, compared by identity, gets an observable, built fresh on each
        // call around the current type; any other key gives null.
        return key == ContentKeys.type ? new StatefulObservable<>(true, getType()) : null;
    }

    @Override
    public String getHeaderText() {
        return null;
    }

    @Override
    public String getFooterText() {
        return null;
    }

    @Override
    public String getEmptyText() {
        return args != null ? args.getContent().getTitle() : null;
    }

    @Override
    public String getTrackingId() {
        return args != null ? args.getContent().getTrackingId() : null;
    }

    @Override
    public String getAnalyticsPage() {
        return null;
    }

    @Override
    public String getText2() {
        return args != null ? args.getContent().getId() : "";
    }

    @Override
    public boolean isSameAs(DiffItem other) {
        // Two cards match only when both are bound, their contents are equal by
        // ObjectUtils.areEqual and their promotion flags agree. The publish date and module id are
        // not compared, and an unbound card never matches, not even itself.
        return other instanceof CustomContentCard && args != null && ((CustomContentCard) other).args != null
                && ObjectUtils.areEqual(args.getContent(), ((CustomContentCard) other).args.getContent())
                && args.isPromotion() == ((CustomContentCard) other).args.isPromotion();
    }
}
