/*
 * Lists the pager's tabs; each position equals the tab's declaration order, from WELCOME at 0 to
 * ANALYTICS at 7.
 */
package app.navigation;

public enum TabPage {
    WELCOME(0),
    FEED(1),
    PLAY_BY_PLAY(2),
    CLUB_1909(3),
    TICKETMASTER(4),
    NOTIFICATIONS(5),
    TOGGLE_CENTRE_BELL(6),
    ANALYTICS(7);

    public final int position;

    TabPage(int position) {
        this.position = position;
    }

}
