/*
 * Single-method callback that loads one JSON entry into a ValidQ target, given a key, rule, op,
 * num and two indexes.
 */
package com.obtaza.util.validjsonq;

import com.alibaba.fastjson.JSONObject;
import com.obtaza.util.validq.ValidQ;

@SuppressWarnings({"ALL", "SameReturnValue", "unused"})
public interface ValidQLoader {

	public void load(ValidQ target, JSONObject data, Object loadKeyCfg, String key, String rule, String op, String num, Integer index, Integer subIndex);

}
