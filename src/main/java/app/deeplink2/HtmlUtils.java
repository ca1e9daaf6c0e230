/*
 * Static text helpers that decode HTML character references into chars, match strings
 * case-insensitively with '*' wildcards in both directions, round a ratio to a percent string,
 * tidy whitespace, and build CacheKey objects from LocalizedStringKey constants for lookups in a
 * LocalizedStringSource. Named references are resolved through a name-to-char table that the
 * static initializer fills once and that decodeHtmlEntities only reads afterwards. formatIndexed
 * chains indexedKey into the string source, and matchesAnyValue runs keyMatches over every
 * constant. No method keeps state between calls, so the order of calls does not matter.
 */
package app.deeplink2;

import app.constants.LocalizedStringKey;
import localization.CacheKey;
import localization.LocalizedStringSource;
import com.annimon.stream.Stream;
import util.StringUtils;
import java.util.HashMap;
import java.util.StringTokenizer;

/**
 * Abstract with only static members, so callers use it through static calls and it cannot be
 * instantiated itself.
 */
public abstract class HtmlUtils {

    /**
     * Raw map from an entity name, without the leading '&' and trailing ';', to the Character it
     * decodes to. Keys are case-sensitive, so names such as "Agrave" and "agrave" are separate
     * entries.
     */
    private static final HashMap ENTITIES;

