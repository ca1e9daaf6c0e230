package news;

/**
 * Told when the user picks a news item of a game's coverage (the id of the article).
 */
public interface NewsListener {

    void onNewsEvent(String news);
}
