/*
 * Read-only tag that Gson fills inside GroupInfo; absent keys leave priority at 0 and the strings
 * null.
 */
package com.ralreno.migurun.bean;

/**
 * 标签
 */
public class TagInfo {

    private int priority;
    private String remark;
    private String tagId;
    private String tagName;

    public TagInfo() {
    }

    public int getPriority() {
        return priority;
    }

    public String getRemark() {
        return remark;
    }

    public String getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }
}