    static {
        // Filled once while the class initialises; nothing outside this block writes to the map,
        // so decodeHtmlEntities only reads it. Each value is a char cast from an int code, and
        // every code here fits in 16 bits, so one Character holds it.
        ENTITIES = new HashMap();

        // Entry order has no effect because HashMap lookups go by key only, so new names can be
        // added anywhere in this block; a repeated key would replace the earlier value.
        ENTITIES.put("quot", Character.valueOf((char) 34));
        ENTITIES.put("amp", Character.valueOf((char) 38));
        ENTITIES.put("lt", Character.valueOf((char) 60));
        ENTITIES.put("gt", Character.valueOf((char) 62));

        ENTITIES.put("nbsp", Character.valueOf((char) 160));
        ENTITIES.put("iexcl", Character.valueOf((char) 161));
        ENTITIES.put("cent", Character.valueOf((char) 162));
        ENTITIES.put("pound", Character.valueOf((char) 163));
        ENTITIES.put("curren", Character.valueOf((char) 164));
        ENTITIES.put("yen", Character.valueOf((char) 165));
        ENTITIES.put("brvbar", Character.valueOf((char) 166));
        ENTITIES.put("sect", Character.valueOf((char) 167));
        ENTITIES.put("uml", Character.valueOf((char) 168));
        ENTITIES.put("copy", Character.valueOf((char) 169));
        ENTITIES.put("ordf", Character.valueOf((char) 170));
        ENTITIES.put("laquo", Character.valueOf((char) 171));
        ENTITIES.put("not", Character.valueOf((char) 172));
        ENTITIES.put("shy", Character.valueOf((char) 173));
        ENTITIES.put("reg", Character.valueOf((char) 174));
        ENTITIES.put("macr", Character.valueOf((char) 175));
        ENTITIES.put("deg", Character.valueOf((char) 176));
        ENTITIES.put("plusmn", Character.valueOf((char) 177));
        ENTITIES.put("sup2", Character.valueOf((char) 178));
        ENTITIES.put("sup3", Character.valueOf((char) 179));
        ENTITIES.put("acute", Character.valueOf((char) 180));
        ENTITIES.put("micro", Character.valueOf((char) 181));
        ENTITIES.put("para", Character.valueOf((char) 182));
        ENTITIES.put("middot", Character.valueOf((char) 183));
        ENTITIES.put("cedil", Character.valueOf((char) 184));
        ENTITIES.put("sup1", Character.valueOf((char) 185));
        ENTITIES.put("ordm", Character.valueOf((char) 186));
        ENTITIES.put("raquo", Character.valueOf((char) 187));
        ENTITIES.put("frac14", Character.valueOf((char) 188));
        ENTITIES.put("frac12", Character.valueOf((char) 189));
        ENTITIES.put("frac34", Character.valueOf((char) 190));
        ENTITIES.put("iquest", Character.valueOf((char) 191));
        ENTITIES.put("Agrave", Character.valueOf((char) 192));
        ENTITIES.put("Aacute", Character.valueOf((char) 193));
        ENTITIES.put("Acirc", Character.valueOf((char) 194));
        ENTITIES.put("Atilde", Character.valueOf((char) 195));
        ENTITIES.put("Auml", Character.valueOf((char) 196));
        ENTITIES.put("Aring", Character.valueOf((char) 197));
        ENTITIES.put("AElig", Character.valueOf((char) 198));
        ENTITIES.put("Ccedil", Character.valueOf((char) 199));
        ENTITIES.put("Egrave", Character.valueOf((char) 200));
        ENTITIES.put("Eacute", Character.valueOf((char) 201));
        ENTITIES.put("Ecirc", Character.valueOf((char) 202));
        ENTITIES.put("Euml", Character.valueOf((char) 203));
        ENTITIES.put("Igrave", Character.valueOf((char) 204));
        ENTITIES.put("Iacute", Character.valueOf((char) 205));
        ENTITIES.put("Icirc", Character.valueOf((char) 206));
        ENTITIES.put("Iuml", Character.valueOf((char) 207));
        ENTITIES.put("ETH", Character.valueOf((char) 208));
        ENTITIES.put("Ntilde", Character.valueOf((char) 209));
        ENTITIES.put("Ograve", Character.valueOf((char) 210));
        ENTITIES.put("Oacute", Character.valueOf((char) 211));
        ENTITIES.put("Ocirc", Character.valueOf((char) 212));
        ENTITIES.put("Otilde", Character.valueOf((char) 213));
        ENTITIES.put("Ouml", Character.valueOf((char) 214));
        ENTITIES.put("times", Character.valueOf((char) 215));
        ENTITIES.put("Oslash", Character.valueOf((char) 216));
        ENTITIES.put("Ugrave", Character.valueOf((char) 217));
        ENTITIES.put("Uacute", Character.valueOf((char) 218));
        ENTITIES.put("Ucirc", Character.valueOf((char) 219));
        ENTITIES.put("Uuml", Character.valueOf((char) 220));
        ENTITIES.put("Yacute", Character.valueOf((char) 221));
        ENTITIES.put("THORN", Character.valueOf((char) 222));
        ENTITIES.put("szlig", Character.valueOf((char) 223));
        ENTITIES.put("agrave", Character.valueOf((char) 224));
        ENTITIES.put("aacute", Character.valueOf((char) 225));
        ENTITIES.put("acirc", Character.valueOf((char) 226));
        ENTITIES.put("atilde", Character.valueOf((char) 227));
        ENTITIES.put("auml", Character.valueOf((char) 228));
        ENTITIES.put("aring", Character.valueOf((char) 229));
        ENTITIES.put("aelig", Character.valueOf((char) 230));
        ENTITIES.put("ccedil", Character.valueOf((char) 231));
        ENTITIES.put("egrave", Character.valueOf((char) 232));
        ENTITIES.put("eacute", Character.valueOf((char) 233));
        ENTITIES.put("ecirc", Character.valueOf((char) 234));
        ENTITIES.put("euml", Character.valueOf((char) 235));
        ENTITIES.put("igrave", Character.valueOf((char) 236));
        ENTITIES.put("iacute", Character.valueOf((char) 237));
        ENTITIES.put("icirc", Character.valueOf((char) 238));
        ENTITIES.put("iuml", Character.valueOf((char) 239));
        ENTITIES.put("eth", Character.valueOf((char) 240));
        ENTITIES.put("ntilde", Character.valueOf((char) 241));
        ENTITIES.put("ograve", Character.valueOf((char) 242));
        ENTITIES.put("oacute", Character.valueOf((char) 243));
        ENTITIES.put("ocirc", Character.valueOf((char) 244));
        ENTITIES.put("otilde", Character.valueOf((char) 245));
        ENTITIES.put("ouml", Character.valueOf((char) 246));
        ENTITIES.put("divide", Character.valueOf((char) 247));
        ENTITIES.put("oslash", Character.valueOf((char) 248));
        ENTITIES.put("ugrave", Character.valueOf((char) 249));
        ENTITIES.put("uacute", Character.valueOf((char) 250));
        ENTITIES.put("ucirc", Character.valueOf((char) 251));
        ENTITIES.put("uuml", Character.valueOf((char) 252));
        ENTITIES.put("yacute", Character.valueOf((char) 253));
        ENTITIES.put("thorn", Character.valueOf((char) 254));
        ENTITIES.put("yuml", Character.valueOf((char) 255));
        ENTITIES.put("OElig", Character.valueOf((char) 338));
        ENTITIES.put("oelig", Character.valueOf((char) 339));
        ENTITIES.put("Scaron", Character.valueOf((char) 352));
        ENTITIES.put("scaron", Character.valueOf((char) 353));
        ENTITIES.put("Yuml", Character.valueOf((char) 376));
        ENTITIES.put("fnof", Character.valueOf((char) 402));

        ENTITIES.put("circ", Character.valueOf((char) 710));
        ENTITIES.put("tilde", Character.valueOf((char) 732));

        ENTITIES.put("Alpha", Character.valueOf((char) 913));
        ENTITIES.put("Beta", Character.valueOf((char) 914));
        ENTITIES.put("Gamma", Character.valueOf((char) 915));
        ENTITIES.put("Delta", Character.valueOf((char) 916));
        ENTITIES.put("Epsilon", Character.valueOf((char) 917));
        ENTITIES.put("Zeta", Character.valueOf((char) 918));
        ENTITIES.put("Eta", Character.valueOf((char) 919));
        ENTITIES.put("Theta", Character.valueOf((char) 920));
        ENTITIES.put("Iota", Character.valueOf((char) 921));
        ENTITIES.put("Kappa", Character.valueOf((char) 922));
        ENTITIES.put("Lambda", Character.valueOf((char) 923));
        ENTITIES.put("Mu", Character.valueOf((char) 924));
        ENTITIES.put("Nu", Character.valueOf((char) 925));
        ENTITIES.put("Xi", Character.valueOf((char) 926));
        ENTITIES.put("Omicron", Character.valueOf((char) 927));
        ENTITIES.put("Pi", Character.valueOf((char) 928));
        ENTITIES.put("Rho", Character.valueOf((char) 929));

        ENTITIES.put("Sigma", Character.valueOf((char) 931));
        ENTITIES.put("Tau", Character.valueOf((char) 932));
        ENTITIES.put("Upsilon", Character.valueOf((char) 933));
        ENTITIES.put("Phi", Character.valueOf((char) 934));
        ENTITIES.put("Chi", Character.valueOf((char) 935));
        ENTITIES.put("Psi", Character.valueOf((char) 936));
        ENTITIES.put("Omega", Character.valueOf((char) 937));

        ENTITIES.put("alpha", Character.valueOf((char) 945));
        ENTITIES.put("beta", Character.valueOf((char) 946));
        ENTITIES.put("gamma", Character.valueOf((char) 947));
        ENTITIES.put("delta", Character.valueOf((char) 948));
        ENTITIES.put("epsilon", Character.valueOf((char) 949));
        ENTITIES.put("zeta", Character.valueOf((char) 950));
        ENTITIES.put("eta", Character.valueOf((char) 951));
        ENTITIES.put("theta", Character.valueOf((char) 952));
        ENTITIES.put("iota", Character.valueOf((char) 953));
        ENTITIES.put("kappa", Character.valueOf((char) 954));
        ENTITIES.put("lambda", Character.valueOf((char) 955));
        ENTITIES.put("mu", Character.valueOf((char) 956));
        ENTITIES.put("nu", Character.valueOf((char) 957));
        ENTITIES.put("xi", Character.valueOf((char) 958));
        ENTITIES.put("omicron", Character.valueOf((char) 959));
        ENTITIES.put("pi", Character.valueOf((char) 960));
        ENTITIES.put("rho", Character.valueOf((char) 961));
        ENTITIES.put("sigmaf", Character.valueOf((char) 962));
        ENTITIES.put("sigma", Character.valueOf((char) 963));
        ENTITIES.put("tau", Character.valueOf((char) 964));
        ENTITIES.put("upsilon", Character.valueOf((char) 965));
        ENTITIES.put("phi", Character.valueOf((char) 966));
        ENTITIES.put("chi", Character.valueOf((char) 967));
        ENTITIES.put("psi", Character.valueOf((char) 968));
        ENTITIES.put("omega", Character.valueOf((char) 969));
        ENTITIES.put("thetasym", Character.valueOf((char) 977));
        ENTITIES.put("upsih", Character.valueOf((char) 978));
        ENTITIES.put("piv", Character.valueOf((char) 982));

        ENTITIES.put("ensp", Character.valueOf((char) 8194));
        ENTITIES.put("emsp", Character.valueOf((char) 8195));
        ENTITIES.put("thinsp", Character.valueOf((char) 8201));
        ENTITIES.put("zwnj", Character.valueOf((char) 8204));
        ENTITIES.put("zwj", Character.valueOf((char) 8205));
        ENTITIES.put("lrm", Character.valueOf((char) 8206));
        ENTITIES.put("rlm", Character.valueOf((char) 8207));
        ENTITIES.put("ndash", Character.valueOf((char) 8211));
        ENTITIES.put("mdash", Character.valueOf((char) 8212));
        ENTITIES.put("lsquo", Character.valueOf((char) 8216));
        ENTITIES.put("rsquo", Character.valueOf((char) 8217));
        ENTITIES.put("sbquo", Character.valueOf((char) 8218));
        ENTITIES.put("ldquo", Character.valueOf((char) 8220));
        ENTITIES.put("rdquo", Character.valueOf((char) 8221));
        ENTITIES.put("bdquo", Character.valueOf((char) 8222));
        ENTITIES.put("dagger", Character.valueOf((char) 8224));
        ENTITIES.put("Dagger", Character.valueOf((char) 8225));
        ENTITIES.put("bull", Character.valueOf((char) 8226));
        ENTITIES.put("hellip", Character.valueOf((char) 8230));
        ENTITIES.put("permil", Character.valueOf((char) 8240));
        ENTITIES.put("prime", Character.valueOf((char) 8242));
        ENTITIES.put("Prime", Character.valueOf((char) 8243));
        ENTITIES.put("lsaquo", Character.valueOf((char) 8249));
        ENTITIES.put("rsaquo", Character.valueOf((char) 8250));
        ENTITIES.put("oline", Character.valueOf((char) 8254));
        ENTITIES.put("frasl", Character.valueOf((char) 8260));
        ENTITIES.put("euro", Character.valueOf((char) 8364));
        ENTITIES.put("image", Character.valueOf((char) 8465));
        ENTITIES.put("weierp", Character.valueOf((char) 8472));
        ENTITIES.put("real", Character.valueOf((char) 8476));
        ENTITIES.put("trade", Character.valueOf((char) 8482));
        ENTITIES.put("alefsym", Character.valueOf((char) 8501));
        ENTITIES.put("larr", Character.valueOf((char) 8592));
        ENTITIES.put("uarr", Character.valueOf((char) 8593));
        ENTITIES.put("rarr", Character.valueOf((char) 8594));
        ENTITIES.put("darr", Character.valueOf((char) 8595));
        ENTITIES.put("harr", Character.valueOf((char) 8596));
        ENTITIES.put("crarr", Character.valueOf((char) 8629));
        ENTITIES.put("lArr", Character.valueOf((char) 8656));
        ENTITIES.put("uArr", Character.valueOf((char) 8657));
        ENTITIES.put("rArr", Character.valueOf((char) 8658));
        ENTITIES.put("dArr", Character.valueOf((char) 8659));
        ENTITIES.put("hArr", Character.valueOf((char) 8660));
        ENTITIES.put("forall", Character.valueOf((char) 8704));
        ENTITIES.put("part", Character.valueOf((char) 8706));
        ENTITIES.put("exist", Character.valueOf((char) 8707));
        ENTITIES.put("empty", Character.valueOf((char) 8709));
        ENTITIES.put("nabla", Character.valueOf((char) 8711));
        ENTITIES.put("isin", Character.valueOf((char) 8712));
        ENTITIES.put("notin", Character.valueOf((char) 8713));
        ENTITIES.put("ni", Character.valueOf((char) 8715));
        ENTITIES.put("prod", Character.valueOf((char) 8719));

        ENTITIES.put("sum", Character.valueOf((char) 8721));

        ENTITIES.put("minus", Character.valueOf((char) 8722));
        ENTITIES.put("lowast", Character.valueOf((char) 8727));
        ENTITIES.put("radic", Character.valueOf((char) 8730));
        ENTITIES.put("prop", Character.valueOf((char) 8733));
        ENTITIES.put("infin", Character.valueOf((char) 8734));
        ENTITIES.put("ang", Character.valueOf((char) 8736));
        ENTITIES.put("and", Character.valueOf((char) 8743));
        ENTITIES.put("or", Character.valueOf((char) 8744));

        ENTITIES.put("cap", Character.valueOf((char) 8745));
        ENTITIES.put("cup", Character.valueOf((char) 8746));
        ENTITIES.put("int", Character.valueOf((char) 8747));
        ENTITIES.put("there4", Character.valueOf((char) 8756));
        ENTITIES.put("sim", Character.valueOf((char) 8764));
        ENTITIES.put("cong", Character.valueOf((char) 8773));
        ENTITIES.put("asymp", Character.valueOf((char) 8776));
        ENTITIES.put("ne", Character.valueOf((char) 8800));
        ENTITIES.put("equiv", Character.valueOf((char) 8801));
        ENTITIES.put("le", Character.valueOf((char) 8804));
        ENTITIES.put("ge", Character.valueOf((char) 8805));
        ENTITIES.put("sub", Character.valueOf((char) 8834));
        ENTITIES.put("sup", Character.valueOf((char) 8835));
        ENTITIES.put("nsub", Character.valueOf((char) 8836));
        ENTITIES.put("sube", Character.valueOf((char) 8838));
        ENTITIES.put("supe", Character.valueOf((char) 8839));
        ENTITIES.put("oplus", Character.valueOf((char) 8853));
        ENTITIES.put("otimes", Character.valueOf((char) 8855));
        ENTITIES.put("perp", Character.valueOf((char) 8869));
        ENTITIES.put("sdot", Character.valueOf((char) 8901));
        ENTITIES.put("lceil", Character.valueOf((char) 8968));
        ENTITIES.put("rceil", Character.valueOf((char) 8969));
        ENTITIES.put("lfloor", Character.valueOf((char) 8970));
        ENTITIES.put("rfloor", Character.valueOf((char) 8971));
        ENTITIES.put("lang", Character.valueOf((char) 9001));
        ENTITIES.put("rang", Character.valueOf((char) 9002));
        ENTITIES.put("loz", Character.valueOf((char) 9674));
        ENTITIES.put("spades", Character.valueOf((char) 9824));
        ENTITIES.put("clubs", Character.valueOf((char) 9827));
        ENTITIES.put("hearts", Character.valueOf((char) 9829));
        ENTITIES.put("diams", Character.valueOf((char) 9830));
    }

