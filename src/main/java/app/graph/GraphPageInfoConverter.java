/*
 * Static converters between GraphPaginationMeta and JSON objects keyed currentPage, nextPage,
 * previousPage, totalEntries and totalPages. toGraph takes a fresh object from the configured
 * storage factory and lets fillGraph write the five integers into it. fromGraph reads the same
 * five keys back into a GraphPagination.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

public abstract class GraphPageInfoConverter extends BodyOperation
{


    /**
     * Converts pagination data to a JsonObject.
     */
    public static JsonObject toGraph( GraphPaginationMeta item )
    {
        return fillGraph( item, ScratchConfiguration.getStorageFactory().createObject() );
    }


    /**
     * Writes pagination data into the given map writer.
     */
    public static JsonObject fillGraph( GraphPaginationMeta item, MapWriter m )
    {
        // The writer is checked before the item, so a null writer fails even when the item is
        // null; a null item then returns null and leaves m untouched.
        Preconditions.requireNonNull( m );
        if( item == null )
        {
            return null;
        }
        m.putInteger( "currentPage", item.getCurrentPage() );
        m.putInteger( "nextPage", item.getNextPage() );
        m.putInteger( "previousPage", item.getPreviousPage() );
        m.putInteger( "totalEntries", item.getTotalEntries() );
        m.putInteger( "totalPages", item.getTotalPages() );
        return m;
    }


    /**
     * Converts a JsonObject to pagination data.
     */
    public static GraphPaginationMeta fromGraph( JsonObject json )
    {
        if( json == null )
        {
            return null;
        }
        // The result is filled key by key, and applyDefaults is called only after all five setters
        // have run.
        final GraphPagination out = new GraphPagination();
        out.setCurrentPage( json.getInteger( "currentPage" ) );
        out.setNextPage( json.getInteger( "nextPage" ) );
        out.setPreviousPage( json.getInteger( "previousPage" ) );
        out.setTotalEntries( json.getInteger( "totalEntries" ) );
        out.setTotalPages( json.getInteger( "totalPages" ) );
        out.applyDefaults();
        return out;
    }

}
