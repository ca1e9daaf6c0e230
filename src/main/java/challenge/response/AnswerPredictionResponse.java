/*
 * Mutable holder for one MutationResponse, which AnswerPredictionSerializer fills through
 * setChallenge and then returns through build.
 */
package challenge.response;

import app.graph.MutationResponse;

public  class AnswerPredictionResponse implements AnswerPredictionHolder {


    
    /**
     * Stays null until setChallenge runs; equals, hashCode and toString all read it.
     */
    MutationResponse challenge;

    public MutationResponse getChallenge() {
        return challenge;
    }
    
    /**
     * Returns this same instance rather than a copy, so it can end a chain of setter calls.
     */
    public AnswerPredictionResponse build() {
		return this;
     
	}
    
    
    public void setChallenge( MutationResponse challenge ) {
        this.challenge = challenge;
    }
    

    /**
     * Equal only when the classes match exactly and both challenges are null or equal by equals.
     */
    @Override 
    public boolean equals(Object o) { 
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
    
        AnswerPredictionHolder that = (AnswerPredictionHolder) o;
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
      return "AnswerPredictionChallengeResponse{" +
	   "answerPredictionChallenge="+challenge +
	  '}'; 

  }
}
