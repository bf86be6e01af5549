/*
 * Carries one payment's order id, gateway id and six mm_ fields as plain mutable values, and no
 * setter checks or converts its input. A filled Pay is passed to PayManager.submitPay. Its
 * PayRequestTask turns the Pay into JSON with JsonConverter.payToJson and sends it to the
 * GetProductByPayInfo service.
 */
package com.garberia.util.entity.vip;

import java.io.Serializable;

public class Pay implements Serializable {
	/**
	 * The two int ids default to 0 and every String field to null until its setter runs, so an
	 * unset field reaches payToJson with those defaults.
	 */
	private int orderID;
	private int payment_gateway_id;
	private String mm_app_id;
	private String mm_pay_code;
	private String mm_pay_code_name;
	private String mm_order_id;
	private int mm_order_type;
	private String mm_trade_id;
	
	public String getMm_app_id() {
		return mm_app_id;
	}
	public String getMm_order_id() {
		return mm_order_id;
	}
	public int getMm_order_type() {
		return mm_order_type;
	}
	public String getMm_pay_code() {
		return mm_pay_code;
	}
	public String getMm_pay_code_name() {
		return mm_pay_code_name;
	}
	public String getMm_trade_id() {
		return mm_trade_id;
	}
	public int getOrderID() {
		return orderID;
	}
	public int getPayment_gateway_id() {
		return payment_gateway_id;
	}
	public void setMm_app_id(String mm_app_id) {
		this.mm_app_id = mm_app_id;
	}
	public void setMm_order_id(String mm_order_id) {
		this.mm_order_id = mm_order_id;
	}
	public void setMm_order_type(int mm_order_type) {
		this.mm_order_type = mm_order_type;
	}
	public void setMm_pay_code(String mm_pay_code) {
		this.mm_pay_code = mm_pay_code;
	}
	public void setMm_pay_code_name(String mm_pay_code_name) {
		this.mm_pay_code_name = mm_pay_code_name;
	}
	public void setMm_trade_id(String mm_trade_id) {
		this.mm_trade_id = mm_trade_id;
	}
	public void setOrderID(int orderID) {
		this.orderID = orderID;
	}
	public void setPayment_gateway_id(int payment_gateway_id) {
		this.payment_gateway_id = payment_gateway_id;
	}
	
	/**
	 * Lists all eight fields in declaration order, and an unset String appears as the text null,
	 * for example mm_trade_id=null.
	 */
	@Override
	public String toString() {
		return "Pay [orderID=" + orderID + ", payment_gateway_id="
				+ payment_gateway_id + ", mm_app_id=" + mm_app_id
				+ ", mm_pay_code=" + mm_pay_code + ", mm_pay_code_name="
				+ mm_pay_code_name + ", mm_order_id=" + mm_order_id
				+ ", mm_order_type=" + mm_order_type + ", mm_trade_id="
				+ mm_trade_id + "]";
	}

	
	
}
