/*
 * Converts a PredictorGame to and from a JSON-style map. toMap takes a fresh object from the
 * storage factory and hands it to fillMap, which writes both teams through VoteMapper plus the
 * open flag, game id and participation count. fromMap reads the same five keys back into a
 * GraphFeedPredictorStatisticsCard.
 */
package app.graph;

import app.codec.BodyOperation;
import app.json.JsonObject;
import app.json.MapWriter;
import app.configuration.ScratchConfiguration;
import util.Checks;

public abstract class GameCardMapper extends BodyOperation {

    public static JsonObject toMap(PredictorGame config) {
        return GameCardMapper.fillMap(config, ScratchConfiguration.getStorageFactory().createObject());
    }

    public static JsonObject fillMap(PredictorGame config, MapWriter w) {
        // The writer is checked before the null-config test, so a null writer fails even when
        // config is null.
        Checks.checkNotNull(w);

        // A null config yields null rather than the untouched writer, so callers cannot rely on
        // getting w back.
        if (config == null) {
            return null;
        }

        w.putObject("awayTeam", VoteMapper.toMap(config.getAwayTeam()));
        w.putObject("homeTeam", VoteMapper.toMap(config.getHomeTeam()));
        w.putBoolean("isOpen", config.getIsOpen());
        w.putInteger("predictorGameId", config.getPredictorGameId());
        w.putInteger("totalParticipations", config.getTotalParticipations());

        return w;
    }

    public static PredictorGame fromMap(JsonObject source) {

        if (source == null) {
            return null;
        }

        // The concrete result type is GraphFeedPredictorStatisticsCard, returned through the
        // PredictorGame interface.
        GraphFeedPredictorStatisticsCard baseObject = new GraphFeedPredictorStatisticsCard();

        baseObject.setAwayTeam(VoteMapper.readFrom(source.getObject("awayTeam")));
        baseObject.setHomeTeam(VoteMapper.readFrom(source.getObject("homeTeam")));
        baseObject.setIsOpen(source.getBoolean("isOpen"));
        baseObject.setPredictorGameId(source.getInteger("predictorGameId"));
        baseObject.setTotalParticipations(source.getInteger("totalParticipations"));

        baseObject.applyDefaults();
        return baseObject;
    }
}
