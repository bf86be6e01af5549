/*
 * Collects the data for placing one registration order: hospital, department and doctor with names
 * and phone numbers, the chosen schedule slot with date, start and end times and address, the
 * patient and card used, both fees, the order code and order_source. It is a plain bean whose
 * setters store values unchecked, and toString lists all 24 fields, starting with order_source and
 * the fee fields.
 */
package com.garberia.util.entity.registration;

import java.io.Serializable;

//提交挂号订单
public class SubmitGuaHaoOrder implements Serializable {
	// 医院供方预约 id
	private String hospital_id;
	// 医院供方预约名称
	private String hospital_name;
	// 医院供方预约电话
	private String hospital_tel;
	// 科室 id
	private String department_id;
	// 科室名称
	private String department_name;
	// 科室供方预约电话
	private String department_tel;
	// 医生 id
	private String doctor_id;
	// 医生姓名
	private String doctor_name;
	// 排班id
	private String work_id;
	/**
	 * An int here, while PendingappointmenDTO keeps work_type_id as a String.
	 */
	private int work_type_id;
	// 时间
	private String work_date;
	/**
	 * An int here and in Work.period_code, but a String in PendingappointmenDTO.
	 */
	private int work_period_code;
	// 开始时间
	private String work_start_time;
	// 结束时间
	private String work_end_time;
	// 就诊地址
	private String work_address;
	// 就诊人ID
	private int family_id;
	// 就诊人姓名
	private String family_real_name;
	// 卡ID
	private int card_id;
	/**
	 * An int like Card.cardType, so a value copies straight from a Card; PendingappointmenDTO
	 * holds it as a String.
	 */
	private int card_type;
	// 身份证/就诊卡/社保卡卡号（就医凭证 code）
	private String card_number;
	// 医院诊疗费用
	private int order_fee;
	// 预约挂号费用
	private int reg_fee;
	// 挂号单据单号
	private String reg_code;
	/**
	 * Defaults to 0 until setOrder_source runs.
	 */
	private int order_source;
	/**
	 * card_id, family_id and the fees default to 0, so a 0 read here may mean the setter was never
	 * called.
	 */
	public int getCard_id() {
		return card_id;
	}
	public String getCard_number() {
		return card_number;
	}
	public int getCard_type() {
		return card_type;
	}
	public String getDepartment_id() {
		return department_id;
	}
	public String getDepartment_name() {
		return department_name;
	}
	public String getDepartment_tel() {
		return department_tel;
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
	public String getHospital_tel() {
		return hospital_tel;
	}
	public int getOrder_fee() {
		return order_fee;
	}

	public int getOrder_source() {
		return order_source;
	}
	public String getReg_code() {
		return reg_code;
	}
	public int getReg_fee() {
		return reg_fee;
	}
	public String getWork_address() {
		return work_address;
	}
	public String getWork_date() {
		return work_date;
	}

	public String getWork_end_time() {
		return work_end_time;
	}

	public String getWork_id() {
		return work_id;
	}
	public int getWork_period_code() {
		return work_period_code;
	}
	public String getWork_start_time() {
		return work_start_time;
	}
	public int getWork_type_id() {
		return work_type_id;
	}
	/**
	 * Setters take camelCase parameters and assign through this; nothing checks that card_id,
	 * card_type and card_number describe the same card.
	 */
	public void setCard_id(int cardId) {
		this.card_id = cardId;
	}
	public void setCard_number(String cardNumber) {
		this.card_number = cardNumber;
	}
	public void setCard_type(int cardType) {
		this.card_type = cardType;
	}
	public void setDepartment_id(String departmentId) {
		this.department_id = departmentId;
	}
	public void setDepartment_name(String departmentName) {
		this.department_name = departmentName;
	}
	public void setDepartment_tel(String departmentTel) {
		this.department_tel = departmentTel;
	}
	public void setDoctor_id(String doctorId) {
		this.doctor_id = doctorId;
	}

	public void setDoctor_name(String doctorName) {
		this.doctor_name = doctorName;
	}
	public void setFamily_id(int familyId) {
		this.family_id = familyId;
	}
	public void setFamily_real_name(String familyRealName) {
		this.family_real_name = familyRealName;
	}
	/**
	 * hospital_id and hospital_name are stored independently, so setting a new id leaves the old
	 * name in place.
	 */
	public void setHospital_id(String hospitalId) {
		this.hospital_id = hospitalId;
	}
	public void setHospital_name(String hospitalName) {
		this.hospital_name = hospitalName;
	}
	public void setHospital_tel(String hospitalTel) {
		this.hospital_tel = hospitalTel;
	}
	/**
	 * order_fee and reg_fee are kept apart; no total is computed from them.
	 */
	public void setOrder_fee(int order_fee) {
		this.order_fee = order_fee;
	}

	public void setOrder_source(int order_source) {
		this.order_source = order_source;
	}
	public void setReg_code(String reg_code) {
		this.reg_code = reg_code;
	}
	public void setReg_fee(int reg_fee) {
		this.reg_fee = reg_fee;
	}
	public void setWork_address(String workAddress) {
		this.work_address = workAddress;
	}
	/**
	 * work_date, work_start_time and work_end_time are free-form Strings; no check ensures that
	 * the start comes before the end.
	 */
	public void setWork_date(String workDate) {
		this.work_date = workDate;
	}

	public void setWork_end_time(String workEndTime) {
		this.work_end_time = workEndTime;
	}
	public void setWork_id(String workId) {
		this.work_id = workId;
	}
	public void setWork_period_code(int workPeriodCode) {
		this.work_period_code = workPeriodCode;
	}
	public void setWork_start_time(String workStartTime) {
		this.work_start_time = workStartTime;
	}
	public void setWork_type_id(int workTypeId) {
		this.work_type_id = workTypeId;
	}

	@Override
	public String toString() {
		// Field order differs from declaration order: order_source and the fee fields come first,
		// with reg_code between the two fees.
		return "SubmitGuaHaoOrder [order_source=" + order_source
				+ ", order_fee=" + order_fee + ", reg_code=" + reg_code
				+ ", reg_fee=" + reg_fee + ", hospital_id=" + hospital_id
				+ ", hospital_name=" + hospital_name + ", hospital_tel="
				+ hospital_tel + ", department_id=" + department_id
				+ ", department_name=" + department_name + ", department_tel="
				+ department_tel + ", doctor_id=" + doctor_id
				+ ", doctor_name=" + doctor_name + ", work_id=" + work_id
				+ ", work_type_id=" + work_type_id + ", work_date=" + work_date
				+ ", work_period_code=" + work_period_code
				+ ", work_start_time=" + work_start_time + ", work_end_time="
				+ work_end_time + ", work_address=" + work_address
				+ ", family_id=" + family_id + ", family_real_name="
				+ family_real_name + ", card_id=" + card_id + ", card_type="
				+ card_type + ", card_number=" + card_number + "]";
	}

	
}
