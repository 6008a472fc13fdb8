/*
 * Models a story as a Realm object that also passes between Android components as a Parcelable and
 * sorts by its ordinal. The parcel constructor reads id, ordinal, name, the four cover resources
 * and two flags in exactly the order writeToParcel writes them, so the two must change together.
 * Whether a cover can show depends on its resources being present and on the seen flags, and the
 * lock state is worked out from the lesson list rather than stored.
 */
package com.belvotia.teenstweens.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmList;
import io.realm.RealmObject;

public class Story extends RealmObject implements Parcelable, Sortable {

  /**
   * Field names as strings; "term.ordinal" uses Realm's dotted syntax to reach the ordinal through
   * the term link.
   */
  public static final String ID = "id";
  public static final String TERM_ORDINAL = "term.ordinal";
  public static final String COMPLETED = "completed";

  private String id;

  private int ordinal;
  private String name;
  private Resource frontCoverImage;
  private Resource frontCoverAudio;
  private Resource backCoverImage;
  private Resource backCoverAudio;

  /**
   * Holds only the term id read from the JSON "term" key; the linked term object is kept
   * separately in term.
   */
  @JsonProperty("term") private AuxId auxTerm;

  private Term term;
  private RealmList<Lesson> lessons;

  private boolean coverSeen;
  private boolean backcoverSeen;
  private boolean completed;

  public Story() {
  }

  protected Story(Parcel in) {
    id = in.readString();
    ordinal = in.readInt();
    name = in.readString();
    frontCoverImage = in.readParcelable(Resource.class.getClassLoader());
    frontCoverAudio = in.readParcelable(Resource.class.getClassLoader());
    backCoverImage = in.readParcelable(Resource.class.getClassLoader());
    backCoverAudio = in.readParcelable(Resource.class.getClassLoader());
    // Each boolean travels as one byte: writeToParcel writes 1 or 0, and any nonzero byte reads
    // back as true.
    coverSeen = in.readByte() != 0;
    completed = in.readByte() != 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getId());
    dest.writeInt(getOrdinal());
    dest.writeString(getName());
    dest.writeParcelable(getFrontCoverImage(), flags);
    dest.writeParcelable(getFrontCoverAudio(), flags);
    dest.writeParcelable(getBackCoverImage(), flags);
    dest.writeParcelable(getBackCoverAudio(), flags);
    dest.writeByte((byte) (isCoverSeen() ? 1 : 0));
    dest.writeByte((byte) (isCompleted() ? 1 : 0));
  }

  @Override public int describeContents() {
    return 0;
  }

  public static final Creator<Story> CREATOR = new Creator<Story>() {
    @Override
    public Story createFromParcel(Parcel in) {
      return new Story(in);
    }

    @Override
    public Story[] newArray(int size) {
      return new Story[size];
    }
  };

  public String getId() {
    return id;
  }

  @Override public Integer getOrdinal() {
    return ordinal;
  }

  public String getName() {
    return name;
  }

  /**
   * Returns the id held in auxTerm, which JSON fills, not the id of the linked term.
   */
  public String getTermId() {
    return auxTerm.id;
  }

  /**
   * Creates the list on first use, so a story that has never had a lesson added has a null list.
   */
  public void addLesson(Lesson lesson) {
    if (lessons == null) lessons = new RealmList<Lesson>();
    lessons.add(lesson);
  }

  public boolean isCompleted() {
    return completed;
  }

  public void setCompleted(boolean completed) {
    // Assigns only when the value differs; the resulting state is the same either way.
    if (isCompleted() != completed) {
      this.completed = completed;
    }
  }

  public boolean isCoverSeen() {
    return coverSeen;
  }

  public void setCoverSeen(boolean coverSeen) {
    this.coverSeen = coverSeen;
  }

  public boolean isBackcoverSeen() {
    return backcoverSeen;
  }

  public void setBackcoverSeen(boolean backcoverSeen) {
    if (isBackcoverSeen() != backcoverSeen) {
      this.backcoverSeen = backcoverSeen;
    }
  }

  /**
   * True only when both the image and the audio exist and the cover is unseen; setCoverSeen(true)
   * makes it false.
   */
  public boolean canShowCover() {
    return getFrontCoverImage() != null && getFrontCoverAudio() != null && !isCoverSeen();
  }

  public boolean canShowBackCover() {
    return getBackCoverImage() != null && getBackCoverAudio() != null && !isBackcoverSeen();
  }

  public RealmList<Lesson> getLessons() {
    return lessons;
  }

  public Resource getFrontCoverImage() {
    return frontCoverImage;
  }

  public Resource getFrontCoverAudio() {
    return frontCoverAudio;
  }

  public Resource getBackCoverImage() {
    return backCoverImage;
  }

  public Resource getBackCoverAudio() {
    return backCoverAudio;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setOrdinal(int ordinal) {
    this.ordinal = ordinal;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setTerm(Term term) {
    this.term = term;
  }

  /**
   * Locked unless some lesson is unlocked: with three lessons where only the second is unlocked,
   * the loop returns false at the second; with all three locked it falls through to true.
   */
  public boolean isLocked() {
    if (getLessons() != null && getLessons().size() > 0) {
      for (Lesson l : getLessons()) {
        if (l.getLocked()) continue;

        // Finding at least one lesson unlocked means unlocked Story
        return false;
      }

      return true;
    }

    // Never assume it is unlocked if it has no, yet, lesson list
    return true;
  }
}
