package com.calmezo.celebrityfakecallprank;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network. The service is looked up on each call, since
 * MainActivity builds this before it has a base context.
 */
public class NetorkConnection {
	private Context _context;

	public NetorkConnection(Context context) {
		_context = context;
	}

	public boolean isConnectingToInternet() {
		ConnectivityManager connectivity = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
