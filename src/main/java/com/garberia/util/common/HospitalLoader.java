/*
 * Builds the hospital list from parallel arrays, where index i of each array describes one
 * hospital, so all five arrays must keep the same length and order. Each call makes new Hospital
 * objects and reads names and addresses from string resources, which follow the device language.
 */
package com.garberia.util.common;

import android.content.Context;

import com.garberia.enjoyhealth.R;
import com.garberia.util.entity.registration.Hospital;

import java.util.ArrayList;
import java.util.List;

/**
 * The bundled hospitals of the appointment service, always in this order (the card form keeps
 * the same order of names). Their ids are the hospital ids of the web service.
 */
public final class HospitalLoader {
	/**
	 * The length of this array sets the loop count.
	 */
	private static final String[] IDS = { "1", "2", "3", "4" };
	private static final int[] NAMES = { R.string.registration_hospital_name1,
			R.string.registration_hospital_name2, R.string.registration_hospital_name3,
			R.string.registration_hospital_name4 };
	private static final int[] ADDRESSES = { R.string.registration_hospital_address1,
			R.string.registration_hospital_address2, R.string.registration_hospital_address3,
			R.string.registration_hospital_address4 };
	/**
	 * One entry may hold several numbers separated by commas.
	 */
	private static final String[] TELEPHONES = { "0756-2158000,0756-2158001", "0756-2258000",
			"0756-3358000", "0756-4458000" };
	private static final int[] ICONS = { R.drawable.icon_hospital_peoples,
			R.drawable.icon_hospital_second_peoples, R.drawable.icon_hospital_chinese_medicne,
			R.drawable.icon_hospital_women_and_child };

	public List<Hospital> getHospitals(Context context) {
		List<Hospital> hospitals = new ArrayList<Hospital>();
		for (int i = 0; i < IDS.length; i++) {
			Hospital hospital = new Hospital();
			// The local ID is the 1-based list position, kept apart from the web-service id
			// string.
			hospital.setID(i + 1);
			hospital.setHospitalId(IDS[i]);
			hospital.setHospitalName(context.getString(NAMES[i]));
			hospital.setAddress(context.getString(ADDRESSES[i]));
			hospital.setTelephone(TELEPHONES[i]);
			hospital.setHosAvatarId(ICONS[i]);
			hospitals.add(hospital);
		}
		return hospitals;
	}

	public List<Hospital> loadHospitals(Context context) {
		return getHospitals(context);
	}

	public Hospital getHospital(Context context, int index) {
		// index is 0-based and the whole list is rebuilt each time; a value outside 0..3 throws
		// IndexOutOfBoundsException.
		return getHospitals(context).get(index);
	}
}
