/*
 * Runs at launch: it shows a pulsing logo and spinner and reads the network country code. When
 * online, it starts loading an interstitial with the unit id kept from an earlier run while it
 * asks the server for the app's config. The reply goes to HelloCallback, and handleConfig decrypts
 * it, reads quotes, categories and ad settings, and passes them to startWithConfig, which builds
 * an AppConfig. With an interstitial id, the config goes to AdClosedListener and to a
 * ShowAdRunnable posted 3500 ms later; without one, MainActivity opens at once. An offline launch
 * or an unusable config ends in a dialog that exits the process.
 */
package com.obvenor.UrduSadPoetry;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;

public class SplashActivity extends AppCompatActivity {

	/**
	 * Embedded encrypted config read by loadFallbackConfig; it goes through the same decryption
	 * and decoding steps as a server reply.
	 */
	String encryptedConfig = "7503be04062b8b0485b82c0e4f0b0e85cf16a779926b0a6400eb36466c19d8a6c3f215fdbae111e8a154d429f9ea991d5bd0b334bc680ab100ca3985b1ba9a8b6a0fd4d8da69f8e969ee173460745148a6b64ef2d883b82141c7ca5ae30678934234ef59ec1f782a99eab18ad4b79ffa319a71637617dda3a88ef5129d3dfc368f8ac2d2f8e3ff15aafd991c4dbf4567dcaa878de411de50a94731d7d47dd16d0822f1cbbec285a1a2d3640137ae67f76000a2c350f0786b182d8d3fe64eeff645572d5fd7bdbcba3bd011f8eec79a715ae6ec4837a77154a5c675a63596637da88b976083bb19ecadd21ef938060418cb3f6aeeaf81960b445e73a5cef2600e";
	InterstitialAd interstitialAd;
	/**
	 * Created only on the online path in onCreate; handleConfig and loadFallbackConfig both use
	 * it, so they depend on that path having run.
	 */
	ApiClient jsonParser;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
		//Full Screen
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		//Set Layout
	    setContentView(R.layout.activity_splash);

		//Initialize
		ImageView logo = findViewById(R.id.logo);
		ProgressBar pb = findViewById(R.id.progressBar);

		Animation pulse = AnimationUtils.loadAnimation(this, R.anim.fadein);
		logo.startAnimation(pulse);
		//get the country wherever possible
		TelephonyManager tm = (TelephonyManager)getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
		String countryCode = tm.getNetworkCountryIso();
		// An empty ISO code becomes "unk", so the server always receives a value.
		if(countryCode.isEmpty())
			countryCode = "unk";
		//sanitize countryCode
		try {
			countryCode.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			countryCode = "unk";
		}
		//Initialize progress bar where needed
		pb.setIndeterminate(true);
		pb.setVisibility(View.VISIBLE);
		// SRC_IN tints the spinner's drawable white while keeping its shape.
		pb.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
		pb.bringToFront();

