/*
 * Binds a list of Hospital entries to rows that show an avatar background, a name and an address.
 * Rows are inflated once and recycled through a HospitalViewHolder kept in the row tag. The last
 * row swaps its regular divider for a separate last-item divider.
 */
package com.garberia.enjoyhealth.registration.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.util.entity.registration.Hospital;

import java.util.List;

public final class HospitalAdapter extends BaseAdapter {
	private List hospitals;
	private LayoutInflater inflater;
	
	public HospitalAdapter(Context context,List hospitals){
		this.hospitals = hospitals;
		this.inflater=LayoutInflater.from(context);
	}
	@Override
	public final int getCount() {
		
		return hospitals.size();
	}

	@Override
	public final Object getItem(int position) {
		
		return this.hospitals.get(position);
	}

	@Override
	public final long getItemId(int position) {
		
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		HospitalViewHolder holder;
		// Inflates the row and looks up its five views only when there is no row to recycle.
		if(convertView == null){
			holder = new HospitalViewHolder();
			convertView = inflater.inflate(R.layout.registration_hospital_item, null);
			holder.avatar = (TextView) convertView.findViewById(R.id.hospital_item_avatar);
			holder.name = (TextView) convertView.findViewById(R.id.hospital_list_item_name);
			holder.address  = (TextView) convertView.findViewById(R.id.hospital_item_address);
			holder.divider = (TextView) convertView.findViewById(R.id.hospital_item_divider);
			holder.lastItemDivider = (TextView) convertView.findViewById(R.id.hospital_list_last_item_divider);
			convertView.setTag(holder);
		}else{
			holder = (HospitalViewHolder) convertView.getTag();
		}
		
		if(this.hospitals != null){
			// The value from getHosAvatarId is passed through Integer.valueOf and used as the
			// avatar's background resource id.
			holder.avatar.setBackgroundResource(Integer.valueOf(((Hospital)hospitals.get(position)).getHosAvatarId()));
			holder.name.setText(((Hospital)this.hospitals.get(position)).getHospitalName());
			holder.address.setText(((Hospital)this.hospitals.get(position)).getAddress());
			// With 4 hospitals, position 3 hides divider and shows lastItemDivider, while
			// positions 0 to 2 do the reverse. Both views are set each time so a recycled row does
			// not keep the other state.
			if(position==(this.getCount()-1)){
				holder.divider.setVisibility(View.GONE);
				holder.lastItemDivider.setVisibility(View.VISIBLE);
			}else{
				holder.divider.setVisibility(View.VISIBLE);
				holder.lastItemDivider.setVisibility(View.GONE);
			}
		}else{
			System.out.println("hospitals== null");
		}
		
		
		return convertView;
	}

}
