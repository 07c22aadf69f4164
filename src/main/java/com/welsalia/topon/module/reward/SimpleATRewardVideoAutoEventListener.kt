/*
 * Gives a rewarded-video event listener whose every callback does nothing, so a subclass overrides
 * only the events it needs; RewardAdHelper takes one as its optional caller listener.
 */
package com.welsalia.topon.module.reward

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener

open class SimpleATRewardVideoAutoEventListener : ATRewardVideoAutoEventListener() {
    override fun onRewardedVideoAdPlayStart(entity: ATAdInfo?) {

    }

    override fun onRewardedVideoAdPlayEnd(entity: ATAdInfo?) {

    }

    override fun onRewardedVideoAdPlayFailed(error: AdError?, entity: ATAdInfo?) {

    }

    override fun onRewardedVideoAdClosed(entity: ATAdInfo?) {

    }

    override fun onRewardedVideoAdPlayClicked(entity: ATAdInfo?) {

    }

    override fun onReward(entity: ATAdInfo?) {

    }
}
