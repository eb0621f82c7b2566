// Stand-in for OkGo's HttpMethod (library not served here): the HTTP verbs a request reports
// through getMethod().
package com.lzy.okgo.model;

public enum HttpMethod {
    GET("GET"),
    /**
     * OkGo's enum also has DELETE, HEAD, PATCH, OPTIONS and TRACE.
     */
    POST("POST"),
    PUT("PUT");

    private final String value;

    HttpMethod(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
