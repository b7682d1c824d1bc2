package app.interstitial.window;

/**
 * Listens to an ad shown in a small floating window.
 */
public interface AdWindowListener {
}
