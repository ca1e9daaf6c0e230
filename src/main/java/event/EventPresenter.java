/*
 * Drives the event detail screen. bind first fills every display property with default components
 * through the Builder. Then, depending on whether the route holds an eventId or a gameId, it loads
 * either a special event or a promotional-night game from the data source. The first result passed
 * by NotPendingPredicate is bound into the header and action button and reported to analytics, and
 * button taps later call back into the view. The view is held only through a WeakRef set by
 * attachView, so every callback fetches it and returns quietly when it is null.
 */
package event;

import app.analytics2.AnalyticsEvents;
import te.ComponentFactory;
import app.button.MessageSink;
import app.button.ResultHandler;
import app.constants.LocalizedStringKey;
import app.deeplink2.DateFormatter;
import app.deeplink2.NotificationViewModel;
import app.deeplink2.RouteNavigator;
import app.events2.ResultState;
import app.events2.ValidatedPairEventHandler;
import app.graph.Event2;
import app.graph.Game2;
import app.graph.ItemInfo;
import app.graph.ScheduledEvent;
import app.repository.ResourceFactory;
import app.route.Route;
import app.status.NotPendingPredicate;
import app.tracking3.AnalyticsTracker;

import id.ImageResource;

import analytics.AnalyticsEventTrigger;
import logging.Logger;
import action.CallbackAction;
import localization.LocalizedStringSource;
import ref.WeakRef;

import java.util.Date;

/**
 * The presenter for the event page.
 */
public class EventPresenter extends EventBindingBase {
	private static final String TAG = "g";
	private final LocalizedStringSource resources;
	private final ResourceFactory dataSource;
	private final NotificationViewModel scheduler;
	private final AnalyticsTracker analytics;
	/**
	 * This long-date formatter is built once in the constructor from the localized pattern,
	 * whereas formatTime builds its time formatter afresh on every call.
	 */
	private final time.DateFormatter dateFormatter;
	private final DateFormatter formatters;
	/**
	 * Set by bind to the kind of route loaded. It stays null when the route has neither id, and
	 * then trackScreen and openTicketing track nothing.
	 */
	private EventType eventType;
	/**
	 * Starts empty, so callbacks that arrive before attachView find no view and do nothing.
	 */
	private WeakRef state = new WeakRef();

	EventPresenter(ResourceFactory dataSource, LocalizedStringSource resources, NotificationViewModel scheduler, AnalyticsTracker analytics, DateFormatter formatters) {
		this.dataSource = dataSource;
		this.resources = resources;
		this.scheduler = scheduler;
		this.analytics = analytics;
		this.formatters = formatters;
		this.dateFormatter = formatters.createDefaultFormatter(resources.getString(LocalizedStringKey.DATE_FORMAT_LONG));
	}

	/**
	 * Returns without binding or tracking when the scheduled event has no special happening.
	 * Otherwise the action button is chosen in this order: a ticketing id gives the ticketing
	 * button with no category; failing that, a more-info URL gives the more-info button with the
	 * scheduled event's id; failing both, only setButtonVisible is called.
	 */
	private void bindSpecialEvent(final ScheduledEvent event) {
		final Event2 calendarEvent = event.getSpecialHappening();
		if (calendarEvent == null) {
			Logger.log(TAG, "Special calendarEvent doesn't have a special calendarEvent field!");
			return;
		}

		this.bindEventHeader(calendarEvent.getPromotionalImageUrl(), event.getStartsAt(), calendarEvent.getLocation(), calendarEvent.getName(), calendarEvent.getDescription(), calendarEvent.getFanClubOnly());

		final String ticketingEventId = calendarEvent.getTicketingEventId();
		final String moreInfoUrl = calendarEvent.getMoreInformationUrl();
		if (ticketingEventId != null) {
			this.setupTicketingButton(ticketingEventId, null);
		} else if (moreInfoUrl != null) {
			this.setupMoreInfoButton(moreInfoUrl, event.getId());
		} else {
			ComponentFactory.setButtonVisible(this.getActionButton(), true);
		}

		this.analytics.track(AnalyticsEvents.specialEventViewed(event.getStartsAt(), calendarEvent));
	}

