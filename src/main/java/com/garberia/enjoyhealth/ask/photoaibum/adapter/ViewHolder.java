/*
 * Caches the thumbnail and label views of one album row.
 */
package com.garberia.enjoyhealth.ask.photoaibum.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder
{
     ImageView thumbnail;
     TextView label;
}
