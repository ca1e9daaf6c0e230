/*
 * Fixed set of three ticket provider constants, carrying no data or behavior.
 */
package ticketing2;

public enum TicketProvider {

  CLUB_1909_AX2,
  TICKETMASTER_ARCHTICS,
  TICKETMASTER_HOST,
}
