/*
 * Wraps a glucose summary answer: a status code, a message and a data object with four small
 * holders (average, deviation, highest, lowest) plus a flag for whether the current day has data.
 * Average and deviation give their number as curDay, while highest and lowest give it as value, so
 * callers use different getters for the two pairs. Every number is text, and none is parsed or
 * checked here.
 */
package com.lantalin.emma_common.bean;

/**
 * Answer of bgData/statisticTwoDayInfo: the day's average, deviation, highest and lowest glucose.
 */
public class TwoDayInfoBean {
    private int code;
    private String msg;
    /**
     * Null until setData; check it before reading any statistic.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Each of the four holders is null until set, so check it before reading curDay or value.
         */
        private AvgBean avg;
        private SdBean sd;
        private MaxBean max;
        private MinBean min;
        /**
         * False when absent, which reads the same as a day without data.
         */
        private boolean curDayHasData;

        public AvgBean getAvg() {
            return avg;
        }

        public void setAvg(AvgBean avg) {
            this.avg = avg;
        }

        public SdBean getSd() {
            return sd;
        }

        public void setSd(SdBean sd) {
            this.sd = sd;
        }

        public MaxBean getMax() {
            return max;
        }

        public void setMax(MaxBean max) {
            this.max = max;
        }

        public MinBean getMin() {
            return min;
        }

        public void setMin(MinBean min) {
            this.min = min;
        }

        public boolean isCurDayHasData() {
            return curDayHasData;
        }

        public void setCurDayHasData(boolean curDayHasData) {
            this.curDayHasData = curDayHasData;
        }

        public static class AvgBean {
            /**
             * Text, so an average such as "6.2" must be parsed before plotting or comparing to
             * goals.
             */
            private String curDay;

            public String getCurDay() {
                return curDay;
            }

            public void setCurDay(String curDay) {
                this.curDay = curDay;
            }
        }

        public static class SdBean {
            /**
             * The deviation is also text under the name curDay and has no unit attached here.
             */
            private String curDay;

            public String getCurDay() {
                return curDay;
            }

            public void setCurDay(String curDay) {
                this.curDay = curDay;
            }
        }

        public static class MaxBean {
            /**
             * Text like the others; compare parsed numbers, since as strings "10.1" sorts before
             * "9.8".
             */
            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        public static class MinBean {
            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