	/**
	 * Uses the promotional category's name as the title, with the game's own banner, start,
	 * location and description; fan-only is always false here. A missing category stops
	 * everything, including the analytics call.
	 */
	private void bindPromotionalNight(Game2 game) {
		final ItemInfo promotionalNightCategory = game.getPromotionalNightCategory();
		if (promotionalNightCategory == null) {
			Logger.log(TAG, "The game doesn\'t have a promotional night category!");
			return;
		}
		this.bindEventHeader(game.getBannerImageUrl(), game.getStartsAt(), game.getLocation(), promotionalNightCategory.getName(), game.getDescription(), false);
		final String ticketingEventId = game.getTicketingEventId();
		if (ticketingEventId != null) {
			this.setupTicketingButton(ticketingEventId, promotionalNightCategory);
		} else {
			ComponentFactory.setButtonVisible(this.getActionButton(), true);
		}
		this.analytics.track(AnalyticsEvents.gamePromotionalEventViewed(game, promotionalNightCategory));
	}

	/**
	 * Does nothing, not even tracking, once the view is gone. The analytics label depends on
	 * eventType; with a null eventType the view is still called but no tap is tracked.
	 */
	private void openTicketing(final String ticketingEventId, final ItemInfo category) {
		final RouteNavigator router = (EventView) this.state.get();
		if (router == null) {
			return;
		}
		if (this.eventType == EventType.SPECIAL_EVENT) {
			this.analytics.track(AnalyticsEvents.ticketBuyTapped(ticketingEventId, category, "Special Event"));
		} else if (this.eventType == EventType.PROMOTIONAL_NIGHT) {
			this.analytics.track(AnalyticsEvents.ticketBuyTapped(ticketingEventId, category, "Promotional Event"));
		}
		router.showError(ticketingEventId);
	}

	private void setupMoreInfoButton(final String moreInfoUrl, final String eventId) {
		// The action is built with this presenter and hands it back as param, so onClick reaches
		// the private trackMoreInfo through the static trackMoreInfoFor. moreInfoUrl and eventId
		// are captured from this call.
		ComponentFactory.configureButtonText(this.getActionButton(), this.resources.getString(LocalizedStringKey.SPECIAL_EVENT_MORE_INFO), new CallbackAction(this) {
			@Override
			protected void runWith(Object param) {
				onClick((EventPresenter) param);
			}

			protected void onClick(EventPresenter presenter) {
				EventPresenter.trackMoreInfoFor(presenter, eventId, moreInfoUrl);
			}
		}, false);
	}

	private void setupTicketingButton(final String ticketingEventId, final ItemInfo category) {
		// Sets the ticket icon first, then the text and tap action, on the same action button. A
		// tap goes through openPromotionalTicketing with the captured id and category; the
		// category is null for special events.
		ComponentFactory.setButtonIcon(this.getActionButton(), ImageResource.TAB_ICON_TICKET);
		ComponentFactory.configureButtonText(this.getActionButton(), this.resources.getString(LocalizedStringKey.OPEN_TICKETING_BUTTON), new CallbackAction(this) {
			@Override
			protected void runWith(Object param) {
				onClick((EventPresenter) param);
			}

			protected void onClick(EventPresenter presenter) {
				EventPresenter.openPromotionalTicketing(presenter, ticketingEventId, category);
			}
		}, false);
	}

	private void trackMoreInfo(final String eventId, final String moreInfoUrl) {
		final ResultHandler router = (EventView) this.state.get();
		if (router == null) {
			return;
		}
		this.analytics.track(AnalyticsEvents.specialEventMoreInfoTapped(eventId));
		router.openUrl(moreInfoUrl);
	}

	/**
	 * A null date yields an empty string instead of reaching the formatter.
	 */
	private String formatDate(final Date date) {
		if (date == null) return "";
		return this.formatters.formatDate(this.dateFormatter, date);
	}

