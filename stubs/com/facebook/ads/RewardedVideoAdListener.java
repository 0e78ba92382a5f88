// Stand-in for the Audience Network SDK: RewardedVideoAdListener, AdListener plus completion and close.
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
