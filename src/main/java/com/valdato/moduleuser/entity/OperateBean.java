/*
 * Holds one operation log entry: its id, change type, record text and a numeric add_time. The
 * operating user is kept twice, as an id and as an embedded OperateUserBean. Getters and setters
 * pass values through unchanged with no validation.
 */
package com.valdato.moduleuser.entity;

public class OperateBean {

    /**
     * A double here, not a String as in DeppositRecordBean. It reads 0.0 when unset, so callers
     * must format it before display.
     */
    public double add_time;
    public String change_type;
    public int id;
    /**
     * Kept apart from operate_user_id. Nothing here checks that operate_user.id matches that id,
     * and operate_user can be null.
     */
    public OperateUserBean operate_user;
    public int operate_user_id;
    public String record;

    public double getAdd_time() {
        return add_time;
    }

    public String getChange_type() {
        return change_type;
    }

    public int getId() {
        return id;
    }

    public OperateUserBean getOperate_user() {
        return operate_user;
    }

    public int getOperate_user_id() {
        return operate_user_id;
    }

    public String getRecord() {
        return record;
    }

    public void setAdd_time(double add_time) {
        this.add_time = add_time;
    }

    public void setChange_type(String change_type) {
        this.change_type = change_type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOperate_user(OperateUserBean operate_user) {
        this.operate_user = operate_user;
    }

    public void setOperate_user_id(int operate_user_id) {
        this.operate_user_id = operate_user_id;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    /**
     * Static nested user holder with the same fields as DeppositRecordBean.MoneyUserBean. It is a
     * separate class, so an instance of one cannot be assigned to the other.
     */
    public static class OperateUserBean {

        public String certificate_image;
        public int id;
        /**
         * Typed Object, so any value may be stored. Check the runtime type before casting.
         */
        public Object nation;
        public String username;

        public String getCertificate_image() {
            return certificate_image;
        }

        public int getId() {
            return id;
        }

        public Object getNation() {
            return nation;
        }

        public String getUsername() {
            return username;
        }

        public void setCertificate_image(String certificate_image) {
            this.certificate_image = certificate_image;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNation(Object nation) {
            this.nation = nation;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
