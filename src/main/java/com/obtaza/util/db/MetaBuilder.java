/*
 * Reads table and column metadata from a JDBC DataSource into a list of TableMeta objects, each
 * holding its ColumnMeta entries. build opens one connection and stores it and its
 * DatabaseMetaData in fields that the protected helpers read, so those helpers only work while
 * build is running. For each table that passes the name filter, primary keys are loaded first and
 * then columns. Column details come from the ResultSetMetaData of a dialect-built query, merged by
 * name with remarks and defaults from DatabaseMetaData.getColumns. Any SQLException is rethrown as
 * a RuntimeException, and the connection is closed in a finally block.
 */
package com.obtaza.util.db;

import com.obtaza.util.EmptyUtil;
import com.obtaza.util.StringUtil;
import com.obtaza.util.db.dialect.DefaultDialect;
import com.obtaza.util.db.dialect.OracleDialect;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import javax.sql.DataSource;

public class MetaBuilder {

    /**
     * Source of the fresh connection that each build call opens and closes.
     */
    private DataSource dataSource;

    /**
     * Supplies the SQL whose result metadata describes a table's columns. An OracleDialect
     * instance also switches every metadata lookup to the current user's schema.
     */
    private DefaultDialect dialect = new DefaultDialect();

    /**
     * Filter on raw table names as the driver reports them. The default accepts every table.
     */
    private Predicate<String> isIncludeTable = (tableName) -> true;

    /**
     * Table types passed to DatabaseMetaData.getTables. The default limits the listing to plain
     * tables.
     */
    private String[] types = {"TABLE"};

    /**
     * Turns each result column into a fully qualified Java type name. This default instance is
     * kept unless a constructor or the setter replaces it.
     */
    private HandleJavaType handleJavaType = new HandleJavaType();

    /**
     * Set at the start of build and read by every protected helper. closeConnection closes it but
     * leaves the field pointing at the closed connection.
     */
    private Connection conn = null;

    /**
     * Metadata of conn, set just after it and used for the table, key and column lookups.
     */
    private DatabaseMetaData dbMeta = null;

    /**
     * Each argument for which EmptyUtil.isEmpty holds is rejected with an IllegalArgumentException
     * before any field is assigned, so a failed call leaves nothing half set.
     */
    public MetaBuilder(DataSource dataSource,
                       DefaultDialect dialect,
                       Predicate<String> isIncludeTable,
                       String[] types,
                       HandleJavaType handleJavaType) {
        if (EmptyUtil.isEmpty(dataSource)) {
            throw new IllegalArgumentException("dataSource can not be null.");
        }
        if (EmptyUtil.isEmpty(dialect)
            ) {
            throw new IllegalArgumentException("dialect can not be null.");
        }
        if (EmptyUtil.isEmpty(isIncludeTable)) {
            throw new IllegalArgumentException("isSkipTable can not be null.");
        }
        if (EmptyUtil.isEmpty(types)) {
            throw new IllegalArgumentException("types can not be null.");
        }
        if (EmptyUtil.isEmpty(handleJavaType)) {
            throw new IllegalArgumentException("handleJavaType can not be null.");
        }

        this.dataSource = dataSource;
        this.dialect = dialect;
        this.isIncludeTable = isIncludeTable;
        this.types = types;
        this.handleJavaType = handleJavaType;
    }

    /**
     * Each shorter overload validates only the arguments it takes, and the settings it omits keep
     * their field initializer values.
     */
    public MetaBuilder(DataSource dataSource,
                       DefaultDialect dialect, Predicate<String> isIncludeTable,
                       String[] types) {
        if (EmptyUtil.isEmpty(dataSource)) {
            throw new IllegalArgumentException("dataSource can not be null.");
        }
        if (EmptyUtil.isEmpty(dialect)
            ) {
            throw new IllegalArgumentException("dialect can not be null.");
        }
        if (EmptyUtil.isEmpty(isIncludeTable)) {
            throw new IllegalArgumentException("isSkipTable can not be null.");
        }
        if (EmptyUtil.isEmpty(types)) {
            throw new IllegalArgumentException("types can not be null.");
        }

        this.dataSource = dataSource;
        this.dialect = dialect;
        this.isIncludeTable = isIncludeTable;
        this.types = types;
    }

