/*
 * Builds a video pre-roll ad request URL for the pubads.g.doubleclick.net endpoint, wrapped in a
 * CDATA section for embedding in markup. The query parameters are fixed except for the localized
 * ad unit id and the encoded video URL.
 */
package app.videos;

import app.constants.LocalizedStringKey;
import localization.LocalizedStringSource;
import util.StringUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class AdTagBuilderImpl implements AdTagBuilder {

    private static String formatEntry(Map.Entry mapElement) {
        // The casts assume that every key and value is a String, which holds for all entries put
        // in buildAdTagUrl.
        return ((String)mapElement.getKey()) + "=" + ((String)mapElement.getValue());
    }

    @Override
    public String buildAdTagUrl(String videoUrl, LocalizedStringSource localizedStringSource) {
        String adUnitId = localizedStringSource.getString(LocalizedStringKey.AD_UNIT_ID_PREROLL);

        // LinkedHashMap keeps insertion order, so the parameters appear in the query exactly in
        // the order they are put below.
        Map tagMap = new LinkedHashMap();
        tagMap.put("iu", adUnitId);
        tagMap.put("sz", "640x480");
        tagMap.put("gdfp_req", "1");
        tagMap.put("output", "vast");
        tagMap.put("unviewed_position_start", "1");
        tagMap.put("env", "vp");
        // url and description_url are encoded as query values.
        String encodedUrl = StringUtils.encode(videoUrl);
        tagMap.put("url", encodedUrl);
        tagMap.put("description_url", encodedUrl);

        return "<![CDATA[https://pubads.g.doubleclick.net/gampad/ads?"
                + (String) tagMap.entrySet().stream().map(entry -> formatEntry((Map.Entry) entry)).collect(Collectors.joining("&")) + "]]>";
    }
}
