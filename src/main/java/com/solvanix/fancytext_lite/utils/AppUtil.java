/*
 * Counts plays and offers a review dialog at chosen play counts.
 */
package com.solvanix.fancytext_lite.utils;

import android.app.Activity;

import com.solvanix.android.market.AppHelperAndroid;
import com.solvanix.fancytext_lite.model.Model;

public class AppUtil {
	
	public static boolean isValidCountForReview(long playCount){
		// True for 5, 7 and every multiple of 10, including 0; for example 20 passes and 15 does
		// not.
		return playCount==5 || playCount==7 || playCount%10==0; 		
	}
	
	public static void incrementPlayCount(Activity activity){
		
		Model model = Model.getInstance(activity);
		long playCount = model.incrementPlayCount();
		Model.commit(activity);
		
		if(AppUtil.isValidCountForReview(playCount)){
			AppHelperAndroid.getInstance(activity).showReviewDialog(activity);
		}
	
	}  
}