    public MetaBuilder(DataSource dataSource,
                       DefaultDialect dialect,
                       Predicate<String> isIncludeTable,
                       HandleJavaType handleJavaType) {
        if (EmptyUtil.isEmpty(dataSource)) {
            throw new IllegalArgumentException("dataSource can not be null.");
        }
        if (EmptyUtil.isEmpty(dialect)
            ) {
            throw new IllegalArgumentException("dialect can not be null.");
        }
        if (EmptyUtil.isEmpty(isIncludeTable)) {
            throw new IllegalArgumentException("isSkipTable can not be null.");
        }
        if (EmptyUtil.isEmpty(handleJavaType)) {
            throw new IllegalArgumentException("handleJavaType can not be null.");
        }

        this.dataSource = dataSource;
        this.dialect = dialect;
        this.isIncludeTable = isIncludeTable;
        this.handleJavaType = handleJavaType;
    }

    public MetaBuilder(DataSource dataSource,
                       DefaultDialect dialect,
                       String[] types,
                       HandleJavaType handleJavaType) {
        if (EmptyUtil.isEmpty(dataSource)) {
            throw new IllegalArgumentException("dataSource can not be null.");
        }
        if (EmptyUtil.isEmpty(dialect)
            ) {
            throw new IllegalArgumentException("dialect can not be null.");
        }
        if (EmptyUtil.isEmpty(types)) {
            throw new IllegalArgumentException("types can not be null.");
        }
        if (EmptyUtil.isEmpty(handleJavaType)) {
            throw new IllegalArgumentException("handleJavaType can not be null.");
        }

        this.dataSource = dataSource;
        this.dialect = dialect;
        this.types = types;
        this.handleJavaType = handleJavaType;
    }

    public MetaBuilder(DataSource dataSource,
                       Predicate<String> isIncludeTable,
                       String[] types,
                       HandleJavaType handleJavaType) {
        if (EmptyUtil.isEmpty(dataSource)) {
            throw new IllegalArgumentException("dataSource can not be null.");
        }
        if (EmptyUtil.isEmpty(isIncludeTable)) {
            throw new IllegalArgumentException("isSkipTable can not be null.");
        }
        if (EmptyUtil.isEmpty(types)) {
            throw new IllegalArgumentException("types can not be null.");
        }
        if (EmptyUtil.isEmpty(handleJavaType)) {
            throw new IllegalArgumentException("handleJavaType can not be null.");
        }

        this.dataSource = dataSource;
        this.isIncludeTable = isIncludeTable;
        this.types = types;
        this.handleJavaType = handleJavaType;
    }

    public MetaBuilder(DataSource dataSource,
                       DefaultDialect dialect,
                       Predicate<String> isIncludeTable) {
        if (EmptyUtil.isEmpty(dataSource)) {
            throw new IllegalArgumentException("dataSource can not be null.");
        }
        if (EmptyUtil.isEmpty(dialect)
            ) {
            throw new IllegalArgumentException("dialect can not be null.");
        }
        if (EmptyUtil.isEmpty(isIncludeTable)) {
            throw new IllegalArgumentException("isSkipTable can not be null.");
        }

        this.dataSource = dataSource;
        this.dialect = dialect;
        this.isIncludeTable = isIncludeTable;
    }

    public MetaBuilder(DataSource dataSource,
                       DefaultDialect dialect,
                       HandleJavaType handleJavaType) {
        if (EmptyUtil.isEmpty(dataSource)) {
            throw new IllegalArgumentException("dataSource can not be null.");
        }
        if (EmptyUtil.isEmpty(dialect)
            ) {
            throw new IllegalArgumentException("dialect can not be null.");
        }
        if (EmptyUtil.isEmpty(handleJavaType)) {
            throw new IllegalArgumentException("handleJavaType can not be null.");
        }

        this.dataSource = dataSource;
        this.dialect = dialect;
        this.handleJavaType = handleJavaType;
    }

    public MetaBuilder(DataSource dataSource,
                       String[] types,
                       HandleJavaType handleJavaType) {
        if (EmptyUtil.isEmpty(dataSource)) {
            throw new IllegalArgumentException("dataSource can not be null.");
        }
        if (EmptyUtil.isEmpty(types)) {
            throw new IllegalArgumentException("types can not be null.");
        }
        if (EmptyUtil.isEmpty(handleJavaType)) {
            throw new IllegalArgumentException("handleJavaType can not be null.");
        }

        this.dataSource = dataSource;
        this.types = types;
        this.handleJavaType = handleJavaType;
    }

