/*
 * A third-level law entry; GroupAdapter shows its title and sends its id as the lawId extra.
 */
package com.project.bhpolice.bean;

/**
 * 三级目录的内容：标题和 id
 */
public class ThirdData {
  private String title;
  private String id;

  public ThirdData() {

  }

  public String getTitle() {
    return title;
  }
  public void setTitle(String title) {
    this.title = title;
  }
  public String getId() {
    return id;
  }
  public void setId(String id) {
    this.id = id;
  }
}
