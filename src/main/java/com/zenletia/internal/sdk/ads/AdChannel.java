/*
 * Base class for an ad network. Subclasses implement the four load methods, and load routes a slot
 * by its unit type to one of four LoadManagers, each built with this channel and a fixed policy
 * for a unit that is already loading. unlockPosition routes the same way to release a unit's lock,
 * so the next waiting request can proceed. Interstitial loads are never limited, banner loads fail
 * while busy, and video and native loads queue.
 */
package com.zenletia.internal.sdk.ads;

import ads.cache.AdConfig;
import ads.cache.AdController;
import ads.cache.AdFailure;
import ads.cache.AdSlot;

public abstract class AdChannel {

    private String channelName;

    protected LoadManager interstitialManager = new InterstitialLoadManager(
            this, LoadManager.LoadPolicy.NO_LIMIT);

    protected LoadManager videoManager = new VideoLoadManager(
            this, LoadManager.LoadPolicy.WAIT);

    protected LoadManager bannerManager = new BannerLoadManager(
            this, LoadManager.LoadPolicy.ABORT);

    protected LoadManager nativeManager = new NativeLoadManager(
            this, LoadManager.LoadPolicy.WAIT);

    protected abstract void loadBanner(AdSlot request, LoadCallback<AdController> callback);
    protected abstract void loadInterstitial(AdSlot request, LoadCallback<AdController> callback);
    protected abstract void loadNative(AdSlot request, LoadCallback<AdController> callback);
    protected abstract void loadVideo(AdSlot request, LoadCallback<AdController> callback);

    public AdChannel(String name) { this.channelName = name; }

    public String getChannelName() { return channelName; }

    protected void unlockPosition(AdSlot request) {
        AdConfig unit = request.getData();
        LoadManager lm;
        switch (unit.getUnitType()) {
            case IN_AD:
                lm = interstitialManager;
                break;
            case VIDEO_AD:
                lm = videoManager;
                break;
            case BANNER_AD:
                lm = bannerManager;
                break;
            case NATIVE_AD:
                lm = nativeManager;
                break;
            // Unit types other than these four are ignored here, with no error.
            default:
                return;
        }

        lm.unlock(request);
    }

    public void load(AdSlot request, LoadCallback<AdController> callback) {
        AdConfig unit = request.getData();
        // A missing unit type is reported to the callback with code 5 before the switch, where a
        // null enum would throw NullPointerException.
        if(unit.getUnitType() == null) {
            AdFailure af = new AdFailure(5, "Unit type is null.");
            callback.onError(af, "Unit type is null.");
            return;
        }

        switch (unit.getUnitType()) {
            case IN_AD:
                interstitialManager.load(request, callback);
                break;
            case VIDEO_AD:
                videoManager.load(request, callback);
                break;
            case BANNER_AD:
                bannerManager.load(request, callback);
                break;
            case NATIVE_AD:
                nativeManager.load(request, callback);
                break;
            // Other types fail with the same code 5, and the message names the type.
            default: {
                String s = "Unsupported unit type: " + unit.getUnitType();
                callback.onError(new AdFailure(5, s), s);
                break;
            }
        }
    }
}
