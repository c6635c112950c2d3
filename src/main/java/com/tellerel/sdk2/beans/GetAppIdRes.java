/*
 * Gson target for getappid's data: a url plus the conversion-report seconds and money, bound by
 * field name, with null for absent keys.
 */
package com.tellerel.sdk2.beans;

public class GetAppIdRes {
    public static class Data {
        private String url;
        private Integer convert_report_seconds;
        private String convert_report_money;

        public String getUrl() {
            return url;
        }

        public Integer getConvert_report_seconds() {
            return convert_report_seconds;
        }

        public String getConvert_report_money() {
            return convert_report_money;
        }
    }
}
