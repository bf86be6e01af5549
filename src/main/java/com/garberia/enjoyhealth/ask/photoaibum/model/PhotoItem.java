/*
 * Serializable record pairing a photo id, set only in the constructor, with a selected flag that
 * starts false and changes only through setSelected.
 */
package com.garberia.enjoyhealth.ask.photoaibum.model;

import java.io.Serializable;

public final class PhotoItem implements Serializable {

	private int photoId;
	private boolean selected;

	/**
	 * 图片是否被选中， 初始为false
	 */
	public PhotoItem(int photoID) {
		this.photoId = photoID;
		selected = false;
	}

	public final int getPhotoId() {
		return photoId;
	}

	public final void setSelected(boolean selected) {
		this.selected = selected;
	}

	public final boolean isSelected() {
		return selected;
	}

	@Override
	public final String toString() {
		return "PhotoItem [photoID=" + photoId + ", select=" + selected + "]";
	}

}
