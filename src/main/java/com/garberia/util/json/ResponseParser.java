/*
 * Parses the JSON replies of the registration services and reports them to a Handler. parseRet and
 * parseErrCode each read one status field. parsePatients and parseDoctors both require ret and
 * err_code to be 0, build entity lists, and deliver them with sendResult as a message with what 0,
 * or send 2000 on a bad status. Any missing or mistyped key inside the data throws JSONException
 * to the caller before a message goes out.
 */
package com.garberia.util.json;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.util.entity.registration.Card;
import com.garberia.util.entity.registration.Doctor;
import com.garberia.util.entity.registration.Patient;
import com.garberia.util.entity.registration.Work;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class ResponseParser {
	/**
	 * Returns -1 when parsing throws JSONException, for example when ret is absent or not a
	 * number, so -1 cannot be told apart from a reply that really holds -1.
	 */
	public static int parseRet(String json) {
		int c = -1;
		try {
			JSONTokener jsonParser = new JSONTokener(json);
			JSONObject values = (JSONObject) jsonParser.nextValue();
			c = values.getInt("ret");
		} catch (JSONException ex) {
			Log.d("test", "JSONException::ex");
		}
		return c;
	}

	/**
	 * Reads err_code with the same -1 fallback as parseRet.
	 */
	public static int parseErrCode(String json) {
		int c = -1;
		try {
			JSONTokener jsonParser = new JSONTokener(json);
			JSONObject values = (JSONObject) jsonParser.nextValue();
			c = values.getInt("err_code");
		} catch (JSONException ex) {
			Log.d("test", "JSONException::ex");
		}
		return c;
	}

	/**
	 * Builds a Message with what set to ret and obj set to data. Nothing is sent when handler is
	 * null, and the caller is not told.
	 */
	public static void sendResult(final Handler handler, int ret , Object data) {
		Message message = new Message();
		message.what = ret;
		message.obj = data;
		if(handler!=null) {
			handler.sendMessage(message);
		}
	}

	/**
	 * Builds the same Patient and Card lists as PatientListParser.parseFamilies, but on success
	 * also sends them as message 0. A null json sends 1, a nonzero ret or err_code sends 2000, and
	 * an empty list is returned in both cases.
	 */
	public static List parsePatients(Handler handler, String json)
			throws JSONException {
		List<Patient> families = new ArrayList<Patient>();
		if (json != null) {
			Log.d("test", "js::"+json);
			JSONObject root = new JSONObject(json);
			int c = root.getInt("ret");
			int err_code = root.getInt("err_code");
			if (c == 0 && err_code == 0) {
				JSONObject data = root.getJSONObject("data");
				JSONArray patientsArray = data.getJSONArray("familys");
				if(patientsArray!=null) {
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
							// Each card carries its family's id and real_name, copied from the
							// parent entry.
							card.setFamilyId(family.getInt("id"));
							card.setRealName(family.getString("real_name"));
							card.setCardId(cardJson.getInt("id"));
							card.setCardType(cardJson.getInt("card_type"));
							card.setCardNnumber(cardJson
									.getString("card_number"));
							card.setValidFlag(cardJson.getInt("valid_flag"));
							int card_type = cardJson.getInt("card_type");
							// Only card_type 4 reads the hospital keys, and the other types share
							// the empty cases and leave those fields unset.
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
					sendResult(handler, 0,families);
					
				}else {
					sendResult(handler, 2000,null);
				}
				
			} else {
				sendResult(handler, 2000,null);
			}
		} else {
			sendResult(handler, 1,null);
		}
		return families;

	}

	/**
	 * Unlike parsePatients, a null json here sends 2000 rather than 1, and nothing is returned, so
	 * the message is the only result.
	 */
	public static void parseDoctors(String json, final Handler handler)
			throws JSONException {

		if (json != null) {
			System.out.println(json);
			JSONObject root = new JSONObject(json);
			int c = root.getInt("ret");
			int err_code = root.getInt("err_code");
			if (c == 0 && err_code == 0) {
				JSONObject data = root.getJSONObject("data");
				JSONArray doctorAry = data.getJSONArray("doctors");
				System.out.println("doctorAry" + doctorAry);
				if (doctorAry != null) {
					List<Doctor> doctors1 = new ArrayList<Doctor>();
					List<Doctor> doctors2 = new ArrayList<Doctor>();
					List<Doctor> doctors3 = new ArrayList<Doctor>();
					List<Doctor> doctors4 = new ArrayList<Doctor>();

					for (int i = 0; i < doctorAry.length(); i++) {
						JSONObject member = (JSONObject) doctorAry.get(i);
						// Four separate copies of each doctor are made, one per period_code 1 to
						// 4, so each copy holds only that period's works. The JSON title goes into
						// rank.
						Doctor[] doctors = new Doctor[4];
						for (int j = 0; j < 4; j++) {
							doctors[j] = new Doctor();
							doctors[j].setId(member.getString("id"));
							doctors[j].setName(member.getString("name"));
							doctors[j].setGender(member.getString("gender"));
							doctors[j].setRank(member.getString("title"));
						}

						JSONArray works = member.getJSONArray("works");

						List<Work> works1 = new ArrayList<Work>();
						List<Work> works2 = new ArrayList<Work>();
						List<Work> works3 = new ArrayList<Work>();
						List<Work> works4 = new ArrayList<Work>();

						if (works != null) {
							for (int m = 0; m < works.length(); m++) {
								JSONObject workJson = (JSONObject) works.get(m);
								Work work = new Work();
								work.setId(workJson.getString("id"));
								work.setDate(workJson.getString("date"));
								int period_code = workJson
										.getInt("period_code");
								work.setPeriod_code(period_code);
								work.setStart_time(workJson
										.getString("start_time"));
								work.setEnd_time(workJson.getString("end_time"));
								Log.d("time", "start_time::"+workJson
										.getString("start_time"));
								Log.d("time", "end_time::"+workJson.getString("end_time"));
								
								// type_id is stored as work_rank_id and address as admit_address.
								work.setWork_rank_id(workJson.getInt("type_id"));
								work.setPrice(workJson.getInt("price"));
								work.setOrder_fee(workJson.getInt("order_fee"));
								work.setAdmit_address(workJson
										.getString("address"));
								work.setOrder_count(workJson
										.getInt("order_count"));
								work.setAvailable_count(workJson
										.getInt("available_count"));
								work.setOrder_numbers(workJson
										.getString("order_numbers"));

								// Works with a period_code outside 1 to 4 are read but dropped.
								switch (period_code) {
								case 1:
									works1.add(work);
									break;
								case 2:
									works2.add(work);
									break;
								case 3:
									works3.add(work);
									break;
								case 4:
									works4.add(work);
									break;
								default:
									break;
								}
							}

							// A copy joins bucket k only if it has at least one work for period k.
							// For example, a doctor whose works have period codes 1, 1 and 3
							// appears in doctors1 with two works and in doctors3 with one, and in
							// neither doctors2 nor doctors4.
							if (!works1.isEmpty()) {
								doctors[0].setWorks(works1);
								doctors1.add(doctors[0]);
							}
							if (!works2.isEmpty()) {
								doctors[1].setWorks(works2);
								doctors2.add(doctors[1]);
							}
							if (!works3.isEmpty()) {
								doctors[2].setWorks(works3);
								doctors3.add(doctors[2]);
							}
							if (!works4.isEmpty()) {
								doctors[3].setWorks(works4);
								doctors4.add(doctors[3]);
							}
						}
					}
					{
						// The message payload is always four lists in period order 1 to 4, and any
						// of them may be empty.
						List<List<Doctor>> lists = new ArrayList<List<Doctor>>();
						lists.add(doctors1);
						lists.add(doctors2);
						lists.add(doctors3);
						lists.add(doctors4);
						sendResult(handler,0,lists);
					}
				} else {
					sendResult(handler,2000,null);
				}
			} else {
				sendResult(handler,2000,null);
			}
		} else {
			sendResult(handler,2000,null);
		}
	}
}
