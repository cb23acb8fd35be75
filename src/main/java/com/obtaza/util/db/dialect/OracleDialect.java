/*
 * Oracle form of the same query: the table name is unquoted and rownum < 1 matches no rows.
 */
package com.obtaza.util.db.dialect;

public class OracleDialect extends DefaultDialect {

	@Override
	public String forTableBuilderDoBuild(String tableName) {
		return "select * from " + tableName + " where rownum < 1";
	}

}
