/*
 * First level of the laws tree read by GroupAdapter: title becomes the group row, and
 * childDataList, which may be null, supplies the children.
 */
package com.project.bhpolice.bean;

import java.util.List;

/**
 * 一级目录的内容：标题和二级列表
 */
public class GroupData {
  private String title;
  private List<ChildData> childDataList;

  public GroupData() {

  }

  public String getTitle() {
    return title;
  }
  public void setTitle(String title) {
    this.title = title;
  }
  public List<ChildData> getChildDataList() {
    return childDataList;
  }
  public void setChildDataList(List<ChildData> childDataList) {
    this.childDataList = childDataList;
  }
}
