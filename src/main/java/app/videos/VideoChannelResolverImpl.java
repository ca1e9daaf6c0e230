/*
 * Interprets a video's list of NamedValue tags. filterItems keeps hockey players and items whose
 * value has a known tag label. getItemTitle gives a player's display name or a localized tag
 * label. getChannelInfo picks the preferred item via findPreferredItem and maps the three featured
 * channel values to language-specific icons, falling back to a placeholder logo and a default
 * name.
 */
package app.videos;

import app.constants.LocalizedStringKey;
import app.deeplink2.LocaleUtils;
import app.graph.NamedValue;
import id.ImageResource;
import localization.LocalizedStringSource;
import com.annimon.stream.Stream;
import util.ListUtils;
import util.MapBuilder;
import app.deeplink2.ObjectUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class VideoChannelResolverImpl implements VideoChannelResolver {

    /**
     * Only these three values count as featured channels. Matching is case-sensitive, so
     * "mtlAroundTheCh" in the tag map below is not featured.
     */
    private static final List FEATURED_CHANNEL_KEYS = Arrays.asList("mtlAroundTheCH", "mtlOffTheIce", "mtlQuestions");

    /**
     * Maps an item's value to the key of its display label. A value missing from this map has no
     * title, so filterItems drops it unless the item is a hockey player.
     */
    private static final Map CHANNEL_TAGS_BY_KEY = MapBuilder.create()
        .put("ahl", LocalizedStringKey.TAG_AHL)
        .put("alumni", LocalizedStringKey.TAG_ALUMNI)
        .put("celebrations", LocalizedStringKey.TAG_CELEBRATIONS)
        .put("classicMoment", LocalizedStringKey.TAG_CLASSIC_MOMENT)
        .put("community", LocalizedStringKey.TAG_COMMUNITY)
        .put("extendedHighlights", LocalizedStringKey.TAG_EXTENDED_HIGHLIGHTS)
        .put("feature", LocalizedStringKey.TAG_FEATURE)
        .put("freeAgency", LocalizedStringKey.TAG_FREE_AGENCY)
        .put("gamePreview", LocalizedStringKey.TAG_GAME_PREVIEW)
        .put("gameRecap", LocalizedStringKey.TAG_GAME_RECAP)
        .put("highlight", LocalizedStringKey.TAG_HIGHLIGHT)
        .put("holiday", LocalizedStringKey.TAG_HOLIDAY)
        .put("international", LocalizedStringKey.TAG_INTERNATIONAL)
        .put("interviews", LocalizedStringKey.TAG_INTERVIEWS)
        .put("kids", LocalizedStringKey.TAG_KIDS)
        .put("lockerRoom", LocalizedStringKey.TAG_LOCKER_ROOM)
        .put("mascot", LocalizedStringKey.TAG_MASCOT)
        .put("mtlNews", LocalizedStringKey.TAG_MTL_NEWS)
        .put("playerFeature", LocalizedStringKey.TAG_PLAYER_FEATURE)
        .put("postgame", LocalizedStringKey.TAG_POSTGAME)
        .put("practice", LocalizedStringKey.TAG_PRACTICE)
        .put("pregame", LocalizedStringKey.TAG_PREGAME)
        .put("prospect", LocalizedStringKey.TAG_PROSPECT)
        .put("realTimeHighlight", LocalizedStringKey.TAG_REAL_TIME_HIGHLIGHT)
        .put("shortFeature", LocalizedStringKey.TAG_SHORT_FEATURE)
        .put("teamPreview", LocalizedStringKey.TAG_TEAM_PREVIEW)
        .put("teamRecap", LocalizedStringKey.TAG_TEAM_RECAP)
        .put("viral", LocalizedStringKey.TAG_VIRAL)
        .put("mtlAroundTheCH", LocalizedStringKey.VIDEO_AROUND_THE_CH_CHANNEL_NAME)
        .put("mtlOffTheIce", LocalizedStringKey.VIDEO_THE_LIGHTER_SIDE_CHANNEL_NAME)
        .put("mtlQuestions", LocalizedStringKey.VIDEO_THE_HOT_SEAT_CHANNEL_NAME)
        .put("hallOfFame", LocalizedStringKey.TAG_HALL_OF_FAME)
        .put("mothersDay", LocalizedStringKey.TAG_MOTHERS_DAY)
        .put("nhlAwards", LocalizedStringKey.TAG_NHL_AWARDS)
        .put("nhlCombine", LocalizedStringKey.TAG_NHL_COMBINE)
        .put("nhlDraft", LocalizedStringKey.TAG_NHL_DRAFT)
        .put("worldChampionship", LocalizedStringKey.TAG_WORLD_CHAMPIONSHIP)
        .put("worldJuniors", LocalizedStringKey.TAG_WORLD_JUNIORS)
        .put("mtlAroundTheCh", LocalizedStringKey.TAG_AROUND_THE_CH)
        .put("mtlAskAHab", LocalizedStringKey.TAG_ASK_A_HAB)
        .put("behindTheScenes", LocalizedStringKey.TAG_BEHIND_THE_SCENES)
        .build();

    // A featured channel wins over an external program
    private NamedValue findPreferredItem(List<NamedValue> items) {
        if (items == null) {
            return null;
        }
        // The first featured item in list order is returned before any external program, even if
        // an external program appears earlier in the list.
        NamedValue channelItem = Stream.of(items)
            .filter(item -> isMtlChannelItem(item))
            .findFirst()
            .orElse(null);
        if (channelItem != null) {
            return channelItem;
        }
        // With neither kind present, this returns null, and getChannelInfo then uses the
        // placeholder.
        return Stream.of(items)
            .filter(item -> isExternalProgram(item))
            .findFirst()
            .orElse(null);
    }

    private static boolean isMtlChannelItem(NamedValue item) {
        return FEATURED_CHANNEL_KEYS.contains(item.getValue());
    }

    private static boolean isExternalProgram(NamedValue item) {
        return ObjectUtils.areEqual(item.getType(), "external_program");
    }

    private boolean isRelevantItem(LocalizedStringSource localizedStringSource, NamedValue item) {
        // Hockey players are always kept, whether or not their value is in the tag map.
        boolean isHockeyPlayer = ObjectUtils.areEqual(item.getType(), "hockey_player");

        if (isHockeyPlayer) {
            return true;
        }

        // Other items are kept only when a localized label exists. A key whose localized string
        // comes back null also drops the item.
        String itemTitle = getItemTitle(item, localizedStringSource);
        if (itemTitle == null) {
            return false;
        }

        return true;
    }

    @Override
    public List filterItems(List<NamedValue> items, LocalizedStringSource localizedStringSource) {
        // A null list is passed through ListUtils.orEmpty before filtering, and the original order
        // of the kept items is preserved.
        return Stream.of(ListUtils.orEmpty(items))
                .filter(o -> this.isRelevantItem(localizedStringSource, o))
                .toList();
    }

    @Override
    public String getItemTitle(NamedValue item, LocalizedStringSource localizedStringSource) {
        if (item == null) {
            return null;
        }

        boolean isHockeyPlayer = ObjectUtils.areEqual(item.getType(), "hockey_player");
        if (isHockeyPlayer) {
            return item.getDisplayName();
        } else {
            // The lookup is by the item's value, not its type. For example, value "gameRecap"
            // resolves to TAG_GAME_RECAP whatever the item's type is.
            LocalizedStringKey channelTag = (LocalizedStringKey) CHANNEL_TAGS_BY_KEY.get(item.getValue());
            if (channelTag != null) {
                return localizedStringSource.getString(channelTag);
            }
            return null;
        }
    }

    @Override
    public ChannelInfo getChannelInfo(List<NamedValue> items, LocalizedStringSource localizedStringSource) {
        NamedValue emptyChannel = findPreferredItem(items);
        if (emptyChannel != null) {
            boolean isFrench = LocaleUtils.isFrenchLanguage(localizedStringSource);
            // An external-program item whose value is not one of the three featured cases matches
            // no branch and falls through to the placeholder.
            String type = emptyChannel.getValue();
            switch (type) {
                case "mtlOffTheIce":
                    return new ChannelInfo(
                            (isFrench) ? ImageResource.ICN_THE_LIGHTER_SIDE_FR : ImageResource.ICN_THE_LIGHTER_SIDE_EN,
                            LocalizedStringKey.VIDEO_THE_LIGHTER_SIDE_CHANNEL_NAME
                    );
                case "mtlQuestions":
                    return new ChannelInfo(
                            (isFrench) ? ImageResource.ICN_THE_HOT_SEAT_FR : ImageResource.ICN_THE_HOT_SEAT_EN,
                            LocalizedStringKey.VIDEO_THE_HOT_SEAT_CHANNEL_NAME
                    );
                case "mtlAroundTheCH":
                    return new ChannelInfo(
                            (isFrench) ? ImageResource.ICN_AROUND_THE_CH_FR : ImageResource.ICN_AROUND_THE_CH_EN,
                            LocalizedStringKey.VIDEO_AROUND_THE_CH_CHANNEL_NAME
                    );
            }
        }
        // This is reached when the list is null, has no preferred item, or the preferred item's
        // value is not featured.
        return new ChannelInfo(
                ImageResource.VIDEOS_CHANNEL_LOGO_PLACEHOLDER,
                LocalizedStringKey.VIDEO_DEFAULT_CHANNEL_NAME
        );
    }
}
