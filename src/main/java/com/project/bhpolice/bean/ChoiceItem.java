/*
 * Holds one answer option's text and its judged state; a new option starts as NORMAL until
 * setState marks it TRUE or FALSE.
 */
package com.project.bhpolice.bean;

/**
 * 选项：文字和判定状态
 */
public class ChoiceItem {

  public enum ChoiceState {
    NORMAL, TRUE, FALSE
  }

  private String text;
  private ChoiceState state = ChoiceState.NORMAL;

  public ChoiceItem() {

  }

  public String getText() {
    return text;
  }
  public void setText(String text) {
    this.text = text;
  }
  public ChoiceState getState() {
    return state;
  }
  public void setState(ChoiceState state) {
    this.state = state;
  }
}