    /**
     * Matches on the plain key strings only, so a CacheKey of any class counts when its key()
     * equals the constant's; a null key.key() gives false because String.equals(null) is false.
     */
    private static boolean keyMatches(CacheKey key, LocalizedStringKey constant) {
        return constant.key().equals(key.key());
    }

    /**
     * Case-insensitive match where '*' acts as a wildcard in either argument, tried both ways so
     * the caller need not know which side holds the pattern. Returns false when either string is
     * empty as judged by StringUtils.isEmpty.
     */
    public static boolean matchesWildcard(String textValue, String regex) {
        boolean result = false;

        if (!StringUtils.isEmpty(textValue) && !StringUtils.isEmpty(regex)) {
            // Each run of '*' becomes ".+", which needs at least one char, so "ne*" matches "news"
            // but not "ne". Other regex metacharacters are not escaped and keep their regex
            // meaning, and a string that is not a valid regex makes String.matches throw
            // PatternSyntaxException.
            String textPattern = "(?i)" + textValue.replaceAll("\\*+", ".+");
            String regexPattern = "(?i)" + regex.replaceAll("\\*+", ".+");

            // String.matches needs the whole string to fit. Example: textValue "art*", regex
            // "Article": "art*" does not fit "(?i)Article", but "Article" fits textPattern
            // "(?i)art.+", so the result is true.
            result = (textValue.matches(regexPattern) || regex.matches(textPattern));
        }
        return result;
    }

