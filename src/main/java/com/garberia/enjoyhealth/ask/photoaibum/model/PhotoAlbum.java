/*
 * Serializable holder for one album: a name, a count kept as a String, an int value read and
 * written through getBitmap and setBitmap, and a mutable list of PhotoItem entries.
 */
package com.garberia.enjoyhealth.ask.photoaibum.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 定义的一个相册实体
 */
public final class PhotoAlbum implements Serializable {

	/**
	 * 相册名字
	 */
	private String name;

	/**
	 * 相册的数量
	 */
	private String count;

	/**
	 * 相册顶部图片
	 */
	private int bitmap;

	/**
	 * Starts empty and has no setter; getBitList returns this same list, so callers add items by
	 * changing it, and toString prints each element through PhotoItem.toString.
	 */
	private List<PhotoItem> bitList = new ArrayList<PhotoItem>();

	public final List<PhotoItem> getBitList() {
		return bitList;
	}

	public final void setBitmap(int bitmap) {
		this.bitmap = bitmap;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getName() {
		return this.name;
	}

	public final void setCount(String count) {
		this.count = count;
	}

	public final String getCount() {
		return this.count;
	}

	public final int getBitmap() {
		return this.bitmap;
	}

	@Override
	public final String toString() {
		return "PhotoAibum [name=" + name + ", count=" + count + ", bitmap="
				+ bitmap + ", bitList=" + bitList + "]";
	}

}
