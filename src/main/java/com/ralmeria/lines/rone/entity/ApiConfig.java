/*
 * Holds a base server address ending in a slash and two relative endpoint paths, so plain
 * concatenation joins them with one slash.
 */
package com.ralmeria.lines.rone.entity;

public class ApiConfig {

    public static final String baseUrl = "http://203.0.113.10/m/";

    public static final String getPolicyInfo = "api/getPolicyInfo";

    public static final String queryAdIdByPackage = "api/queryAdIdByPackage";
}
