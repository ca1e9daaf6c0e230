/*
 * Converts challenge progress to and from a JSON object under the keys challenge,
 * participationsCount and pointsEarned. The nested challenge goes through LoyaltyRewardConverter
 * in both directions, so writeTo and fromJsonObject must keep the same keys to round-trip.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

public abstract class ChallengeConverter2 extends BodyOperation {
  public static JsonObject toJsonObject(ChallengeProgress bean) {
    return writeTo(bean, ScratchConfiguration.getStorageFactory().createObject());
  }

  public static JsonObject writeTo(ChallengeProgress bean, MapWriter builder) {
    // The builder is checked before the bean, so a missing builder is rejected even when bean is
    // null and null would otherwise be returned.
    Preconditions.checkNotNull(builder);
    if (bean == null) {
      return null;
    }
    builder.putObject("challenge", LoyaltyRewardConverter.toMap(bean.getChallenge()));
    builder.putInteger("participationsCount", bean.getParticipationsCount());
    builder.putInteger("pointsEarned", bean.getPointsEarned());
    return builder;
  }

  public static ChallengeProgress fromJsonObject(JsonObject map) {
    if (map == null) {
      return null;
    }
    // Reads back the keys writeTo writes, and applies defaults only after every field has been
    // set.
    UserViewingChallenge userViewingChallenge = new UserViewingChallenge();
    userViewingChallenge.setChallenge(LoyaltyRewardConverter.fromMap(map.getObject("challenge")));
    userViewingChallenge.setParticipationsCount(map.getInteger("participationsCount"));
    userViewingChallenge.setPointsEarned(map.getInteger("pointsEarned"));
    userViewingChallenge.applyDefaults();
    return userViewingChallenge;
  }
}
