/*
 * Declares a rewarded-video position that takes part in bidding through the shared BiddingPosition
 * methods and adds a failure message. isReady reports whether a video is available, and
 * playRewardVideo plays it in the given activity.
 */
package com.tb.mob.bean;

import android.app.Activity;

import com.tb.mob.enums.SdkEnum;
import com.tb.tb_lib.AdLoader;
import com.tb.tb_lib.model.AdRequest;
import com.tb.tb_lib.model.BiddingCallback;
import com.tb.tb_lib.position.BiddingPosition;

import java.util.List;

public interface RewardPosition extends BiddingPosition {

    String getBiddingFailMsg();

    @Override
    void  setBidEcpm(int bidEcpm, int secondBidEcpm, SdkEnum sdkEnym);

    @Override
    int  getBiddingPrice();

    @Override
    SdkEnum getBiddingSdkEnum();

    @Override
    int  getBiddingState();

    @Override
    void load(AdRequest pRequest, AdLoader.LoadCallback callback, List<Integer> excludeList);

    @Override
    void biddingShow(Activity pActivity);

    @Override
    void biddingLoad(AdRequest pRequest, BiddingCallback callback);

    boolean isReady();

    void playRewardVideo(Activity mActivity);
}
