/*
 * Static converters between GraphTeamSeasonStats and JSON objects holding nested season,
 * statistics and team objects, in single and list form. Writing goes from toGraphList to toGraph
 * to fillGraph, which hands each nested part to its own converter. Reading goes from fromGraphList
 * to fromGraph, which builds a GoalieTeamSeasonStatistics from the three nested objects.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.DataList;
import app.json.DataListBuilder;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class GraphTeamSeasonConverter extends BodyOperation
{


    /**
     * Converts a list of team season statistics to a DataList.
     */
    public static DataList toGraphList( List list )
    {
        if( list == null )
        {
            return null;
        }
        final DataListBuilder builder = ScratchConfiguration.getStorageFactory().createArray();
        // The raw list is cast unchecked, so an element of another type throws ClassCastException
        // during iteration. A null element makes toGraph return null, and that null is passed to
        // builder.add.
        for( final GraphTeamSeasonStats item : (List<GraphTeamSeasonStats>) list )
        {
            builder.add( toGraph( item ) );
        }
        return builder;
    }


    /**
     * Converts team season statistics to a JsonObject.
     */
    public static JsonObject toGraph( GraphTeamSeasonStats item )
    {
        return fillGraph( item, ScratchConfiguration.getStorageFactory().createObject() );
    }


    /**
     * Writes team season statistics into the given map writer.
     */
    public static JsonObject fillGraph( GraphTeamSeasonStats item, MapWriter m )
    {
        // A null writer fails before the item check; a null item returns null and writes nothing.
        Preconditions.requireNonNull( m );
        if( item == null )
        {
            return null;
        }
        m.putObject( "season", SeasonRangeConverter.toGraph( item.getSeason() ) );
        m.putObject( "statistics", GoalieSeasonStatsMapper.toMap( item.getStatistics() ) );
        m.putObject( "team", TeamConverter.toJson( item.getTeam() ) );
        return m;
    }


    /**
     * Converts a DataList to a list of team season statistics.
     */
    public static List fromGraphList( DataList data )
    {
        if( data == null )
        {
            return null;
        }
        final List out = new ArrayList<GraphTeamSeasonStats>();
        for( int i = 0; i < data.size(); i++ )
        {
            out.add( fromGraph( data.get( i ) ) );
        }
        // The returned list is read-only, so add or set on it throws
        // UnsupportedOperationException; an empty DataList gives an empty list.
        return Collections.unmodifiableList( out );
    }


    /**
     * Converts a JsonObject to team season statistics.
     */
    public static GraphTeamSeasonStats fromGraph( JsonObject json )
    {
        if( json == null )
        {
            return null;
        }
        final GoalieTeamSeasonStatistics out = new GoalieTeamSeasonStatistics();
        out.setSeason( SeasonRangeConverter.fromGraph( json.getObject( "season" ) ) );
        out.setStatistics( GoalieSeasonStatsMapper.fromMap( json.getObject( "statistics" ) ) );
        out.setTeam( TeamConverter.fromJson( json.getObject( "team" ) ) );
        // applyDefaults is called only after all three setters have filled the result.
        out.applyDefaults();
        return out;
    }

}
