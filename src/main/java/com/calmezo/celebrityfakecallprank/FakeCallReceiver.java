package com.calmezo.celebrityfakecallprank;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the alarm set by SelectTimeActivity and opens the incoming-call screen.
 */
public class FakeCallReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Intent ringing = new Intent(context, FakeRingingActivity.class);
		ringing.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(ringing);
	}
}