    public MetaBuilder(DataSource dataSource,
                       DefaultDialect dialect,
                       String[] types) {
        if (EmptyUtil.isEmpty(dataSource)) {
            throw new IllegalArgumentException("dataSource can not be null.");
        }
        if (EmptyUtil.isEmpty(dialect)
            ) {
            throw new IllegalArgumentException("dialect can not be null.");
        }
        if (EmptyUtil.isEmpty(types)) {
            throw new IllegalArgumentException("types can not be null.");
        }

        this.dataSource = dataSource;
        this.dialect = dialect;
        this.types = types;
    }

    /**
     * Besides its arguments, this overload also checks the dialect and handleJavaType fields,
     * which still hold their initializer values at this point.
     */
    public MetaBuilder(DataSource dataSource,
                       Predicate<String> isIncludeTable,
                       String[] types) {
        if (EmptyUtil.isEmpty(dataSource)) {
            throw new IllegalArgumentException("dataSource can not be null.");
        }
        if (EmptyUtil.isEmpty(dialect)
            ) {
            throw new IllegalArgumentException("dialect can not be null.");
        }
        if (EmptyUtil.isEmpty(isIncludeTable)) {
            throw new IllegalArgumentException("isSkipTable can not be null.");
        }
        if (EmptyUtil.isEmpty(types)) {
            throw new IllegalArgumentException("types can not be null.");
        }
        if (EmptyUtil.isEmpty(handleJavaType)) {
            throw new IllegalArgumentException("handleJavaType can not be null.");
        }
        this.dataSource = dataSource;
        this.isIncludeTable = isIncludeTable;
        this.types = types;
    }

    public MetaBuilder(DataSource dataSource,
                       Predicate<String> isIncludeTable,
                       HandleJavaType handleJavaType) {
        if (EmptyUtil.isEmpty(dataSource)) {
            throw new IllegalArgumentException("dataSource can not be null.");
        }
        if (EmptyUtil.isEmpty(isIncludeTable)) {
            throw new IllegalArgumentException("isSkipTable can not be null.");
        }
        if (EmptyUtil.isEmpty(handleJavaType)) {
            throw new IllegalArgumentException("handleJavaType can not be null.");
        }
        this.dataSource = dataSource;
        this.isIncludeTable = isIncludeTable;
        this.handleJavaType = handleJavaType;
    }

    public MetaBuilder(DataSource dataSource,
                       HandleJavaType handleJavaType) {
        if (EmptyUtil.isEmpty(dataSource)) {
            throw new IllegalArgumentException("dataSource can not be null.");
        }
        if (EmptyUtil.isEmpty(handleJavaType)) {
            throw new IllegalArgumentException("handleJavaType can not be null.");
        }
        this.dataSource = dataSource;
        this.handleJavaType = handleJavaType;
    }

    public MetaBuilder(DataSource dataSource,
                       String[] types) {
        if (EmptyUtil.isEmpty(dataSource)) {
            throw new IllegalArgumentException("dataSource can not be null.");
        }
        if (EmptyUtil.isEmpty(types)) {
            throw new IllegalArgumentException("types can not be null.");
        }

        this.dataSource = dataSource;
        this.types = types;
    }

    public MetaBuilder(DataSource dataSource, Predicate<String> isIncludeTable) {
        if (EmptyUtil.isEmpty(dataSource)) {
            throw new IllegalArgumentException("dataSource can not be null.");
        }
        if (EmptyUtil.isEmpty(isIncludeTable)) {
            throw new IllegalArgumentException("isSkipTable can not be null.");
        }

        this.dataSource = dataSource;
        this.isIncludeTable = isIncludeTable;
    }

    public MetaBuilder(DataSource dataSource, DefaultDialect dialect) {
        if (EmptyUtil.isEmpty(dataSource)) {
            throw new IllegalArgumentException("dataSource can not be null.");
        }
        if (EmptyUtil.isEmpty(dialect)
            ) {
            throw new IllegalArgumentException("dialect can not be null.");
        }

        this.dataSource = dataSource;
        this.dialect = dialect;
    }

    /**
     * Every setting except the DataSource stays at its default: all tables of type TABLE,
     * DefaultDialect and the default HandleJavaType.
     */
    public MetaBuilder(DataSource dataSource) {
        if (EmptyUtil.isEmpty(dataSource)) {
            throw new IllegalArgumentException("dataSource can not be null.");
        }
        this.dataSource = dataSource;
    }


