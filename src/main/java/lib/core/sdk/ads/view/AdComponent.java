package lib.core.sdk.ads.view;

/**
 * An adapter that AdapterRegistry keeps under a page name.
 */
public interface AdComponent {
}
