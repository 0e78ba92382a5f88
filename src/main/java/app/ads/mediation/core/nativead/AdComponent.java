package app.ads.mediation.core.nativead;

/**
 * A renderer of native ads, registered in AdapterRegistry like any adapter.
 */
public interface AdComponent extends lib.core.sdk.ads.view.AdComponent {
}