    /**
     * Each call opens a new connection and returns newly built objects. Calls on one instance must
     * not overlap, because each overwrites the shared conn and dbMeta fields.
     */
    public List<TableMeta> build() {
        try {
            conn = dataSource.getConnection();
            dbMeta = conn.getMetaData();

            List<TableMeta> tableMetas = new ArrayList<>();
            buildTableNames(tableMetas);

            // Primary keys are loaded before columns because buildColumnMetas reads
            // tableMeta.getPrimaryKeys() to flag key columns.
            for (TableMeta tableMeta : tableMetas) {
                buildPrimaryKey(tableMeta);
                buildColumnMetas(tableMeta);
            }
            return tableMetas;

        } catch (SQLException e) {
            // Wraps the checked exception; the finally block still closes the connection.
            throw new RuntimeException(e);
        } finally {
            // Runs after both success and failure. If closing throws, that RuntimeException
            // propagates out of build in place of any earlier one.
            closeConnection();
        }
    }

    /**
     * Catalog comes from the open connection and the table-name pattern is null, so every table of
     * the configured types is listed. For Oracle the schema pattern is the login user name;
     * otherwise null, which applies no schema filter.
     */
    protected ResultSet getTablesResultSet() throws SQLException {
        String schemaPattern = dialect instanceof OracleDialect ? dbMeta.getUserName() : null;
        return dbMeta.getTables(conn.getCatalog(), schemaPattern, null, types);
    }

    /**
     * Appends to ret in the order the driver returns rows, and only for names the predicate
     * accepts. Rejected tables get no key or column lookups later.
     */
    protected void buildTableNames(List<TableMeta> ret) throws SQLException {
        ResultSet rs = getTablesResultSet();
        while (rs.next()) {
            String tableName = rs.getString("TABLE_NAME");

            if (!isIncludeTable.test(tableName)) {
                continue;
            }

            TableMeta tableMeta = new TableMeta();
            tableMeta.setTableName(tableName);
            // Stored as the driver gives it and may be null when the table has no comment.
            tableMeta.setRemarks(rs.getString("REMARKS"));
            ret.add(tableMeta);
        }
        rs.close();
    }

    /**
     * A composite key puts every key column in the set. The joined string follows the set's
     * iteration order, not the key's column sequence. A table without a key gets an empty set, so
     * no column is later flagged as a key.
     */
    protected void buildPrimaryKey(TableMeta tableMeta) throws SQLException {
        Set<String> primaryKeys = new HashSet<>();
        // Same schema filter as getTablesResultSet, so an Oracle table's keys are not mixed with
        // those of a same-named table in another schema.
        String schemaPattern = dialect instanceof OracleDialect ? dbMeta.getUserName() : null;
        ResultSet rs = dbMeta.getPrimaryKeys(conn.getCatalog(), schemaPattern, tableMeta.getTableName());
        while (rs.next()) {
            primaryKeys.add(rs.getString("COLUMN_NAME"));
        }
        tableMeta.setPrimaryKeys(primaryKeys);
        tableMeta.setPrimaryKey(StringUtil.join(primaryKeys));
        rs.close();
    }

