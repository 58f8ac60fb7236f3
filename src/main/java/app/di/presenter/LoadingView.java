package app.di.presenter;

/**
 * View callbacks for showing a loading state, showing a message, and clearing what is shown.
 */
public interface LoadingView {

    void showLoading();

    void showMessage(String msg);

    void clear();
}
