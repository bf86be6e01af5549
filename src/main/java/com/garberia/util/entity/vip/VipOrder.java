/*
 * Holds one VIP order as a mutable, Serializable bean. It keeps the buyer's name and phone
 * numbers, a referrer, and an address split into province, city, area and town ids plus street and
 * postcode. It also keeps the ordered products and the order's id, status, price and four dates.
 * Every accessor reads or writes its field directly with no checks, and toString prints every
 * field for logging.
 */
package com.garberia.util.entity.vip;

import java.io.Serializable;
import java.util.List;

public class VipOrder implements Serializable{


	private String fullname;
	private String mobile;
	private String phone;
	private String referrer;
	/**
	 * The region ids are kept exactly as the text given, and nothing here parses them as numbers.
	 */
	private String province_id;
	private String city_id;
	private String area_id;
	private String town_id;
	private String street;
	private String postcode;
	/**
	 * It stays null until setProducts is called.
	 */
	private List<Product> products;
	
	private int id;
	/**
	 * status is a bare int whose values are not enforced here, and it defaults to 0, as id does.
	 */
	private int status;
	/**
	 * price is a float, so amounts carry binary rounding; for example, 0.1f is stored as about
	 * 0.100000001.
	 */
	private float price;
	/**
	 * The four dates are plain Strings in whatever format the caller sets. Nothing here parses or
	 * orders them, and each stays null until set.
	 */
	private String created_date;
	private String payment_date;
	private String delivery_date;
	private String completed_date;
	
	public String getArea_id() {
		return area_id;
	}
	public String getCity_id() {
		return city_id;
	}
	public String getCompleted_date() {
		return completed_date;
	}
	public String getCreated_date() {
		return created_date;
	}
	public String getDelivery_date() {
		return delivery_date;
	}
	public String getFullname() {
		return fullname;
	}
	public int getId() {
		return id;
	}
	public String getMobile() {
		return mobile;
	}
	public String getPayment_date() {
		return payment_date;
	}
	public String getPhone() {
		return phone;
	}
	public String getPostcode() {
		return postcode;
	}
	public float getPrice() {
		return price;
	}
	/**
	 * Returns the stored list itself, so changes a caller makes to it show up in this order.
	 */
	public List<Product> getProducts() {
		return products;
	}
	public String getProvince_id() {
		return province_id;
	}
	public String getReferrer() {
		return referrer;
	}
	public int getStatus() {
		return status;
	}
	public String getStreet() {
		return street;
	}
	public String getTown_id() {
		return town_id;
	}
	public void setArea_id(String area_id) {
		this.area_id = area_id;
	}
	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}
	public void setCompleted_date(String completed_date) {
		this.completed_date = completed_date;
	}
	public void setCreated_date(String created_date) {
		this.created_date = created_date;
	}
	public void setDelivery_date(String delivery_date) {
		this.delivery_date = delivery_date;
	}
	public void setFullname(String fullname) {
		this.fullname = fullname;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setPayment_date(String payment_date) {
		this.payment_date = payment_date;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}
	public void setPrice(float price) {
		this.price = price;
	}
	/**
	 * Keeps the caller's list by reference, and passing null puts the field back to its initial
	 * state.
	 */
	public void setProducts(List<Product> products) {
		this.products = products;
	}
	public void setProvince_id(String province_id) {
		this.province_id = province_id;
	}
	public void setReferrer(String referrer) {
		this.referrer = referrer;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setStreet(String street) {
		this.street = street;
	}
	public void setTown_id(String town_id) {
		this.town_id = town_id;
	}
	
	/**
	 * products is printed through the list's own toString, so its text depends on how Product
	 * prints, and a null list prints as products=null.
	 */
	@Override
	public String toString() {
		return "VipOrder [fullname=" + fullname + ", mobile=" + mobile
				+ ", phone=" + phone + ", referrer=" + referrer
				+ ", province_id=" + province_id + ", city_id=" + city_id
				+ ", area_id=" + area_id + ", town_id=" + town_id + ", street="
				+ street + ", postcode=" + postcode + ", products=" + products
				+ ", id=" + id + ", status=" + status + ", price=" + price
				+ ", created_date=" + created_date + ", payment_date="
				+ payment_date + ", delivery_date=" + delivery_date
				+ ", completed_date=" + completed_date + "]";
	}
	
	
	
}
