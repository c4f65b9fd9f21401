/*
 * Holds one activation record as strings plus a list of CalcConditionBean entries. Each entry
 * describes one condition with its dates, amounts, name, status and zdyq. The outer object and the
 * nested bean are both Serializable, so a detail and its conditions can be serialized together.
 * The outer toString prints calcCondition through the list's own toString, which calls
 * CalcConditionBean.toString for each element.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;
import java.util.List;

public class ActivationDetail implements Serializable {


    private String remark;//备注信息

    /**
     * Prints jhFlag, openDate, activityType, serialNo, agentName and calcCondition; remark and
     * abcGradeParent are left out, and a null list prints as null.
     */
    @Override
    public String toString() {
        return "ActivationDetail{" +
                "jhFlag='" + jhFlag + '\'' +
                ", openDate='" + openDate + '\'' +
                ", activityType='" + activityType + '\'' +
                ", serialNo='" + serialNo + '\'' +
                ", agentName='" + agentName + '\'' +
                ", calcCondition=" + calcCondition +
                '}';
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * abcGradeParent is stored and returned like the other fields but appears nowhere in toString.
     */
    private String abcGradeParent;
    private String agentName;
    private String jhFlag;
    private String openDate;
    private String activityType;
    private String serialNo;
    /**
     * Null until setCalcCondition runs. The setter keeps the caller's list reference and the
     * getter hands that same reference back, so changes made through either show up in this
     * object.
     */
    private List<CalcConditionBean> calcCondition;

    public String getAbcGradeParent() {
        return abcGradeParent;
    }

    public void setAbcGradeParent(String abcGradeParent) {
        this.abcGradeParent = abcGradeParent;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getJhFlag() {
        return jhFlag;
    }

    public void setJhFlag(String jhFlag) {
        this.jhFlag = jhFlag;
    }

    public String getOpenDate() {
        return openDate;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public List<CalcConditionBean> getCalcCondition() {
        return calcCondition;
    }

    public void setCalcCondition(List<CalcConditionBean> calcCondition) {
        this.calcCondition = calcCondition;
    }

    /**
     * Static, so a condition can be built on its own without an ActivationDetail instance; it
     * implements Serializable so the list elements serialize along with the outer object.
     */
    public static class CalcConditionBean implements Serializable {

        private String beginDate;
        /**
         * amount and sumTransMoney are independent strings; nothing here compares them or derives
         * one from the other.
         */
        private String amount;
        private String endDate;
        private String dbDate;
        private String name;
        private String zdyq;
        private String sumTransMoney;
        private String status;

        /**
         * Prints all eight condition fields in declaration order, each quoted, so a null field
         * appears as 'null'.
         */
        @Override
        public String toString() {
            return "CalcConditionBean{" +
                    "beginDate='" + beginDate + '\'' +
                    ", amount='" + amount + '\'' +
                    ", endDate='" + endDate + '\'' +
                    ", dbDate='" + dbDate + '\'' +
                    ", name='" + name + '\'' +
                    ", zdyq='" + zdyq + '\'' +
                    ", sumTransMoney='" + sumTransMoney + '\'' +
                    ", status='" + status + '\'' +
                    '}';
        }

        public String getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getDbDate() {
            return dbDate;
        }

        public void setDbDate(String dbDate) {
            this.dbDate = dbDate;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getZdyq() {
            return zdyq;
        }

        public void setZdyq(String zdyq) {
            this.zdyq = zdyq;
        }

        public String getSumTransMoney() {
            return sumTransMoney;
        }

        public void setSumTransMoney(String sumTransMoney) {
            this.sumTransMoney = sumTransMoney;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
