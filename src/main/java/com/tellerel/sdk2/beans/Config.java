/*
 * Gson target for the config reply's data. Field names match the JSON keys because Gson binds by
 * field name, and any absent key reads as null.
 */
package com.tellerel.sdk2.beans;

public class Config {
    public static class Data {
        private Integer tiaoshi;
        private String zhiyin;
        private String gonggao;
        private String juliang_appid;

        public Integer getTiaoshi() {
            return tiaoshi;
        }

        public String getZhiyin() {
            return zhiyin;
        }

        public String getGonggao() {
            return gonggao;
        }

        public String getJuliang_appid() {
            return juliang_appid;
        }
    }
}
