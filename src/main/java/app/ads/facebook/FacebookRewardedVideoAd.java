/*
 * Holds a loaded Facebook RewardedVideoAd for the rewarded ad base. load creates the video for the
 * slot's placement id and starts loading with a FacebookRewardedVideoListener, which builds this
 * wrapper on success. doShow shows the video once, and its shown flag lets the listener tell show
 * failures apart from other errors. onRelease destroys the video.
 */
package app.ads.facebook;

import android.app.Activity;

import com.facebook.ads.RewardedVideoAd;

import app.ads.mediation.util.log.Logger;
import ads.cache.AdConfig;
import ads.cache.AdController;
import ads.cache.AdSlot;
import app.ads.mediation.core.rewarded.RewardedAdBase;

import com.zenletia.internal.sdk.ads.LoadCallback;

public class FacebookRewardedVideoAd extends RewardedAdBase {
    static final Logger log = new Logger("FacebookVideoAd");
    private RewardedVideoAd rewardedVideo;
    /**
     * Set by doShow and cleared by the listener when a show fails, which allows another show
     * attempt.
     */
    boolean shown;

    FacebookRewardedVideoAd(AdSlot slot, RewardedVideoAd rewardedVideo) {
        super(slot);
        this.rewardedVideo = rewardedVideo;
    }

    static void load(AdSlot slot, final LoadCallback<AdController> callback) {
        Activity activity = slot.getCache().getHost().getActivity();
        AdConfig adConfig = slot.getData();
        RewardedVideoAd video = new RewardedVideoAd(activity, adConfig.getPlacementId());
        video.loadAd(video.buildLoadAdConfig()
                .withAdListener(new FacebookRewardedVideoListener(adConfig, callback, slot, video))
                .build());
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        if (rewardedVideo != null) {
            rewardedVideo.destroy();
            rewardedVideo = null;
        }
    }

    /**
     * Empty because this wrapper only exists once the video has already loaded.
     */
    @Override
    protected void doLoad() {
    }

    @Override
    protected void doShow() {
        // Repeated show requests are ignored until a show failure clears the flag.
        if (shown) {
            return;
        }
        shown = true;
        rewardedVideo.show();
    }
}
