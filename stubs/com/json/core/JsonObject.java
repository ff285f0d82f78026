// Stand-in for the com.json.core library, served by no registry: it hands on to org.json.
package com.json.core;

import org.json.JSONObject;

import java.util.LinkedHashMap;

public class JsonObject extends LinkedHashMap<String, Object> {
	public String toJsonString() { return new JSONObject(this).toString(); }
}
