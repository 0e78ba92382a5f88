/*
 * Receives a Facebook rewarded video's callbacks for one load and turns them into mediation
 * events. Before loading finishes, an error goes to the LoadCallback; onAdLoaded wraps the video
 * and reports success. After that, an impression marks the wrapper loaded, completion sets its
 * rewarded flag and closing finishes it. An error becomes a show failure only while shown is set.
 */
package app.ads.facebook;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import ads.cache.AdConfig;
import ads.cache.AdFailure;
import ads.cache.AdSlot;

import com.zenletia.internal.sdk.ads.LoadCallback;

final class FacebookRewardedVideoListener implements RewardedVideoAdListener {
    final RewardedVideoAd rewardedVideo;
    final LoadCallback callback;
    final AdSlot slot;
    final AdConfig adConfig;
    /**
     * Null before onAdLoaded, so impression, completion, close and click callbacks that arrive
     * earlier are only logged.
     */
    FacebookRewardedVideoAd rewardedAd;
    /**
     * True until the first load result; onError uses it to tell a load failure apart from a later
     * show-time error.
     */
    boolean pending;

    FacebookRewardedVideoListener(AdConfig config, LoadCallback callback, AdSlot slot, final RewardedVideoAd rewardedVideo) {
        this.adConfig = config;
        this.callback = callback;
        this.slot = slot;
        this.rewardedVideo = rewardedVideo;
        this.rewardedAd = null;
        this.pending = true;
    }

    @Override
    public final void onAdClicked(Ad ad) {
        FacebookRewardedVideoAd.log.info("onAdClicked: " + adConfig);
        if (this.rewardedAd != null) {
            this.rewardedAd.onClick();
        }
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        FacebookRewardedVideoAd.log.info("onAdLoaded: " + adConfig);
        // With pending cleared, any later error goes through the show-failure path.
        pending = false;
        // Each onAdLoaded call replaces the wrapper, so later events reach the newest one.
        this.rewardedAd = new FacebookRewardedVideoAd(slot, rewardedVideo);
        callback.onSuccess(this.rewardedAd);
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        String message = String.format("onError: [%s] %s,%s", adConfig, adError.getErrorCode(),
                adError.getErrorMessage());
        FacebookRewardedVideoAd.log.info(message);

        if (pending) {
            pending = false;
            AdFailure failure = new AdFailure(6, message);
            failure.setNativeCode(adError.getErrorCode());
            callback.onError(failure, message);
            return;
        }

        // An error after loading only matters while the ad is being shown
        if (rewardedAd == null || !rewardedAd.shown) {
            return;
        }
        // Clearing shown before reporting lets doShow retry and stops a repeated error from being
        // reported twice.
        this.rewardedAd.shown = false;
        AdFailure failure = new AdFailure(6, message);
        failure.setNativeCode(adError.getErrorCode());
        // A show failure reaches only the wrapper's onShowFailed; the slot no longer holds this ad.
        this.rewardedAd.onShowFailed(failure, message);
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        FacebookRewardedVideoAd.log.info("onLoggingImpression: " + adConfig);
        FacebookRewardedVideoAd rewardedAd = this.rewardedAd;
        if (rewardedAd != null) {
            // The wrapper is marked loaded on the logged impression, whereas the interstitial does
            // this on display.
            rewardedAd.markLoaded();
        }
    }

    @Override
    public final void onRewardedVideoClosed() {
        FacebookRewardedVideoAd.log.info("onRewardedVideoClosed: " + adConfig);
        FacebookRewardedVideoAd rewardedAd = this.rewardedAd;
        if (rewardedAd != null) {
            // finish runs on close, after any completion callback has already set rewarded.
            rewardedAd.finish();
        }
    }

    @Override
    public final void onRewardedVideoCompleted() {
        FacebookRewardedVideoAd.log.info("onRewardedVideoCompleted: " + adConfig);
        FacebookRewardedVideoAd rewardedAd = this.rewardedAd;
        if (rewardedAd != null) {
            // Completion only sets the flag; if the video closes without completing, finish runs
            // with rewarded still unset.
            rewardedAd.rewarded = true;
        }
    }
}
