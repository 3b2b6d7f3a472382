/*
 * Hosts the Cocos2d-x game and links it to ads, Google sign-in, achievements, leaderboards,
 * billing, sharing, store rating and prize notifications. onCreate stores the activity in the
 * static _self, loads user data, builds the sign-in client, requests the first interstitial and
 * rewarded ads, and connects billing. Most static EXT_ methods reach the platform through _self
 * and the static ad and game clients, so onCreate must have run before they are called. Sign-in
 * state lives in UserDataManager's Google flag: onConnected sets it and builds the achievements
 * and leaderboards clients, and onDisconnected clears both. Rewarded-ad progress travels through
 * AdListenerFennerel.transactionResult, which EXT_showVideo resets and EXT_adResult returns as an
 * ordinal string.
 */
package com.fennerel.crossyskyguriko;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;

import com.android.billingclient.api.i;
import com.android.billingclient.api.k;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.h.b;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.o;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.c;
import com.google.android.gms.e.d;
import com.google.android.gms.e.e;
import com.google.android.gms.e.g;
import com.google.android.gms.games.a_2;
import com.google.android.gms.games.d_2;
import com.google.android.gms.games.h;
import com.fennerel.ads.AdListenerFennerel;
import com.fennerel.ads.AdState;
import com.fennerel.games.ILikeOJ.R;
import com.fennerel.manager.IabManager;
import com.fennerel.manager.UserDataManager;
import com.fennerel.notifications.BubbleGurikoNotificationManager;
import com.fennerel.utils.ConnectionFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class CrossySkyMainActivity extends Cocos2dxActivity
{
	/**
	 * Created as the last step of onCreate, acquired in onResume and released in onPause; both
	 * calls sit inside try blocks, so a failure is only logged.
	 */
	private static PowerManager.WakeLock mWakeLock;
	
	static String hostIPAdress = "0.0.0.0";
	private static final String DIALOG_ERROR = "dialog_error";
		
	/**
	 * Assigned right after super.onCreate; the static methods here and AdListenerFennerel reach
	 * the activity only through this field, so calling them before onCreate fails on a null
	 * reference.
	 */
	public static Activity _self;

	  // Request code used when launching the sign-in activity
	  private static final int RC_SIGN_IN = 9001;
	  /**
	   * Request code for the achievements and leaderboards screens; because it differs from
	   * RC_SIGN_IN, doActivityResult hands their results to the superclass.
	   */
	  private static final int RC_UNUSED = 5001;
	  /**
	   * Built in onCreate and used both for the silent sign-in on every resume and for the
	   * interactive sign-in intent.
	   */
	  public static c mGoogleSignInClient;
	  /**
	   * This client and mLeaderboardsClient are set by onConnected and nulled by onDisconnected;
	   * the EXT_ methods check the UserDataManager Google flag before they touch either one.
	   */
	  public static a_2 mAchievementsClient;
	  public static h mLeaderboardsClient;
	  public static l mInterstitialAd;
	  /**
	   * First created in onCreate; after each showing, AdListenerFennerel replaces it with a
	   * freshly loaded instance when the ad closes.
	   */
	  public static b rewardedAd;
	  
	  public com.android.billingclient.api.a billingClient;
	  
	public static String SEPARATOR_ITEM="@@";
	public static String SEPARATOR_ELEMENT="##";
	
	/**
	 * Passed to the billing client builder, so purchase updates go to this IabManager, while
	 * product-detail results go to a separate new IabManager.
	 */
	private i purchasesUpdateListener = new IabManager();
   
    private static String friendScoreList="";
    
	@Override
	protected void onCreate(final Bundle savedInstanceState)
    {
		super.onCreate(savedInstanceState);   
        // Must precede the interstitial setup below, which reads the unit id through _self.
        _self=this;
        this.getGLSurfaceView().requestFocus();
        // Gives the shared UserDataManager this activity's private preferences before load() is
        // called on it.
        UserDataManager.getInstance().setPreference(getPreferences(MODE_PRIVATE));
        UserDataManager.getInstance().load();
        
        mGoogleSignInClient = com.google.android.gms.auth.api.signin.a.a(this,new GoogleSignInOptions.a(GoogleSignInOptions.g).c());
        
        o.a(this, new com.google.android.gms.ads.e.c() {
            @Override
            public void a(com.google.android.gms.ads.e.b initializationStatus) {
            	
            }
        });
        
        
        
        // Every ad request in this class, including the interstitial reloads and the rewarded
        // requests, carries max_ad_content_rating "G" in the AdMobAdapter extras, so all of them
        // share the same rating limit.
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");
        e_2 adRequest = new e_2.a().a(AdMobAdapter.class, extras).a(true).a();
        mInterstitialAd = new l(this);
        mInterstitialAd.a(_self.getString(R.string.interstitial));
        mInterstitialAd.a(adRequest);
        // Each time this listener's c() fires, it builds a new request with the same "G" extras
        // and loads it into the same mInterstitialAd object.
        mInterstitialAd.a(new c_2() {
                @Override
                public void c() {
                    // Load the next interstitial.
                    Bundle extras =new Bundle();
            		extras.putString("max_ad_content_rating", "G");
            		e_2 adRequest = new e_2.a().a(AdMobAdapter.class, extras).a(true).a();
                    mInterstitialAd.a(adRequest);
                }

            });
        
        // Separate extras and request for the first rewarded ad; after each showing,
        // AdListenerFennerel loads the replacement.
        Bundle extras2 = new Bundle();
        extras2.putString("max_ad_content_rating", "G");
        e_2 adRequest2 = new e_2.a().a(AdMobAdapter.class, extras2).a(true).a();
        
        // Uses the same R.string.rewarded unit id as createAndLoadRewardedAd, with an empty load
        // callback.
        rewardedAd = new b(this, _self.getString(R.string.rewarded));
		
            
        rewardedAd.a( adRequest2, new com.google.android.gms.ads.h.d());
		
		 billingClient = com.android.billingclient.api.a.a(this).a(purchasesUpdateListener).a().b();
        	   
	   billingClient.a(new com.android.billingclient.api.c() {
           @Override
           public void a() {
               Log.d("onBillingServiceDisc", "Disconnected");
           }
	      	
        	@Override
        	public void a(com.android.billingclient.api.e billingResult) {
        		Log.d("onBillingServiceFin", "Finished" + billingResult.a() + " " + billingResult.b());
        		// Only when billingResult.a() is 0 are product details requested, with IDs from
        		// IabManager.getProductsIdentifier() and type "inapp"; any other value is just
        		// logged.
        		if (billingResult.a() == 0) {
        		    // Get in-app details for a list of products asynchronously.
        		    List<String> skuList = IabManager.getProductsIdentifier();
        		    k.a params = k.c();
        		    params.a(skuList).a("inapp");
        		    billingClient.a(params.a(),new IabManager());
        		    
        		}
        	}
	   });
	   
	   PowerManager powerManager = (PowerManager)this.getSystemService(Context.POWER_SERVICE);
	   mWakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
    }  
	  
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// RGB565 color with 16-bit depth and 8-bit stencil buffers
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}
	  
	public static void EXT_LOGJS(String message){
		Log.e("LOG", " EXT " + message);
	}
	
	/**
	 * Returns the ordinal of the shared state as text: STARTED "0", COMPLETED "1", ERROR "2",
	 * WATCHING "3", SKIPPED "4". For example, an ad closed before the reward moves WATCHING to
	 * SKIPPED, so this returns "4". Reordering the AdState constants changes these codes.
	 */
	public static String EXT_adResult(){
		Log.d("EXT_adResult", "Result: " + AdListenerFennerel.transactionResult.ordinal());
		return String.valueOf(AdListenerFennerel.transactionResult.ordinal());
	}
	  
	public static void EXT_addEvent(String event, String param1, String param2, String param3, String param4, String param5, String param6, String param7){
	}
	
	public static void EXT_addPurchaseEvent(String itemId, String itemPrice, String itemName, String currency){
	}
	
	public static String EXT_lowPermanceDevice(){
		return "0";
	}
	
	/**
	 * The id is parsed with Double.parseDouble outside any try block, so a non-numeric id such as
	 * "L3" throws NumberFormatException back to the caller; the two methods below behave the same
	 * way.
	 */
	public static void EXT_startedLevelEvent(String id){		
        HashMap<String, Object> hmap = new HashMap<String, Object>();
        hmap.put("LEVEL", Double.parseDouble(id));
	}
	public static void EXT_endedLevelEvent(String id){
        HashMap<String, Object> hmap = new HashMap<String, Object>();
        hmap.put("LEVEL", Double.parseDouble(id));
	}
	public static void EXT_failedLevelEvent(String id){		
        HashMap<String, Object> hmap = new HashMap<String, Object>();
        hmap.put("LEVEL", Double.parseDouble(id));
	}
	
	/**
	 * The value "-1" cancels the prize notification. Any other value is parsed as a long and
	 * stored before scheduling, so a non-numeric value throws before anything is stored or
	 * scheduled, and the catch only logs it.
	 */
	public static void EXT_scheduleNotificationPrize(String time){
		try{
			if("-1".equals(time)){
				BubbleGurikoNotificationManager.cancelNotification(_self, BubbleGurikoNotificationManager.ID_TIME_PRIZE);
			}else{
				UserDataManager.getInstance().setTimeNextPrize(Long.valueOf(time));
				BubbleGurikoNotificationManager.scheduleNotification(BubbleGurikoNotificationManager.ID_TIME_PRIZE);
			}
		}catch(Exception ex){
			Log.d("EXT_notificationPrize", "EXT_scheduleNotificationPrize: "+ex.getMessage());
		}
	}
	
    @Override
    public void onResume()
    {
		super.onResume();
		try{
			mWakeLock.acquire();
			// Runs on every resume, so a change in the signed-in account updates the Google flag
			// and the game clients.
			signInSilently();
		}catch(Exception ex){
			Log.d("onResume", "onResume"+ex.getMessage());
		}
    }
	
    @Override
	protected void onStart()
    {
		super.onStart();
    }
	
    @Override
	protected void onPause()
    {
		try{
			UserDataManager.getInstance().isNoAdsPurchased();
			// Balances the acquire in onResume; an exception is logged and super.onPause still
			// runs.
			mWakeLock.release();
		}catch(Exception ex){
			Log.d("onPause", "onPause"+ex.getMessage());
		}
		super.onPause();
	}
    
    @Override
    public void onDestroy()
    {
    	billingClient.a();
    	super.onDestroy();
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
    	super.onSaveInstanceState(outState);
    }
    
    /**
     * Try to sign in without displaying dialogs to the user.
     *
     * <p>If the user has already signed in previously, it will not show dialog.
     */
    private void signInSilently() {
      // The callback is tied to this activity: when task.b() holds, onConnected receives task.d();
      // otherwise onDisconnected clears the flag and both clients.
      mGoogleSignInClient.b().a(
          this,
          new com.google.android.gms.e.c<GoogleSignInAccount>() {
            @Override
            public void a( g<GoogleSignInAccount> task) {
              if (task.b()) {
                onConnected(task.d());
              } else {
                onDisconnected();
              }
            }
          });
    }

    private void startSignInIntent() {
      // The result comes back through onActivityResult with RC_SIGN_IN and is handled by
      // doActivityResult.
      startActivityForResult(mGoogleSignInClient.a(), RC_SIGN_IN);
    }

    
    /**
     * Reached from both the silent and the interactive sign-in; it sets the flag that the EXT_
     * methods check, then builds both game clients for this account.
     */
    private void onConnected(GoogleSignInAccount googleSignInAccount) {
    	UserDataManager.getInstance().setApiGoogleInitialized(true);
    	EXT_refreshLeaderboards();
      mAchievementsClient = d_2.a(this,googleSignInAccount);
      mLeaderboardsClient = d_2.b(this,googleSignInAccount);
    }
    
    private void onDisconnected() {
        // The sign-in flag is cleared with the clients, so EXT_ calls start sign-in again.
        UserDataManager.getInstance().setApiGoogleInitialized(false);
        mAchievementsClient = null;
        mLeaderboardsClient = null;
      }
    
    
  public static void EXT_showBanner() {
	  Log.d("EXT_showBanner", "Starting");
	}
  
  public static void EXT_finishLoading(){
	  	
  }
	public static void EXT_hideBanner() {
		Log.d("EXT_hideBanner", "Starting");
		}
	
	
	/**
	 * The state is reset to STARTED before the work is posted, so EXT_adResult reads "0" until the
	 * ad callbacks change it. If rewardedAd.a() is false, only a log line is written and the state
	 * stays STARTED. The catch only covers failures while posting, such as a null _self, because
	 * run() executes later on the UI thread.
	 */
	public static void EXT_showVideo(String from) {
		Log.d("EXT_showVideo", "Starting");
		try{
			
			AdListenerFennerel.transactionResult = AdState.STARTED;
			_self.runOnUiThread(new Runnable() {
				public void run() {
					if (rewardedAd.a()) {
						// A new AdListenerFennerel is created for every showing; its close handler
						// loads the next rewarded ad.
						rewardedAd.a(_self, new AdListenerFennerel());
					} else {
						Log.d("TAG", "The rewarded ad wasn't loaded yet.");
					}
				}
			});
		} catch(Exception ex) {
			AdListenerFennerel.transactionResult =  AdState.ERROR;
			Log.d("EXT_showVideo", "Result: "+ex.getMessage());
		}
	}
	
	public static void EXT_showInterstitial(String advert) {
		Log.d("EXT_showInterstitial", "Starting");
		try{
			// Posted to the UI thread; an exception thrown inside run() happens after this try has
			// exited and is not caught here.
			_self.runOnUiThread(new Runnable() {
				public void run() {
					if (mInterstitialAd.a()) {
						mInterstitialAd.b();
					} else {
						Log.d("TAG", "The interstitial wasn't loaded yet.");
					}
				}
			});
		} catch(Exception ex) {
			Log.d("EXT_showInterstitial", "Result: "+ex.getMessage());
		}
	}
	
	public static void EXT_showAchievements() {
	    try{
	    	Log.d("EXT_showAchievements", "Starting");
	    	// When the flag is false, the interactive sign-in starts instead and the achievements
	    	// screen is not shown; the failure listener below is empty, so a failed intent request
	    	// gives no feedback.
	    	if(!UserDataManager.getInstance().isApiGoogleInitialized()){
			  ((CrossySkyMainActivity)CrossySkyMainActivity._self).startSignInIntent();
			}else{
		    	mAchievementsClient.a()
		      	.a( new e<Intent>() {
		          @Override
		          public void a( Intent intent) {
		            _self.startActivityForResult(intent, RC_UNUSED);
		      
		          }
		        })
		        .a( new d() {
		          @Override
		          public void a( Exception e) {
		          }
		        });
			}
	     }catch(Exception ex){
	    	 Log.d("EXT_showAchievements", "Result: "+ex.getMessage());
	     }
	}

	public static void EXT_showLeaderboards() {

	    try{
	    	Log.d("EXT_showLeaderboards", "Starting");
	    	// Same pattern as EXT_showAchievements: sign in first, otherwise fetch the leaderboard
	    	// intent and start it with RC_UNUSED.
	    	if(!UserDataManager.getInstance().isApiGoogleInitialized()){
				  ((CrossySkyMainActivity)CrossySkyMainActivity._self).startSignInIntent();
			}else{
		        
    	        mLeaderboardsClient.a()
    	      	.a( new e<Intent>() {
    	          @Override
    	          public void a( Intent intent) {
    	            _self.startActivityForResult(intent, RC_UNUSED);

    	          }
    	        })
    	        .a( new d() {
    	          @Override
    	          public void a( Exception e) {
    	          }
    	        });

			}
	     }catch(Exception ex){
	    	 Log.d("EXT_showLeaderboards", "Result: "+ex.getMessage());
	     }
	}

	public static void EXT_submitAchievement(String achievementId)  {
	    try{
	    	Log.d("EXT_submitAchievement", "Starting");
	    	// When the flag is false, the achievement is silently dropped; unlike the show
	    	// methods, no sign-in prompt is started.
	    	if(UserDataManager.getInstance().isApiGoogleInitialized()){
				  mAchievementsClient.a(achievementId);
			}
	     }catch(Exception ex){
	    	 Log.d("EXT_submitAchievement", "Result: "+ex.getMessage());
	     }
	}
	
	public static void EXT_submitScore(String score, String leaderboardId)  {
	    try{
	    	Log.d("EXT_submitScore", "Starting amount "+score+" leaderboard "+leaderboardId);
	    	// Stays -1 when the score does not parse, so "12x" submits -1 while "250" submits 250.
	    	long amount=-1;
	    	try{
	    		amount=Long.valueOf(score);
	    	}catch(Exception ex){	    			  
	    	}
	    	
    		if(UserDataManager.getInstance().isApiGoogleInitialized()){
				  mLeaderboardsClient.a(leaderboardId,amount);
			}
	    	
	     }catch(Exception ex){
	    	 Log.d("EXT_submitScore", "Result: "+ex.getMessage());
	     }
	}
	
	public static void EXT_refreshLeaderboards()  {
	}
	
	public static void EXT_shareText(String text) {
		Log.d("EXT_shareText", "Starting");
	    try {
	        List<Intent> targetedShareIntents = new ArrayList<Intent>();
	        List<String> appNameList = new ArrayList<String>();
	        // Only activities from these packages are kept; the installed package name is
	        // lower-cased before the comparison.
	        appNameList.add("com.twitter.android");
	        appNameList.add("com.google.android.apps.plus");
	        appNameList.add("com.skype.raider");
	        appNameList.add("com.whatsapp");
	        Intent share = new Intent( android.content.Intent.ACTION_SEND);
	        share.setType("text/plain");
	        List<ResolveInfo> resInfo = Cocos2dxActivity.getContext().getPackageManager().queryIntentActivities(share, 0);
	        if (!resInfo.isEmpty()) {
	            for (ResolveInfo info : resInfo) {
	                Intent targetedShare = new Intent(android.content.Intent.ACTION_SEND);
	                targetedShare.setType("text/plain");
	                // resInfo holds every activity that accepts a plain-text send, and each one is
	                // checked against the allowed list.
	                if (appNameList.contains(info.activityInfo.packageName.toLowerCase())) {
	                    targetedShare.putExtra(Intent.EXTRA_TEXT,  text);
	                    targetedShare.putExtra(Intent.EXTRA_SUBJECT,  "");
	                    targetedShare.setPackage(info.activityInfo.packageName);
	                    targetedShareIntents.add(targetedShare);
	                    // Removing the matched package means an app that exposes several share
	                    // activities adds only one intent.
	                    appNameList.remove(info.activityInfo.packageName.toLowerCase());
	                }
	            }
	            // The first matched intent becomes the chooser's main target and the rest become
	            // initial intents. If no allowed app is installed, remove(0) throws
	            // IndexOutOfBoundsException, the catch logs it and no chooser appears.
	            Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Share");
	            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray( new Parcelable[targetedShareIntents.size()]));
	            Cocos2dxActivity.getContext().startActivity(chooserIntent);
	        }
	    } catch(Exception ex) {
	    	Log.d("EXT_shareText", "Result: "+ex.getMessage());
	    }
	}
	public static boolean EXT_checkConnection(){
		Log.d("EXT_checkConnection", "EXT_checkConnection Starting");
		boolean result=ConnectionFactory.isNetworkOnline();
		Log.d("EXT_checkConnection", "EXT_checkConnection Connection "+result);
		return result;
	}
	/**
	 * Reports only the Google sign-in flag; it performs no network check.
	 */
	public static boolean EXT_checkConnectionGooglePlus(){
		return UserDataManager.getInstance().isApiGoogleInitialized();
	}
	public static void EXT_googlePlusConnect(){
		try{
			Log.d("EXT_googlePlusConnect", "Starting");
			// Starts the interactive sign-in only when the flag is false, so a second call while
			// signed in does nothing.
			if(!UserDataManager.getInstance().isApiGoogleInitialized()){
			  ((CrossySkyMainActivity)CrossySkyMainActivity._self).startSignInIntent();
			}
	    }catch(Exception ex){
	    	Log.d("EXT_googlePlusConnect", "Result: "+ex.getMessage());
	    }
	}

	public static void EXT_sendEvents(){
		try{
			Log.d("EXT_sendEvents", "Starting");
	    }catch(Exception ex){
	    	Log.d("EXT_sendEvents", "Result: "+ex.getMessage());
	    }
	}
	
	public static void EXT_noRateGame(){
		Log.d("EXT_noRateGame", "EXT_noRateGame Starting");
	}
	public static void EXT_rateGame(){
		Log.d("EXT_rateGame", "EXT_rateGame Starting");
		try{   			
			
			// Opens the store page for this app's own package; if no activity handles the market
			// URI, the exception is caught and logged.
			CrossySkyMainActivity._self.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=" + _self.getPackageName())));
			
	    }catch(Exception ex){
	    	Log.d("EXT_rateGame", "Result: "+ex.getMessage());
	    }
	}
	public static String EXT_getFriendList(){
		return friendScoreList;
	}
	
	private void doActivityResult(final int requestCode, final int resultCode, final Intent data) {
	  	  // Only sign-in results are handled here; any other request code, including RC_UNUSED,
	  	  // goes to the superclass.
	  	  if (requestCode == RC_SIGN_IN) {
	  		g<GoogleSignInAccount> task = com.google.android.gms.auth.api.signin.a.a(data);
	  	      try {
	  	        GoogleSignInAccount account = task.a(com.google.android.gms.common.api.b.class);
	  	        onConnected(account);
	  	      } catch (com.google.android.gms.common.api.b apiException) {
	  	        String message = apiException.getMessage();
	  	        // Falls back to R.string.signin_other_error when the exception carries a null or
	  	        // empty message, so the dialog never shows blank text.
	  	        if (message == null || message.isEmpty()) {
	  	          message = _self.getString(R.string.signin_other_error);
	  	        }
	  	        new AlertDialog.Builder(_self)
		  	  	     .setMessage(message)
		  	  	     .setNeutralButton(android.R.string.ok, null)
		  	  	     .create().show();
	  	        // The dialog is shown without waiting for the user, and onDisconnected runs
	  	        // immediately after.
	  	        onDisconnected();
	  	      }
	  	    }else{
	  	        super.onActivityResult(requestCode, resultCode, data);	  	   
	  	    }
	  	}
		
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Sends every activity result through doActivityResult.
		doActivityResult(requestCode,resultCode,data);
  	}
	  
@Override
public void onBackPressed(){
	 super.onBackPressed();
}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns false for every key without calling the superclass, so this method never
		// consumes a key press.
		return false;
	}
	
	@Override
	public void onNewIntent(final Intent intent)
    {
		super.onNewIntent(intent);
    }
	
}
