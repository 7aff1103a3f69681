/*
 * Holds one typed code entry with parent and long-path fields, exposed through public fields and
 * plain accessors. Its toString returns name, so any display that renders the object through
 * toString shows the name. Unlike most holders in this package, it does not implement
 * Serializable.
 */
package com.valdato.modulecommon.entity;

public class MsgType {

    public int id;
    public String type;
    public String name;
    public String code;
    public String value;
    /**
     * remark and children are typed Object and accept any value, so readers must cast to whatever
     * type was stored.
     */
    public Object remark;
    public String longSeq;
    /**
     * parentId is an int, so an entry whose parent was never set reads 0; parentValue is separate
     * text and is not derived from parentId.
     */
    public int parentId;
    public String parentValue;
    public Object children;
    public int status;
    /**
     * isDefault and status are ints rather than booleans; their setters store any int unchanged.
     */
    public int isDefault;
    public int seqCode;
    public String longCode;
    public String longValue;
    public String typeValue;

    public Object getChildren() {
        return children;
    }

    public String getCode() {
        return code;
    }

    public int getId() {
        return id;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public String getLongCode() {
        return longCode;
    }

    public String getLongSeq() {
        return longSeq;
    }

    public String getLongValue() {
        return longValue;
    }

    public String getName() {
        return name;
    }

    public int getParentId() {
        return parentId;
    }

    public String getParentValue() {
        return parentValue;
    }

    public Object getRemark() {
        return remark;
    }

    public int getSeqCode() {
        return seqCode;
    }

    public int getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getTypeValue() {
        return typeValue;
    }

    public String getValue() {
        return value;
    }

    public void setChildren(Object children) {
        this.children = children;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setLongCode(String longCode) {
        this.longCode = longCode;
    }

    public void setLongSeq(String longSeq) {
        this.longSeq = longSeq;
    }

    public void setLongValue(String longValue) {
        this.longValue = longValue;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setParentValue(String parentValue) {
        this.parentValue = parentValue;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public void setSeqCode(int seqCode) {
        this.seqCode = seqCode;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeValue(String typeValue) {
        this.typeValue = typeValue;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Returns the raw name, which may be null; string concatenation or String.valueOf then renders
     * the text "null", and calling a method directly on the result throws NullPointerException.
     */
    @Override
    public String toString() {
        return name;
    }
}
