/*
 * Adds connected and loading flags, as Boolean objects, to a text model.
 */
package app.connections;

import app.model.state.TextModel;

public interface ConnectionState extends TextModel {
    Boolean isConnected();

    Boolean isLoading();
}
