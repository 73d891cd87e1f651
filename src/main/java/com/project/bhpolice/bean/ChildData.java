/*
 * Holds one second-level entry: a title plus the list of third-level items under it, built empty,
 * from a title only, or from both.
 */
package com.project.bhpolice.bean;

import java.util.List;

/**
 * 自定义一个ChildData类，存放二级目录的内容 共两个字段   标题和列表
 */
public class ChildData {
  private String title;  //子标题
  /**
   * Stays null unless the two-argument constructor or the setter supplies a list, in which case
   * the getter returns null too.
   */
  private List<ThirdData> thirdDataList;

  public ChildData(){

  }
  public ChildData(String title) {
    this.title = title;
  }

  public ChildData(String title, List<ThirdData> thirdDataList) {
    this.title = title;
    this.thirdDataList = thirdDataList;
  }

  public String getTitle() {
    return title;
  }
  public void setTitle(String title) {
    this.title = title;
  }
  public List<ThirdData> getThirdDataList() {
    return thirdDataList;
  }
  public void setThirdDataList(List<ThirdData> thirdDataList) {
    this.thirdDataList = thirdDataList;
  }
}
