/*
 * A tap on the grid's add-photo cell sends message code 2, with no payload, to the handler Config
 * returns from getPayHandler.
 */
package com.garberia.enjoyhealth.ask.adapter;

import android.view.View;

import com.garberia.util.dialog.MessageSender;

final class PhotoAddClickListener implements View.OnClickListener {

	final BitmapGridAdapter adapter;

	PhotoAddClickListener(BitmapGridAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		MessageSender.send(2, adapter.config.getPayHandler(), null);
	}
}
