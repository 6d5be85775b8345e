/*
 * Pairs a result value with error text and turns both into a JSON object string.
 */
package com.brimemex.WOP;

import org.json.JSONException;
import org.json.JSONObject;

public class Result {
	public String ret = null;
	public String errinfo = null;

	public Result(String _ret, String _errinfo) {
		ret = _ret;
		errinfo = _errinfo;
	}

	/**
	 * org.json drops a key whose put value is null, so a null field leaves that key out of the
	 * output.
	 */
	public String getJson() {
		JSONObject object = new JSONObject();
		try {
			object.put("ret", ret);
			object.put("errinfo", errinfo);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return object.toString();
	}
}
