// Stand-in for the ads SDK's reward listener of rewarded ads.
package com.google.android.gms.ads;

public interface OnUserEarnedRewardListener {
    /**
     * Gets no RewardItem, unlike the SDK's.
     */
    void onUserEarnedReward();
}
