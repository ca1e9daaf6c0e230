/*
 * Holds one PagedFeed of articles and can check that the feed is set before the object is handed
 * out as HasArticles. The constructor is package-private, so instances come from app.api code such
 * as NewsArticleAdapter, which sets the feed and then calls build and validate.
 */
package app.api;

import app.graph.PagedFeed;

import com.dralanor.scratch.model.SCRATCHModelNullFieldException;

import util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FetchNewsArticleResponse implements HasArticles {
    PagedFeed articles;

    FetchNewsArticleResponse() {}

    @Override
    public PagedFeed getArticles() {
        return articles;
    }

    public FetchNewsArticleResponse build() {
        return this;
    }

    public void setArticles(PagedFeed articles) {
        this.articles = articles;
    }

    /**
     * Collects the name of each null required field and throws once, listing all of them; with
     * articles null the message is "Null nonnull fields: articles". When nothing is missing it
     * returns this unchanged.
     */
    public HasArticles validate() {
        List<String> missingArguments = new ArrayList<>();

        if (getArticles() == null)
            missingArguments.add("articles");

        if (!missingArguments.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + StringUtils.join(missingArguments, ", "));
        }

        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FetchNewsArticleResponse that = (FetchNewsArticleResponse) o;

        return !(getArticles() != null ? !getArticles().equals(that.getArticles()) : that.getArticles() != null);
    }

    @Override
    public int hashCode() {
        return getArticles() != null ? getArticles().hashCode() : 0;
    }

    @Override
    public String toString() {
        return "FetchNewsArticleResponse{" +
                "articles=" + articles +
                '}';
    }
}