		//check if we have internet
		 if (isOnline()) {
			 //build ad before we try anything
			 interstitialAd = new InterstitialAd(this);
			 //get our saved backup interstitial id
			 String admob = loadBackupConfig();
			 //if we have a backup, set it to our ad
			 if(admob != null)
			 {
				 interstitialAd.setAdUnitId(admob);
				 AdRequest adRequest = new AdRequest.Builder().build();
				 interstitialAd.loadAd(adRequest);
			 }
			 jsonParser = new ApiClient();
			 // The application's own package name identifies the app to the server.
			 fetchConfig(getApplicationContext().getPackageName(), countryCode);
		 }
		 else {
		 	showNoInternetDialog();
		 }
	}

	public String loadConfig()
	{
		// loadConfig, loadBackupConfig, saveConfig and saveBackupConfig all open the same
		// "preferences" store with the same arguments; "data" and "bkpad" are separate keys in it.
		EncryptedPreferences encryptedPrefs = new EncryptedPreferences(getApplicationContext(), "preferences", "AOIFDc8795ZD5", true);
		return encryptedPrefs.get("data");
	}
	public String loadBackupConfig()
	{
		EncryptedPreferences encryptedPrefs = new EncryptedPreferences(getApplicationContext(), "preferences", "AOIFDc8795ZD5", true);
		return encryptedPrefs.get("bkpad");
	}

	public boolean isOnline()
	{
		ConnectivityManager cm =
				(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when no network is active, so the null check comes
		// first; a connection still being set up counts as online.
		return netInfo != null && netInfo.isConnectedOrConnecting();
	}

	public void saveConfig(String data) {
		EncryptedPreferences encryptedPrefs = new EncryptedPreferences(getApplicationContext(), "preferences", "AOIFDc8795ZD5", true);
		encryptedPrefs.put("data", data);
	}

	public String decryptConfig(String data) {
		//decrypt the config data and undo its URL encoding
		Decryptor dt = new Decryptor();
		// Stays null if decryption or decoding throws, and callers treat null the same as an empty
		// result.
		String jsonEnc = null;
		try {
			byte[] decryptedJson = dt.decrypt(data);
			jsonEnc = new String(decryptedJson, "UTF-8");
			jsonEnc = URLDecoder.decode(jsonEnc, "UTF-8");
			// Turns escaped slashes back into plain ones after URL decoding has run; for example,
			// a\/b becomes a/b.
			jsonEnc = jsonEnc.replace("\\/", "/");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonEnc;
	}

	public void saveBackupConfig(String data) {
		EncryptedPreferences encryptedPrefs = new EncryptedPreferences(getApplicationContext(), "preferences", "AOIFDc8795ZD5", true);
		encryptedPrefs.put("bkpad", data);
	}

	public String[] toStringArray(JSONArray array){
		// A value that getString cannot read is logged and leaves null in its slot, so the result
		// always has the JSON array's length.
		String[] arr=new String[array.length()];
		for(int i=0;i<arr.length;i++){
			try {
				arr[i] = array.getString(i);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return arr;
	}

	public void loadFallbackConfig() {
		//decrypt our backup-config
		Decryptor dt = new Decryptor();
		String jsonEnc = null;
		try {
			byte[] decryptedJson = dt.decrypt(encryptedConfig);
			jsonEnc = new String(decryptedJson, "UTF-8");
			jsonEnc = URLDecoder.decode(jsonEnc, "UTF-8");
			jsonEnc = jsonEnc.replace("\\/", "/");
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (jsonEnc != null && !jsonEnc.isEmpty()) {

			//read our backup result
			JSONArray quotes = jsonParser.extractArray(jsonEnc, "quotes");
			JSONArray categories = jsonParser.extractArray(jsonEnc, "categories");
			String BANNER_AD_UNIT_ID = jsonParser.extractString(jsonEnc, "AdmobBanner");
			String INTERSTITIAL_AD_UNIT_ID = jsonParser.extractString(jsonEnc, "AdmobInterstitial");
			String virality = jsonParser.extractString(jsonEnc, "Virality");

			//choose whether to use the default ads or alternate ads
			Random random = new Random();
			// On about half of fallback starts, this switches to the AdmobBanner1 and
			// AdmobInterstitial1 entries; the switch happens only when quotes and categories are
			// both non-empty.
			boolean alternateAds = random.nextBoolean();
			// Always null here, so a fallback start has the more-apps item disabled.
			String moreAds = null;

			// Both lists must hold at least one entry; otherwise the server-down dialog ends the
			// app.
			if (quotes.length() > 0 && categories.length() > 0) {
				if (alternateAds) {
					BANNER_AD_UNIT_ID = jsonParser.extractString(jsonEnc, "AdmobBanner1");
					INTERSTITIAL_AD_UNIT_ID = jsonParser.extractString(jsonEnc, "AdmobInterstitial1");
				}
				//convert JSONArray into Array
				String[] quotesA = toStringArray(quotes);
				String[] categoriesA = toStringArray(categories);
				//start the app with the given values
				startWithConfig(quotesA, categoriesA, BANNER_AD_UNIT_ID, INTERSTITIAL_AD_UNIT_ID, virality, moreAds);
			} else {
				showServerDownDialog();
			}
		}
		else
		{
			showServerDownDialog();
		}
	}

	public void showServerDownDialog()
	{
		AlertDialog.Builder dialog = new AlertDialog.Builder(SplashActivity.this);
		dialog.setMessage("Oops, our server is down for maintenance. Please check back later, thank you!");
		dialog.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				// System.exit ends the whole process, so tapping Okay or cancelling the dialog
				// leaves no activity behind.
				System.exit(0);
			}
		});
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface arg0) {
				System.exit(0);
			}
		});
		dialog.create().show();
	}

	public void showNoInternetDialog()
	{
		AlertDialog.Builder dialog = new AlertDialog.Builder(SplashActivity.this);
		dialog.setMessage("Your device is not connected to the internet. Please check your internet connection and try again.");
		dialog.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
				System.exit(0);
			}
		});
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				dialog.dismiss();
				System.exit(0);
			}
		});
		dialog.create().show();
	}

	public void fetchConfig(String packageName, String countryCode)
	{
		//send package name and country to the server to load our config
		// The reply goes to HelloCallback, which receives this activity.
		jsonParser.service.sendHello(packageName, countryCode, new HelloCallback(SplashActivity.this));
	}

	public void handleConfig(String data){
		//decrypt the config sent by the server
		String jsonEnc = decryptConfig(data);
		//check if our JSON is empty or null
		if(jsonEnc == null || jsonEnc.isEmpty())
		{
			showServerDownDialog();
		}
		else {
			//read the server result
			JSONArray quotes = jsonParser.extractArray(jsonEnc, "quotes");
			JSONArray categories = jsonParser.extractArray(jsonEnc, "categories");
			String BANNER_AD_UNIT_ID = jsonParser.extractString(jsonEnc, "AdmobBanner");
			String INTERSTITIAL_AD_UNIT_ID = jsonParser.extractString(jsonEnc, "AdmobInterstitial");
			String virality = jsonParser.extractString(jsonEnc, "Virality");
			// Only the server path reads a more-apps link; the fallback passes none.
			String moreAds = jsonParser.extractString(jsonEnc, "MoreAppsUrl");
			if (quotes.length() > 0 && categories.length() > 0) {
				//convert JSONArray into Array
				String[] quotesA = toStringArray(quotes);
				String[] categoriesA = toStringArray(categories);
				//start the app with the given values
				startWithConfig(quotesA, categoriesA, BANNER_AD_UNIT_ID, INTERSTITIAL_AD_UNIT_ID, virality, moreAds);
			} else {
				showServerDownDialog();
			}
		}
	}

	public void startWithConfig(String [] quotes, String[] categories, String bannerId, String interstitialId, String virality, String moreAppsUrl){
		//Pass details to Main Activity
		AppConfig finalConfig = new AppConfig();
		finalConfig.setQuotesAndCategories(quotes, categories);
		// A missing or empty id turns that ad type off, so MainActivity never requests an ad
		// without a unit id.
		if(bannerId != null && !bannerId.isEmpty()) {
			finalConfig.setBannerEnabled(true);
			finalConfig.setBannerId(bannerId);
		}
		else
			finalConfig.setBannerEnabled(false);
		if(interstitialId != null && !interstitialId.isEmpty()) {
			finalConfig.setInterstitialEnabled(true);
			finalConfig.setInterstitialId(interstitialId);
			// Keeps this id for the next launch, where onCreate starts loading the interstitial
			// early.
			saveBackupConfig(interstitialId);
		}
		else
			finalConfig.setInterstitialEnabled(false);

		// "0", empty or missing turns the feature off and "1" turns it on; any other value matches
		// neither branch and leaves the default false.
		if(virality == null || virality.isEmpty() || virality.equalsIgnoreCase("0"))
		{
			finalConfig.setAppygenEnabled(false);
		}
		else if(virality.equalsIgnoreCase("1"))
		{
			//show the appygen app every 10 runs
			finalConfig.setAppygenEnabled(true);
		}
		//set more apps
		if(moreAppsUrl == null || moreAppsUrl.isEmpty() || moreAppsUrl.equalsIgnoreCase("0"))
		{
			// "0" also counts as having no link.
			finalConfig.setMoreAppsEnabled(false);
		}
		else
		{
			finalConfig.setMoreAppsEnabled(true);
			finalConfig.setMoreAppsUrl(moreAppsUrl);
		}
		//start the main activity with our configuration
		if(finalConfig.interstitialEnabled) {
			//Load interstitial and open ad closed listener
			final Handler handler = new Handler();
			// The listener and the delayed task both receive the finished config. The
			// interstitialAd used here is the one created in onCreate, so this branch depends on
			// the online path having built it.
			interstitialAd.setAdListener(new AdClosedListener(SplashActivity.this, finalConfig));
			handler.postDelayed(new ShowAdRunnable(SplashActivity.this, finalConfig), 3500);
		}
		else
		{
			//go right to the main activity without interstitial advertisement
			openMainActivity(finalConfig);
		}
	}

	public void openMainActivity(AppConfig finalConfig)
	{
		Intent appIntent = new Intent(getApplicationContext(), MainActivity.class);
		appIntent.putExtra("config", finalConfig);
		startActivity(appIntent);
		// finish removes the splash screen from the back stack, so Back in MainActivity does not
		// return here.
		finish();
	}
}
