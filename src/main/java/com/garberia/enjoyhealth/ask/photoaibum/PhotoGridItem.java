/*
 * Acts as one checkable cell of the photo grid. It inflates its own child views and swaps the
 * check-mark image to match its checked state. PhotoGridAdapter creates or reuses these cells,
 * then sets the thumbnail and checked state on every bind.
 */
package com.garberia.enjoyhealth.ask.photoaibum;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garberia.enjoyhealth.R;

@SuppressLint("NewApi")
public class PhotoGridItem extends RelativeLayout implements Checkable {
   private Context context;
   private ImageView image;
   private ImageView checkMark;
   private boolean checked;

   public PhotoGridItem(Context context){
      this(context, null);
   }
	public PhotoGridItem(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	public PhotoGridItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
      this.context = context;
      // Inflating with this as root attaches the layout's children directly under this
      // RelativeLayout.
      LayoutInflater.from(this.context).inflate(
               R.layout.photo_grid_view_item, this);
      image = (ImageView) this.findViewById(R.id.image);
      checkMark = (ImageView) this.findViewById(R.id.checkmark);
	}
   /**
    * A null image (the layout lacks R.id.image) makes this a no-op rather than a crash.
    */
   public final void setThumbnail(Bitmap bmp) {
      if (this.image != null) {
         image.setImageBitmap(bmp);
      }
   }
   @Override
   public boolean isChecked() {return checked;}
   @Override
   public void setChecked(boolean b) {
      // View.setBackground needs API level 16, which is why the class carries the NewApi
      // suppression.
      this.checked=b;
      if(b){
         this.checkMark.setBackground(getResources().getDrawable(R.drawable.icon_selected));
      }else{
         this.checkMark.setBackground(getResources().getDrawable(R.drawable.icon_unselected));
      }
   }
   @Override
   public void toggle() {setChecked(!this.checked);}
}
