package app.di.presenter;

/**
 * The search-history helper of the search screens: load the stored history, save a keyword, clear it.
 */
public interface SearchHistoryHelper {

    void loadHistory();

    /**
     * msg is the keyword to record; empty or duplicate handling is up to implementations.
     */
    void saveHistory(String msg);

    void clear();
}
