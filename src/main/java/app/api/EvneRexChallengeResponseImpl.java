/*
 * Mutable holder filled by EvneRexChallengeResponseMapper. setEvneRexChallenge stores the value,
 * build returns the same instance, and validate then enforces the single non-null rule before the
 * object is handed out. The package-private constructor keeps creation inside app.api.
 */
package app.api;

import app.graph.ChallengeProgress;
import util.StringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;

import java.util.ArrayList;
import java.util.List;

public class EvneRexChallengeResponseImpl implements EvneRexChallengeResponse {
  ChallengeProgress evneRexChallenge;

  EvneRexChallengeResponseImpl() {
  }

  @Override
  public ChallengeProgress getEvneRexChallenge() {
    return evneRexChallenge;
  }

  public EvneRexChallengeResponseImpl build() {
    return this;
  }

  public void setEvneRexChallenge(ChallengeProgress evneRexChallenge) {
    this.evneRexChallenge = evneRexChallenge;
  }

  /**
   * Throws SCRATCHModelNullFieldException with "Null nonnull fields: evneRexChallenge" when
   * the challenge is null. Otherwise it returns this.
   */
  public EvneRexChallengeResponse validate() {
    List<String> nullFields = new ArrayList<String>();
    if (getEvneRexChallenge() == null)
      nullFields.add("evneRexChallenge");
    if (!nullFields.isEmpty())
      throw new SCRATCHModelNullFieldException("Null nonnull fields: " + StringUtils.join(nullFields, ", "));
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    // Because of the getClass comparison, only another EvneRexChallengeResponseImpl can be equal,
    // never a subclass.
    if (o == null || getClass() != o.getClass())
      return false;

    EvneRexChallengeResponse that = (EvneRexChallengeResponse) o;

    // The comparison is null-safe: two null challenges count as equal, and otherwise
    // ChallengeProgress.equals decides.
    if (getEvneRexChallenge() != null ? !getEvneRexChallenge().equals(that.getEvneRexChallenge()) : that.getEvneRexChallenge() != null)
      return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Matches equals: a null challenge hashes to 0, so equal objects share a hash.
    return (getEvneRexChallenge() != null ? getEvneRexChallenge().hashCode() : 0);
  }

  @Override
  public String toString() {
    return "EvneRexChallengeResponse{" +
      "evneRexChallenge=" + evneRexChallenge +
      '}';
  }
}