    /**
     * Scans the LocalizedStringKey constants on each call and stops at the first whose key string
     * equals key.key(); false when none does.
     */
    public static boolean matchesAnyValue(CacheKey key) {
        return Stream.of(LocalizedStringKey.values()).anyMatch((constant) -> keyMatches(key, constant));
    }

    /**
     * Math.round rounds half up: 1 of 3 is 33.33 → "33%", 2 of 3 is 66.67 → "67%", 1 of 8 is 12.5
     * → "13%". A zero total returns "0%" rather than letting the double division give Infinity or
     * NaN, and a value above the total goes past 100, e.g. 3 of 2 → "150%".
     */
    public static String percentage(int value, int total) {
        return total == 0 ? "0%" : Math.round(((double) value / (double) total) * 100) + "%";
    }

    /**
     * Returns a new IndexedCacheKey for the pair on each call; formatIndexed passes it straight to
     * the string source as the lookup key.
     */
    public static CacheKey indexedKey(final LocalizedStringKey key, final int index) {
        return new IndexedCacheKey(key, index);
    }

    /**
     * The index is used twice: once inside the lookup key built by indexedKey and again as the
     * only format argument to getFormattedString, so the resolved string can show the same number.
     */
    public static String formatIndexed(LocalizedStringSource translator, LocalizedStringKey key, int index) {
        return translator.getFormattedString(indexedKey(key, index), index);
    }

