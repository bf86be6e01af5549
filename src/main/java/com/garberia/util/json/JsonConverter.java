/*
 * Builds JSON request strings from health records and order objects. The five record methods share
 * one pattern. Each reads a timestamp string from the "EnjoyHealt" SharedPreferences file,
 * defaulting to "0". It passes that string to the matching store's listByTable and turns each
 * returned record into a JSON object. It returns {"timestamp": ..., "<type>": [...]}. The order
 * methods copy entity fields into a HashMap, add some fixed values, and omit certain keys
 * depending on the input before handing the map to org.json.
 */
package com.garberia.util.json;

import android.content.Context;
import android.util.Log;

import com.garberia.enjoyhealth.record.dao.impl.BloodPressureStore;
import com.garberia.enjoyhealth.record.dao.impl.BodyDaoImpl;
import com.garberia.enjoyhealth.record.dao.impl.CholesterolStore;
import com.garberia.enjoyhealth.record.dao.impl.GlucoseStore;
import com.garberia.enjoyhealth.record.dao.impl.UricAcidStore;
import com.garberia.util.entity.record.BodyDB;
import com.garberia.util.entity.record.Cholesterol;
import com.garberia.util.entity.record.Glucose;
import com.garberia.util.entity.record.RecordBP;
import com.garberia.util.entity.record.UricAcid;
import com.garberia.util.entity.registration.Card;
import com.garberia.util.entity.registration.SubmitGuaHaoOrder;
import com.garberia.util.entity.vip.Pay;
import com.garberia.util.entity.vip.Product;
import com.garberia.util.entity.vip.VipOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonConverter {
    /**
     * Values for cardToJson's family_model argument; only INCLUDE_FAMILY changes the output.
     */
    public static int EXCLUDE_FAMILY = 1;
    public static int INCLUDE_FAMILY = 2;
    
    /**
     * Produces {"timestamp": bpTime, "bp": [...]} from the blood pressure records stored after
     * bpTime; no records gives an empty "bp" array.
     */
    public static String bpToJson(Context context) {
        // listByTable receives the stored "bpTime" string unchanged, or "0" when it was never
        // written. The same key is read again below for "timestamp", so the filter and the
        // reported timestamp come from one preference.
        List<RecordBP> bms_list = new BloodPressureStore(context).listByTable(context.getSharedPreferences("EnjoyHealt", Context.MODE_PRIVATE).getString("bpTime", "0"));
        JSONArray bmJsonArray = new JSONArray();
        for (RecordBP bp : bms_list) {
            Map<String, Object> bpMap = new HashMap<String, Object>();
            bpMap.put("bp_id", bp.getBpId());
            bpMap.put("family_id", bp.getFamilyId());
            bpMap.put("sbp", bp.getSbp());
            bpMap.put("dbp", bp.getDbp());
            bpMap.put("hr", bp.getHr());
            bpMap.put("record_date", bp.getRecordDate());
            bpMap.put("created_date", bp.getCreatedDate());
            bpMap.put("updated_date", bp.getUpdatedDate());
            // The flag is stored as an int; only 1 becomes true, so 0 or any other value is sent
            // as false.
            bpMap.put("is_deleted", bp.getIsDeleted() == 1? true:false);
            
            JSONObject bpJSON = new JSONObject(bpMap);
            bmJsonArray.put(bpJSON);
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        String bpTime = context.getSharedPreferences("EnjoyHealt", Context.MODE_PRIVATE).getString("bpTime", "0");
        paramMap.put("timestamp", bpTime);
        paramMap.put("bp", bmJsonArray);
        
        JSONObject bpJSON = new JSONObject(paramMap);
        String bps2String = bpJSON.toString();
        Log.d("bps2String=", bps2String);
        return bps2String;
    }
    
	/**
	 * card must be non-null, since toString is called on it first. Only INCLUDE_FAMILY (2) adds
	 * family_id, so EXCLUDE_FAMILY or any other number leaves it out.
	 */
	public static String cardToJson(Card card, int family_model) 
	{
		Log.d("test", "ToJsonUtil::card::"+card.toString());
		Map<String, Object> cardMap = new HashMap<String, Object>();
		// A card_id of 0 or below is left out, so a card with no id yet produces JSON with no
		// card_id key.
		if (card.getCardId() > 0) 
		{
			cardMap.put("card_id", card.getCardId());
		}
		if (family_model == INCLUDE_FAMILY) 
		{
			cardMap.put("family_id", card.getFamilyId());
		}
		cardMap.put("real_name", card.getRealName());
		cardMap.put("card_type", card.getCardType());
		cardMap.put("card_number", card.getCardNnumber());
		cardMap.put("hospital_id", card.getHospitalID());
		JSONObject cardJsonObject = new JSONObject(cardMap);
		return cardJsonObject.toString();
	}
	
	/**
	 * 加号订单预约转成json
	 * @param order 订单实体
	 */
	public static String guaHaoOrderToJson(SubmitGuaHaoOrder order)
	{
		Map<String, Object> orderMap = new HashMap<String, Object>();
		// order_source and order_fee are fixed at 2 and 0 for every order; the order's own fee
		// goes out as reg_fee.
		orderMap.put("order_source", 2);
		orderMap.put("order_fee", 0);
		orderMap.put("reg_code",order.getReg_code());
		orderMap.put("reg_fee", order.getReg_fee());
		orderMap.put("hospital_id", order.getHospital_id());
		orderMap.put("hospital_name", order.getHospital_name());
		orderMap.put("department_id", order.getDepartment_id());
		orderMap.put("department_name", order.getDepartment_name());
		orderMap.put("doctor_id", order.getDoctor_id());
		orderMap.put("doctor_name", order.getDoctor_name());
		orderMap.put("work_id", order.getWork_id());
		orderMap.put("work_type_id", order.getWork_type_id());
		orderMap.put("work_date", order.getWork_date());
		orderMap.put("work_period_code", order.getWork_period_code());
		orderMap.put("work_start_time", order.getWork_start_time());
		orderMap.put("work_end_time", order.getWork_end_time());
		orderMap.put("work_address", order.getWork_address());
		orderMap.put("family_id",order.getFamily_id());
		System.out.println("family_id="+order.getFamily_id());
		// The name is sent only when non-null and non-empty; otherwise the key is absent, not an
		// empty string.
		if(order.getFamily_real_name() != null && order.getFamily_real_name().length() > 0)
		{
			orderMap.put("family_real_name",order.getFamily_real_name());
			System.out.println("family_real_name="+order.getFamily_real_name());
		}
		orderMap.put("card_id",order.getCard_id());
		orderMap.put("card_type", order.getCard_type());
		orderMap.put("card_number", order.getCard_number());
		JSONObject orderJsonObject = new JSONObject(orderMap);
		return orderJsonObject.toString();
	}
	
	public static String payToJson(Pay pay) 
	{
		Log.d("test", "ToJsonUtil::pay::");
		Map<String, Object> payMap = new HashMap<String, Object>();
		String payJsonString = "";
		// A null pay gives the empty string, not "{}".
		if (pay == null) 
		{
			return payJsonString;
		}
		payMap.put("order_id", pay.getOrderID());
		payMap.put("payment_gateway_id", pay.getPayment_gateway_id());
		payMap.put("mm_app_id", pay.getMm_app_id());
		payMap.put("mm_pay_code", pay.getMm_pay_code());
		payMap.put("mm_order_id", pay.getMm_order_id());
		payMap.put("mm_order_type", pay.getMm_order_type());
		payMap.put("mm_trade_id", pay.getMm_trade_id());
		JSONObject payJsonObject = new JSONObject(payMap);
		payJsonString = payJsonObject.toString();
		return payJsonString;
	}
	
	/**
	 * 将VIP订单对象转换成JSON串
	 */
	public static String vipOrderToJson(VipOrder vipOrder) 
	{
		
		// vipOrder must be non-null, since toString is called on it before any check.
		Log.d("test", "ToJsonUtil::vipOrder::"+vipOrder.toString());
		String result = "";
		// With no product list, a default list is stored on the order and the JSON is built
		// from it.
		if (vipOrder.getProducts() != null) 
		{
			
			Map<String, Object> productMap = new HashMap<String, Object>();
			// Null contact fields are set to "" on the passed order itself, so the caller's object
			// is changed and all five keys appear in the output.
			if (vipOrder.getPhone() == null) 
			{
				vipOrder.setPhone("");
			}
			if (vipOrder.getFullname() == null) 
			{
				vipOrder.setFullname("");
			}
			if (vipOrder.getMobile() == null) 
			{
				vipOrder.setMobile("");
			}
			if (vipOrder.getReferrer() == null) 
			{
				vipOrder.setReferrer("");
			}
			if (vipOrder.getStreet() == null) 
			{
				vipOrder.setStreet("");
			}
			productMap.put("fullname", vipOrder.getFullname());
			productMap.put("mobile", vipOrder.getMobile());
			productMap.put("phone", vipOrder.getPhone());
			productMap.put("referrer", vipOrder.getReferrer());
			// province_id, city_id, area_id, town_id and postcode are fixed strings, not taken
			// from vipOrder.
			productMap.put("province_id", "440000");
			productMap.put("city_id", "440400");
			productMap.put("area_id", "440402");
			productMap.put("town_id", "");
			productMap.put("street", vipOrder.getStreet());
			productMap.put("postcode", "519000");
			
			List<JSONObject> productJsonList = new ArrayList<JSONObject>();
			for (Product product : vipOrder.getProducts()) 
			{
				Map<String, Object> tempMap = new HashMap<String, Object>();
				tempMap.put("product_id", product.getProduct_id());
				tempMap.put("quantity", product.getQuantity());
				tempMap.put("discount", product.getDiscount());
				JSONObject productJson = new JSONObject(tempMap);
				
				productJsonList.add(productJson);
			}
			// Each product contributes only product_id, quantity and discount; an empty list gives
			// an empty "products" array.
			JSONArray tempArray1 = new JSONArray(productJsonList);
			productMap.put("products", tempArray1);
			
			JSONObject tempJson = new JSONObject(productMap);
			result = tempJson.toString();
		} 
		else 
		{
			List<Product> productList = new ArrayList<Product>();
			Product product = new Product();
			product.setProduct_id(10005);
			product.setQuantity(1);
			product.setDiscount(0);
			productList.add(product);
			// The recursive call now sees a non-null list and takes the first branch, so it goes
			// only one level deep. Because the list stays on vipOrder, the caller's order keeps
			// the single default product afterwards.
			vipOrder.setProducts(productList);
			result = vipOrderToJson(vipOrder);
		}
		
		return result;
	}
	
	public static String bodyToJson(Context context) {
	    // Same pattern as bpToJson, with the "bodyTime" preference and the "body" array key.
	    List<BodyDB> body_list = new BodyDaoImpl(context).listByTable(context.getSharedPreferences("EnjoyHealt", Context.MODE_PRIVATE).getString("bodyTime", "0"));
		JSONArray bmJsonArray = new JSONArray();
		for (BodyDB bm : body_list) {
			Map<String, Object> bmMap = new HashMap<String, Object>();
			bmMap.put("body_id", bm.getBodyID());
			bmMap.put("family_id", bm.getFamilyID());
			bmMap.put("resistance", bm.getResistance());
			bmMap.put("weight", bm.getWeight());
			bmMap.put("height", bm.getHeight());
			bmMap.put("age", bm.getAge());
			// Only 1 is kept; every other gender value, 0 included, is sent as 2.
			bmMap.put("gender", bm.getGender()==1? 1:2);
			bmMap.put("waistline", bm.getWaistline());
			bmMap.put("hipline", bm.getHipline());
			bmMap.put("record_date", bm.getRecordDate());
			bmMap.put("created_date", bm.getCreatedDate());
			bmMap.put("updated_date", bm.getUpdatedDate());
			bmMap.put("is_deleted", bm.getIsDeleted() == 1? true:false);
			JSONObject bmJSON = new JSONObject(bmMap);
			bmJsonArray.put(bmJSON);
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		
		// The timestamp sent is the same "bodyTime" value used as the filter above, read a second
		// time.
		String bodyTime=context.getSharedPreferences("EnjoyHealt", Context.MODE_PRIVATE).getString("bodyTime", "0");
		paramMap.put("timestamp", bodyTime);
		paramMap.put("body", bmJsonArray);
		
		return new JSONObject(paramMap).toString();
	}

	public static String glucoseToJson(Context context) {
		// Records are selected by the "gluTime" preference. The JSON keys differ from the getters:
		// the glucose value goes out as "bg" and getDuring as "duration", and the array key is
		// "bg" too.
		List<Glucose> glus_list = new GlucoseStore(context).listByTable(context.getSharedPreferences("EnjoyHealt", Context.MODE_PRIVATE).getString("gluTime", "0"));
		JSONArray glusJsonArray = new JSONArray();
		for (Glucose glus : glus_list) {
			Map<String, Object> gluMap = new HashMap<String, Object>();
			gluMap.put("bg_id", glus.getGluID());
			gluMap.put("family_id", glus.getFamilyID());
			gluMap.put("bg", glus.getGlu());
			gluMap.put("duration", glus.getDuring());
			gluMap.put("record_date", glus.getRecordDate());
			gluMap.put("created_date", glus.getCreatedDate());
			gluMap.put("updated_date", glus.getUpdatedDate());
			gluMap.put("is_deleted", glus.getIsDeleted() == 1? true:false);
			JSONObject gluJSON = new JSONObject(gluMap);
			glusJsonArray.put(gluJSON);
		}
		
		Map<String, Object> paramMap = new HashMap<String, Object>();
		
		String gluTime=context.getSharedPreferences("EnjoyHealt", Context.MODE_PRIVATE).getString("gluTime", "0");
		paramMap.put("timestamp", gluTime);
		paramMap.put("bg", glusJsonArray);
		
		return new JSONObject(paramMap).toString();
	}

	public static String uricAcidToJson(Context context) {
		// Uses the "uaTime" preference and the "ua" array key.
		List<UricAcid> list = new UricAcidStore(context).listByTable(context.getSharedPreferences("EnjoyHealt", Context.MODE_PRIVATE).getString("uaTime", "0"));
		JSONArray jsonArray = new JSONArray();
		for (UricAcid ua : list) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("ua_id", ua.getUAID());
			map.put("family_id", ua.getFamilyID());
			System.out.println("ua.getUA()"+ua.getUA());
			map.put("ua", ua.getUA());
			map.put("record_date", ua.getRecordDate());
			map.put("created_date", ua.getCreatedDate());
			map.put("updated_date", ua.getUpdatedDate());
			map.put("is_deleted", ua.getIsDeleted() == 1? true:false);
			JSONObject json = new JSONObject(map);
			jsonArray.put(json);
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		
		String uaTime=context.getSharedPreferences("EnjoyHealt", Context.MODE_PRIVATE).getString("uaTime", "0");
		paramMap.put("timestamp", uaTime);
		paramMap.put("ua", jsonArray);
		
		return new JSONObject(paramMap).toString();
	}

	public static String cholesterolToJson(Context context) {
		// Uses the "tchTime" preference and the "tch" array key.
		List<Cholesterol> list = new CholesterolStore(context).listByTable(context.getSharedPreferences("EnjoyHealt", Context.MODE_PRIVATE).getString("tchTime", "0"));
		JSONArray jsonArray = new JSONArray();
		for (Cholesterol cho : list) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("tch_id", cho.getTCHID());
			map.put("family_id", cho.getFamilyID());
			map.put("tch", cho.getTCH());
			map.put("record_date", cho.getRecordDate());
			map.put("created_date", cho.getCreatedDate());
			map.put("updated_date", cho.getUpdatedDate());
			map.put("is_deleted", cho.getIsDeleted() == 1? true:false);
			JSONObject json = new JSONObject(map);
			jsonArray.put(json);
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		
		String tchTime=context.getSharedPreferences("EnjoyHealt", Context.MODE_PRIVATE).getString("tchTime", "0");
		paramMap.put("timestamp", tchTime);
		paramMap.put("tch", jsonArray);
		
		return new JSONObject(paramMap).toString();
	}

}
