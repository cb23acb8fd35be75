/*
 * Builds a query that returns a table's columns but never any rows.
 */
package com.obtaza.util.db.dialect;

public class DefaultDialect {

	public String forTableBuilderDoBuild(String tableName) {
		return "select * from `" + tableName + "` where 1 = 2";
	}

}
