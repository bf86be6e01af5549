/*
 * Describes one bookable schedule slot of a doctor: id, date, period, start and end times, rank,
 * price and fee, admission address, counts of booked and available numbers, and a display string
 * of the bookable numbers. It is a plain bean with unchecked setters and, unlike the other
 * entities here, does not implement Serializable.
 */
package com.garberia.util.entity.registration;

//医生班次封装类
public class Work  {
	
	
	//　排班ID
	private String id;
	//时间
	private String date;
	/**
	 * An int, matching SubmitGuaHaoOrder.work_period_code, so it copies across unchanged.
	 */
	private int period_code;
	//开始时间
	private String  start_time;
	//结束时间
	private String end_time;
	
	private int work_rank_id;
	//价格
	private int price;
	//处理费
	private int order_fee;
	//就诊地址
	private String admit_address;
	//已挂数量
	private int order_count;
	//　可挂数量
	private int available_count;
	 // 具体的可约号码显示
	private String order_numbers;
	/**
	 * Named admit_address here but work_address in SubmitGuaHaoOrder and PendingappointmenDTO, so
	 * copying needs an explicit getter and setter pair.
	 */
	public String getAdmit_address() {
		return admit_address;
	}
	
	public int getAvailable_count() {
		return available_count;
	}
	public String getDate() {
		return date;
	}
	public String getEnd_time() {
		return end_time;
	}
	public String getId() {
		return id;
	}
	public int getOrder_count() {
		return order_count;
	}
	public int getOrder_fee() {
		return order_fee;
	}
	public String getOrder_numbers() {
		return order_numbers;
	}
	public int getPeriod_code() {
		return period_code;
	}
	public int getPrice() {
		return price;
	}
	public String getStart_time() {
		return start_time;
	}
	public int getWork_rank_id() {
		return work_rank_id;
	}
	public void setAdmit_address(String admit_address) {
		this.admit_address = admit_address;
	}

	/**
	 * Stored as given: nothing keeps it consistent with order_count or order_numbers, and negative
	 * counts are accepted.
	 */
	public void setAvailable_count(int available_count) {
		this.available_count = available_count;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setOrder_count(int order_count) {
		this.order_count = order_count;
	}
	public void setOrder_fee(int order_fee) {
		this.order_fee = order_fee;
	}
	public void setOrder_numbers(String order_numbers) {
		this.order_numbers = order_numbers;
	}
	public void setPeriod_code(int period_code) {
		this.period_code = period_code;
	}
	/**
	 * price and order_fee are separate ints; no total is derived from them.
	 */
	public void setPrice(int price) {
		this.price = price;
	}
	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}
	public void setWork_rank_id(int work_rank_id) {
		this.work_rank_id = work_rank_id;
	}
	@Override
	public String toString() {
		return "Work [id=" + id + ", date=" + date + ", period_code="
				+ period_code + ", start_time=" + start_time + ", end_time="
				+ end_time + ", work_rank_id=" + work_rank_id + ", price="
				+ price + ", order_fee=" + order_fee + ", admit_address="
				+ admit_address + ", order_count=" + order_count
				+ ", available_count=" + available_count + ", order_numbers="
				+ order_numbers + "]";
	}
	
}
