package feed.predictor;

import static app.constants.LocalizedStringKey.*;

import te.ComponentFactory;
import app.button.IconSize;
import app.button.ImageSource;

import app.challenges.ChallengeListener;
import app.challenges.FeedSection;

import app.constants.LocalizedStringKey;

import app.deeplink2.DateFormatter;
import app.deeplink2.LocaleUtils;

import app.events2.ResultState;
import app.events2.ValidatedPairEventHandler;

import app.feed3.BellCenterView;

import app.model.LabelContent;
import app.model.LoginStateViewModel;

import app.predictor.PredictorBase;

import app.recycler.TeamHelper;

import app.remote.RemoteService;

import app.repository.ResourceFactory;

import id.ImageResource;

import app.json.IsoDates;

import localization.CacheKey;
import localization.LocalizedStringSource;

import util.StringUtils;

import time.Clock;

import java.util.Date;

/**
 * Feed card for a predictor challenge. Its dependencies come through the superclass, and each
 * loaded PredictorBase is stored and bound into the card's views. Binding sets the date and the
 * short subtitle, then chooses one of four layouts from two facts: whether isFutureDate reports
 * the game as open or upcoming, and whether the predictor already has responses. Image loading
 * keeps a single live subscription in observer and forwards each result to onDataChanged. Header,
 * title, error and subtitle keys are fixed per card type, and the footer row is created once and
 * reused.
 */
public class PredictorFeedCard extends LoginStateViewModel {

	/**
	 * Null until the first bind; getEmptyText and getTrackingId fall back to plain strings while
	 * it is unset.
	 */
	private PredictorBase predictor;

	PredictorFeedCard(LocalizedStringSource localizedStringSource, RemoteService remoteService, DateFormatter dateFormatter, ResourceFactory resourceFactory, Clock clock) {
		super(localizedStringSource, remoteService, dateFormatter, resourceFactory, clock);
		// Runs during construction, before any predictor has been bound.
		bindView();
	}

	/**
	 * The only layout that disables the button and clears the action, with the close label; the
	 * other three keep an action built by createLoggedOutAction.
	 */
	private void showClosedNotParticipated(String subtitle) {
		ComponentFactory.setTextFlag(getDate(), false);

		ComponentFactory.setTextAndFlag(getSubtitle(), subtitle, false);

		ComponentFactory.setFlagEnabled(getActionButton(), false);
		ComponentFactory.setFlag(getActionButton(), false);
		ComponentFactory.setLabelText(getActionButton(), getLocalizedString(CHALLENGES_PREDICTOR_ACTION_CLOSE));

		ComponentFactory.setTextAndFlag(getMessage(), strings.getString(CHALLENGES_PREDICTOR_MESSAGE_CLOSED_NOT_PARTICIPATED), false);
		ComponentFactory.setTextAndFlag(getMessageShort(), strings.getString(CHALLENGES_PREDICTOR_CLOSE_NOT_PARTICIPATED_SHORT), false);

		setAction(null);
	}

	/**
	 * Participated and still open: the button reads SEE and opens the action.
	 */
	private void showOpenParticipated(String subtitle) {
		ComponentFactory.setTextFlag(getDate(), false);

		ComponentFactory.setFlagEnabled(getActionButton(), false);
		ComponentFactory.setTextAndFlag(getMessage(), strings.getString(CHALLENGES_PREDICTOR_MESSAGE_OPEN_PARTICIPATED), false);
		ComponentFactory.setLabelText(getActionButton(), getLocalizedString(CHALLENGES_PREDICTOR_ACTION_SEE));

		ComponentFactory.setTextAndFlag(getSubtitle(), subtitle, false);
		ComponentFactory.setFlag(getActionButton(), true);

		ComponentFactory.setTextFlag(getMessageShort(), true);
		setAction(createLoggedOutAction());
	}

	/**
	 * Differs from the open-participated layout only in its message text.
	 */
	private void showClosedParticipated(String subtitle) {
		ComponentFactory.setTextFlag(getDate(), false);

		ComponentFactory.setFlagEnabled(getActionButton(), false);
		ComponentFactory.setTextAndFlag(getMessage(), strings.getString(CHALLENGES_PREDICTOR_MESSAGE_CLOSED_PARTICIPATED), false);
		ComponentFactory.setLabelText(getActionButton(), getLocalizedString(CHALLENGES_PREDICTOR_ACTION_SEE));

		ComponentFactory.setFlag(getActionButton(), true);

		ComponentFactory.setTextAndFlag(getSubtitle(), subtitle, false);
		ComponentFactory.setTextFlag(getMessageShort(), true);
		setAction(createLoggedOutAction());
	}

	/**
	 * The only layout whose message takes an argument, the start date formatted as time-ago text.
	 */
	private void showOpenNotParticipated(Date startDate, String subtitle) {
		ComponentFactory.setTextFlag(getDate(), false);

		ComponentFactory.setFlagEnabled(getActionButton(), false);
		// A missing start date yields an empty argument rather than a null.
		String dateLabel = startDate != null ? formatterFactory.formatTimeAgo(startDate) : "";
		ComponentFactory.setTextAndFlag(getMessage(), strings.getString(CHALLENGES_PREDICTOR_MESSAGE_OPEN_NOT_PARTICIPATED, dateLabel), false);
		ComponentFactory.setLabelText(getActionButton(), getLocalizedString(CHALLENGES_PREDICTOR_ACTION));

		ComponentFactory.setTextAndFlag(getSubtitle(), subtitle, false);

		ComponentFactory.setFlag(getActionButton(), true);
		ComponentFactory.setTextFlag(getMessageShort(), true);
		setAction(createLoggedOutAction());
	}

