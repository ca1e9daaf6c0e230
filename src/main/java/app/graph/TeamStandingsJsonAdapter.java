/*
 * Static converters between TeamStanding objects and JSON objects. toJsonInto writes twenty named
 * entries, with enums as their key strings and with nested records, season and streak passed
 * through their converters. fromJson reads the same twenty names back into a TeamStanding2 and
 * runs applyDefaults. The key strings on the two sides must stay identical, or a written value
 * will not be read back.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.enums.EnumLookup;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

public abstract class TeamStandingsJsonAdapter extends BodyOperation {

    public static JsonObject toJson(TeamStanding item) {
        // Creates a fresh object from the storage factory; use toJsonInto to fill one the caller
        // already holds.
        return toJsonInto(item, ScratchConfiguration.getStorageFactory().createObject());
    }

    public static JsonObject toJsonInto(TeamStanding item, MapWriter storage) {
        // A null storage fails the precondition before the null-item check; a null item then
        // returns null and leaves storage untouched.
        Preconditions.checkNotNull(storage);
        if (item == null) return (null);

        storage.putObject("awayRecord", RecordConverter.toMap(item.getAwayRecord()));
        // Each enum field is written as its getKey() string, or as null when the enum is unset,
        // instead of failing.
        storage.putString("clinchIndicator", (item.getClinchIndicator() == null) ? null : item.getClinchIndicator().getKey());
        storage.putString("conference", (item.getConference() == null) ? null : item.getConference().getKey());
        storage.putInteger("conferenceRank", item.getConferenceRank());
        storage.putString("division", (item.getDivision() == null) ? null : item.getDivision().getKey());
        storage.putInteger("divisionRank", item.getDivisionRank());
        storage.putInteger("gamesPlayed", item.getGamesPlayed());
        storage.putInteger("goalsAgainst", item.getGoalsAgainst());
        storage.putInteger("goalsFor", item.getGoalsFor());
        storage.putObject("homeRecord", RecordConverter.toMap(item.getHomeRecord()));
        storage.putObject("lastTenGamesRecord", RecordConverter.toMap(item.getLastTenGamesRecord()));
        storage.putInteger("losses", item.getLosses());
        storage.putInteger("nhlRank", item.getNhlRank());
        storage.putInteger("overtimeLosses", item.getOvertimeLosses());
        storage.putInteger("points", item.getPoints());
        storage.putBoolean("qualifiedForPlayoffs", item.getQualifiedForPlayoffs());
        storage.putObject("season", SeasonRangeConverter.toGraph(item.getSeason()));
        storage.putObject("streak", TypedCountConverter.toMap(item.getStreak()));
        storage.putInteger("wildCardRank", item.getWildCardRank());
        storage.putInteger("wins", item.getWins());

        return (storage);
    }

    public static TeamStanding fromJson(JsonObject json) {
        if (json == null) return null;

        // The concrete TeamStanding2 is built and filled through setters, then returned as the
        // TeamStanding interface.
        TeamStanding2 item = new TeamStanding2();

        item.setAwayRecord(RecordConverter.fromMap(json.getObject("awayRecord")));
        // Enum keys go back through EnumLookup.fromKey against each enum's values(), the reverse
        // of the getKey() writes in toJsonInto.
        item.setClinchIndicator(EnumLookup.fromKey(json.getString("clinchIndicator"), ClinchStatus.values(), null));
        item.setConference(EnumLookup.fromKey(json.getString("conference"), Conference2.values(), null));
        item.setConferenceRank(json.getInteger("conferenceRank"));
        item.setDivision(EnumLookup.fromKey(json.getString("division"), Division.values(), null));
        item.setDivisionRank(json.getInteger("divisionRank"));
        item.setGamesPlayed(json.getInteger("gamesPlayed"));
        item.setGoalsAgainst(json.getInteger("goalsAgainst"));
        item.setGoalsFor(json.getInteger("goalsFor"));
        item.setHomeRecord(RecordConverter.fromMap(json.getObject("homeRecord")));
        item.setLastTenGamesRecord(RecordConverter.fromMap(json.getObject("lastTenGamesRecord")));
        item.setLosses(json.getInteger("losses"));
        item.setNhlRank(json.getInteger("nhlRank"));
        item.setOvertimeLosses(json.getInteger("overtimeLosses"));
        item.setPoints(json.getInteger("points"));
        item.setQualifiedForPlayoffs(json.getBoolean("qualifiedForPlayoffs"));
        item.setSeason(SeasonRangeConverter.fromGraph(json.getObject("season")));
        item.setStreak(TypedCountConverter.fromMap(json.getObject("streak")));
        item.setWildCardRank(json.getInteger("wildCardRank"));
        item.setWins(json.getInteger("wins"));

        // Runs only after all twenty setters, so anything applyDefaults fills in sees the parsed
        // values first.
        item.applyDefaults();
        return item;
    }

}
