/*
 * Declares the typed keys for the notification screen's eight properties and hands them, in a
 * fixed order, to DirtyTrackedModel. NotificationViewModel reads several of these keys through
 * getters with other names: acceptButton through getNextButton, notificationImageTop through
 * getTopLogo, notificationImageMiddle through getPlayerImage and notificationImageBottom through
 * getBackgroundImage, while its builder setters keep the key names.
 */
package app.card;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class NotificationProperties extends DirtyTrackedModel {
    /**
     * Both button keys share ButtonViewModel as value class, so only the key instance tells
     * acceptButton and skipButton values apart.
     */
    public static final NamedFieldKey<ButtonViewModel> acceptButton = new NamedFieldKey<>("acceptButton", "getAcceptButton", "setAcceptButton", ButtonViewModel.class);
    public static final NamedFieldKey<ButtonViewModel> skipButton = new NamedFieldKey<>("skipButton", "getSkipButton", "setSkipButton", ButtonViewModel.class);
    public static final NamedFieldKey<ImageSource> notificationImageTop = new NamedFieldKey<>("notificationImageTop", "getNotificationImageTop", "setNotificationImageTop", ImageSource.class);
    public static final NamedFieldKey<ImageSource> notificationImageMiddle = new NamedFieldKey<>("notificationImageMiddle", "getNotificationImageMiddle", "setNotificationImageMiddle", ImageSource.class);
    public static final NamedFieldKey<ImageSource> notificationImageBottom = new NamedFieldKey<>("notificationImageBottom", "getNotificationImageBottom", "setNotificationImageBottom", ImageSource.class);
    public static final NamedFieldKey<TextModel> title = new NamedFieldKey<>("title", "getTitle", "setTitle", TextModel.class);
    public static final NamedFieldKey<TextModel> subTitle = new NamedFieldKey<>("subTitle", "getSubTitle", "setSubTitle", TextModel.class);
    public static final NamedFieldKey<Boolean> isHidden = new NamedFieldKey<>("isHidden", "isHidden", "setIsHidden", Boolean.class);
    /**
     * Unmodifiable because the static list is shared; the order here is the order
     * DirtyTrackedModel receives, with isHidden last as in the other screens' lists.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(acceptButton, skipButton, notificationImageTop, notificationImageMiddle, notificationImageBottom, title, subTitle, isHidden));

    /**
     * Passes holder, both flags and propertyFields straight to DirtyTrackedModel.
     */
    public NotificationProperties(NotificationViewModel holder, boolean dirtyOnIdentical, boolean initDirty) {
        super(holder, dirtyOnIdentical, initDirty, propertyFields);
    }
}
