/*
 * Shows the celebrity list screen, filling its list view from an ImageAdapter whose rows handle
 * their own taps and open the next screen.
 */
package com.calmezo.celebrityfakecallprank;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

public class CelebarityActivity extends Activity {
	
	ListView list;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.celebarity_activity);
		list=(ListView)findViewById(R.id.list);
		list.setAdapter(new ImageAdapter(this));
	}
}
