/*
 * Reads every region start tag into a RegionItem in document order and closes the stream even when
 * parsing throws.
 */
package com.garberia.enjoyhealth.user.util;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 解析 assets/regions.xml：&lt;region name="" code="" pattern=""/&gt;
 */
public final class RegionParser {
	public static List parse(InputStream in) throws XmlPullParserException, IOException {
		List regions = new ArrayList();
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				// Tags with other names, at any depth, are skipped. A missing attribute comes back
				// null from getAttributeValue, and the element is still added.
				if (event == XmlPullParser.START_TAG && parser.getName().equals("region"))
					regions.add(new RegionItem(parser.getAttributeValue(null, "name"),
							parser.getAttributeValue(null, "code"), parser.getAttributeValue(null, "pattern")));
			}
		} finally {
			// The stream is closed here for the caller, who must not reuse it.
			in.close();
		}
		return regions;
	}
}
