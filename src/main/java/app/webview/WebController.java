package app.webview;

/**
 * The page model that TutorialPagerAdapter holds; its pages show in WebViews of their own.
 */
public class WebController {
}
