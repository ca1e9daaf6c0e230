package text;

/**
 * An HTML string handed to a view that renders it (HtmlText in app.compose).
 */
public final class HtmlTextProvider {
    private final String html;

    public HtmlTextProvider(String html) {
        this.html = html;
    }

    public String getHtml() {
        return html;
    }
}
