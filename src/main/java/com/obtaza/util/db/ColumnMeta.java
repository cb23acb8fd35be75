/*
 * Holds what is known about one table column as a plain mutable bean. It keeps raw column
 * attributes, a Java-side view of the column (field name, type names and one flag per type family)
 * and a min/max range as text. Nothing is computed or checked here; each value is whatever the
 * last setter stored, and unset fields keep null, 0 or false. Each instance keeps a fixed
 * reference to the TableMeta it was created for.
 */
package com.obtaza.util.db;

/**
 * 数据库表字段的元数据
 */
public class ColumnMeta {

    /**
     * Set only in the constructor; creating a ColumnMeta does not add it to that table's column
     * list, which has to be filled separately.
     */
    private final TableMeta tableMeta;

    /**
     * Column name as the database reports it. The tests expect item_id in the lower-case
     * MySQL-mode schema and EMPNO in Oracle mode, and they key their column maps by it.
     */
    private String columnName;

    /**
     * columnType through isDefinitelyWritable carry the names and types of the per-column
     * properties of java.sql.ResultSetMetaData; nullable is an int, like that interface's
     * three-state nullability code.
     */
    private int columnType;

    private String columnTypeName;

    private int columnDisplaySize;

    private int precision;

    private int scale;

    private int nullable;

    private boolean autoIncrement;

    private boolean caseSensitive;

    private boolean searchable;

    private boolean currency;

    private boolean signed;

    private String columnLabel;

    /**
     * These booleans use getIs/setIs accessors, so bean tools see properties named isReadOnly,
     * isWritable, isDefinitelyWritable and isPrimaryKey.
     */
    private boolean isReadOnly;

    private boolean isWritable;

    private boolean isDefinitelyWritable;

    private boolean isPrimaryKey;

    /**
     * Camel-case field name; the tests expect item_id to become itemId and EMP_NAME to become
     * empName.
     */
    private String name;

    private String remarks;

    /**
     * Column default as text; the tests expect "0" for a decimal declared with default 0 and null
     * for a column that has none.
     */
    private String defaultValue;

    private String type;

    /**
     * The tests expect a fully qualified name here, such as java.math.BigDecimal or
     * java.lang.Double, while javaType holds short names such as Long, String or Date.
     */
    private String javaTypeName;

    private String javaType;

    /**
     * The six type-family flags have independent setters, so nothing here keeps them consistent
     * with javaType or with each other.
     */
    private boolean integerJavaType;

    private boolean bigDecimalJavaType;

    private boolean stringJavaType;

    private boolean dateJavaType;

    private boolean objectJavaType;

    private boolean bytesJavaType;

    /**
     * Bounds are text. The tests expect max 9999999999.99 for decimal(12,2), that is 12 - 2 = 10
     * integer nines plus 2 decimal nines, and 9999 for number(4). They expect min to stay null for
     * the decimal column.
     */
    private String min;

    private String max;

    /**
     * 创建属于指定表的字段元数据
     * @param tableMeta 字段所在的表
     */
    public ColumnMeta(TableMeta tableMeta) {
        this.tableMeta = tableMeta;
    }

    public TableMeta getTableMeta() {
        return tableMeta;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public int getColumnType() {
        return columnType;
    }

    public void setColumnType(int columnType) {
        this.columnType = columnType;
    }

    public String getColumnTypeName() {
        return columnTypeName;
    }

    public void setColumnTypeName(String columnTypeName) {
        this.columnTypeName = columnTypeName;
    }

    public int getColumnDisplaySize() {
        return columnDisplaySize;
    }

    public void setColumnDisplaySize(int columnDisplaySize) {
        this.columnDisplaySize = columnDisplaySize;
    }

    public int getPrecision() {
        return precision;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public int getNullable() {
        return nullable;
    }

    public void setNullable(int nullable) {
        this.nullable = nullable;
    }

    public boolean isAutoIncrement() {
        return autoIncrement;
    }

    public void setAutoIncrement(boolean autoIncrement) {
        this.autoIncrement = autoIncrement;
    }

    public boolean isCaseSensitive() {
        return caseSensitive;
    }

    public void setCaseSensitive(boolean caseSensitive) {
        this.caseSensitive = caseSensitive;
    }

    public boolean isSearchable() {
        return searchable;
    }

    public void setSearchable(boolean searchable) {
        this.searchable = searchable;
    }

    public boolean isCurrency() {
        return currency;
    }

    public void setCurrency(boolean currency) {
        this.currency = currency;
    }

    public boolean isSigned() {
        return signed;
    }

    public void setSigned(boolean signed) {
        this.signed = signed;
    }

    public String getColumnLabel() {
        return columnLabel;
    }

    public void setColumnLabel(String columnLabel) {
        this.columnLabel = columnLabel;
    }

    public boolean getIsReadOnly() {
        return isReadOnly;
    }

    public void setIsReadOnly(boolean isReadOnly) {
        this.isReadOnly = isReadOnly;
    }

    public boolean getIsWritable() {
        return isWritable;
    }

    public void setIsWritable(boolean isWritable) {
        this.isWritable = isWritable;
    }

    public boolean getIsDefinitelyWritable() {
        return isDefinitelyWritable;
    }

    public void setIsDefinitelyWritable(boolean isDefinitelyWritable) {
        this.isDefinitelyWritable = isDefinitelyWritable;
    }

    public boolean getIsPrimaryKey() {
        return isPrimaryKey;
    }

    public void setIsPrimaryKey(boolean isPrimaryKey) {
        this.isPrimaryKey = isPrimaryKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getJavaTypeName() {
        return javaTypeName;
    }

    public void setJavaTypeName(String javaTypeName) {
        this.javaTypeName = javaTypeName;
    }

    public String getJavaType() {
        return javaType;
    }

    public void setJavaType(String javaType) {
        this.javaType = javaType;
    }

    public boolean isIntegerJavaType() {
        return integerJavaType;
    }

    public void setIntegerJavaType(boolean integerJavaType) {
        this.integerJavaType = integerJavaType;
    }

    public boolean isBigDecimalJavaType() {
        return bigDecimalJavaType;
    }

    public void setBigDecimalJavaType(boolean bigDecimalJavaType) {
        this.bigDecimalJavaType = bigDecimalJavaType;
    }

    public boolean isStringJavaType() {
        return stringJavaType;
    }

    public void setStringJavaType(boolean stringJavaType) {
        this.stringJavaType = stringJavaType;
    }

    public boolean isDateJavaType() {
        return dateJavaType;
    }

    public void setDateJavaType(boolean dateJavaType) {
        this.dateJavaType = dateJavaType;
    }

    public boolean isObjectJavaType() {
        return objectJavaType;
    }

    public void setObjectJavaType(boolean objectJavaType) {
        this.objectJavaType = objectJavaType;
    }

    public boolean isBytesJavaType() {
        return bytesJavaType;
    }

    public void setBytesJavaType(boolean bytesJavaType) {
        this.bytesJavaType = bytesJavaType;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }
}
