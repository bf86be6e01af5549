/*
 * Feeds an expandable list whose groups are Patient objects and whose children are the Card
 * entries in each patient's card list. Group rows show an avatar taken from a BitmapDrawable array
 * that AppState builds from the same patient list, so array slots line up with group positions.
 * updateAvatars rebuilds that array. Group rows are recycled through PatientGroupHolder, but child
 * rows are inflated fresh on every call. A child row labels its card by card type and adds the
 * hospital name when one is set.
 */
package com.garberia.enjoyhealth.registration.adpter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.user.util.AppState;
import com.garberia.util.entity.registration.Card;
import com.garberia.util.entity.registration.Patient;

import java.util.List;

public final class PatientCardAdapter extends BaseExpandableListAdapter {
	private LayoutInflater inflater;
	private List patients;
	private BitmapDrawable[] avatars;
	/**
	 * Labels indexed by Card.getCardType(), so type 0 maps to the first entry.
	 */
	private String[] cardTypeNames = { "VIP", "身份证", "社保卡", "市民卡", "诊疗卡" };

	public PatientCardAdapter(Context context, List patients) {
		super();
		this.inflater = LayoutInflater.from(context);
		this.patients = patients;
		// Avatars are computed from the same list the adapter shows, one slot per group position
		// as read in getGroupView.
		this.avatars = AppState.getPatientAvatars(context, patients);
	}
	
	/**
	 * Rebuilds the avatar array. Pass the list the adapter shows so the slots keep matching group
	 * positions.
	 */
	public final void updateAvatars(Context context, List patients) {
		this.avatars = AppState.getPatientAvatars(context, patients);
	}
	
	@Override
	public final Object getChild(int groupPosition, int childPosition) {
		Patient pt = (Patient)patients.get(groupPosition);
		Card c = (Card)pt.getCardList().get(childPosition);
		return c;
	}

	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public final View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		// A new layout is inflated on every call, and convertView is not reused for child rows.
		LinearLayout layout = (LinearLayout) inflater.inflate(
				R.layout.registration_card_expandable_item, null);
		TextView cardTypeLable = (TextView) layout
				.findViewById(R.id.registration_card_list_item_type);
		TextView cardBlankName = (TextView) layout
				.findViewById(R.id.registration_card_list_item_name);
		TextView cardNumber = (TextView) layout
				.findViewById(R.id.registration_card_list_item_number);

		Card c = (Card) this.getChild(groupPosition, childPosition);
		System.out.println("cardId::" + c.getCardId());
		// A card type of 5 or more, past the five labels, is reset to 0 on the Card object itself
		// before the lookup. For example, type 7 becomes 0 and shows the first label.
		if (c.getCardType() >= cardTypeNames.length) {
			c.setCardType(0);
		}
		System.out.println("c.getCardType()" + c.getCardType());
		cardTypeLable.setText(cardTypeNames[c.getCardType()]);
		
		// A non-null, non-empty hospital name is appended in parentheses after the type label.
		if (c.getHospitalName()!=null && c.getHospitalName().length() > 0) {
			cardTypeLable.setText(cardTypeLable.getText()+"("+c.getHospitalName()+")");
		}
		
		cardBlankName.setText("");
		// Concatenating with an empty string turns the card number into text whatever its type.
		cardNumber.setText(c.getCardNnumber() + "");
		return layout;
	}

	@Override
	public final int getChildrenCount(int groupPosition) {
		Patient p = (Patient) patients.get(groupPosition);
		return p.getCardList().size();
	}

	@Override
	public final Object getGroup(int groupPosition) {
		return patients.get(groupPosition);
	}

	@Override
	public final int getGroupCount() {
		return this.patients.size();
	}

	@Override
	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public final View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		PatientGroupHolder holder;
		if (convertView == null) {
			holder = new PatientGroupHolder(this);
			convertView = inflater.inflate(
					R.layout.registration_card_expandable_group, null);
			holder.avatar = (ImageView) convertView
					.findViewById(R.id.registration_card_expandable_group_avatar);
			holder.name = (TextView) convertView
					.findViewById(R.id.registration_card_expandable_group_name);
			convertView.setTag(holder);
		} else {
			holder = (PatientGroupHolder) convertView.getTag();
		}

		System.out.println("getGroup(groupPosition)::"
				+ getGroup(groupPosition).toString());
		// A null slot in the avatar array falls back to the default avatar drawable.
		if (this.avatars[groupPosition] != null) {
			holder.avatar.setImageDrawable(this.avatars[groupPosition]);
		} else {
			holder.avatar.setImageResource(R.drawable.default_avatar);
		}

		// The real name is shown when it is non-null and non-empty. Otherwise the patient's
		// getName value is used.
		if (((Patient) getGroup(groupPosition)).getRealName() != null
				&& ((Patient) getGroup(groupPosition)).getRealName().length() > 0) {
			Log.d("aTest::NoRealName","patient"+
					((Patient) getGroup(groupPosition)).toString());
			holder.name.setText(((Patient) getGroup(groupPosition))
					.getRealName());
		} else {
			holder.name.setText(((Patient) getGroup(groupPosition)).getName());
		}
		return convertView;
	}

	@Override
	public final boolean hasStableIds() {
		return false;
	}

	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