    protected void buildColumnMetas(TableMeta tableMeta) throws SQLException {
        // Only the metadata of this query's result is used. Its rows are never read, so the
        // dialect's query decides which columns appear and in what order.
        String sql = dialect.forTableBuilderDoBuild(tableMeta.getTableName());
        Statement stm = conn.createStatement();
        ResultSet rs = stm.executeQuery(sql);
        ResultSetMetaData rsmd = rs.getMetaData();
        int columnCount = rsmd.getColumnCount();

        // 通过 DatabaseMetaData 获取列的 REMARKS 与默认值
        Map<String, ColumnMeta> columnMetaMap = new HashMap<>(0);
        // A failure while reading DatabaseMetaData columns is only logged. The table is still
        // built, and every column's remarks and default value stay null.
        try {
            // Uses the same catalog and schema filter as the table lookup. The column pattern is
            // null, so every column of the table is read.
            String schemaPattern = dialect instanceof OracleDialect ? dbMeta.getUserName() : null;
            // try-with-resources closes this result set even if reading a row throws.
            try (ResultSet colMetaRs = dbMeta.getColumns(conn.getCatalog(), schemaPattern, tableMeta.getTableName(), null)) {
                while (colMetaRs.next()) {
                    ColumnMeta columnMeta = new ColumnMeta(tableMeta);
                    columnMeta.setColumnName(colMetaRs.getString("COLUMN_NAME"));
                    columnMeta.setRemarks(colMetaRs.getString("REMARKS"));
                    columnMeta.setDefaultValue(colMetaRs.getString("COLUMN_DEF"));
                    // Keyed by exact column name. A query column whose name is absent here, or
                    // differs only in case, gets null remarks and default value.
                    columnMetaMap.put(columnMeta.getColumnName(), columnMeta);
                }
            }
        } catch (Exception e) {
            // Only this message is printed; the exception itself is discarded.
            System.err.println("无法生成 REMARKS");
        }

        // JDBC column indexes start at 1, so the loop covers 1..columnCount inclusive. A result
        // with no columns adds none.
        for (int i = 1; i <= columnCount; i++) {
            ColumnMeta columnMeta = new ColumnMeta(tableMeta);
            // The raw column name is the key for both the primary-key check and the remarks lookup
            // below.
            columnMeta.setColumnName(rsmd.getColumnName(i));
            columnMeta.setColumnType(rsmd.getColumnType(i));
            columnMeta.setColumnTypeName(rsmd.getColumnTypeName(i));
            columnMeta.setColumnDisplaySize(rsmd.getColumnDisplaySize(i));
            columnMeta.setPrecision(rsmd.getPrecision(i));
            columnMeta.setScale(rsmd.getScale(i));
            columnMeta.setNullable(rsmd.isNullable(i));
            columnMeta.setAutoIncrement(rsmd.isAutoIncrement(i));
            columnMeta.setCaseSensitive(rsmd.isCaseSensitive(i));
            columnMeta.setSearchable(rsmd.isSearchable(i));
            columnMeta.setCurrency(rsmd.isCurrency(i));
            columnMeta.setSigned(rsmd.isSigned(i));
            columnMeta.setColumnLabel(rsmd.getColumnLabel(i));
            columnMeta.setIsReadOnly(rsmd.isReadOnly(i));
            columnMeta.setIsWritable(rsmd.isWritable(i));
            columnMeta.setIsDefinitelyWritable(rsmd.isDefinitelyWritable(i));
            // Reads the key names set by buildPrimaryKey, so buildPrimaryKey must run for this
            // table before this method. build keeps that order.
            columnMeta.setIsPrimaryKey(tableMeta.getPrimaryKeys().contains(columnMeta.getColumnName()));
            // The Java-side name is derived from the column name by StringUtil.lineToHump.
            columnMeta.setName(StringUtil.lineToHump(columnMeta.getColumnName()));
            ColumnMeta remarksMeta = columnMetaMap.get(columnMeta.getColumnName());
            columnMeta.setRemarks(remarksMeta != null ? remarksMeta.getRemarks() : null);
            columnMeta.setDefaultValue(remarksMeta != null ? remarksMeta.getDefaultValue() : null);
            // Built from display size, except for DECIMAL and NUMERIC, whose display size counts
            // the sign and point, so their precision is used. Scale is appended only when
            // positive. A VARCHAR with display size 50 gives "VARCHAR(50)". A DECIMAL with
            // precision 10 and scale 2 gives "DECIMAL(10,2)".
            int size = columnMeta.getColumnType() == Types.DECIMAL || columnMeta.getColumnType() == Types.NUMERIC ? columnMeta.getPrecision() : columnMeta.getColumnDisplaySize();
            columnMeta.setType(columnMeta.getColumnTypeName() + "(" + size + (columnMeta.getScale() > 0 ? "," + columnMeta.getScale() : "" ) + ")");
            // Takes the full type name from the handler. The next line keeps only the part after
            // the last dot, so "java.math.BigDecimal" gives "BigDecimal". A name without a dot,
            // such as "byte[]", has lastIndexOf of -1 and is kept whole.
            columnMeta.setJavaTypeName(handleJavaType.handler(rsmd, i));
            columnMeta.setJavaType(columnMeta.getJavaTypeName().substring(columnMeta.getJavaTypeName().lastIndexOf(".") + 1));
            // These numeric flags come straight from the JDBC type code, not from the handler's
            // result, so a custom handler does not change them.
            columnMeta.setIntegerJavaType(
                    columnMeta.getColumnType() == Types.TINYINT ||
                            columnMeta.getColumnType() == Types.SMALLINT ||
                            columnMeta.getColumnType() == Types.INTEGER ||
                            columnMeta.getColumnType() == Types.BIGINT
            );
            // REAL, FLOAT and DOUBLE are grouped here with DECIMAL and NUMERIC, whatever Java type
            // the handler chose for them.
            columnMeta.setBigDecimalJavaType(
                    columnMeta.getColumnType() == Types.REAL ||
                            columnMeta.getColumnType() == Types.FLOAT ||
                            columnMeta.getColumnType() == Types.DOUBLE ||
                            columnMeta.getColumnType() == Types.DECIMAL ||
                            columnMeta.getColumnType() == Types.NUMERIC
            );
            // These four flags compare the static TYPE_MAPPING entry for the JDBC type code, so
            // they also ignore a custom handler. Each column's type code needs an entry in that
            // mapping.
            columnMeta.setStringJavaType(HandleJavaType.TYPE_MAPPING.get(columnMeta.getColumnType()).equals(String.class.getName()));
            columnMeta.setDateJavaType(HandleJavaType.TYPE_MAPPING.get(columnMeta.getColumnType()).equals(Date.class.getName()));
            columnMeta.setObjectJavaType(HandleJavaType.TYPE_MAPPING.get(columnMeta.getColumnType()).equals(Object.class.getName()));
            columnMeta.setBytesJavaType("byte[]".equals(HandleJavaType.TYPE_MAPPING.get(columnMeta.getColumnType())));

            // Bounds are set only for the integer and decimal groups. Other columns keep whatever
            // min and max ColumnMeta starts with.
            if (columnMeta.isIntegerJavaType() || columnMeta.isBigDecimalJavaType()){
                // Unsigned numeric columns get a lower bound of "0". Signed ones get no min here.
                if (!columnMeta.isSigned()){
                    columnMeta.setMin("0");
                }
                final String max;
                // Precision counts the fraction digits too, so with a positive scale the integer
                // part has precision - scale nines, and a fraction part is appended, built from "."
                // at length scale + 1, one more than the number of fraction digits.
                if (columnMeta.getScale() == 0){
                    // With scale 0 the bound is precision nines; a precision of 5 gives "99999".
                    max = StringUtil.format2length("9", columnMeta.getPrecision(), "9", 1);
                }else{
                    // Worked case: precision 10 and scale 2 give 8 nines for the integer part,
                    // then "." filled to length 3 gives ".99", so max is "99999999.99".
                    max = StringUtil.format2length("9", columnMeta.getPrecision() - columnMeta.getScale(), "9", 1) + StringUtil.format2length(".", columnMeta.getScale() + 1, "9", 1);
                }
                columnMeta.setMax(max);
            }
            // Columns are added in the query's column order, after any already in the list.
            tableMeta.getColumnMetas().add(columnMeta);
        }
        // Closed only on the normal path. An exception in the loop leaves these open until the
        // connection is closed in build.
        rs.close();
        stm.close();
    }

