/*
 * Mutable ContentItem3 feed card holding up to eight optional nested parts (article, custom card,
 * dossier article, dossier custom card, dossier video, game, predictor statistics, video), plus a
 * tracking id and a content type. Instances start empty, through the public no-arg constructor or
 * the builder, or are made from any ContentItem3 through the copy constructor. The copy
 * constructor runs copyFrom, which rebuilds each nested part as a concrete class. Setters then
 * replace single fields by reference. equals, hashCode and toString all cover the same ten fields,
 * so items with matching field values compare equal and hash alike.
 */
package app.graph;

public class GraphFeedCardItem implements ContentItem3 {
    
    /**
     * The article.
     */
    Article article;
    
    /**
     * The custom.
     */
    ContentCard custom;
    
    /**
     * The dossier article.
     */
    ContentSummary dossierArticle;
    
    /**
     * The dossier custom card.
     */
    ContentCard2 dossierCustomCard;
    
    /**
     * The dossier video.
     */
    ContentItem dossierVideo;
    
    /**
     * The game.
     */
    Game game;
    
    /**
     * The predictor statistics.
     */
    PredictorGame predictorStatistics;
    
    /**
     * The tracking id.
     */
    String trackingId;
    
    /**
     * The type.
     */
    ContentType type;
    
    /**
     * The video.
     */
    Video video;


    /**
     * Constructs a new object, copying all values from the given instance.
     *
     * @param copyFrom Instance containing all values to use during construction.
     */
    public GraphFeedCardItem(ContentItem3 copyFrom) {
        // this() runs first, then copyFrom overwrites every one of the ten fields from the source;
        // a null source fails with NullPointerException at its first getter call.
        this();
        copyFrom( copyFrom );
    }

    
    /**
     * Builder.
     *
     * @return the graph feed card item builder
     */
    public static GraphFeedCardItemBuilder builder() {
        // Every field of the builder's item is null until set.
        return new GraphFeedCardItemBuilder();
    }


    public void copyFrom( Object copyFrom) {
        // The cast selects the ContentItem3 overload; without it this call would resolve to itself
        // and recurse until StackOverflowError. An argument that is not a ContentItem3 throws
        // ClassCastException.
        copyFrom( (ContentItem3) copyFrom );
    }

    
    public Object newCopy() {
        // Untyped form of newCopyTyped, returning a new instance built by the copy constructor.
        return newCopyTyped();
    }

    
    /**
     * Builder.
     *
     * @param item the item
     * @return the graph feed card item builder
     */
    public static GraphFeedCardItemBuilder builder( ContentItem3 item ) {
        // The builder works on a new instance made by the copy constructor, so reassigning its
        // fields leaves the argument's fields as they were.
        return new GraphFeedCardItemBuilder(item);
    }

