/*
 * Models a term as a Realm object sortable by ordinal, owning lists of stories and lessons that
 * are created on the first add. Its display name is just the ordinal as text, and the validated
 * flag is local state that JSON mapping skips.
 */
package com.belvotia.teenstweens.data;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Collections;
import java.util.List;

public class Term extends RealmObject implements Sortable {

  public static final String ID = "id";
  public static final String ORDINAL = "ordinal";
  public static final String VALIDATED = "validated";

  private String id;

  private int ordinal;

  private String qrCode;
  /**
   * auxApp receives only the app id from the JSON "app" key, while app holds the linked object.
   */
  @JsonProperty("app") private AuxId auxApp;
  private App app;

  private RealmList<Story> stories;
  private RealmList<Lesson> lessons;

  /**
   * Excluded from JSON, so it stays false until setValidated is called.
   */
  @JsonIgnore private boolean validated;

  public Term() {
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getName() {
    return String.valueOf(ordinal);
  }

  public String getQrCode() {
    return qrCode;
  }

  public void setQrCode(String qrCode) {
    this.qrCode = qrCode;
  }

  public boolean getValidated() {
    return validated;
  }

  public void setValidated(boolean validated) {
    this.validated = validated;
  }

  /**
   * Returns an empty immutable list when no lesson was ever added, whereas getStories can return
   * null.
   */
  public List<Lesson> getLessons() {
    return lessons == null ? Collections.<Lesson>emptyList() : lessons;
  }

  public void addLesson(Lesson lesson) {
    if (lessons == null) lessons = new RealmList<>();
    lessons.add(lesson);
  }

  @Override public Integer getOrdinal() {
    return ordinal;
  }

  /**
   * Prints the ordinal, e.g. ordinal 3 gives Term{name='3'}.
   */
  @Override public String toString() {
    return "Term{" + "name='" + getName() + '\'' + '}';
  }

  public void addStory(Story story) {
    if (stories == null) stories = new RealmList<>();
    stories.add(story);
  }

  public App getApp() {
    return app;
  }

  public void setApp(App app) {
    this.app = app;
  }

  public RealmList<Story> getStories() {
    return stories;
  }

  public AuxId getAuxApp() {
    return auxApp;
  }

  @JsonIgnoreProperties(ignoreUnknown = true) public static class AuxApp {
    public String id;
  }
}
