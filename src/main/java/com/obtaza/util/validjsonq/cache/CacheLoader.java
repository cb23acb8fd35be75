/*
 * Implementations fill the given ValidJsonQCache when load is called.
 */
package com.obtaza.util.validjsonq.cache;

/**
 * 缓存加载接口
 */
@SuppressWarnings({"ALL", "SameReturnValue", "unused"})
public interface CacheLoader {

	public void load(ValidJsonQCache validJsonQCache);

}
