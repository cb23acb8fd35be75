package com.obtaza.util.config;

/**
 * 数据库方言
 */
public enum Dialect {

    /**
     * MySQL
     */
    MYSQL,

    /**
     * ORACLE
     */
    ORACLE

}
