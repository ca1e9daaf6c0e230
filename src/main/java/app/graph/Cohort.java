/*
 * Serializable contract exposing a cohort's external identifier and display name.
 */
package app.graph;

import java.io.Serializable;

public interface Cohort
    extends Serializable
{


    String getExternalId();

    String getName();



}
