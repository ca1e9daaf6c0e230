/*
 * Request body carrying only the member's responses; RequestMapper writes them under "game".
 */
package app.postgame3;

import androidx.annotation.Nullable;

public interface PostGameRequest {
    ;


    @Nullable
    public PostGameResponses getResponses();
}
