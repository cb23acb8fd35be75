/*
 * Turns JDBC result set column metadata into Java type names. handler first looks up the column's
 * java.sql.Types code in TYPE_MAPPING, then checks the class name the driver reports for the
 * column against JAVA_TYPE_MAPPING. If that name is a key there and isConvertLocalTime allows it,
 * the replacement wins. A subclass can override isConvertLocalTime to return false and keep the
 * plain TYPE_MAPPING result.
 */
package com.obtaza.util.db;

import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Types;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 数据库字段类型跟Java类型的映射
 */
public class HandleJavaType {

    /**
     * 数据库字段类型跟Java类型的映射
     */
    public static final Map<Integer, String> TYPE_MAPPING = new HashMap<Integer, String>(){{
        put(Types.BIT, Boolean.class.getName());
        put(Types.TINYINT, Byte.class.getName());
        put(Types.SMALLINT, Short.class.getName());
        put(Types.INTEGER, Integer.class.getName());
        put(Types.BIGINT, Long.class.getName());
        put(Types.FLOAT, Double.class.getName());
        put(Types.REAL, Float.class.getName());
        put(Types.DOUBLE, Double.class.getName());
        put(Types.NUMERIC, BigDecimal.class.getName());
        put(Types.DECIMAL, BigDecimal.class.getName());
        put(Types.CHAR, String.class.getName());
        put(Types.VARCHAR, String.class.getName());
        put(Types.LONGVARCHAR, String.class.getName());
        put(Types.DATE, Date.class.getName());
        put(Types.TIME, Date.class.getName());
        put(Types.TIMESTAMP, Date.class.getName());
        // Binary types use the literal "byte[]", because byte[].class.getName() would give "[B".
        put(Types.BINARY, "byte[]");
        put(Types.VARBINARY, "byte[]");
        put(Types.LONGVARBINARY, "byte[]");
        put(Types.NULL, Object.class.getName());
        put(Types.OTHER, Object.class.getName());
        put(Types.JAVA_OBJECT, Object.class.getName());
        put(Types.DISTINCT, Object.class.getName());
        put(Types.STRUCT, Object.class.getName());
        put(Types.ARRAY, Object.class.getName());
        put(Types.BLOB, "byte[]");
        put(Types.CLOB, String.class.getName());
        put(Types.REF, Object.class.getName());
        put(Types.DATALINK, Object.class.getName());
        put(Types.BOOLEAN, Boolean.class.getName());
        // JDBC 4.0 Types
        put(Types.ROWID, String.class.getName());
        put(Types.NCHAR, String.class.getName());
        put(Types.NVARCHAR, String.class.getName());
        put(Types.LONGNVARCHAR, String.class.getName());
        put(Types.NCLOB, String.class.getName());
        put(Types.SQLXML, String.class.getName());
        // JDBC 4.2 Types
        put(Types.REF_CURSOR, Object.class.getName());
        // These java.time names are only a first guess; handler replaces them when the driver's
        // reported class name is a key of JAVA_TYPE_MAPPING.
        put(Types.TIME_WITH_TIMEZONE, LocalTime.class.getName());
        put(Types.TIMESTAMP_WITH_TIMEZONE, LocalDateTime.class.getName());
    }};

    /**
     * Java类型的转换映射. map中key是现在的类型，value是要转换成的类型
     */
    public static final Map<String, String> JAVA_TYPE_MAPPING = new HashMap<String, String>(3){{
        // Keys are matched against ResultSetMetaData.getColumnClassName, not against values from
        // TYPE_MAPPING.
        put(LocalDateTime.class.getName(), Date.class.getName());
        put(LocalDate.class.getName(), Date.class.getName());
        put(LocalTime.class.getName(), Time.class.getName());
        // For example, a DOUBLE column whose driver reports java.lang.Double gets
        // "java.lang.Double" from TYPE_MAPPING, then "java.math.BigDecimal" from this entry.
        put(Double.class.getName(), BigDecimal.class.getName());
        put(Float.class.getName(), BigDecimal.class.getName());
    }};

    /**
     * 获取结果集中指定列对应的Java类型名
     * @param rsmd 结果集元数据
     * @param column 列序号
     * @return Java类型名
     * @throws SQLException 读取元数据失败
     */
    public String handler(ResultSetMetaData rsmd, int column) throws SQLException {

        int type = rsmd.getColumnType(column);
        // A type code that is not in TYPE_MAPPING gives null here, and null is returned unless the
        // reported class name is replaced below.
        String javaType = TYPE_MAPPING.get(type);
        String colClassName = rsmd.getColumnClassName(column);
        // A null reported class name finds no key, so the TYPE_MAPPING result stays.
        if (isConvertLocalTime() && JAVA_TYPE_MAPPING.containsKey(colClassName)){
            javaType = JAVA_TYPE_MAPPING.get(colClassName);
        }
        return javaType;
    }

    /**
     * 是否按照JAVA_TYPE_MAPPING转换LocalTime等类型
     * @return  true 是，false否
     */
    public boolean isConvertLocalTime(){
        // Conversion is switched on in this class, so every matching reported class name is
        // replaced.
        return true;
    }
}
