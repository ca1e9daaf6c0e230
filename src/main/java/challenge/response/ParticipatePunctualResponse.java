/*
 * Mutable holder for one DailyQuizChallengeData, which ParticipatePunctualSerializer fills through
 * setChallenge and then returns through build.
 */
package challenge.response;

import app.graph.DailyQuizChallengeData;

public  class ParticipatePunctualResponse implements ParticipatePunctualHolder {


    
    /**
     * Stays null until setChallenge runs; equals, hashCode and toString all depend on this field.
     */
    DailyQuizChallengeData challenge;

    public DailyQuizChallengeData getChallenge() {
        return challenge;
    }
    
    /**
     * Returns this same instance rather than a copy, so a chain of setter calls can end with it.
     */
    public ParticipatePunctualResponse build() {
		return this;
     
	}
    
    
    public void setChallenge( DailyQuizChallengeData challenge ) {
        this.challenge = challenge;
    }
    

    /**
     * Equal only when the classes match exactly and both challenges are null or equal by equals.
     */
    @Override 
    public boolean equals(Object o) { 
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
    
        ParticipatePunctualHolder that = (ParticipatePunctualHolder) o;
        if (getChallenge() != null ? !getChallenge().equals(that.getChallenge()) : that.getChallenge() != null) return false;
            
    return true;
  } 

  /**
   * A null challenge hashes to 0, matching how equals treats two null challenges.
   */
  @Override 
  public int hashCode() { 
      return  (getChallenge() != null ? getChallenge().hashCode() : 0);   
  }

  @Override 
  public String toString() { 
      return "ParticipateToPunctualChallengeResponse{" +
	   "participateToPunctualChallenge="+challenge +
	  '}'; 

  }
}
