package com.valdato.modulemessage.entity;

import java.io.Serializable;

/**
 * One message of the message box. All server values are text: add_time is in seconds; has_read is
 * "1" once read, "0" while unread (isHas_read() returns the same text). isCheck is not sent by the
 * server: it is the row's expanded state, toggled by a tap.
 */
public class MessageBean implements Serializable {

    public String id;
    public String message_title;
    public String message_desc;
    public String add_time;
    public String has_read;
    public transient boolean isCheck;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessage_title() {
        return message_title;
    }

    public void setMessage_title(String message_title) {
        this.message_title = message_title;
    }

    public String getMessage_desc() {
        return message_desc;
    }

    public void setMessage_desc(String message_desc) {
        this.message_desc = message_desc;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getHas_read() {
        return has_read;
    }

    public void setHas_read(String has_read) {
        this.has_read = has_read;
    }

    /** The read state as text, the same value as has_read. */
    public String isHas_read() {
        return has_read;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
