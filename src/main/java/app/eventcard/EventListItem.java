/*
 * Contract for a tickets list section that exposes its change observable, promotion-category tab
 * picker, header and event rows, along with view and error state.
 */
package app.eventcard;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.List;

import app.button.ErrorState;
import app.button.ObservableView;
import tabs.TabsView;
import app.tickets.HeaderViewModel;

public interface EventListItem extends ObservableView, ErrorState {
    SCRATCHObservable getObservable();

    TabsView getPromotionCategoriesPicker();

    HeaderViewModel getHeader();

    List getEvents();
}
