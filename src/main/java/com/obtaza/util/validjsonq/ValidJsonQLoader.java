/*
 * Callbacks that load JSON data into a ValidQ target, with one method each for an object, a list
 * or an array value.
 */
package com.obtaza.util.validjsonq;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obtaza.util.validq.ValidQ;

@SuppressWarnings({"ALL", "SameReturnValue", "unused"})
public interface ValidJsonQLoader {

	public void loadObject(ValidQ target, String rootName, JSONObject context, JSONObject data, String key, String loadKey, Integer index);

	// loadList and loadArray take the same JSONArray parameter, so the interface itself does not
	// tell the two apart.
	public void loadList(ValidQ target, String rootName, JSONObject context, JSONArray data, String key, String loadKey, Integer index);

	public void loadArray(ValidQ target, String rootName, JSONObject context, JSONArray data, String key, String loadKey, Integer index);

}
