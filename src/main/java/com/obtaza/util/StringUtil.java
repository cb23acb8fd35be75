/*
 * Static string helpers for comma joining, for turning underscore names into camel case, and for
 * padding a string out to a length.
 */
package com.obtaza.util;

import java.util.Collection;

/**
 * 字符串常用工具类
 */
public class StringUtil {

    /**
     * Only static helpers here, so instances are never created.
     */
    private StringUtil(){}

    /**
     * 用逗号连接字符串集合
     * @param strs 字符串集合
     * @return 连接后的字符串，空集合返回空字符串
     */
    public static String join(Collection<String> strs){
        return String.join(",", strs);
    }

    /**
     * 下划线命名转换为驼峰命名，如USER_NAME、user_name均转换为userName
     * @param str 下划线命名的字符串
     * @return 驼峰命名的字符串
     */
    public static String lineToHump(String str){
        // Lower-casing first makes USER_NAME and user_name give the same result. Each underscore
        // is dropped and only capitalises the next character, so user__name gives userName and a
        // trailing underscore is lost.
        StringBuilder sb = new StringBuilder();
        boolean upper = false;
        for (char c : str.toLowerCase().toCharArray()){
            if (c == '_'){
                upper = true;
            }else{
                sb.append(upper ? Character.toUpperCase(c) : c);
                upper = false;
            }
        }
        return sb.toString();
    }

    /**
     * 用填充字符串把字符串补足到指定长度
     * @param str 字符串
     * @param length 目标长度
     * @param padStr 填充字符串
     * @param side 1在后面填充，其他值在前面填充
     * @return 补足长度后的字符串，已达到长度的原样返回
     */
    public static String format2length(String str, int length, String padStr, int side){
        StringBuilder sb = new StringBuilder(str);
        // Whole copies of padStr are added until the length is reached, so the result can
        // overshoot: padding "7" to 4 with "ab" in front gives "ab7", then "abab7".
        while (sb.length() < length){
            if (side == 1){
                sb.append(padStr);
            }else{
                sb.insert(0, padStr);
            }
        }
        return sb.toString();
    }
}
