/*
 * Holds one stored registration order: ids, family and card ids and the two fees are ints, while
 * everything else, including status, codes and all dates and times, is a String. Callers fill it
 * through the snake_case setters and read it through the matching getters, and toString prints all
 * 24 fields. Compared with SubmitGuaHaoOrder it has no phone numbers, start and end times or
 * order_source, and it adds order_status, trans_date and the created and updated stamps.
 */
package com.garberia.util.entity.registration;

import java.io.Serializable;

// 挂号实体类
public class PendingappointmenDTO implements Serializable {
	//数据库自增ID
	private int id;
	
	//医院诊疗费用
	private int order_fee;
	
	//预约挂号费用
	private int reg_fee;
	
	//挂号单据单号
	private String  reg_code;
	
	//状态
	private String order_status;
	
	//医院id
	private String hospital_id;
	
	//医院名称
	private String hospital_name;
	
	//科室id
	private String department_id;
	
	//科室名称
	private String department_name;
	
	//医生id
	private String doctor_id;
	
	//医生姓名
	private String doctor_name;
	
	
	/**
	 * Same String form as SubmitGuaHaoOrder.work_id and Work.id, so values copy across without
	 * conversion.
	 */
	private String work_id;
	
	//预约类型
	private String work_type_id;
	
	
	//预约时间
	private String work_time;
	
	/**
	 * A String here, while SubmitGuaHaoOrder.work_period_code and Work.period_code are ints, so
	 * moving a value between them needs Integer.parseInt or String.valueOf; a non-numeric string
	 * makes Integer.parseInt throw NumberFormatException.
	 */
	private String work_period_code;
	
	
	//就诊地址
	private String work_address;
	
	//就诊人姓名
	private String family_real_name;
	
	//就诊人ID
	private int family_id;
	
	
	//卡ID
	private int card_id;
	
	
	/**
	 * card_type is a String here but an int in Card and SubmitGuaHaoOrder; likewise work_type_id
	 * is a String here and an int in SubmitGuaHaoOrder.
	 */
	private String card_type;
	
	
	// 身份证/就诊卡/社保卡卡号
	private String card_number;
	
	
	/**
	 * trans_date, created_date and updated_date are plain Strings, so no format is enforced and
	 * sorting them compares text, not time.
	 */
	private String trans_date;
	
	
	//创建时间
	private String created_date;
	
	
	//更新时间
	private String updated_date;


	// 传入的参数不会保存到字段中
	public PendingappointmenDTO(int card_id, int family_id, int id,
			String card_number, String card_type, String created_date,
			String department_id, String department_name, String doctor_id,
			String doctor_name, String family_real_name, String hospital_id,
			String hospital_name, String order_status, String reg_code,
			String trans_date, String updated_date,int order_fee, int reg_fee,
			String work_address, String work_id, String work_period_code,
			String work_time, String work_type_id) {
		super();
	}

	/**
	 * Leaves ints at 0 and Strings at null until the setters run.
	 */
	public PendingappointmenDTO() {
		super();
	}

	public int getCard_id() {
		return card_id;
	}

	public String getCard_number() {
		return card_number;
	}

	public String getCard_type() {
		return card_type;
	}



	public String getCreated_date() {
		return created_date;
	}



	public String getDepartment_id() {
		return department_id;
	}



	public String getDepartment_name() {
		return department_name;
	}



	public String getDoctor_id() {
		return doctor_id;
	}



	public String getDoctor_name() {
		return doctor_name;
	}



	public int getFamily_id() {
		return family_id;
	}



	public String getFamily_real_name() {
		return family_real_name;
	}



	public String getHospital_id() {
		return hospital_id;
	}



	public String getHospital_name() {
		return hospital_name;
	}



	/**
	 * Returns 0 when no id was set, since int fields default to zero.
	 */
	public int getId() {
		return id;
	}



	/**
	 * Fees are ints, so 0 covers both a free order and one whose fee was never set; no unit
	 * conversion happens here.
	 */
	public int getOrder_fee() {
		return order_fee;
	}



