// Stand-in for the Google Mobile Ads SDK's OnUserEarnedRewardListener (the ads SDK is not served), under the
// name the app was compiled against: told of the reward a shown ad earned. No ad is shown here.
package adsdk;

public interface NutritionWeightAdapter {
    void onUserEarnedReward(Object rewardItem);
}