	private String formatTime(final Date date) {
		if (date == null) return "";
		final time.DateFormatter formatter = this.formatters.createDefaultFormatter(this.resources.getString(LocalizedStringKey.TIME_FORMAT));
		return formatter.format(date);
	}

	/**
	 * Loads the special event by id and delivers its states on scheduler. It skips states rejected
	 * by NotPendingPredicate and takes only the first one left. The handler is tied to this
	 * model's event group, and a null payload binds nothing.
	 */
	private void loadSpecialEvent(String eventId) {
		this.dataSource.createTextSource(eventId)
			.data()
			.observeOn(this.scheduler)
			.filter(new NotPendingPredicate())
			.first()
			.subscribe(new ValidatedPairEventHandler(this.getEvents(), this) {
				@Override
				protected void handleValidated(Object result, Object presenter) {
					onResult((ResultState) result, (EventPresenter) presenter);
				}

				protected void onResult(ResultState result, EventPresenter presenter) {
					final ScheduledEvent calendarEvent = (ScheduledEvent) result.getData();
					if (calendarEvent != null) {
						EventPresenter.showSpecialEvent(presenter, calendarEvent);
					}
				}
			});
	}

	/**
	 * Same pipeline as loadSpecialEvent, but it goes through the named-key source by game id and
	 * binds a Game2.
	 */
	private void loadPromotionalNight(final String gameId) {
		this.dataSource.createNamedKeySource(gameId).data().observeOn(this.scheduler)
			.filter(new NotPendingPredicate()).first()
			.subscribe(new ValidatedPairEventHandler(this.getEvents(), this) {
				@Override
				protected void handleValidated(Object result, Object presenter) {
					onResult((ResultState) result, (EventPresenter) presenter);
				}

				protected void onResult(ResultState result, EventPresenter presenter) {
					final Game2 game = (Game2) result.getData();
					if (game != null) {
						EventPresenter.showPromotionalNight(presenter, game);
					}
				}
			});
	}

	/**
	 * Date and time both come from one instant, so a null date empties both labels. Location and
	 * collapsed title are upper-cased, while title and description are stored as given. The
	 * fan-only flag receives the negation of isFanOnly.
	 */
	private void bindEventHeader(String headerImageResource, Date date, String location, String title, String description, boolean isFanOnly) {
		ComponentFactory.setImageText(getHeaderImage(), headerImageResource);

		ComponentFactory.setTextValue(getDate(), formatDate(date));
		ComponentFactory.setTextValue(getTime(), formatTime(date).toUpperCase());
		ComponentFactory.setTextValue(getLocation(), location.toUpperCase());

		ComponentFactory.setTextValue(getTitle(), title);
		ComponentFactory.setTextValue(getCollapsedTitle(), title.toUpperCase());

		ComponentFactory.setTextValue(getHtmlDescription(), description);

		ComponentFactory.setTextFlag(getFanOnlyLabel(), !isFanOnly);
	}

	@Override
	public void onStart() {
		// no-op
	}

	@Override
	public void onRouteChanged(Route params) {
		// no-op
	}

	public void attachView(EventView android) {
		this.state = new WeakRef(android);
	}

	@Override
	public void bind(Object params) {
		this.bind((Route) params);
	}

	@Override
	public boolean isBackHandled() {
		return false;
	}

	/**
	 * The screen name follows eventType, so nothing is tracked before bind sets it.
	 */
	@Override
	public void trackScreen() {
		if (this.eventType == EventType.PROMOTIONAL_NIGHT) {
			this.analytics.track(app.analytics2.AnalyticsEvents.screenViewed("Game Promotional Event"));
		} else if (this.eventType == EventType.SPECIAL_EVENT) {
			this.analytics.track(app.analytics2.AnalyticsEvents.screenViewed("Special Event"));
		}
	}

	static WeakRef getState(EventPresenter presenter) {
		return presenter.state;
	}

	static void trackMoreInfoFor(EventPresenter presenter, String eventId, String moreInfoUrl) {
		presenter.trackMoreInfo(eventId, moreInfoUrl);
	}

