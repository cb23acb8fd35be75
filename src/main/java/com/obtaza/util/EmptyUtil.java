/*
 * Decides whether a value counts as empty. It checks null first, then the value's kind in turn:
 * character sequence, array of any element type, collection, map. Any other object is never empty,
 * so a blank string such as " " or the number 0 is not empty.
 */
package com.obtaza.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * 空值判断工具类
 */
public class EmptyUtil {

    /**
     * Only static helpers here, so instances are never created.
     */
    private EmptyUtil(){}

    /**
     * 判断对象是否为空: null、长度为0的字符序列、长度为0的数组、空集合、空Map
     * @param obj 对象
     * @return true为空，false不为空
     */
    public static boolean isEmpty(Object obj){
        if (obj == null){
            return true;
        }
        if (obj instanceof CharSequence){
            return ((CharSequence) obj).length() == 0;
        }
        if (obj.getClass().isArray()){
            return Array.getLength(obj) == 0;
        }
        if (obj instanceof Collection){
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map){
            return ((Map<?, ?>) obj).isEmpty();
        }
        return false;
    }

    /**
     * 判断对象是否不为空
     * @param obj 对象
     * @return true不为空，false为空
     */
    public static boolean isNotEmpty(Object obj){
        return !isEmpty(obj);
    }
}
