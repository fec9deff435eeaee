/*
 * Hosts the libGDX game Basket in an Android activity and serves as the game's
 * IActivityRequestHandler. The game view and a banner AdView share one RelativeLayout. Game
 * requests do no work directly: showing or hiding ads, reloading an ad, writing or sharing an
 * image, and sharing a score text each post a message code to handler, which acts on the main
 * thread. A full wake lock is held while the activity is in the foreground and dropped on pause
 * and destroy.
 */
package com.galvavo.basket21;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.fenmenia.core.Project;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.teltavel.basket.Basket;
import com.teltavel.basket.IActivityRequestHandler;

import java.io.File;

public class BasketAndroid extends AndroidApplication implements IActivityRequestHandler {

	public static String APP_FACEBOOK_ID = "YOUR_FACEBOOK_APP_ID";
	public static String ADMOB_KEY = "YOUR_ADMOB_AD_UNIT_ID";
	
	/**
	 * The game instance rendered by gameView; cleared in onDestroy.
	 */
	public Basket pigKiller;
	
	// Constant
	private final int SHOW_ADS = 0;
	private final int HIDE_ADS = 1;
	private final int REFRESH = 2;
		
	private final int SHARE = 3;
	/**
	 * Message codes read by the switch in handler; each value must differ from the others, so new
	 * codes need unused numbers.
	 */
	private final int SHARE_FACEBOOK = 10;
	
	private final int CREATE_EXTRAS = 4;
	/**
	 * Holds the last text passed to shareFacebook.
	 */
	private String messageFacebook;

	AdView adView = null;
	PowerManager.WakeLock wakeLock = null;
	View gameView = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Android Startup
		super.onCreate(savedInstanceState);
		// Root container; children added later draw above earlier ones, which keeps the banner
		// over the game view.
		RelativeLayout layout=new RelativeLayout(this);
		
		// Hide the window title.
		requestWindowFeature(Window.FEATURE_NO_TITLE);        

        // The title feature and fullscreen flags are applied before setContentView; requesting a
        // window feature after content is set throws at runtime.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		
        
        // This wake lock is released in onPause and taken again in onResume; not counted, so
        // one release undoes any number of acquires.
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "MY_LOCK_GAME");
        wakeLock.setReferenceCounted(false);
        wakeLock.acquire();
        
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // A touch sleep time of 0 means the render loop does not pause after touch events;
        // multisampling is off.
        config.touchSleepTime = 0;
		config.useCompass = false;
        config.numSamples = 0;
        config.useWakelock = true;
        
        Project.CONVERT_PORTRAIT_TO_LANDSCAPE = false;
        
        //Initialize and pass Activity to the game
        pigKiller = new Basket(this);
        
        // initializeForView builds the libGDX view that renders pigKiller; it is added first so it
        // lies beneath the banner.
        gameView = initializeForView(pigKiller, config);//normal mobile
        layout.addView(gameView);
        
		//--- Define the layout parameters for the advertisement ---//
		RelativeLayout.LayoutParams adParams = 
			new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		//--- Align the ad at the top right of the display ---//
		adParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		
		adView = new AdView(this, AdSize.BANNER, ADMOB_KEY);
		AdRequest adRequest = new AdRequest();
		// Marks the emulator as a test device, so requests made on it return test ads.
		adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
		
		adView.loadAd(adRequest);
        layout.addView(adView, adParams);

		setContentView(layout);
		// Only posts SHOW_ADS; the visibility change happens when handler runs, after onCreate
		// returns.
		showAds(true);
		
		Log.i("onCreate app", "onCreate");
		Log.i("onCreate facebook", "facebook init");
	}
	
	@Override
	protected void onPause() {
		if(wakeLock != null) wakeLock.release();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(wakeLock != null) wakeLock.acquire();
	}

	@Override
    protected void onDestroy() {
		Log.i("onDestroy Application", "Destroy");
		// The ad view and wake lock are torn down and nulled before super.onDestroy, so the null
		// checks elsewhere skip them afterwards.
		if(adView != null) {
			adView.destroyDrawingCache();
			adView.destroy();
			adView = null;
		}
		
		if(wakeLock != null) {
			wakeLock.release();
			wakeLock = null;
		}
		
		super.onDestroy();
		pigKiller = null;
		// Ends the whole process after teardown, so static game state starts fresh on the next
		// launch.
		System.exit(0);
    }
	
	@Override
	public void showAds(boolean show) {
		// Only posts a message, so this can be called from a non-UI thread such as the game's
		// render loop.
		handler.sendEmptyMessage(show ? SHOW_ADS : HIDE_ADS);
	}

	@Override
	public void refresh() {
		handler.sendEmptyMessage(REFRESH);
	}
	
	@Override
	public void share() {
		handler.sendEmptyMessage(SHARE);
	}
	
	@Override
	public void createExtras() {
		handler.sendEmptyMessage(CREATE_EXTRAS);
	}
			
	@Override
    public void shareFacebook(String msg) {
		// The text is stored before posting, so it is already in place when the message is
		// handled.
		messageFacebook = msg;
    	handler.sendEmptyMessage(SHARE_FACEBOOK);
    }


	/**
	 * Created without a Looper argument while the activity is constructed, so it binds to the main
	 * looper and every branch runs on the UI thread, where views may be changed.
	 */
	protected Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what) {
			case SHOW_ADS:
			{
				adView.setVisibility(View.VISIBLE);
				break;
			}
			case HIDE_ADS:
			{
				adView.setVisibility(View.GONE);
				break;
			}
			case REFRESH:
	        {
				// A fresh request replaces the banner's current ad; this one also names a test
				// device besides the emulator.
				AdRequest adRequest = new AdRequest();
				adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
				adRequest.addTestDevice("YOUR_TEST_DEVICE_ID");
				adView.loadAd(adRequest);
				
				break;
	        }
			case SHARE:
			{
				// Same directory and file name that CREATE_EXTRAS writes, so a share finds an
				// image only after createExtras has run with writable storage.
				String directoryDS = Environment.getExternalStorageDirectory().getPath() + File.separator + "pigextras" + File.separator;
				String fileimage = "pigphoto.jpg";							
				String extraText = "<a href='https://play.google.com/store/apps/details?id=com.teltavel.pinkKiller'>Play Greedy Pig</a>";
				// directoryDS ends with a separator because ShareUtils joins it to the file name
				// by plain concatenation.
				ShareUtils.shareImage(BasketAndroid.this, directoryDS, fileimage, extraText);
				break;
			}
			case CREATE_EXTRAS:
			{
				String extrasPath = Environment.getExternalStorageDirectory().getPath() + File.separator + "pigextras" + File.separator;
				// Encodes the icon drawable as a JPEG; saveToSDCard skips a file that already
				// exists, and its returned path is ignored here.
				FileUtils.saveToSDCard(getResources(), R.drawable.icon, extrasPath, "pigphoto.jpg");
				break;
			}
			case SHARE_FACEBOOK:
			{
				// Only logs; messageFacebook is not read in this branch.
				Log.v("SHARE_FACEBOOK", "SHARE_FACEBOOK");
				break;
			}
			}
		}
	};
}
