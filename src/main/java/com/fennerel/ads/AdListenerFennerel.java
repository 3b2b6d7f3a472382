package com.fennerel.ads;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.h.a;
import com.google.android.gms.ads.h.b;
import com.google.android.gms.ads.h.c;
import com.google.android.gms.ads.h.d;
import com.google.android.gms.ads.m;
import com.fennerel.crossyskyguriko.CrossySkyMainActivity;
import com.fennerel.games.ILikeOJ.R;

public class AdListenerFennerel extends c
{
	/**
	 * Shared state written by ad callbacks on the UI thread and read by EXT_adResult from the
	 * game thread; volatile, so the game thread sees the latest write.
	 */
	public static volatile AdState transactionResult=AdState.STARTED;
	/**
	 * Each rewarded ad object serves one showing, so a fresh one is built and loaded here to
	 * replace the one just used.
	 */
	public b createAndLoadRewardedAd() {
		b rewardedAd = new b(CrossySkyMainActivity._self, CrossySkyMainActivity._self.getString(R.string.rewarded));
		d adLoadCallback = new d() {
            @Override
            public void a(m loadAdError) {
            }

            @Override
            public void a() {
            	
            }
        };
        
        // Same content-rating extras and request chain as the activity's own ad requests, so every
        // request asks for G-rated ads.
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");
        e_2 adRequest = new e_2.a().a(AdMobAdapter.class, extras).a(true).a();
        
        rewardedAd.a(adRequest, adLoadCallback);
        return rewardedAd;
    }
	
	@Override
	public void onRewardedAdClosed() {
		// COMPLETED and ERROR are kept as they are; only a close before any reward counts as a
		// skip.
		if(transactionResult==AdState.STARTED||transactionResult==AdState.WATCHING){
			//The ad was closed before the reward was earned. Consider the ad as skipped.
			transactionResult=AdState.SKIPPED;
		}

		// Replaces the shared static ad so the next EXT_showVideo call finds a new one loading.
		CrossySkyMainActivity.rewardedAd = createAndLoadRewardedAd();
	}

	@Override
	public void onRewardedAdFailedToShow(a_2 adError) {
		//The ad could not be shown, consider this as an error.
		transactionResult = AdState.ERROR;
	}

	@Override
	public void onRewardedAdOpened() {
		transactionResult=AdState.WATCHING;
	}

	@Override
	public void onUserEarnedReward(a reward) {
		transactionResult = AdState.COMPLETED;
	}
}
