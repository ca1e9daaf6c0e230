package app.playerdetails;

import app.button.ResultHandler;

/**
 * Adds no members to ResultHandler; it types the router held by the player-details view model.
 */
public interface PlayerDetailsRouter extends ResultHandler {}
