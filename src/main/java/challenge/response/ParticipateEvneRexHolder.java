/*
 * Read-only contract for a response carrying one Response2 through getChallenge.
 */
package challenge.response;

import app.graph.Response2;

public interface ParticipateEvneRexHolder {
   Response2 getChallenge();
}
