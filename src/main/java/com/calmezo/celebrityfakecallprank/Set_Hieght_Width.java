/*
 * Sets the pixel height of a given image view from the screen density and the display width.
 * Density falls into one of five bands: at most 0.75, at most 1.0, at most 1.5, at most 2.0, or
 * anything above. Within a band, a width of 600–799 px or of 800 px and up picks the height.
 * Narrower screens keep their layout height in every band except the last, which sets 500. Density
 * and width are printed to standard output.
 */
package com.calmezo.celebrityfakecallprank;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

public class Set_Hieght_Width extends Activity {

private  final float LOW_LEVEL   = 0.75f;
private  final float MEDIUM_LEVEL= 1.0f;
private  final float HIGH_LEVEL  = 1.5f;
private  final float X_HIGH_LEVEL= 2.0f;
private  final float XX_HIGH_LEVEL= 3.0f;
	

ImageView preview;
private Context _context;
public Set_Hieght_Width(Context context)
{
	_context=context;
}
/**
 * The context must be an Activity because of the cast below. The image must already have layout
 * params, which means it was inflated from a layout.
 */
public void selectTime_width_height(ImageView img)
{
	     preview=img;
	     float level = _context.getApplicationContext().getResources().getDisplayMetrics().density;
	     
	    int width = ((Activity) _context).getWindowManager().getDefaultDisplay()
	     		.getWidth();
	     System.out.println("Width "+width);
	
	  // Example: density 2.0 and width 1080 skip the first three bands, land in X_HIGH_LEVEL, and
	  // take the width of 800 or more branch, so the height becomes 550 px.
	  if(level<=LOW_LEVEL)
	   {
		 
		System.out.println("LEVEL "+level); 
		if(width >=  600 && width < 800){
			  
			    preview.getLayoutParams().height = 400;
 		
			 }
		
			 
	     else if(width >=  800){
			 
			    preview.getLayoutParams().height = 430;
	 		
			 }
	   
	  }
	  
	  else if(level<=MEDIUM_LEVEL)
       {
		  System.out.println("LEVEL "+level); 
			if(width >=  600 && width < 800){
				  
				    preview.getLayoutParams().height = 400;
	 		
				 }
			
				 
		     else if(width >=  800){
				 
				    preview.getLayoutParams().height = 430;
		 		
				 }
	 }
	  
	  else if(level<=HIGH_LEVEL)
	      { if(width >=  600 && width < 800){
			  
		    preview.getLayoutParams().height = 430;
  		
		 }
	
		 
   else if(width >=  800){
		 
		    preview.getLayoutParams().height = 470;
 		
		 }
    System.out.println("LEVEL "+level);
	 }
	  else if(level<=X_HIGH_LEVEL){
		  if(width >=  600 && width < 800){
				  
			    preview.getLayoutParams().height = 500;
 		
			 }
		
			 
	 else if(width >=  800){
			 
			    preview.getLayoutParams().height = 550;
	 		
			 }
		  System.out.println("LEVEL "+level);
		  
	 }
		  
		 else if(level<=XX_HIGH_LEVEL || level>XX_HIGH_LEVEL){
			 if(width >=  600 && width < 800){
				  
				    preview.getLayoutParams().height = 590;
	 		
				 }
			
				 
		     else if(width >=  800){
				 
				    preview.getLayoutParams().height = 680;
		 		
				 }
			  else
		       {
		    	  // Only in this band does a width under 600 px get an explicit height.
		    	  preview.getLayoutParams().height = 500;
			 }
		    System.out.println("LEVEL "+level);
		     
		 }
	
	
}
}
