/*
 * Contract for filtering video tag items, titling them and choosing a channel icon and name from
 * them, with text localized through the given source.
 */
package app.videos;

import app.graph.NamedValue;
import localization.LocalizedStringSource;

import java.util.List;

public interface VideoChannelResolver {
    List filterItems(List<NamedValue> items, LocalizedStringSource localizedStringSource);

    String getItemTitle(NamedValue item, LocalizedStringSource localizedStringSource);

    ChannelInfo getChannelInfo(List<NamedValue> items, LocalizedStringSource localizedStringSource);
}