	/**
	 * Falls back to the default subtitle string when the game title has no text.
	 */
	private String subtitleFor(PredictorBase predictor) {
		String predictorSubtitle = predictor.getGame().getTitle();
		return StringUtils.hasText(predictorSubtitle) ? predictorSubtitle : strings.getString(CHALLENGES_PREDICTOR_SUBTITLE_DEFAULT);
	}

	@Override
	protected ImageResource getIcon() {
		return ImageResource.CHALLENGES_PREDICTOR_BACKGROUND;
	}

	@Override
	protected LocalizedStringKey getErrorMessageKey() {
		return CHALLENGES_PREDICTOR_ERROR;
	}

	@Override
	protected void loadImage(ResourceFactory resourceFactory, String image) {
		// Cancels any earlier subscription first, so repeated loads never leave two listeners
		// updating the card.
		if (observer != null) {
			observer.cancel();
		}

		// The new subscription is stored so that the next call can cancel it.
		observer = resourceFactory.createUpdatableKeyedSource(image)
				.data()
				.subscribe(new ValidatedPairEventHandler(eventSubscriptions, this) {
					@Override
					protected void handleValidated(Object data, Object thisObj) {
						// Casts the payload to ResultState and the bound object back to this card;
						// any other payload type throws ClassCastException.
						handleResult((ResultState) data, (PredictorFeedCard) thisObj);
					}

					protected void handleResult(ResultState result, PredictorFeedCard card) {
						card.onDataChanged(result);
					}
				});
	}

	@Override
	public String getHeaderText() {
		return "feed_type_predictor";
	}

	@Override
	protected void bindContent(ChallengeListener challengeListener, String imageUrl) {
		// Reports the image URL to the listener under the challenge section.
		challengeListener.onSectionChanged(imageUrl, FeedSection.CHALLENGE_SECTION);
	}

	@Override
	public LabelContent getFooter() {
		// One row for the card's life: a new one on each read makes its binding rebind without end.
		if (footer == null) {
			footer = ComponentFactory.createChallengesPredictorRow(strings, ImageResource.MISEOJEU_FR, ImageResource.MISEOJEU_EN);
		}
		return footer;
	}

	private LabelContent footer;

	@Override
	protected boolean isUppercase() {
		return true;
	}

	@Override
	public String getFooterText() {
		return null;
	}

	@Override
	public String getEmptyText() {
		if (predictor != null) {
			// For example, a game titled "Game 1" gives "Predictor: Game 1", and an empty title
			// uses the default subtitle.
			return "Predictor: " + subtitleFor(predictor);
		}

		return "Predictor";
	}

	@Override
	public String getTrackingId() {
		if (predictor != null) {
			// The UTC-formatted start date makes the id differ per game, giving "predictor_"
			// followed by that text.
			String startDate = IsoDates.formatUtc(predictor.getGame().getStartDate());
			return "predictor_" + startDate;
		}

		return "predictor";
	}

	@Override
	public void onDataLoaded(Object data) {
		// Any payload that is not a PredictorBase throws ClassCastException here.
		bindPredictor((PredictorBase) data);
	}

	@Override
	protected LocalizedStringKey getTitleKey() {
		return CHALLENGES_PREDICTOR_TITLE;
	}

	@Override
	public String getAnalyticsPage() {
		return null;
	}

	@Override
	protected ImageSource getImage() {
		// Chooses the logo variant from whether the string source reports a French region.
		return ComponentFactory.createNamedTeamLogo(TeamHelper.getDefaultLogoName(), LocaleUtils.isFrenchRegion(strings), false, IconSize.DEFAULT);
	}

	@Override
	public void attachView(BellCenterView view) {

	}

	@Override
	protected LocalizedStringKey getGenericKey() {
		return CHALLENGES_PREDICTOR_ACTION;
	}

	@Override
	protected CacheKey getSubtitleKey() {
		return CHALLENGES_PREDICTOR_SUBTITLE_DEFAULT;
	}

	public void bindPredictor(PredictorBase predictor) {
		// Calls the superclass's onDataLoaded directly; this class's own override would call back
		// into bindPredictor and loop.
		super.onDataLoaded(predictor);

		this.predictor = predictor;
		// Decides open versus closed; true chooses the two open layouts below.
		boolean isFuture = isFutureDate(predictor.getGame().open(), predictor.getGame().getStartDate());

        // Any non-null responses object, even an empty one, counts as participated.
        boolean responsesNotNull = predictor.getResponses() != null;

		String subtitle = subtitleFor(predictor);

		Date startDate = predictor.getGame().getStartDate();
		// An empty string is shown when there is no start date.
		ComponentFactory.setTextValue(getDate(), startDate != null ? formatterFactory.formatDate(dateFormatter, startDate) : "");
		ComponentFactory.setTextAndFlag(getSubtitleShort(), subtitle, false);

		// For example, isFuture true with null responses shows the open-not-participated layout,
		// while isFuture false with responses present shows closed-participated.
		if (isFuture) {
			if (!responsesNotNull) {
				showOpenNotParticipated(startDate, subtitle);
			} else {
				showOpenParticipated(subtitle);
			}
		} else {
			if (responsesNotNull) {
				showClosedParticipated(subtitle);
			} else {
				showClosedNotParticipated(subtitle);
			}
		}
	}
}
