/*
 * Parses a UTF-8 XML stream into provinces that hold cities, which hold districts. A start tag
 * creates the object and names it from its first attribute. The matching end tag attaches it to
 * the current parent, so an object joins its parent only once it closes. Parse and I/O errors go
 * to the caller.
 */
package com.syvonix.onemedia.utils;

import com.syvonix.onemedia.beans.Area;
import com.syvonix.onemedia.beans.City;
import com.syvonix.onemedia.beans.Provience;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * @Description:解析xml 文件
 */
public class ProvinceParser {
	public static List<Provience> parseProvinces(InputStream inputStream) throws IOException, XmlPullParserException {
		List<Provience> provinces = new ArrayList<Provience>();
		Provience provience = null;
		City city = null;
		Area area = null;
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		XmlPullParser parser = factory.newPullParser();
		parser.setInput(inputStream, "UTF-8");
		int eventType = parser.getEventType();
		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
				case XmlPullParser.START_TAG:
					String name = parser.getName();
					if ("province".equals(name)) {
						provience = new Provience();
						// Takes the first attribute, whatever its name; a tag with no attributes
						// makes this throw.
						String name1 = parser.getAttributeValue(0);
						provience.setProvicen(name1);
						provience.setCities(new ArrayList<City>());
					} else if ("city".equals(name)) {
						city = new City();
						String name1 = parser.getAttributeValue(0);
						city.setCity(name1);
						city.setAreas(new ArrayList<Area>());
					} else if ("district".equals(name)) {
						area = new Area();
						String name1 = parser.getAttributeValue(0);
						area.setArea(name1);
					}

					break;

				case XmlPullParser.END_TAG:
					String name1 = parser.getName();
					// Example: <province a="P"><city a="C"><district a="D"/></city></province>
					// gives one province with one city and one district; a self-closing tag still
					// yields both events. A district outside any city finds city null and throws.
					if (name1.equals("district")) {
						city.getAreas().add(area);
					} else if (name1.equals("city")) {
						provience.getCities().add(city);
					} else if (name1.equals("province")) {
						provinces.add(provience);
					}

					break;
			}
			eventType = parser.next();
		}
		return provinces;
	}
}