    public void copyFrom( ContentItem3 copyFrom ) {
        // Each nested part is rebuilt with a concrete class's constructor, so the stored field
        // always has that class at runtime whatever implementation the source used. A null part
        // stays null and no constructor runs. For example, a source whose getGame() returns null
        // and getVideo() returns a value leaves game null and video a FeedNewsVideo.
        this.article = ( copyFrom.getArticle() == null ) ? null : new NewsArticle( copyFrom.getArticle() );
        this.custom = ( copyFrom.getCustom() == null ) ? null : new NewsFeedItem( copyFrom.getCustom() );
        this.dossierArticle = ( copyFrom.getDossierArticle() == null ) ? null : new FeedNewsArticleImpl( copyFrom.getDossierArticle() );
        this.dossierCustomCard = ( copyFrom.getDossierCustomCard() == null ) ? null : new GraphFeedNewsDossierCustomCard( copyFrom.getDossierCustomCard() );
        this.dossierVideo = ( copyFrom.getDossierVideo() == null ) ? null : new NewsDossierVideo( copyFrom.getDossierVideo() );
        this.game = ( copyFrom.getGame() == null ) ? null : new GraphFeedHockeyGame( copyFrom.getGame() );
        this.predictorStatistics = ( copyFrom.getPredictorStatistics() == null ) ? null : new GraphFeedPredictorStatisticsCard( copyFrom.getPredictorStatistics() );
        // The tracking id and the type are assigned as-is, with no wrapping.
        this.trackingId = copyFrom.getTrackingId();
        this.type = copyFrom.getType();
        this.video = ( copyFrom.getVideo() == null ) ? null : new FeedNewsVideo( copyFrom.getVideo() );
    }

    
    public GraphFeedCardItem newCopyTyped() {
        return new GraphFeedCardItem( this );
    }
    
    
    /**
     * Instantiates a new graph feed card item.
     */
    public GraphFeedCardItem() {
    }

    
    /**
     * No defaults are applied; the item is returned unchanged so calls can be chained.
     */
    public GraphFeedCardItem applyDefaults() {
        return this;
    }


    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals( Object o ) {
        if( this == o ) {
            return true;
        }
        // Comparing getClass means a subclass instance or another ContentItem3 implementation
        // never equals this item, which keeps equals symmetric.
        if( ( o == null ) || ( getClass() != o.getClass() ) ) {
            return false;
        }
        
        // The cast cannot fail because o has this exact class here. Fields are then compared
        // null-safely in declaration order, returning false at the first mismatch; two nulls count
        // as equal.
        final ContentItem3 that = (ContentItem3) o;
        if( getArticle() != null ? !getArticle().equals( that.getArticle() ) : that.getArticle() != null ) {
            return false;
        }
        if( getCustom() != null ? !getCustom().equals( that.getCustom() ) : that.getCustom() != null ) {
            return false;
        }
        if( getDossierArticle() != null ? !getDossierArticle().equals( that.getDossierArticle() ) : that.getDossierArticle() != null ) {
            return false;
        }
        if( getDossierCustomCard() != null ? !getDossierCustomCard().equals( that.getDossierCustomCard() ) : that.getDossierCustomCard() != null ) {
            return false;
        }
        if( getDossierVideo() != null ? !getDossierVideo().equals( that.getDossierVideo() ) : that.getDossierVideo() != null ) {
            return false;
        }
        if( getGame() != null ? !getGame().equals( that.getGame() ) : that.getGame() != null ) {
            return false;
        }
        if( getPredictorStatistics() != null ? !getPredictorStatistics().equals( that.getPredictorStatistics() ) : that.getPredictorStatistics() != null ) {
            return false;
        }
        if( getTrackingId() != null ? !getTrackingId().equals( that.getTrackingId() ) : that.getTrackingId() != null ) {
            return false;
        }
        if( getType() != null ? !getType().equals( that.getType() ) : that.getType() != null ) {
            return false;
        }
        // The last field's comparison gives the result directly.
        return getVideo() != null ? getVideo().equals( that.getVideo() ) : that.getVideo() == null;
    }


    /* (non-Javadoc)
     * @see app.graph.ContentItem3#getArticle()
     */
    @Override
    public Article getArticle() {
        return article;
    }


    /* (non-Javadoc)
     * @see app.graph.ContentItem3#getCustom()
     */
    @Override
    public ContentCard getCustom() {
        return custom;
    }


    /* (non-Javadoc)
     * @see app.graph.ContentItem3#getDossierArticle()
     */
    @Override
    public ContentSummary getDossierArticle() {
        return dossierArticle;
    }


    /* (non-Javadoc)
     * @see app.graph.ContentItem3#getDossierCustomCard()
     */
    @Override
    public ContentCard2 getDossierCustomCard() {
        return dossierCustomCard;
    }


    /* (non-Javadoc)
     * @see app.graph.ContentItem3#getDossierVideo()
     */
    @Override
    public ContentItem getDossierVideo() {
        return dossierVideo;
    }


    /* (non-Javadoc)
     * @see app.graph.ContentItem3#getGame()
     */
    @Override
    public Game getGame() {
        return game;
    }


    /* (non-Javadoc)
     * @see app.graph.ContentItem3#getPredictorStatistics()
     */
    @Override
    public PredictorGame getPredictorStatistics() {
        return predictorStatistics;
    }


