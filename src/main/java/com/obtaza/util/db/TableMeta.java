/*
 * Describes one table: its name, remarks, primary key in two forms, and its columns in list order.
 */
package com.obtaza.util.db;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 数据库表的元数据
 */
public class TableMeta {

    private String tableName;

    private String remarks;

    /**
     * Key column names joined with ",".
     */
    private String primaryKey;

    /**
     * Stored apart from primaryKey, and nothing here keeps the two forms in step.
     */
    private Set<String> primaryKeys;

    /**
     * Starts as an empty list, so a new table has no columns rather than null; the getter hands
     * out this same list.
     */
    private List<ColumnMeta> columnMetas = new ArrayList<>();

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public Set<String> getPrimaryKeys() {
        return primaryKeys;
    }

    public void setPrimaryKeys(Set<String> primaryKeys) {
        this.primaryKeys = primaryKeys;
    }

    public List<ColumnMeta> getColumnMetas() {
        return columnMetas;
    }

    public void setColumnMetas(List<ColumnMeta> columnMetas) {
        this.columnMetas = columnMetas;
    }
}
