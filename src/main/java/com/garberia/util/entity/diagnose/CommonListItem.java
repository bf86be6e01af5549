package com.garberia.util.entity.diagnose;

import java.io.Serializable;

/**
 * One word of a list (search history, favourites); _member_id is the favourite row id.
 */
public class CommonListItem implements Serializable {
	private int _id;
	private int _member_id;
	private String itemWord;

	public CommonListItem() {
	}

	public CommonListItem(String itemWord) {
		this.itemWord = itemWord;
	}

	public int get_id() {
		return _id;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

	public int get_member_id() {
		return _member_id;
	}

	public void set_member_id(int _member_id) {
		this._member_id = _member_id;
	}

	public String getItemWord() {
		return itemWord;
	}

	public void setItemWord(String itemWord) {
		this.itemWord = itemWord;
	}
}
