/*
 * Plays a simulated incoming call built from the choice stored in the default shared preferences:
 * mp3_file_id picks the looping voice clip in raw resources and the number shown, while
 * celebratity_name and selected_image fill in the caller's name and photo. The first tap, on
 * either the bottom layout or the answer button, moves accept_call to answered, starts the voice
 * clip and the elapsed-time display. The second tap stops playback, cancels the timer and finishes
 * the screen. The Back key is swallowed, so only the second tap ends the call from inside the
 * screen.
 */
package com.calmezo.celebrityfakecallprank;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FakeRingingActivity extends Activity {
MediaPlayer voicePlayer;
private MediaPlayer ringtonePlayer;

/**
 * 1 means ringing and 0 means answered. Each screen, a recreated one too, starts ringing at 1.
 */
int accept_call=1;
RelativeLayout bottomLayout;
/**
 * Uptime in milliseconds at the moment the call is answered; the timer measures from it.
 */
private long startTime = 0L;  
private Handler customHandler = new Handler(); 
private String networkCarrier;


	
long timeInMilliseconds = 0L;  
/**
 * Starts at zero and is added to every reading. The ending tap adds the elapsed time to it just
 * before the screen finishes.
 */
long timeSwapBuff = 0L;  
long updatedTime = 0L;  
Button answerCall,rejectCall;

private TextView timerValue;
ImageView imageView1;

	
	
	/**
	 * Elapsed milliseconds since startTime, plus timeSwapBuff, are shown as zero-padded minutes
	 * and seconds. For example, 125,400 ms gives 125 s, which is 2 min 5 s, shown as "02:05".
	 * Minutes are not wrapped, so an hour shows "60:00". The runnable re-posts itself with no
	 * delay, so it keeps refreshing until removeCallbacks takes it off the handler.
	 */
	private Runnable updateTimerThread = new Runnable() {  
		  
		public void run() { 
			
			timeInMilliseconds = SystemClock.uptimeMillis() - startTime;  
			  
			updatedTime = timeSwapBuff + timeInMilliseconds;  
			  
			int secs = (int) (updatedTime / 1000);  
			int mins = secs / 60;  
			secs = secs % 60;  
			  
			timerValue.setText(String.format("%02d:%02d", mins, secs));  
			  
			customHandler.postDelayed(this, 0);  
			
		} 
		  
	}
			; 
	
/**
 * Raw resource names indexed by the stored mp3_file_id. Their order must match phoneNumbers and
 * the adapter's name and drawable arrays, because all of them share that position as their index.
 */
public static String[] mp3FileNames={
	"imran_khan","amitab_bachan","dilip_kumar","madhuri_pick_phone","gabbar_singh",
	"altaf_hussain","sunny_leone","nawaz_sharif","sharukh_khan","honey_singh",
	"pyar_kiya_to_darna_kia","salman_khan","sanjay_dutt","air_hostress","girl_friend",
	};	

SharedPreferences  shre;
SharedPreferences.Editor edit;
int mp3_file_id;

int resID ; 
String file_name ;


/**
 * Number shown for each position, indexed in the same order as mp3FileNames.
 */
public  static String[] phoneNumbers={
	
	"+92-345-9976-3456", "+011-91-5498725", "+011-91-8724647",  "+011-91-24963508", "+011-91-32827838",
	"+92-301-73238927", "+011-91-32987923", "+92-342-37826327",	 "+011-91-219872198", "+011-91-62186162",
	"+92-143-341", "+011-91-326783398", "+011-91-739239299",	 "+011-91-27289237", "+92-349-218762882",
	
};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fake_ringing);
		timerValue = (TextView) findViewById(R.id.timerValue);
		imageView1 = (ImageView) findViewById(R.id.imageView1);
		
		timerValue.setVisibility(View.INVISIBLE); 
	    bottomLayout=(RelativeLayout)findViewById(R.id.bottomLayout);
	    
	    shre=PreferenceManager.getDefaultSharedPreferences(this);
		edit=shre.edit();
	    
	    // Defaults to 0 when nothing has been stored, which is the first entry. The stored value
	    // must lie within both arrays.
	    mp3_file_id=shre.getInt("mp3_file_id", 0);
	    
	    file_name=mp3FileNames[mp3_file_id];
	    
	    // The clip is resolved by name at runtime, so each entry in mp3FileNames must match a raw
	    // resource name exactly.
	    resID =getResources().getIdentifier(file_name , "raw",  getPackageName()); 
	    voicePlayer=MediaPlayer.create(this, resID);
		
		voicePlayer.setLooping(true);
		
		TextView fakeName=(TextView)findViewById(R.id.chosenfakename);
		TextView fakeNumber=(TextView)findViewById(R.id.chosenfakenumber);
		TelephonyManager tm=(TelephonyManager)getSystemService(TELEPHONY_SERVICE);
		networkCarrier=tm.getNetworkOperatorName();
		TextView titleBar=(TextView)findViewById(R.id.textView1);
		
		// The carrier name is appended to the title only when the telephony service returns one.
		if(networkCarrier!=null)
		{
			titleBar.setText("Incoming call" +" - "+networkCarrier);
		}
		else
		{
			titleBar.setText("Incoming call");
		}
		
		
		           // These keys must be spelled exactly as ImageAdapter writes them.
		           // selected_image is a drawable id, not a position.
		           String celebrity_name=shre.getString("celebratity_name", "");
		            int selected_image=shre.getInt("selected_image", 0);
		            
		       imageView1.setImageResource(selected_image);
		       
		           fakeName.setText(celebrity_name);
		           fakeNumber.setText(phoneNumbers[mp3_file_id]);
				
		
		// The device's default ringtone, if it can be opened, plays while the call is unanswered.
		// It is stopped on either tap.
		Uri ringtone=RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
		 // MediaPlayer.create returns null when the uri cannot be opened, which is why every later
		 // use of ringtonePlayer is guarded.
		 ringtonePlayer=MediaPlayer.create(getApplicationContext(), ringtone);
		 
		 if(ringtonePlayer!=null){
		 ringtonePlayer.setLooping(true);
		 
		 ringtonePlayer.start();
		 }
		 
		
		answerCall=(Button)findViewById(R.id.answercall);
		
		
		// First tap answers the call, the next one ends it
		bottomLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(accept_call==1){
					accept_call=0;
					if(ringtonePlayer!=null) ringtonePlayer.stop();
					bottomLayout.setBackgroundColor(Color.parseColor("#850B0B"));
				    voicePlayer.start();
				    
				    timerValue.setVisibility(View.VISIBLE);  
					  
					// startTime is set before the runnable is posted, so the first reading counts
					// from this tap.
					startTime = SystemClock.uptimeMillis();  
					  
					customHandler.postDelayed(updateTimerThread, 0);  
					
				}
				else{
					accept_call=1;
					if(ringtonePlayer!=null) ringtonePlayer.stop();
					
					voicePlayer.stop();
					// Removing the callback stops the self-reposting loop. Without it, the
					// runnable would keep updating the text after finish.
					customHandler.removeCallbacks(updateTimerThread);
					timeSwapBuff += timeInMilliseconds;  
					finish();
				}
				
			}
		});
		// Mirrors the bottom layout's listener and shares accept_call with it, so answering with
		// one and tapping the other also ends the call.
		answerCall.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if(accept_call==1){
					accept_call=0;
					if(ringtonePlayer!=null) ringtonePlayer.stop();
					
						bottomLayout.setBackgroundColor(Color.parseColor("#850B0B"));
					
				    voicePlayer.start();
				    
				    timerValue.setVisibility(View.VISIBLE);  
					  
					startTime = SystemClock.uptimeMillis();  
					  
					customHandler.postDelayed(updateTimerThread, 0);  
					
					
					
				}
				else{
					accept_call=1;
					if(ringtonePlayer!=null) ringtonePlayer.stop();
					voicePlayer.stop();
					customHandler.removeCallbacks(updateTimerThread);
					timeSwapBuff += timeInMilliseconds;  
					
					finish();
					
					
				}
				
			}
		});
		
	}
	
	/**
	 * Empty on purpose: the Back key does nothing while this screen shows.
	 */
	@Override
	public void onBackPressed() {
		
	}
	
	// Releases this screen's players and timer, so a recreated screen leaves none running.
	@Override
	protected void onDestroy() {
		super.onDestroy();
		customHandler.removeCallbacks(updateTimerThread);
		if(ringtonePlayer!=null) ringtonePlayer.release();
		voicePlayer.release();
	}
	
	


}
