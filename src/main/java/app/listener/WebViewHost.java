package app.listener;

/**
 * A screen that shows a web page. CustomUrlPresenter implements it.
 */
public interface WebViewHost {
}
