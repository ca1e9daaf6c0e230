package injection;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replaces "{name}" placeholders in a template with property values, e.g. "{apiBaseUrl}/games".
 * Values come from the properties set here, then from the property sources; a placeholder with no
 * value is left as it is. A template without placeholders that names a property gives its value.
 */
public final class PropertyResolver {

    private static final Pattern PLACEHOLDER = Pattern.compile("\\{([^{}]+)\\}");

    private final Map<String, String> properties = new ConcurrentHashMap<>();
    private final List<PropertySource> sources = new CopyOnWriteArrayList<>();

    public void setProperty(String name, String value) {
        if (value == null) {
            properties.remove(name);
        } else {
            properties.put(name, value);
        }
    }

    public void setProperties(Map<String, ?> values) {
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            setProperty(entry.getKey(), entry.getValue() == null ? null : entry.getValue().toString());
        }
    }

    public void addSource(PropertySource source) {
        if (!sources.contains(source)) {
            sources.add(source);
        }
    }

    public String getProperty(String name) {
        String value = properties.get(name);
        if (value != null) {
            return value;
        }
        for (PropertySource source : sources) {
            value = source.getProperty(name);
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    public String resolve(String template) {
        return resolve(template, Collections.<String, Object>emptyMap());
    }

    /** As resolve(template), with extra values (e.g. path parameters) that come first. */
    public String resolve(String template, Map<String, ?> extraValues) {
        if (template == null) {
            return null;
        }
        Matcher matcher = PLACEHOLDER.matcher(template);
        if (!matcher.find()) {
            Object extra = extraValues != null ? extraValues.get(template) : null;
            if (extra != null) {
                return extra.toString();
            }
            String value = getProperty(template);
            return value != null ? value : template;
        }
        matcher.reset();
        StringBuffer out = new StringBuffer();
        while (matcher.find()) {
            String name = matcher.group(1);
            Object extra = extraValues != null ? extraValues.get(name) : null;
            String value = extra != null ? extra.toString() : getProperty(name);
            matcher.appendReplacement(out, Matcher.quoteReplacement(value != null ? value : matcher.group()));
        }
        matcher.appendTail(out);
        return out.toString();
    }
}