    /**
     * Does nothing when conn is empty per EmptyUtil. A close failure is rethrown unchecked, and
     * conn keeps its reference afterwards.
     */
    private void closeConnection() {
        if (EmptyUtil.isNotEmpty(conn)) {
            try {
                conn.close();
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    /**
     * The setters skip the constructors' emptiness checks, so a null stored through them only
     * fails once build uses it.
     */
    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public DefaultDialect getDialect() {
        return dialect;
    }

    /**
     * Switching to or from an OracleDialect changes the schema filter for every lookup in the next
     * build.
     */
    public void setDialect(DefaultDialect dialect) {
        this.dialect = dialect;
    }

    public Predicate<String> getIsIncludeTable() {
        return isIncludeTable;
    }

    /**
     * The predicate sees each raw TABLE_NAME from the driver, with its case unchanged.
     */
    public void setIsIncludeTable(Predicate<String> isIncludeTable) {
        this.isIncludeTable = isIncludeTable;
    }

    /**
     * Returns the stored array itself, so changing its elements changes the table types used by
     * later builds.
     */
    public String[] getTypes() {
        return types;
    }

    /**
     * The array is stored as given, not copied, and it is passed unchanged as the types argument
     * of getTables.
     */
    public void setTypes(String[] types) {
        this.types = types;
    }

    public HandleJavaType getHandleJavaType() {
        return handleJavaType;
    }

    /**
     * Takes effect on the next build. The four flags set from TYPE_MAPPING are unaffected by the
     * handler chosen here.
     */
    public void setHandleJavaType(HandleJavaType handleJavaType) {
        this.handleJavaType = handleJavaType;
    }
}
