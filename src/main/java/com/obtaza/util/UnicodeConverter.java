package com.obtaza.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * unicode编码转换器,使用unicode编码字符处理各种语言的编码以及特殊字符时,不会出现乱码.<br>
 * 注意:因为在参数、变量转换、保存中,不可能没有异常情况,因此,这种方式会导致一个字符变成多个字符,会有一些连锁反应,字符长度,都会发生变化.
 */
public class UnicodeConverter {

    private UnicodeConverter(){}

    /**
     * 注册需要调用的处理类过滤
     */
    public interface UnicodeConverterFilter{
        /**
         * 需要跳过时,不进行unicode加密
         * @param c 当前字符
         * @return false不通过，将变成Unicode编码，true直接通过。
         */
        boolean isPass(char c);
    }

    /**
     * 4位十六进制数字
     */
    public static final Pattern REG_UNICODE = Pattern.compile("[0-9A-Fa-f]{4}");

    /**
     * 全部替换的规则
     */
    public static final UnicodeConverterFilter UNICODE_CONVERTER_FILTER4_ALL = c -> false;

    /**
     * 非ASCII打头的转换(反斜杠也转换,原文中形如编码的文字解密后才不变)
     */
    public static final UnicodeConverterFilter UNICODE_CONVERTER_FILTER4_NOT_ASCII = c ->  c>='!' && c<='~' && c!='\\';

    /**
     * 特殊字符进行转码
     * @param str 需要加密的字符串
     * @param unicodeConverterFilter 相关处理逻辑
     * @return 加密后的字符
     */
    public static String encrypt(String str, final UnicodeConverterFilter unicodeConverterFilter){
        StringBuilder sb = new StringBuilder();
        for (int i=0;i<str.length();i++){
            char c = str.charAt(i);
            if (unicodeConverterFilter.isPass(c)){
                // 通过,直接加入
                sb.append(c);
            }else{
                // 需要转码的
                String cStr = Integer.toHexString(c);
                switch (4 - cStr.length()){
                    case 0: sb.append("\\u").append(cStr);break;
                    case 1: sb.append("\\u0").append(cStr);break;
                    case 2: sb.append("\\u00").append(cStr);break;
                    case 3: sb.append("\\u000").append(cStr);break;
                    default:sb.append(c);break;
                }
            }
        }
        return sb.toString();
    }

    /**
     * unicode变成字符
     * @param unicodeStr unicode字符串
     * @return 解密后的字符串
     */
    public static String decrypt(final String unicodeStr){
        StringBuilder sb = new StringBuilder();
        int len = unicodeStr.length();
        for (int i=0;i<len;i++){
            char c1 = unicodeStr.charAt(i);
            if (c1=='\\' && i<len-1){
                char c2 = unicodeStr.charAt(++i);
                if (c2=='u' && i <= len-5){
                    String hexDigits = unicodeStr.substring(i+1,i+5);
                    Matcher matcher = REG_UNICODE.matcher(hexDigits);
                    if (matcher.find()){
                        sb.append((char)Integer.parseInt(hexDigits,16));
                        i+=4;
                    }else{
                        sb.append(c1).append(c2);
                    }
                }else{
                    sb.append(c1).append(c2);
                }
            }else{
                sb.append(c1);
            }
        }
        return sb.toString();
    }

    /**
     * 全部变成Unicode编码
     * @param str 字符串
     * @return 转换之间1个字符变成了6个字符
     */
    public static String encrypt4All(String str){
        return encrypt(str, UNICODE_CONVERTER_FILTER4_ALL);
    }

    /**
     * 非可视字符(可视字符为ASCII编码从33至126(包括33和126),反斜杠除外)转换为Unicode编码
     * @param str 字符串
     * @return 转换之间1个字符变成了6个字符
     */
    public static String encrypt4NotAscii(String str){
        return encrypt(str, UNICODE_CONVERTER_FILTER4_NOT_ASCII);
    }
}