    /**
     * Turns every ASCII space into U+00A0, at which renderers do not break a line, so the words
     * stay together; tabs and line breaks are left alone. A null value throws
     * NullPointerException.
     */
    public static String nonBreakingSpaces(String value) {
        return value.replace(' ', '\u00a0');
    }

    /**
     * The returned key's key() is the constant's key with "_tablet" appended, e.g. a constant
     * keyed "title" yields "title_tablet".
     */
    public static CacheKey tabletKey(final LocalizedStringKey key) {
        return new TabletCacheKey(key);
    }

    /**
     * trim runs first and strips leading and trailing chars up to the space char, line breaks
     * included, so only inner CR and LF become spaces. The double-space replace is one
     * left-to-right pass over pairs: "a\r\nb" becomes "a  b" and then "a b", while a run of four
     * spaces becomes two.
     */
    public static String normalizeWhitespace(String text) {
        return text.trim().replace("\n", " ").replace("\r", " ").replace("  ", " ");
    }

    /**
     * Decodes named entities listed in ENTITIES and decimal numeric ones such as "&#65;". Anything
     * unrecognised is copied unchanged, and a null input returns null. Example: "a &amp; b"
     * becomes "a & b".
     */
    public static String decodeHtmlEntities(String scanItem) {
        if (scanItem != null) {
            StringBuilder scanBuilder = new StringBuilder();
            // With returnDelims set to true, each '&' comes back as its own one-char token, so "x
            // &lt;y" splits into "x ", "&" and "lt;y". Every possible reference therefore starts a
            // token, and the '&' already copied for it can be removed once the token decodes.
            StringTokenizer tokenizer = new StringTokenizer(scanItem, "&", true);

            String entity;
            String remainingText;
            String parsedData;
            char scanCharachter;
            // Reused for every token: start is the index of the first ';' in the token, and
            // nameStart is 1 when the token begins with '#', otherwise 0.
            int start;
            int nameStart;

            while (tokenizer.hasMoreTokens()) {
                entity = tokenizer.nextToken();
                // Only the first ';' matters: the name ends there, and everything after it up to
                // the next '&' is kept as plain text.
                start = entity.indexOf(";");

                // Tokens with no ';', the "&" delimiters among them, and tokens of two chars or
                // fewer are copied unchanged. The shortest names in ENTITIES have two letters, so
                // the smallest decodable token, such as "lt;" or "#5;", is three chars long, while
                // "x;" or "#;" stays as is.
                if (start != -1 && (entity.length() > 2)) {
                    nameStart = 0;
                    // A leading '#' marks a numeric reference, so the digits begin at index 1.
                    if (entity.charAt(0) == '#') {
                        nameStart = 1;
                    }

                    // For "#65;px" this gives remainingText "65" and parsedData "px"; for "amp;b"
                    // it gives "amp" and "b".
                    remainingText = entity.substring(nameStart, start);
                    // start is always below the token length, so parsedData is the rest after the
                    // first ';', and empty when ';' ends the token.
                    parsedData = entity.substring(Math.min(start + 1, entity.length()));

                    if (nameStart != 0) {
                        try {
                            // Integer.parseInt reads base 10 only, so a hex form such as "#x41;"
                            // throws and is handled below; a value above 65535 is cut to its low
                            // 16 bits by the cast, e.g. 65601 becomes 65601 − 65536 = 65.
                            scanCharachter = (char) Integer.parseInt(remainingText);

                            // drop the '&' token appended just before, when there is one
                            if (scanBuilder.length() > 0 && scanBuilder.charAt(scanBuilder.length() - 1) == '&') {
                                scanBuilder.setLength(scanBuilder.length() - 1);
                            }
                            // The decoded char stands in for '&', '#', the digits and ';'; any
                            // text after the ';' follows unchanged.
                            scanBuilder.append(scanCharachter);
                            scanBuilder.append(parsedData);
                        } catch (NumberFormatException e) {
                            // The '&' before this token was left in place, so copying the token
                            // whole restores the original text, e.g. "&#x41;" comes out as
                            // written.
                            scanBuilder.append(entity);
                        }
                    } else {
                        // Looks the name up case-sensitively; a name not in ENTITIES, or in
                        // another case such as "AMP", is left as written.
                        if (ENTITIES.containsKey(remainingText)) {
                            // Same step as in the numeric branch: the '&' copied from the
                            // delimiter token is removed so the mapped char replaces the whole
                            // reference.
                            if (scanBuilder.length() > 0 && scanBuilder.charAt(scanBuilder.length() - 1) == '&') {
                                scanBuilder.setLength(scanBuilder.length() - 1);
                            }
                            // ENTITIES is a raw map, so get returns Object; append(Object) adds
                            // its toString(), which for a Character is that single char.
                            scanBuilder.append(ENTITIES.get(remainingText));
                            scanBuilder.append(parsedData);
                        } else {
                            // Unknown name: the token is copied whole after the '&' already
                            // written, so "&foo;bar" is returned as written.
                            scanBuilder.append(entity);
                        }
                    }
                } else {
                    // Text without ';', short tokens and every "&" delimiter arrive here; a
                    // delimiter is written at once and taken back only if the next token decodes.
                    scanBuilder.append(entity);
                }
            }

            // Characters outside decoded references keep their order; each reference that decodes
            // shrinks to one char.
            return scanBuilder.toString();
        }

        return null;
    }
}
