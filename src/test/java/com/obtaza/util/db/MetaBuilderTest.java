/*
 * Builds table metadata from in-memory H2 databases in MySQL and Oracle modes. It checks tables,
 * keys, remarks, defaults, Java types and value ranges. Each data source is set up by running SQL
 * once and is then handed to MetaBuilder, together with an optional dialect, table-name filter or
 * HandleJavaType.
 */
package com.obtaza.util.db;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.sql.DataSource;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.jupiter.api.Test;

import com.obtaza.util.db.dialect.DefaultDialect;
import com.obtaza.util.db.dialect.OracleDialect;

class MetaBuilderTest {

    /**
     * Setup runs on one connection that is closed before returning, so the database has to outlive
     * it; the URLs keep it alive with DB_CLOSE_DELAY=-1.
     */
    private static DataSource dataSource(String url, String user, String... sqls) throws SQLException {
        JdbcDataSource dataSource = new JdbcDataSource();
        dataSource.setURL(url);
        dataSource.setUser(user);
        dataSource.setPassword("");
        try (Connection conn = dataSource.getConnection(); Statement stm = conn.createStatement()) {
            for (String sql : sqls) {
                stm.execute(sql);
            }
        }
        return dataSource;
    }

    private static DataSource mysql() throws SQLException {
        // Two tests call this against the same named database, so the statements use if not
        // exists. DATABASE_TO_LOWER keeps names lower case, so item_id matches as written.
        return dataSource("jdbc:h2:mem:meta_mysql;MODE=MySQL;DATABASE_TO_LOWER=TRUE;DB_CLOSE_DELAY=-1", "sa",
                "create table if not exists shop_item (item_id bigint primary key, item varchar(50) comment '物品名',"
                        + " price decimal(12,2) default 0, rate double, created datetime) comment '物品表'",
                "create table if not exists skipped (id int primary key)");
    }

    private static Map<String, ColumnMeta> columns(TableMeta tableMeta) {
        // Keys columns by name; Collectors.toMap throws if two columns share a name, so a column
        // read twice fails the test.
        return tableMeta.getColumnMetas().stream()
                .collect(Collectors.toMap(ColumnMeta::getColumnName, Function.identity()));
    }

    @Test
    void buildsMysqlTableMeta() throws SQLException {
        // The filter keeps only shop_item, so the table named skipped is left out and one table
        // comes back.
        List<TableMeta> tableMetas = new MetaBuilder(mysql(), new DefaultDialect(), "shop_item"::equals).build();
        assertEquals(1, tableMetas.size());
        TableMeta tableMeta = tableMetas.get(0);
        assertEquals("物品表", tableMeta.getRemarks());
        assertEquals("item_id", tableMeta.getPrimaryKey());
        Map<String, ColumnMeta> columns = columns(tableMeta);
        assertEquals(5, columns.size());

        ColumnMeta itemId = columns.get("item_id");
        assertTrue(itemId.getIsPrimaryKey());
        assertEquals("itemId", itemId.getName());
        assertEquals("Long", itemId.getJavaType());

        ColumnMeta item = columns.get("item");
        assertFalse(item.getIsPrimaryKey());
        assertEquals("物品名", item.getRemarks());
        assertEquals("String", item.getJavaType());

        ColumnMeta price = columns.get("price");
        assertEquals("BigDecimal", price.getJavaType());
        assertEquals("0", price.getDefaultValue());
        assertNull(price.getMin());
        assertEquals("9999999999.99", price.getMax());

        assertEquals("Date", columns.get("created").getJavaType());
        assertTrue(columns.get("created").isDateJavaType());
    }

    @Test
    void oracleDialectReadsOnlyTheUsersSchema() throws SQLException {
        String url = "jdbc:h2:mem:meta_oracle;MODE=Oracle";
        // tiger.emp has the same name as scott.emp but the opposite primary key and a default of
        // 7. The key and default assertions below would fail if columns from the wrong schema were
        // read.
        dataSource(url + ";DB_CLOSE_DELAY=-1", "sa", "create user if not exists scott password ''", "create schema if not exists scott authorization scott",
                "create table if not exists scott.emp (empno number(4) primary key, emp_name varchar2(10))",
                "create table if not exists public.dept (deptno number(2) primary key)",
                "create schema if not exists tiger",
                "create table if not exists tiger.emp (emp_name varchar2(10) primary key, empno number(4) default 7)");
        // No setup statements here; this only checks that scott can connect with SCOTT as current
        // schema. The database created above persists through its close delay.
        List<TableMeta> tableMetas = new MetaBuilder(dataSource(url + ";SCHEMA=SCOTT", "scott"), new OracleDialect())
                .build();
        assertEquals(1, tableMetas.size());
        assertEquals("EMP", tableMetas.get(0).getTableName());
        Map<String, ColumnMeta> columns = columns(tableMetas.get(0));
        assertEquals(2, columns.size());
        assertEquals("EMPNO", tableMetas.get(0).getPrimaryKey());
        assertTrue(columns.get("EMPNO").getIsPrimaryKey());
        assertFalse(columns.get("EMP_NAME").getIsPrimaryKey());
        assertNull(columns.get("EMPNO").getDefaultValue());
        assertEquals("empName", columns.get("EMP_NAME").getName());
        assertEquals("9999", columns.get("EMPNO").getMax());
    }

    @Test
    void nullDataSourceIsRejected() {
        assertThrows(IllegalArgumentException.class, () -> new MetaBuilder(null));
    }

    @Test
    void handleJavaTypeConvertsDoubleUnlessOverridden() throws SQLException {
        HandleJavaType keepDouble = new HandleJavaType() {
            @Override
            public boolean isConvertLocalTime() {
                return false;
            }
        };
        DataSource dataSource = mysql();
        // Same data source built twice. With the default handling the double column rate is
        // expected as java.math.BigDecimal; with isConvertLocalTime returning false it stays
        // java.lang.Double.
        ColumnMeta converted = columns(new MetaBuilder(dataSource, "shop_item"::equals).build().get(0)).get("rate");
        assertEquals("java.math.BigDecimal", converted.getJavaTypeName());
        ColumnMeta kept = columns(new MetaBuilder(dataSource, "shop_item"::equals, keepDouble).build().get(0)).get("rate");
        assertEquals("java.lang.Double", kept.getJavaTypeName());
    }
}