	public String getOrder_status() {
		return order_status;
	}



	public String getReg_code() {
		return reg_code;
	}



	public int getReg_fee() {
		return reg_fee;
	}



	public String getTrans_date() {
		return trans_date;
	}



	public String getUpdated_date() {
		return updated_date;
	}



	public String getWork_address() {
		return work_address;
	}



	public String getWork_id() {
		return work_id;
	}



	public String getWork_period_code() {
		return work_period_code;
	}



	public String getWork_time() {
		return work_time;
	}


	public String getWork_type_id() {
		return work_type_id;
	}



	/**
	 * Stores the value as given; nothing checks that card_id matches card_number or card_type.
	 */
	public void setCard_id(int card_id) {
		this.card_id = card_id;
	}



	public void setCard_number(String card_number) {
		this.card_number = card_number;
	}



	public void setCard_type(String card_type) {
		this.card_type = card_type;
	}



	public void setCreated_date(String created_date) {
		this.created_date = created_date;
	}



	public void setDepartment_id(String department_id) {
		this.department_id = department_id;
	}



	public void setDepartment_name(String department_name) {
		this.department_name = department_name;
	}



	public void setDoctor_id(String doctor_id) {
		this.doctor_id = doctor_id;
	}



	public void setDoctor_name(String doctor_name) {
		this.doctor_name = doctor_name;
	}



	public void setFamily_id(int family_id) {
		this.family_id = family_id;
	}



	public void setFamily_real_name(String family_real_name) {
		this.family_real_name = family_real_name;
	}



	public void setHospital_id(String hospital_id) {
		this.hospital_id = hospital_id;
	}



	public void setHospital_name(String hospital_name) {
		this.hospital_name = hospital_name;
	}



	public void setId(int id) {
		this.id = id;
	}



	public void setOrder_fee(int order_fee) {
		this.order_fee = order_fee;
	}



	public void setOrder_status(String order_status) {
		this.order_status = order_status;
	}



	public void setReg_code(String reg_code) {
		this.reg_code = reg_code;
	}



	public void setReg_fee(int reg_fee) {
		this.reg_fee = reg_fee;
	}



	public void setTrans_date(String trans_date) {
		this.trans_date = trans_date;
	}



	public void setUpdated_date(String updated_date) {
		this.updated_date = updated_date;
	}



	public void setWork_address(String work_address) {
		this.work_address = work_address;
	}



	public void setWork_id(String work_id) {
		this.work_id = work_id;
	}



	public void setWork_period_code(String work_period_code) {
		this.work_period_code = work_period_code;
	}



	public void setWork_time(String work_time) {
		this.work_time = work_time;
	}



	/**
	 * Stores the String as is; nothing validates it against a known set of types.
	 */
	public void setWork_type_id(String work_type_id) {
		this.work_type_id = work_type_id;
	}



	@Override
	public String toString() {
		// Prints in field declaration order, not in the parameter order of the long constructor.
		return "PendingappointmenDTO [id=" + id + ", order_fee=" + order_fee
				+ ", reg_fee=" + reg_fee + ", reg_code=" + reg_code
				+ ", order_status=" + order_status + ", hospital_id="
				+ hospital_id + ", hospital_name=" + hospital_name
				+ ", department_id=" + department_id + ", department_name="
				+ department_name + ", doctor_id=" + doctor_id
				+ ", doctor_name=" + doctor_name + ", work_id=" + work_id
				+ ", work_type_id=" + work_type_id + ", work_time=" + work_time
				+ ", work_period_code=" + work_period_code + ", work_address="
				+ work_address + ", family_real_name=" + family_real_name
				+ ", family_id=" + family_id + ", card_id=" + card_id
				+ ", card_type=" + card_type + ", card_number=" + card_number
				+ ", trans_date=" + trans_date + ", created_date="
				+ created_date + ", updated_date=" + updated_date + "]";
	}
	
}