    /* (non-Javadoc)
     * @see app.graph.ContentItem3#getTrackingId()
     */
    @Override
    public String getTrackingId() {
        return trackingId;
    }


    /* (non-Javadoc)
     * @see app.graph.ContentItem3#getType()
     */
    @Override
    public ContentType getType() {
        return type;
    }


    /* (non-Javadoc)
     * @see app.graph.ContentItem3#getVideo()
     */
    @Override
    public Video getVideo() {
        return video;
    }


    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Combines the ten field hashes in the same order equals compares them, with null counting
        // as 0 and int overflow wrapping. Example: with only trackingId set, with hash h, the
        // result reaches h at that field, then is multiplied by 31 for type and again for video,
        // giving 961h.
        int result = getArticle() != null ? getArticle().hashCode() : 0;
        result = 31 * result + ( getCustom() != null ? getCustom().hashCode() : 0 );
        result = 31 * result + ( getDossierArticle() != null ? getDossierArticle().hashCode() : 0 );
        result = 31 * result + ( getDossierCustomCard() != null ? getDossierCustomCard().hashCode() : 0 );
        result = 31 * result + ( getDossierVideo() != null ? getDossierVideo().hashCode() : 0 );
        result = 31 * result + ( getGame() != null ? getGame().hashCode() : 0 );
        result = 31 * result + ( getPredictorStatistics() != null ? getPredictorStatistics().hashCode() : 0 );
        result = 31 * result + ( getTrackingId() != null ? getTrackingId().hashCode() : 0 );
        result = 31 * result + ( getType() != null ? getType().hashCode() : 0 );
        result = 31 * result + ( getVideo() != null ? getVideo().hashCode() : 0 );
        return result;
    }


    /**
     * Stores the argument by reference; unlike copyFrom, no concrete-class wrapper is built, so
     * the item keeps the same object the caller passed.
     */
    public void setArticle( Article article ) {
        this.article = article;
    }


    public void setCustom( ContentCard custom ) {
        this.custom = custom;
    }


    public void setDossierArticle( ContentSummary dossierArticle ) {
        this.dossierArticle = dossierArticle;
    }


    public void setDossierCustomCard( ContentCard2 dossierCustomCard ) {
        this.dossierCustomCard = dossierCustomCard;
    }


    public void setDossierVideo( ContentItem dossierVideo ) {
        this.dossierVideo = dossierVideo;
    }


    public void setGame( Game game ) {
        this.game = game;
    }


    public void setPredictorStatistics( PredictorGame predictorStatistics ) {
        this.predictorStatistics = predictorStatistics;
    }


    public void setTrackingId( String trackingId ) {
        this.trackingId = trackingId;
    }


    public void setType( ContentType type ) {
        this.type = type;
    }


    public void setVideo( Video video ) {
        this.video = video;
    }


    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Reads the fields directly; a null field prints as null and nested parts print through
        // their own toString.
        return "GraphFeedCardItem{" + "article=" + article + ", custom=" + custom + ", dossierArticle=" + dossierArticle + ", dossierCustomCard=" + dossierCustomCard + ", dossierVideo=" + dossierVideo + ", game=" + game + ", predictorStatistics=" + predictorStatistics + ", trackingId=" + trackingId + ", type=" + type + ", video=" + video + '}';
    }


    /**
     * Builds instances of type {@link GraphFeedCardItem GraphFeedCardItem}.
     */
    public static class GraphFeedCardItemBuilder {


        /** The item. */
        private final GraphFeedCardItem item;

        
        /**
         * Instantiates a new graph feed card item builder.
         */
        public GraphFeedCardItemBuilder() {
            // The builder starts from an empty item made with the no-arg constructor.
            item = new GraphFeedCardItem();
        }

        
        /**
         * Instantiates a new graph feed card item builder.
         *
         * @param item the item
         */
        public GraphFeedCardItemBuilder( ContentItem3 item ) {
            // A null argument fails here with NullPointerException inside copyFrom.
            this.item = new GraphFeedCardItem( item );
        }
    }
}
