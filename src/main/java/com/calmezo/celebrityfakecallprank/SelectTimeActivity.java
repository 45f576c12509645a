/*
 * Lets the user pick a delay for the fake call and schedules it. The picked celebrity's drawable,
 * found through ImageAdapter.item_clicked, fills an image view sized by Set_Hieght_Width, and the
 * screen is locked to portrait. Each check change among six radio buttons calls setTime, which
 * converts the checked button to seconds with getSelectedAnswer, adds them to the current
 * wall-clock time and passes the result to setUpAlarm. setUpAlarm schedules a broadcast to
 * FakeCallReceiver. An interstitial ad is requested at start and shown as soon as it loads.
 */
package com.calmezo.celebrityfakecallprank;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Calendar;

public class SelectTimeActivity extends Activity {
	
	private RadioGroup radioGroup;
	
	/**
	 * Built at field initialization with this activity. It is only used after setContentView, when
	 * the view and window manager are available.
	 */
	Set_Hieght_Width set_hieght_width=new Set_Hieght_Width(this);
	
	static Bitmap photo;
	ImageView selectedImageView;
	private static final String AD_UNIT_ID_INTERSTITIAL = "ca-app-pub-0000000000000000/0000000000";
	private InterstitialAd interstitial;
	public static final int PHOTO_FROM_MEMORY_REQUESTED = 10;
	public static final int PHOTO_FROM_CAMERA_REQUESTED = 20;
	static SharedPreferences sharedPreferences;
	static SharedPreferences.Editor editor;

	
	public static final String MAIN_FOLDER = "/Fake Call/";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_time);
		
		
		selectedImageView=(ImageView)findViewById(R.id.selectedImageView);
		
		set_hieght_width.selectTime_width_height(selectedImageView);
		
		// Reads the static position, so the image shown is whichever row was tapped last; it is 0
		// if none has been tapped yet.
		selectedImageView.setBackgroundResource(ImageAdapter.mThumbIds[ImageAdapter.item_clicked]);
		
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		
		radioGroup=(RadioGroup)findViewById(R.id.radioGroup1);
		// Each of the six listed ids leads to setTime, and any other id is ignored. setTime reads
		// the checked id from the group again rather than using checkedId.
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.radio0:setTime();
					break;
                case R.id.radio1:setTime();
					break;
                case R.id.radio2:setTime();
					break;
                case R.id.radio3:setTime();
					break;
                case R.id.radio4:setTime();
					break;
                case R.id.radio5:setTime();
					break;
			
				default:
					break;
				}
				
			}
		});
		
		//Create an interstitial ad
		interstitial=new InterstitialAd(this);
		interstitial.setAdUnitId(AD_UNIT_ID_INTERSTITIAL);
		
		//Create ad request for the interstitial
		AdRequest adRequestInterstitial = new AdRequest.Builder().build();
		//Load the AdMob interstitial
		interstitial.loadAd(adRequestInterstitial);
		//set the ad listener to be notified about interstitial ad events
		interstitial.setAdListener(new AdListener() {
			
			@Override
			public void onAdLoaded() {
				
				if(interstitial.isLoaded()){
					interstitial.show();
				}
				
			}
		});
	}
	public void setTime(){
		// With nothing checked the id is -1 and getSelectedAnswer returns 0, but the -1 branch
		// below shows a toast before that 0 is used.
		int radioSelected=radioGroup.getCheckedRadioButtonId();
		int radioTimeSelected=getSelectedAnswer(radioSelected);
		if(radioGroup.getCheckedRadioButtonId()==-1){
			
			Toast.makeText(this,"You must select a time", Toast.LENGTH_SHORT).show();
		}
		else
		{
	    Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		// Example: radio3 maps to 600 s, so the trigger time is the current time plus 600,000 ms.
		calendar.add(Calendar.SECOND, radioTimeSelected);
		long currentFakeTime=calendar.getTimeInMillis();
		setUpAlarm(currentFakeTime);
	}
	}
	// Delay in seconds for the selected radio button
	private int getSelectedAnswer(int radioSelected) {
		int answerSelected=0;
		
		if(radioSelected==R.id.radio0)
			answerSelected=10;
		if(radioSelected==R.id.radio1)
			answerSelected=30;
		if(radioSelected==R.id.radio2)
			answerSelected=60;
		if(radioSelected==R.id.radio3)
		answerSelected=600;
		if(radioSelected==R.id.radio4)
			answerSelected=1800;
		if(radioSelected==R.id.radio5)
			answerSelected=3600;
			
		return answerSelected;
	}
	public void setUpAlarm(long selectedTimeInMilliseconds){
		
		AlarmManager alarmManager=(AlarmManager)getSystemService(ALARM_SERVICE);
		
		Intent intent=new Intent(this,FakeCallReceiver.class);
		// Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier pending intent for the same
		// receiver, so only the newest pick stays scheduled.
		PendingIntent fakePendingIntent=PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		
		// RTC_WAKEUP counts in wall-clock milliseconds, the same base as System.currentTimeMillis
		// used in setTime, and wakes the device when the time is reached.
		alarmManager.set(AlarmManager.RTC_WAKEUP,
				selectedTimeInMilliseconds,
				fakePendingIntent);
		Toast.makeText(getApplicationContext(), "Your fake call time has been set",Toast.LENGTH_SHORT).show();
	}
	
	
}
