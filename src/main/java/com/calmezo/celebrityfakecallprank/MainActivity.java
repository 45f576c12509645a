/*
 * Initializes the StartApp ad SDK, wires up the home screen's four buttons and shows ads. The
 * select button opens the celebrity list. Rate, share and more-apps each first check
 * isConnectingToInternet, and when it is false they show a centered long toast instead of
 * launching anything. Rate opens this package's store listing through a market uri, share sends a
 * plain-text message through a chooser, and more-apps opens a developer page in a viewer. Ads run
 * in this order: slider, then splash, then an interstitial that is loaded and shown, and Back
 * passes through startAppAd first.
 */
package com.calmezo.celebrityfakecallprank;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.splash.SplashConfig;

public class MainActivity extends Activity{
	Button select_celebarity,rate_this_app,share_this_app,more_apps;
	/**
	 * Built at field initialization with this activity. Its check only runs inside the click
	 * handlers, after onCreate.
	 */
	NetorkConnection ntwrk_con=new NetorkConnection(this);
	
	 private StartAppAd startAppAd = new StartAppAd(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The SDK is initialized before the layout is set and before any ad call further down.
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");
		setContentView(R.layout.main_activity);
		select_celebarity=(Button)findViewById(R.id.selectCelebarity);
		rate_this_app=(Button)findViewById(R.id.rateThisApp);
		share_this_app=(Button)findViewById(R.id.shareThisApp);
		more_apps=(Button)findViewById(R.id.moreApps);
		
		select_celebarity.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(MainActivity.this,CelebarityActivity.class);
				startActivity(intent);
				
			}
		});

		 rate_this_app.setOnClickListener(new View.OnClickListener() {

	            @Override
	            public void onClick(View arg0) {
	            	if(ntwrk_con.isConnectingToInternet()){
	                    //Open Apps rating on Google Play Store
	                    Uri uri = Uri.parse("market://details?id=" +getPackageName());
	                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
	                    try {
	                        startActivity(myAppLinkToMarket);
	                    } catch (ActivityNotFoundException e) {
	                        Toast.makeText(MainActivity.this, " unable to find market app", Toast.LENGTH_LONG).show();
	                    }
	            	}
	            	
	            	else{
	            		 Toast toast=   Toast.makeText(MainActivity.this, "Internet Connection is Not Available", Toast.LENGTH_LONG);
	    	        	  toast.setGravity(Gravity.CENTER, 0, 0);
	    	        		  toast.show();
	            	}
	            }
	        }); 
		 
		 
		 share_this_app.setOnClickListener(new View.OnClickListener(){

	            @Override
	            public void onClick(View arg0) {
	            	if(ntwrk_con.isConnectingToInternet()){
		            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		            sharingIntent.setType("text/plain");
	                // The package name is appended so the shared link points at whichever id this
	                // build is installed under.
	                String shareBody = "Download Celebrity Fake Call Prank App: \n"+"https://play.google.com/store/apps/details?id=" + getPackageName();
	                sharingIntent.putExtra(Intent.EXTRA_TEXT,shareBody);
	                 // The chooser lets the user pick the sharing target each time, instead of
	                 // using a default app.
	                 startActivity(Intent.createChooser(sharingIntent, "Share via"));
	            	}
	            	
	            	
	            	
	            	else{
	            		  Toast toast=   Toast.makeText(MainActivity.this, "Internet Connection is Not Available", Toast.LENGTH_LONG);
	        	        	  toast.setGravity(Gravity.CENTER, 0, 0);
	        	          toast.show();
	            	}
	            }
	        });
		 
		 
		 more_apps.setOnClickListener(new View.OnClickListener() {
			 public void onClick(View arg0) {
					
	            	if(ntwrk_con.isConnectingToInternet()){
						String url = "https://play.google.com/store/apps/developer?id=Sample+Studio";
					    		
						Intent i = new Intent(Intent.ACTION_VIEW);
						i.setData(Uri.parse(url));
						startActivity(i);
	            	}
	            	
	            	else{
	            		Toast toast=   Toast.makeText(MainActivity.this, "Internet Connection is Not Available", Toast.LENGTH_LONG);
	        	        	  toast.setGravity(Gravity.CENTER, 0, 0);
	        	          toast.show();
	            	}
	            	
				}
			});
		 
		 
		 
		 
		  StartAppAd.showSlider(this);
		  StartAppAd.showSplash(this, savedInstanceState,  
		          new SplashConfig()
		          .setTheme(SplashConfig.Theme.GLOOMY)
		          .setAppName("Celebrity Fake Call Prank")
		          .setLogo(R.drawable.app_icon)
		  );
		  startAppAd.load();
		  startAppAd.show();
		  
		 
			
	}
	@Override 
	public void onBackPressed() {
		// The SDK gets to handle Back before the default behaviour finishes the activity.
		startAppAd.onBackPressed();
		super.onBackPressed();  
	}
}
