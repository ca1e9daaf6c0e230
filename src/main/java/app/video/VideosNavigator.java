/*
 * Host the video list navigates through; navigate opens a route.
 */
package app.video;

import app.button.ResultHandler;
import app.route.Route;

public interface VideosNavigator
        extends ResultHandler
{
    void navigate(Route route);
}