	static void showSpecialEvent(EventPresenter presenter, ScheduledEvent calendarEvent) {
		presenter.bindSpecialEvent(calendarEvent);
	}

	static void openPromotionalTicketing(EventPresenter presenter, String ticketingEventId, ItemInfo category) {
		presenter.openTicketing(ticketingEventId, category);
	}

	static void showPromotionalNight(EventPresenter presenter, Game2 game) {
		presenter.bindPromotionalNight(game);
	}

	public void bind(Route params) {
		// One action instance serves both close buttons. A tap with a live view finishes that view
		// with a fresh analytics trigger; otherwise nothing happens.
		CallbackAction closeClickAction = new CallbackAction(EventPresenter.this) {
			@Override
			protected void runWith(Object param) {
				onClick((EventPresenter) param);
			}

			protected void onClick(EventPresenter eventPresenter) {
				final ResultHandler state = (EventView) EventPresenter.getState(eventPresenter).get();
				if (state == null) {
					return;
				}
				state.finishWithRoute(AnalyticsEventTrigger.create());
			}
		};

		// The bind methods reach these components through the getters, so the components have to
		// be stored before any load result arrives.
		this.builder()
			// Header
			.setCloseButton(ComponentFactory.createIconButtonStyle(
				ImageResource.ICN_CLOSE,
				closeClickAction))
			.setCollapsedTitle(ComponentFactory
				.createDefaultTextStyleFlat())
			.setCollapsedCloseButton(ComponentFactory.createIconButtonStyle(
				ImageResource.ICN_CLOSE,
				closeClickAction))
			.setHeaderImage(ComponentFactory.createRemoteImageNamed(null, ImageResource.PLACEHOLDER_ARTICLE_BIG_CENTER))
			.setClockIcon(ComponentFactory.createResourceImageFromIcon(ImageResource.ICN_CLOCK_TIME))
			.setDate(ComponentFactory.createDefaultTextStyleFlat())
			.setTime(ComponentFactory.createDefaultTextStyleFlat())
			.setHourIcon(ComponentFactory.createResourceImageFromIcon(ImageResource.ICN_HOUR))
			.setLocation(ComponentFactory.createDefaultTextStyleFlat())
			.setLocationIcon(ComponentFactory.createResourceImageFromIcon(ImageResource.ICN_LOCATION))
			// Text Box
			.setTitle(ComponentFactory.createDefaultTextStyleFlat())
			.setHtmlDescription(ComponentFactory.createDefaultTextStyleFlat())
			.setFanOnlyLabel(ComponentFactory.createTextStyleTrue(this.resources.getString(LocalizedStringKey.SPECIAL_EVENT_FAN_CLUB_ONLY_MENTION).toUpperCase()))
			// Action Button
			.setActionButton(ComponentFactory.createFilledButtonStyle())
			.apply();

		// eventId takes precedence if a route carries both ids. With neither, nothing loads and
		// eventType stays unset.
		final String eventId = params.getParam("eventId");
		final String gameId = params.getParam("gameId");
		if (eventId != null) {
			this.loadSpecialEvent(eventId);
			this.eventType = EventType.SPECIAL_EVENT;
		} else if (gameId != null) {
			this.loadPromotionalNight(gameId);
			this.eventType = EventType.PROMOTIONAL_NIGHT;
		}
	}

	@Override
	public void attachView(ResultHandler view) {
		// Casts to EventView, so any other ResultHandler makes this throw ClassCastException.
		attachView((EventView) view);
	}

	/**
	 * Builds the route that bind reads as a special event. gameParams below writes its argument
	 * under gameId instead, which routes to a promotional night.
	 */
	public static Route eventParams(String eventId) {
		return Route.builder()
			.putParam("eventId", eventId)
			.build();
	}

	public static Route gameParams(String eventId) {
		return Route.builder()
			.putParam("gameId", eventId)
			.build();
	}

	private enum EventType {
		SPECIAL_EVENT,
		PROMOTIONAL_NIGHT
	}
}
