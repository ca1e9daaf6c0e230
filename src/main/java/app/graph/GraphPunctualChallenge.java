/*
 * Mutable Reward holding a challenge's id, start and expiry dates, question, reward type, type,
 * presented-by image URL and two optional reward parts. Dates are kept apart from callers: setters
 * and getters each copy a Date through its millisecond value, so changing a passed or returned
 * Date never changes the stored one. copyFrom, used by the copy constructor, rebuilds the question
 * and both reward parts as concrete classes and takes the other values from the source's getters.
 * equals, hashCode and toString cover all nine fields.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Date;

public class GraphPunctualChallenge implements Reward
{
    Date expiresAt;
    String id;
    LoyaltyInfo oneTimeReward;
    PrizePool poolReward;
    String presentedByImageUrl;
    Quiz question;
    PollType rewardType;
    Date startsAt;
    PromoType type;

    public GraphPunctualChallenge( Reward copyFrom )
    {
        this();
        // copyFrom overwrites all nine fields; a null source throws NullPointerException at its
        // first getter.
        copyFrom( copyFrom );
    }


    public static GraphPunctualChallengeBuilder builder()
    {
        return new GraphPunctualChallengeBuilder();
    }


    public void copyFrom( Object copyFrom )
    {
        // The cast routes to the Reward overload instead of back into this method; a non-Reward
        // argument throws ClassCastException.
        copyFrom( (Reward) copyFrom );
    }


    public Object newCopy()
    {
        return newCopyTyped();
    }


    public static GraphPunctualChallengeBuilder builder( Reward item )
    {
        // The builder works on a new instance copied from the given reward.
        return new GraphPunctualChallengeBuilder( item );
    }


    public void copyFrom( Reward copyFrom )
    {
        // Dates are read through the source's getters; when the source is a GraphPunctualChallenge
        // those getters already return new Date objects, so the copy holds its own.
        this.expiresAt = copyFrom.getExpiresAt();
        this.id = copyFrom.getId();
        // oneTimeReward, poolReward and question are rebuilt as GraphOneTimeReward,
        // GraphPoolReward and PunctualChallengeQuestion; null parts stay null.
        this.oneTimeReward = ( copyFrom.getOneTimeReward() == null ) ? null : new GraphOneTimeReward( copyFrom.getOneTimeReward() );
        this.poolReward = ( copyFrom.getPoolReward() == null ) ? null : new GraphPoolReward( copyFrom.getPoolReward() );
        this.presentedByImageUrl = copyFrom.getPresentedByImageUrl();
        this.question = ( copyFrom.getQuestion() == null ) ? null : new PunctualChallengeQuestion( copyFrom.getQuestion() );
        this.rewardType = copyFrom.getRewardType();
        this.startsAt = copyFrom.getStartsAt();
        this.type = copyFrom.getType();
    }


    public GraphPunctualChallenge newCopyTyped()
    {
        return new GraphPunctualChallenge( this );
    }


    /**
     * Package-private and leaves all fields null; the annotation silences the static-analysis
     * warning about non-null fields left unset here.
     */
    @SuppressFBWarnings( "NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR" )
    GraphPunctualChallenge()
    {
    }


    /**
     * Applies nothing and returns this for chaining.
     */
    public GraphPunctualChallenge applyDefaults()
    {
        return this;
    }


    @Override
    public boolean equals( Object o )
    {
        if( this == o )
        {
            return true;
        }
        // Exact class match is required, so subclasses and other Reward implementations never
        // compare equal.
        if( ( o == null ) || ( getClass() != o.getClass() ) )
        {
            return false;
        }
        final Reward that = (Reward) o;
        // The getters return fresh Date copies and Date.equals compares millisecond values, so two
        // challenges with the same instants but distinct Date objects are equal.
        if( getExpiresAt() != null ? !getExpiresAt().equals( that.getExpiresAt() ) : that.getExpiresAt() != null )
        {
            return false;
        }
        if( getId() != null ? !getId().equals( that.getId() ) : that.getId() != null )
        {
            return false;
        }
        if( getOneTimeReward() != null ? !getOneTimeReward().equals( that.getOneTimeReward() ) : that.getOneTimeReward() != null )
        {
            return false;
        }
        if( getPoolReward() != null ? !getPoolReward().equals( that.getPoolReward() ) : that.getPoolReward() != null )
        {
            return false;
        }
        if( getPresentedByImageUrl() != null ? !getPresentedByImageUrl().equals( that.getPresentedByImageUrl() ) : that.getPresentedByImageUrl() != null )
        {
            return false;
        }
        if( getQuestion() != null ? !getQuestion().equals( that.getQuestion() ) : that.getQuestion() != null )
        {
            return false;
        }
        if( getRewardType() != null ? !getRewardType().equals( that.getRewardType() ) : that.getRewardType() != null )
        {
            return false;
        }
        if( getStartsAt() != null ? !getStartsAt().equals( that.getStartsAt() ) : that.getStartsAt() != null )
        {
            return false;
        }
        return getType() != null ? getType().equals( that.getType() ) : that.getType() == null;
    }


    @Override
    public Date getExpiresAt()
    {
        // Returns a new Date on each call, so a caller that changes the result, for example with
        // setTime(0), leaves expiresAt as it was.
        return expiresAt == null ? null : new Date( expiresAt.getTime() );
    }


    @Override
    public String getId()
    {
        return id;
    }


    @Override
    public LoyaltyInfo getOneTimeReward()
    {
        return oneTimeReward;
    }


    @Override
    public PrizePool getPoolReward()
    {
        return poolReward;
    }


    @Override
    public String getPresentedByImageUrl()
    {
        return presentedByImageUrl;
    }


    @Override
    public Quiz getQuestion()
    {
        return question;
    }


    @Override
    public PollType getRewardType()
    {
        return rewardType;
    }


    @Override
    public Date getStartsAt()
    {
        // Same copying as getExpiresAt, applied to the start date.
        return startsAt == null ? null : new Date( startsAt.getTime() );
    }


    @Override
    public PromoType getType()
    {
        return type;
    }


    @Override
    public int hashCode()
    {
        // The getters allocate fresh Dates here, but Date.hashCode depends only on the millisecond
        // value, so the hash stays stable. Null counts as 0. Example: with only type set, with
        // hash h, the result is h because type is last. With only id set, its hash is multiplied
        // by 31 seven more times, wrapping on int overflow.
        int result = getExpiresAt() != null ? getExpiresAt().hashCode() : 0;
        result = 31 * result + ( getId() != null ? getId().hashCode() : 0 );
        result = 31 * result + ( getOneTimeReward() != null ? getOneTimeReward().hashCode() : 0 );
        result = 31 * result + ( getPoolReward() != null ? getPoolReward().hashCode() : 0 );
        result = 31 * result + ( getPresentedByImageUrl() != null ? getPresentedByImageUrl().hashCode() : 0 );
        result = 31 * result + ( getQuestion() != null ? getQuestion().hashCode() : 0 );
        result = 31 * result + ( getRewardType() != null ? getRewardType().hashCode() : 0 );
        result = 31 * result + ( getStartsAt() != null ? getStartsAt().hashCode() : 0 );
        result = 31 * result + ( getType() != null ? getType().hashCode() : 0 );
        return result;
    }


    public void setExpiresAt( Date expiresAt )
    {
        // Stores a copy, so later changes the caller makes to its own Date do not reach this
        // field; null clears it.
        this.expiresAt = expiresAt == null ? null : new Date( expiresAt.getTime() );
    }


    public void setId( String id )
    {
        this.id = id;
    }


    public void setOneTimeReward( LoyaltyInfo oneTimeReward )
    {
        // Reward parts and the question are stored by reference, without the concrete-class
        // rebuild that copyFrom does.
        this.oneTimeReward = oneTimeReward;
    }


    public void setPoolReward( PrizePool poolReward )
    {
        this.poolReward = poolReward;
    }


    public void setPresentedByImageUrl( String presentedByImageUrl )
    {
        this.presentedByImageUrl = presentedByImageUrl;
    }


    public void setQuestion( Quiz question )
    {
        this.question = question;
    }


    public void setRewardType( PollType rewardType )
    {
        this.rewardType = rewardType;
    }


    public void setStartsAt( Date startsAt )
    {
        this.startsAt = startsAt == null ? null : new Date( startsAt.getTime() );
    }


    public void setType( PromoType type )
    {
        this.type = type;
    }


    @Override
    public String toString()
    {
        // Prints the stored Date fields directly through Date.toString rather than through the
        // copying getters.
        return "GraphPunctualChallenge{" + "expiresAt=" + expiresAt + ", id=" + id + ", oneTimeReward=" + oneTimeReward + ", poolReward=" + poolReward + ", presentedByImageUrl=" + presentedByImageUrl + ", question=" + question + ", rewardType=" + rewardType + ", startsAt=" + startsAt + ", type=" + type + '}';
    }


    public static class GraphPunctualChallengeBuilder
    {
        private final GraphPunctualChallenge item;


        public GraphPunctualChallengeBuilder()
        {
            // The builder starts from an empty challenge made with the package-private
            // constructor.
            item = new GraphPunctualChallenge();
        }


        public GraphPunctualChallengeBuilder( Reward item )
        {
            this.item = new GraphPunctualChallenge( item );
        }
    }
}
