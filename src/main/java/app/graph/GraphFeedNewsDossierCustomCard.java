/*
 * Mutable ContentCard2 holding a card's button, content type, id, image URL, message, title and
 * tracking id. Code outside this package can only obtain one by copying a ContentCard2 or through
 * the builder, because the no-arg constructor is package-private. Copying runs copyFrom, which
 * rebuilds the button as a FeedNewsActionButton and takes the six other values as-is. Setters
 * replace single fields by reference, and equals, hashCode and toString all cover the same seven
 * fields.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class GraphFeedNewsDossierCustomCard implements ContentCard2
{
    /**
     * Fields are package-private, so code in app.graph can read and write them without going
     * through the setters.
     */
    Notice button;
    NewsContentType contentType;
    String id;
    String imageUrl;
    String message;
    String title;
    String trackingId;

    public GraphFeedNewsDossierCustomCard( ContentCard2 copyFrom )
    {
        this();
        // copyFrom overwrites all seven fields; a null source throws NullPointerException at its
        // first getter.
        copyFrom( copyFrom );
    }


    public static GraphFeedNewsDossierCustomCardBuilder builder()
    {
        return new GraphFeedNewsDossierCustomCardBuilder();
    }


    public void copyFrom( Object copyFrom )
    {
        // The cast picks the ContentCard2 overload instead of recursing into this method; an
        // argument of any other type throws ClassCastException.
        copyFrom( (ContentCard2) copyFrom );
    }


    public Object newCopy()
    {
        return newCopyTyped();
    }


    public static GraphFeedNewsDossierCustomCardBuilder builder( ContentCard2 item )
    {
        // The builder works on a new instance copied from the given card.
        return new GraphFeedNewsDossierCustomCardBuilder( item );
    }


    public void copyFrom( ContentCard2 copyFrom )
    {
        // Only the button is wrapped, in a FeedNewsActionButton built from the source's button; a
        // null button stays null.
        this.button = ( copyFrom.getButton() == null ) ? null : new FeedNewsActionButton( copyFrom.getButton() );
        this.contentType = copyFrom.getContentType();
        this.id = copyFrom.getId();
        this.imageUrl = copyFrom.getImageUrl();
        this.message = copyFrom.getMessage();
        this.title = copyFrom.getTitle();
        this.trackingId = copyFrom.getTrackingId();
    }


    public GraphFeedNewsDossierCustomCard newCopyTyped()
    {
        return new GraphFeedNewsDossierCustomCard( this );
    }


    /**
     * Leaves every field null; the annotation silences the static-analysis warning about non-null
     * fields that this constructor does not set.
     */
    @SuppressFBWarnings( "NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR" )
    GraphFeedNewsDossierCustomCard()
    {
    }


    /**
     * Applies nothing and returns this so calls can be chained.
     */
    public GraphFeedNewsDossierCustomCard applyDefaults()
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
        // Exact class match is required, so subclasses and other ContentCard2 implementations
        // never compare equal.
        if( ( o == null ) || ( getClass() != o.getClass() ) )
        {
            return false;
        }
        final ContentCard2 that = (ContentCard2) o;
        if( getButton() != null ? !getButton().equals( that.getButton() ) : that.getButton() != null )
        {
            return false;
        }
        if( getContentType() != null ? !getContentType().equals( that.getContentType() ) : that.getContentType() != null )
        {
            return false;
        }
        if( getId() != null ? !getId().equals( that.getId() ) : that.getId() != null )
        {
            return false;
        }
        if( getImageUrl() != null ? !getImageUrl().equals( that.getImageUrl() ) : that.getImageUrl() != null )
        {
            return false;
        }
        if( getMessage() != null ? !getMessage().equals( that.getMessage() ) : that.getMessage() != null )
        {
            return false;
        }
        if( getTitle() != null ? !getTitle().equals( that.getTitle() ) : that.getTitle() != null )
        {
            return false;
        }
        return getTrackingId() != null ? getTrackingId().equals( that.getTrackingId() ) : that.getTrackingId() == null;
    }


    @Override
    public Notice getButton()
    {
        return button;
    }


    @Override
    public NewsContentType getContentType()
    {
        return contentType;
    }


    @Override
    public String getId()
    {
        return id;
    }


    @Override
    public String getImageUrl()
    {
        return imageUrl;
    }


    @Override
    public String getMessage()
    {
        return message;
    }


    @Override
    public String getTitle()
    {
        return title;
    }


    @Override
    public String getTrackingId()
    {
        return trackingId;
    }


    @Override
    public int hashCode()
    {
        // Folds the seven field hashes in equals order, treating null as 0 and wrapping on int
        // overflow. Example: with only id set, with hash h, the value reaches h at id, then four
        // more fields each multiply by 31, giving 923521h.
        int result = getButton() != null ? getButton().hashCode() : 0;
        result = 31 * result + ( getContentType() != null ? getContentType().hashCode() : 0 );
        result = 31 * result + ( getId() != null ? getId().hashCode() : 0 );
        result = 31 * result + ( getImageUrl() != null ? getImageUrl().hashCode() : 0 );
        result = 31 * result + ( getMessage() != null ? getMessage().hashCode() : 0 );
        result = 31 * result + ( getTitle() != null ? getTitle().hashCode() : 0 );
        result = 31 * result + ( getTrackingId() != null ? getTrackingId().hashCode() : 0 );
        return result;
    }


    /**
     * Stores the given button by reference, without the wrapping that copyFrom applies.
     */
    public void setButton( Notice button )
    {
        this.button = button;
    }


    public void setContentType( NewsContentType contentType )
    {
        this.contentType = contentType;
    }


    public void setId( String id )
    {
        this.id = id;
    }


    public void setImageUrl( String imageUrl )
    {
        this.imageUrl = imageUrl;
    }


    public void setMessage( String message )
    {
        this.message = message;
    }


    public void setTitle( String title )
    {
        this.title = title;
    }


    public void setTrackingId( String trackingId )
    {
        this.trackingId = trackingId;
    }


    @Override
    public String toString()
    {
        // Reads the fields directly; nulls print as null.
        return "GraphFeedNewsDossierCustomCard{" + "button=" + button + ", contentType=" + contentType + ", id=" + id + ", imageUrl=" + imageUrl + ", message=" + message + ", title=" + title + ", trackingId=" + trackingId + '}';
    }


    public static class GraphFeedNewsDossierCustomCardBuilder
    {
        private final GraphFeedNewsDossierCustomCard item;


        public GraphFeedNewsDossierCustomCardBuilder()
        {
            // The builder starts from an empty card made with the package-private constructor.
            item = new GraphFeedNewsDossierCustomCard();
        }


        public GraphFeedNewsDossierCustomCardBuilder( ContentCard2 item )
        {
            this.item = new GraphFeedNewsDossierCustomCard( item );
        }
    }
}
