/*
 * Builds the celebrity list rows from two parallel arrays, names in Stars_Detail and drawables in
 * mThumbIds, with the row position as their shared index. Each row slides in with an animation
 * chosen by scroll direction. A tap stores the position in the static item_clicked and writes
 * name, drawable and position to the default shared preferences under the keys FakeRingingActivity
 * reads, then opens SelectTimeActivity.
 */
package com.calmezo.celebrityfakecallprank;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class ImageAdapter extends BaseAdapter {
	private ImageView imageView1;
	private TextView title;

	private Context mContext;
	

	/**
	 * Static so that SelectTimeActivity can read the last tapped position. It keeps that value
	 * across adapter instances.
	 */
	static int item_clicked;
	
	 /**
	  * Static and replaced on each construction, so it holds the inflater of the most recent
	  * context.
	  */
	 private static LayoutInflater inflater=null;
	private String[] Stars_Detail={
			
			"Imran Khan","Amitab Bachan","Dilip Kumaar","Madhuri Dixit","Gabar Singh",
			"Altaf Hussain","Sunny Leone","Nawaz Shareef","Sharukh Khan","Honey Singh","Pyar Kia To Darna Kia",
			"Salman Khan","Sanjay Datt","Indian Air Hostress","Your Dream Girl"};
	

	public ImageAdapter(Context c) {
		mContext = c;
		inflater = ( LayoutInflater )mContext.
        getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		// The count comes from mThumbIds, so Stars_Detail needs at least as many entries, or
		// getView would index past its end.
		return mThumbIds.length;
	}

	public Object getItem(int position) {
		return mThumbIds[position];
	}
	

	public long getItemId(int position) {
		return 0;
	}
	
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		View rowView;
		// A fresh row is inflated on every call, so the listener and animation attach to a new
		// view each time.
		rowView = inflater.inflate(R.layout.celebarity_tabitem, null);
		imageView1=(ImageView)rowView.findViewById(R.id.flag);
		title = (TextView) rowView.findViewById(R.id.textview);
		title.setText(Stars_Detail[position]);
		
		imageView1.setImageResource(mThumbIds[position]);
		

		// A position above the last one drawn means scrolling down, which picks up_from_bottom;
		// otherwise down_from_top is used. With lastPosition 4, showing 5 slides up, while going
		// back to 3 slides down. The initial -1 makes row 0 slide up.
		Animation animation = AnimationUtils.
		loadAnimation(mContext,
				(position > lastPosition) ? R.anim.up_from_bottom
                : R.anim.down_from_top);
		rowView.startAnimation(animation);
		lastPosition = position;
		
		rowView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				item_clicked=position;
				SharedPreferences shre=PreferenceManager.getDefaultSharedPreferences(mContext);
				SharedPreferences.Editor edit=shre.edit();
				edit.putString("celebratity_name",Stars_Detail[position]);
				edit.commit();
				edit.putInt("selected_image",mThumbIds[position]);
				edit.commit();
				// The position itself is stored as the clip index, which only works if
				// FakeRingingActivity's arrays keep this adapter's order.
				edit.putInt("mp3_file_id", position);
				edit.commit();
				
				Intent intent=new Intent(mContext,SelectTimeActivity.class);
				mContext.startActivity(intent);
				
				
			}
		});
		
		
		return rowView;
	}
	
	private int lastPosition = -1;
	
	public static Integer[] mThumbIds = {
		R.drawable.imran_khan, R.drawable.amitab_bachan, R.drawable.dilip_kumar,  R.drawable.madhuri_pick_phone,R.drawable.gabbar_singh, 
			R.drawable.altaf_hussain, R.drawable.sunny_leone, R.drawable.nawaz_sharif,	R.drawable.sharukh_khan, R.drawable.honey_singh,
			R.drawable.pyar_kia_to_darna_kia, R.drawable.salman_khan, R.drawable.sanjay_dutt,	R.drawable.air_hostress,	R.drawable.girl_friend	
					
	};
}
