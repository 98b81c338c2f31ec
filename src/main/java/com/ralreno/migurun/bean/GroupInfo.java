/*
 * Read-only tag group that Gson builds from the groupInfos array. Gson runs the no-argument
 * constructor first, so tagInfos stays an empty list and priority stays 0 when the answer omits
 * them.
 */
package com.ralreno.migurun.bean;

import java.util.ArrayList;

/**
 * 标签分组
 */
public class GroupInfo {

    private String groupId;
    private String groupName;
    private String remark;
    private int priority;
    private ArrayList<TagInfo> tagInfos = new ArrayList<TagInfo>();

    public GroupInfo() {
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getRemark() {
        return remark;
    }

    public int getPriority() {
        return priority;
    }

    public ArrayList<TagInfo> getTagInfos() {
        return tagInfos;
    }
}
