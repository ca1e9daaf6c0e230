/*
 * Immutable pair holding a channel's icon tag and its localized name key. The constructor is
 * package-private, so only code in app.videos creates instances.
 */
package app.videos;

import app.constants.LocalizedStringKey;
import app.viewmodel2.Tag;

public class ChannelInfo {

    private final Tag icon;
    private final LocalizedStringKey channel;

    ChannelInfo(Tag icon, LocalizedStringKey channel) {
        this.icon = icon;
        this.channel = channel;
    }

    public Tag getIcon() {
        return icon;
    }

    public LocalizedStringKey getChannel() {
        return channel;
    }
}
