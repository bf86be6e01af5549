/*
 * Parses a family-list reply into Patient objects, each with its Card list. The reply counts as
 * good only when both ret and err_code are 0, and then every entry of data.familys becomes a
 * Patient and is returned with no handler message. Otherwise the handler, if any, receives what
 * 2000, or what 1 when json is null, and an empty list is returned. A missing or mistyped key
 * throws JSONException out to the caller, and no message is sent in that case.
 */
package com.garberia.util.json;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.util.entity.registration.Card;
import com.garberia.util.entity.registration.Patient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PatientListParser {
	public static List parseFamilies(final Handler handler, String json)
			throws JSONException {

		 List<Patient> families = new ArrayList<Patient>();
		if (json != null) 
			{
			Log.d("test", "js::"+json);
			JSONObject root = new JSONObject(json);
			int c = root.getInt("ret");
			int err_code = root.getInt("err_code");
			if (c == 0 && err_code == 0) 
				{
				JSONObject data = root.getJSONObject("data");
				JSONArray patientsArray = data.getJSONArray("familys");
				if(patientsArray!=null){
					for (int i = 0; i < patientsArray.length(); i++) {
						JSONObject family = (JSONObject) patientsArray.get(i);
						Patient patient = new Patient();
						patient.setId(family.getInt("id"));
						patient.setAvatar(family.getString("avatar"));
						patient.setName(family.getString("name"));
						patient.setRealName(family.getString("real_name"));
						JSONArray cards = family.getJSONArray("cards");
						List<Card> cardList = new ArrayList<Card>();
						for (int j = 0; j < cards.length(); j++) {
							JSONObject cardJson = (JSONObject) cards.get(j);
							Card card = new Card();
							// Each card repeats its owning family's id and real_name, so a Card
							// can be used without its Patient.
							card.setFamilyId(family.getInt("id"));
							card.setCardId(cardJson.getInt("id"));
							card.setCardType(cardJson.getInt("card_type"));
							card.setCardNnumber(cardJson
									.getString("card_number"));
							card.setValidFlag(cardJson.getInt("valid_flag"));
							card.setRealName(family.getString("real_name"));
							int card_type = cardJson.getInt("card_type");

							// Only card_type 4 reads hospital_id and hospital_name, and both keys
							// must then be present. Types 1 to 3 and any other value leave those
							// fields unset.
							switch (card_type) {
							case 1:
								break;
							case 2:
								break;
							case 3:
								break;
							case 4: {
								card.setHospitalID(cardJson
										.getString("hospital_id"));
								card.setHospitalName(cardJson
										.getString("hospital_name"));
							}
								break;
							}
							cardList.add(card);
						}
						patient.setCardList(cardList);
						families.add(patient);
					}
					{
						Log.d("aTest", "444getSelectPatient()");
						return families;
					}
				}else{
					sendError(handler, 2000);
				}
			} else {
				sendError(handler,2000);
			}
		} else {
			sendError(handler,1);
		}
		return families;
	}

	/**
	 * Sends a Message whose what is the code and whose obj is null. With a null handler nothing is
	 * sent, and the caller still gets its list.
	 */
	private static void sendError(final Handler handler,int ret) {
		Message message = new Message();
		message.what = ret;
		message.obj = null;
		if(handler!=null) {
			handler.sendMessage(message);
		}
	}

}
