/*
 * Serializable holder for one ordered product line: order and product ids, name, unit price,
 * quantity and an int discount, with plain accessors.
 */
package com.garberia.util.entity.vip;

import java.io.Serializable;

/**
 * A product of a VIP order.
 */
public class Product implements Serializable {
	private int order_id;
	private int product_id;
	private String product_name;
	/**
	 * A float price cannot hold most decimal amounts exactly, such as 0.1, so totals summed from
	 * it can be off by small fractions.
	 */
	private float product_price;
	private int quantity;
	/**
	 * Nothing here applies the discount to the price.
	 */
	private int discount;

	public int getOrder_id() {
		return order_id;
	}

	public void setOrder_id(int order_id) {
		this.order_id = order_id;
	}

	public int getProduct_id() {
		return product_id;
	}

	public void setProduct_id(int product_id) {
		this.product_id = product_id;
	}

	public String getProduct_name() {
		return product_name;
	}

	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}

	public float getProduct_price() {
		return product_price;
	}

	public void setProduct_price(float product_price) {
		this.product_price = product_price;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public int getDiscount() {
		return discount;
	}

	public void setDiscount(int discount) {
		this.discount = discount;
	}
}
