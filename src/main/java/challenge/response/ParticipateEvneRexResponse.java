/*
 * Mutable holder for one Response2, which ParticipateEvneRexSerializer fills through setChallenge
 * and then returns through build.
 */
package challenge.response;

import app.graph.Response2;

public  class ParticipateEvneRexResponse implements ParticipateEvneRexHolder {


    
    /**
     * Stays null until setChallenge runs; equals, hashCode and toString all read it.
     */
    Response2 challenge;

    public Response2 getChallenge() {
        return challenge;
    }
    
    /**
     * Returns this same instance rather than a copy, so it can close a setter chain.
     */
    public ParticipateEvneRexResponse build() {
		return this;
     
	}
    
    
    public void setChallenge( Response2 challenge ) {
        this.challenge = challenge;
    }
    

    /**
     * Equal only for the exact same class, with challenges that are both null or equal by equals.
     */
    @Override 
    public boolean equals(Object o) { 
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
    
        ParticipateEvneRexHolder that = (ParticipateEvneRexHolder) o;
        if (getChallenge() != null ? !getChallenge().equals(that.getChallenge()) : that.getChallenge() != null) return false;
            
    return true;
  } 

  /**
   * A null challenge hashes to 0, which keeps hashing consistent with equals.
   */
  @Override 
  public int hashCode() { 
      return  (getChallenge() != null ? getChallenge().hashCode() : 0);   
  }

  @Override 
  public String toString() { 
      return "ParticipateToEvneRexChallengeResponse{" +
	   "participateToEvneRexChallenge="+challenge +
	  '}'; 

  }
}
