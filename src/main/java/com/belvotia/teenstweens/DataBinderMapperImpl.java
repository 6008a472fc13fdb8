/*
 * Maps Android layout resources to their data-binding classes, and translates between layout tags,
 * layout ids and binding-variable names. A call to getDataBinder first turns an R.layout resource
 * id into a small internal number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root
 * view's tag against the expected "layout/<name>_0" string before building the matching
 * *BindingImpl from the component and view. getLayoutId runs the other way, from a tag string back
 * to the R.layout id, through InnerLayoutIdLookup, while convertBrIdToString turns a numeric
 * variable id into its name through InnerBrLookup. All three tables are static, filled once by
 * static initializers and only read afterwards. collectDependencies returns two further mappers,
 * from the base adapters library and the com.inqbarna.adapters package, which the data-binding
 * framework consults alongside this one.
 */
package com.belvotia.teenstweens;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belvotia.teenstweens.databinding.AchievementDetailBindingImpl;
import com.belvotia.teenstweens.databinding.AchievementViewBindingImpl;
import com.belvotia.teenstweens.databinding.AchievementsFragmentBindingImpl;
import com.belvotia.teenstweens.databinding.ActionButtonBindingImpl;
import com.belvotia.teenstweens.databinding.ActivityPlayBindingImpl;
import com.belvotia.teenstweens.databinding.ActivityToolbarBindingImpl;
import com.belvotia.teenstweens.databinding.DialogViewBindingImpl;
import com.belvotia.teenstweens.databinding.ExeDragNDropBindingImpl;
import com.belvotia.teenstweens.databinding.ExeFillGapsBindingImpl;
import com.belvotia.teenstweens.databinding.ExeMatchImageBindingImpl;
import com.belvotia.teenstweens.databinding.ExeMultiOptionBindingImpl;
import com.belvotia.teenstweens.databinding.ExePairsBindingImpl;
import com.belvotia.teenstweens.databinding.ExeSpinTheWheelBindingImpl;
import com.belvotia.teenstweens.databinding.ExeTrueFalseBindingImpl;
import com.belvotia.teenstweens.databinding.ExeWhackAMoleBindingImpl;
import com.belvotia.teenstweens.databinding.ExeWordBubblesBindingImpl;
import com.belvotia.teenstweens.databinding.FragmentAudioPlayerBindingImpl;
import com.belvotia.teenstweens.databinding.FragmentQrRequestBindingImpl;
import com.belvotia.teenstweens.databinding.HomeActivityBindingImpl;
import com.belvotia.teenstweens.databinding.HomeFragmentBindingImpl;
import com.belvotia.teenstweens.databinding.HomeTabsBindingImpl;
import com.belvotia.teenstweens.databinding.LessonHeaderBindingImpl;
import com.belvotia.teenstweens.databinding.LoginFragmentBindingImpl;
import com.belvotia.teenstweens.databinding.PlayerLayoutBindingImpl;
import com.belvotia.teenstweens.databinding.RankingsFragmentBindingImpl;
import com.belvotia.teenstweens.databinding.RankingsListFragmentBindingImpl;
import com.belvotia.teenstweens.databinding.RatingbarBindingImpl;
import com.belvotia.teenstweens.databinding.RecyclerviewBindingImpl;
import com.belvotia.teenstweens.databinding.RowAchievementBindingImpl;
import com.belvotia.teenstweens.databinding.RowChoiceBindingImpl;
import com.belvotia.teenstweens.databinding.RowExercicesBindingImpl;
import com.belvotia.teenstweens.databinding.RowMenuItemBindingImpl;
import com.belvotia.teenstweens.databinding.RowRankingBindingImpl;
import com.belvotia.teenstweens.databinding.ScoreExeFragmentBindingImpl;
import com.belvotia.teenstweens.databinding.StoryCoverActivityBindingImpl;
import com.belvotia.teenstweens.databinding.StoryCoverImageBindingImpl;
import com.belvotia.teenstweens.databinding.StoryHeaderBindingImpl;
import com.belvotia.teenstweens.databinding.TmpHomeActivityBindingImpl;
import com.belvotia.teenstweens.databinding.ToastViewBindingImpl;
import com.belvotia.teenstweens.databinding.ToolbarAudioWidgetBindingImpl;
import com.belvotia.teenstweens.databinding.ToolbarBindingImpl;
import com.belvotia.teenstweens.databinding.TrueFalseChoiceBindingImpl;
import com.belvotia.teenstweens.databinding.UnlockTermContentBindingImpl;
import com.belvotia.teenstweens.databinding.ViewCharBindingImpl;
import com.belvotia.teenstweens.databinding.ViewWhackaAMoleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each lookup in this class is keyed by an R.layout resource id, by a tag string or by a numeric
 * variable id. A layout missing from a table yields 0 or null rather than an exception, while a
 * known layout with a wrong or missing tag throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal layout numbers run from 1 to 45 without gaps, one per layout. 0 is left unused
   * because SparseIntArray.get returns 0 for a missing key, and getDataBinder treats anything not
   * above 0 as an unknown layout. A new layout needs a new number here, an entry in
   * INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch and a tag in InnerLayoutIdLookup, or one of
   * the lookups will miss it.
   */
  private static final int LAYOUT_ACHIEVEMENTDETAIL = 1;

  private static final int LAYOUT_ACHIEVEMENTVIEW = 2;

  private static final int LAYOUT_ACHIEVEMENTSFRAGMENT = 3;

  private static final int LAYOUT_ACTIONBUTTON = 4;

  private static final int LAYOUT_ACTIVITYPLAY = 5;

  private static final int LAYOUT_ACTIVITYTOOLBAR = 6;

  private static final int LAYOUT_DIALOGVIEW = 7;

  private static final int LAYOUT_EXEDRAGNDROP = 8;

  private static final int LAYOUT_EXEFILLGAPS = 9;

  private static final int LAYOUT_EXEMATCHIMAGE = 10;

  private static final int LAYOUT_EXEMULTIOPTION = 11;

  private static final int LAYOUT_EXEPAIRS = 12;

  private static final int LAYOUT_EXESPINTHEWHEEL = 13;

  private static final int LAYOUT_EXETRUEFALSE = 14;

  private static final int LAYOUT_EXEWHACKAMOLE = 15;

  private static final int LAYOUT_EXEWORDBUBBLES = 16;

  private static final int LAYOUT_FRAGMENTAUDIOPLAYER = 17;

  private static final int LAYOUT_FRAGMENTQRREQUEST = 18;

  private static final int LAYOUT_HOMEACTIVITY = 19;

  private static final int LAYOUT_HOMEFRAGMENT = 20;

  private static final int LAYOUT_HOMETABS = 21;

  private static final int LAYOUT_LESSONHEADER = 22;

  private static final int LAYOUT_LOGINFRAGMENT = 23;

  private static final int LAYOUT_PLAYERLAYOUT = 24;

  private static final int LAYOUT_RANKINGSFRAGMENT = 25;

  private static final int LAYOUT_RANKINGSLISTFRAGMENT = 26;

  private static final int LAYOUT_RATINGBAR = 27;

  private static final int LAYOUT_RECYCLERVIEW = 28;

  private static final int LAYOUT_ROWACHIEVEMENT = 29;

  private static final int LAYOUT_ROWCHOICE = 30;

  /**
   * Number 31 is the only layout that both getDataBinder overloads handle, and its binding is
   * always built from a View array.
   */
  private static final int LAYOUT_ROWEXERCICES = 31;

  private static final int LAYOUT_ROWMENUITEM = 32;

  private static final int LAYOUT_ROWRANKING = 33;

  private static final int LAYOUT_SCOREEXEFRAGMENT = 34;

  private static final int LAYOUT_STORYCOVERACTIVITY = 35;

  private static final int LAYOUT_STORYCOVERIMAGE = 36;

  private static final int LAYOUT_STORYHEADER = 37;

  private static final int LAYOUT_TMPHOMEACTIVITY = 38;

  private static final int LAYOUT_TOASTVIEW = 39;

  private static final int LAYOUT_TOOLBAR = 40;

  private static final int LAYOUT_TOOLBARAUDIOWIDGET = 41;

  private static final int LAYOUT_TRUEFALSECHOICE = 42;

  private static final int LAYOUT_UNLOCKTERMCONTENT = 43;

  private static final int LAYOUT_VIEWCHAR = 44;

  /**
   * 45 is the highest number and also the count of layouts, matching the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_VIEWWHACKAAMOLE = 45;

  /**
   * Keys are R.layout resource ids and values are the internal numbers above. The table is filled
   * once in the static block below and only read afterwards, so it is complete before any instance
   * can call getDataBinder.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(45);

  static {
    // Each put pairs one resource id with its internal number. Because the keys are resource ids,
    // two entries for the same resource would collapse into one, and the later put would win.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.achievement_detail, LAYOUT_ACHIEVEMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.achievement_view, LAYOUT_ACHIEVEMENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.achievements_fragment, LAYOUT_ACHIEVEMENTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.action_button, LAYOUT_ACTIONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play, LAYOUT_ACTIVITYPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_toolbar, LAYOUT_ACTIVITYTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_view, LAYOUT_DIALOGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exe_drag_n_drop, LAYOUT_EXEDRAGNDROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exe_fill_gaps, LAYOUT_EXEFILLGAPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exe_match_image, LAYOUT_EXEMATCHIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exe_multi_option, LAYOUT_EXEMULTIOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exe_pairs, LAYOUT_EXEPAIRS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exe_spin_the_wheel, LAYOUT_EXESPINTHEWHEEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exe_true_false, LAYOUT_EXETRUEFALSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exe_whack_a_mole, LAYOUT_EXEWHACKAMOLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exe_word_bubbles, LAYOUT_EXEWORDBUBBLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_player, LAYOUT_FRAGMENTAUDIOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qr_request, LAYOUT_FRAGMENTQRREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity, LAYOUT_HOMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_tabs, LAYOUT_HOMETABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lesson_header, LAYOUT_LESSONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment, LAYOUT_LOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_layout, LAYOUT_PLAYERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rankings_fragment, LAYOUT_RANKINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rankings_list_fragment, LAYOUT_RANKINGSLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ratingbar, LAYOUT_RATINGBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview, LAYOUT_RECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_achievement, LAYOUT_ROWACHIEVEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_choice, LAYOUT_ROWCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_exercices, LAYOUT_ROWEXERCICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_menu_item, LAYOUT_ROWMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_ranking, LAYOUT_ROWRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.score_exe_fragment, LAYOUT_SCOREEXEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.story_cover_activity, LAYOUT_STORYCOVERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.story_cover_image, LAYOUT_STORYCOVERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.story_header, LAYOUT_STORYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tmp_home_activity, LAYOUT_TMPHOMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toast_view, LAYOUT_TOASTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_audio_widget, LAYOUT_TOOLBARAUDIOWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.true_false_choice, LAYOUT_TRUEFALSECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unlock_term_content, LAYOUT_UNLOCKTERMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_char, LAYOUT_VIEWCHAR);
    // This last entry brings the table to 45 pairs, the same set of layouts whose tags are listed
    // in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_whacka_a_mole, LAYOUT_VIEWWHACKAAMOLE);
  }

  /**
   * Builds the binding for a layout inflated as a single root view. For R.layout.exe_pairs the
   * lookup gives 12, the tag must equal "layout/exe_pairs_0", and an ExePairsBindingImpl is
   * returned. With the tag "layout/exe_pairs_1" instead, the same path ends in an
   * IllegalArgumentException that quotes the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id not in the table comes back as 0, which skips straight to the final return of
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so an untagged view for an unknown layout
      // yields null rather than an exception.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag cannot be matched to a binding class, so
      // this case is treated as an error instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern: compare the tag by equals against one literal, return
      // a new binding on a match, otherwise throw. Since equals is called on the literal, a tag
      // that is not a String, or a String with a different suffix, always ends in the throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACHIEVEMENTDETAIL: {
          if ("layout/achievement_detail_0".equals(tag)) {
            return new AchievementDetailBindingImpl(component, view);
          }
          // Throwing here, rather than falling out of the switch to return null, keeps a known
          // layout with an unexpected tag apart from a layout this mapper does not handle.
          throw new IllegalArgumentException("The tag for achievement_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACHIEVEMENTVIEW: {
          if ("layout/achievement_view_0".equals(tag)) {
            return new AchievementViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for achievement_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACHIEVEMENTSFRAGMENT: {
          if ("layout/achievements_fragment_0".equals(tag)) {
            return new AchievementsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for achievements_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIONBUTTON: {
          if ("layout/action_button_0".equals(tag)) {
            return new ActionButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for action_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAY: {
          if ("layout/activity_play_0".equals(tag)) {
            return new ActivityPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOOLBAR: {
          if ("layout/activity_toolbar_0".equals(tag)) {
            return new ActivityToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIEW: {
          if ("layout/dialog_view_0".equals(tag)) {
            return new DialogViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_view is invalid. Received: " + tag);
        }
        // The exercise layouts from here to exe_word_bubbles follow the same tag-then-construct
        // pattern, each checking only its own literal.
        case  LAYOUT_EXEDRAGNDROP: {
          if ("layout/exe_drag_n_drop_0".equals(tag)) {
            return new ExeDragNDropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exe_drag_n_drop is invalid. Received: " + tag);
        }
        case  LAYOUT_EXEFILLGAPS: {
          if ("layout/exe_fill_gaps_0".equals(tag)) {
            return new ExeFillGapsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exe_fill_gaps is invalid. Received: " + tag);
        }
        case  LAYOUT_EXEMATCHIMAGE: {
          if ("layout/exe_match_image_0".equals(tag)) {
            return new ExeMatchImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exe_match_image is invalid. Received: " + tag);
        }
        case  LAYOUT_EXEMULTIOPTION: {
          if ("layout/exe_multi_option_0".equals(tag)) {
            return new ExeMultiOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exe_multi_option is invalid. Received: " + tag);
        }
        case  LAYOUT_EXEPAIRS: {
          if ("layout/exe_pairs_0".equals(tag)) {
            return new ExePairsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exe_pairs is invalid. Received: " + tag);
        }
        case  LAYOUT_EXESPINTHEWHEEL: {
          if ("layout/exe_spin_the_wheel_0".equals(tag)) {
            return new ExeSpinTheWheelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exe_spin_the_wheel is invalid. Received: " + tag);
        }
        case  LAYOUT_EXETRUEFALSE: {
          if ("layout/exe_true_false_0".equals(tag)) {
            return new ExeTrueFalseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exe_true_false is invalid. Received: " + tag);
        }
        case  LAYOUT_EXEWHACKAMOLE: {
          if ("layout/exe_whack_a_mole_0".equals(tag)) {
            return new ExeWhackAMoleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exe_whack_a_mole is invalid. Received: " + tag);
        }
        case  LAYOUT_EXEWORDBUBBLES: {
          if ("layout/exe_word_bubbles_0".equals(tag)) {
            return new ExeWordBubblesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exe_word_bubbles is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUDIOPLAYER: {
          if ("layout/fragment_audio_player_0".equals(tag)) {
            return new FragmentAudioPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_audio_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQRREQUEST: {
          if ("layout/fragment_qr_request_0".equals(tag)) {
            return new FragmentQrRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_request is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITY: {
          if ("layout/home_activity_0".equals(tag)) {
            return new HomeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENT: {
          if ("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMETABS: {
          if ("layout/home_tabs_0".equals(tag)) {
            return new HomeTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_tabs is invalid. Received: " + tag);
        }
        case  LAYOUT_LESSONHEADER: {
          if ("layout/lesson_header_0".equals(tag)) {
            return new LessonHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lesson_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENT: {
          if ("layout/login_fragment_0".equals(tag)) {
            return new LoginFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERLAYOUT: {
          if ("layout/player_layout_0".equals(tag)) {
            return new PlayerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RANKINGSFRAGMENT: {
          if ("layout/rankings_fragment_0".equals(tag)) {
            return new RankingsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rankings_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RANKINGSLISTFRAGMENT: {
          if ("layout/rankings_list_fragment_0".equals(tag)) {
            return new RankingsListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rankings_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RATINGBAR: {
          if ("layout/ratingbar_0".equals(tag)) {
            return new RatingbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ratingbar is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEW: {
          if ("layout/recyclerview_0".equals(tag)) {
            return new RecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWACHIEVEMENT: {
          if ("layout/row_achievement_0".equals(tag)) {
            return new RowAchievementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_achievement is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCHOICE: {
          if ("layout/row_choice_0".equals(tag)) {
            return new RowChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWEXERCICES: {
          if ("layout/row_exercices_0".equals(tag)) {
            // Unlike every other case, row_exercices is built through the constructor that takes a
            // View array, so the single root view is wrapped in a one-element array. This keeps
            // the single-view and multi-view paths on one constructor.
            return new RowExercicesBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for row_exercices is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWMENUITEM: {
          if ("layout/row_menu_item_0".equals(tag)) {
            return new RowMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWRANKING: {
          if ("layout/row_ranking_0".equals(tag)) {
            return new RowRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_ranking is invalid. Received: " + tag);
        }
        case  LAYOUT_SCOREEXEFRAGMENT: {
          if ("layout/score_exe_fragment_0".equals(tag)) {
            return new ScoreExeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for score_exe_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STORYCOVERACTIVITY: {
          if ("layout/story_cover_activity_0".equals(tag)) {
            return new StoryCoverActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for story_cover_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_STORYCOVERIMAGE: {
          if ("layout/story_cover_image_0".equals(tag)) {
            return new StoryCoverImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for story_cover_image is invalid. Received: " + tag);
        }
        case  LAYOUT_STORYHEADER: {
          if ("layout/story_header_0".equals(tag)) {
            return new StoryHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for story_header is invalid. Received: " + tag);
        }
        case  LAYOUT_TMPHOMEACTIVITY: {
          if ("layout/tmp_home_activity_0".equals(tag)) {
            return new TmpHomeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tmp_home_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TOASTVIEW: {
          if ("layout/toast_view_0".equals(tag)) {
            return new ToastViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toast_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARAUDIOWIDGET: {
          if ("layout/toolbar_audio_widget_0".equals(tag)) {
            return new ToolbarAudioWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_audio_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_TRUEFALSECHOICE: {
          if ("layout/true_false_choice_0".equals(tag)) {
            return new TrueFalseChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for true_false_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_UNLOCKTERMCONTENT: {
          if ("layout/unlock_term_content_0".equals(tag)) {
            return new UnlockTermContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unlock_term_content is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCHAR: {
          if ("layout/view_char_0".equals(tag)) {
            return new ViewCharBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_char is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWWHACKAAMOLE: {
          if ("layout/view_whacka_a_mole_0".equals(tag)) {
            return new ViewWhackaAMoleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_whacka_a_mole is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is absent from INTERNAL_LAYOUT_ID_LOOKUP, because each of
    // the 45 known numbers has a case above that either returns a binding or throws.
    return null;
  }

  /**
   * Builds a binding from several root views that share one layout. Only row_exercices is handled
   * here, and its tag is read from the first view alone, so the order of the array matters.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked before the lookup so that views[0] below always exists. A null or empty array yields
    // null even for a known layout.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id translation as in the single-view overload, with 0 again meaning an unknown
    // layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Tags on the remaining views are never read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Any known layout other than row_exercices finds no case and falls through to null, even
      // though the single-view overload would build a binding for it. For example,
      // R.layout.toolbar with a correctly tagged first view returns null here.
      switch(localizedLayoutId) {
        case  LAYOUT_ROWEXERCICES: {
          if ("layout/row_exercices_0".equals(tag)) {
            return new RowExercicesBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for row_exercices is invalid. Received: " + tag);
        }
      }
    }
    // Null for an unknown layout id and for every known layout except row_exercices.
    return null;
  }

  /**
   * Reverses the tag checks in getDataBinder by mapping a tag string to its R.layout id, with 0
   * standing for no match. For example, "layout/toolbar_0" gives R.layout.toolbar, whereas
   * "layout/toolbar_1" or "toolbar" gives 0, since only exact keys are stored.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is handled before the map lookup. This returns 0 at once and, if nothing else has used
    // InnerLayoutIdLookup yet, leaves it uninitialized.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static initializer, so the
    // map is built on the first call that passes a non-null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, because unboxing a missing entry directly would throw
    // a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a numeric binding-variable id into its name through InnerBrLookup. Ids outside 0 to
   * 68 give null, since SparseArray.get returns null for a missing key; for example, 15 gives
   * "model" and 69 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, the first call here runs InnerBrLookup's static initializer.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of the two libraries whose layouts and variables are not in these tables.
   * A fresh list is built on each call, so changes a caller makes to it do not carry over to later
   * calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // These classes share the simple name DataBinderMapperImpl with this one, so they are written
    // with full package names.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.inqbarna.adapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the variable-id-to-name table in its own nested class, so the table is only built when
   * convertBrIdToString first reads it, not when DataBinderMapperImpl itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Keys run from 0 to 68 without gaps, 69 entries in all.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(70);

    static {
      // Id 0 is given the name "_all", ahead of the individual variable names that follow.
      sKeys.put(0, "_all");
      sKeys.put(1, "handler");
      sKeys.put(2, "noResultsVisibility");
      sKeys.put(3, "correct");
      sKeys.put(4, "playResource");
      sKeys.put(5, "imagePath");
      sKeys.put(6, "inputQr");
      sKeys.put(7, "empty");
      sKeys.put(8, "rightText");
      sKeys.put(9, "password");
      sKeys.put(10, "imageResource");
      sKeys.put(11, "leftArrowVisibility");
      sKeys.put(12, "enableAudioPlayerButtons");
      sKeys.put(13, "stateFirst");
      sKeys.put(14, "stateThird");
      sKeys.put(15, "model");
      sKeys.put(16, "actionBtnText");
      sKeys.put(17, "progressVisibility");
      sKeys.put(18, "state");
      sKeys.put(19, "text");
      sKeys.put(20, "groupSchool");
      sKeys.put(21, "selected");
      sKeys.put(22, "avatarHandler");
      sKeys.put(23, "image");
      sKeys.put(24, "passwordVisibility");
      sKeys.put(25, "text1ImeOptions");
      sKeys.put(26, "helpNumber");
      sKeys.put(27, "userNickname");
      sKeys.put(28, "countDownText");
      sKeys.put(29, "validatorEnabled");
      sKeys.put(30, "questionAudioCompleted");
      sKeys.put(31, "text1");
      sKeys.put(32, "background");
      sKeys.put(33, "startShowing");
      sKeys.put(34, "leftText");
      sKeys.put(35, "actionBtnEnabled");
      sKeys.put(36, "playing");
      sKeys.put(37, "style");
      sKeys.put(38, "text1Hint");
      sKeys.put(39, "firstRating");
      sKeys.put(40, "overallProgress");
      sKeys.put(41, "stateSecond");
      sKeys.put(42, "selectedTerm");
      sKeys.put(43, "title");
      sKeys.put(44, "enabled");
      sKeys.put(45, "rightArrowVisibility");
      sKeys.put(46, "actionButtonEnabled");
      sKeys.put(47, "imageUri");
      sKeys.put(48, "rate");
      sKeys.put(49, "trueFalse");
      sKeys.put(50, "countDown");
      sKeys.put(51, "thirdRating");
      sKeys.put(52, "startHiding");
      sKeys.put(53, "helpVisibility");
      sKeys.put(54, "interactiveQuestionData");
      sKeys.put(55, "incorrect");
      sKeys.put(56, "dividerVisibility");
      sKeys.put(57, "weekTerm");
      sKeys.put(58, "avatarPath");
      sKeys.put(59, "userName");
      sKeys.put(60, "message");
      sKeys.put(61, "currentStatement");
      sKeys.put(62, "help");
      sKeys.put(63, "stateRandom");
      sKeys.put(64, "secondRating");
      sKeys.put(65, "instruction");
      sKeys.put(66, "progress");
      sKeys.put(67, "progressDuration");
      // 68 is the highest key, so convertBrIdToString(68) returns "time" and any larger id returns
      // null.
      sKeys.put(68, "time");
    }
  }

  /**
   * Keeps the tag-to-resource table in its own nested class, so it is only built once getLayoutId
   * first reads it with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Its 45 keys are exactly the tag literals that getDataBinder compares against. Each maps to
     * the resource id that INTERNAL_LAYOUT_ID_LOOKUP turns into an internal number, and keeping
     * the tables in step lets a tag lead to a resource id here and then to the right binding class
     * there.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(45);

    static {
      // Every key has the form "layout/" plus the layout name plus "_0", the same string the
      // single-view getDataBinder expects on the root view's tag.
      sKeys.put("layout/achievement_detail_0", R.layout.achievement_detail);
      sKeys.put("layout/achievement_view_0", R.layout.achievement_view);
      sKeys.put("layout/achievements_fragment_0", R.layout.achievements_fragment);
      sKeys.put("layout/action_button_0", R.layout.action_button);
      sKeys.put("layout/activity_play_0", R.layout.activity_play);
      sKeys.put("layout/activity_toolbar_0", R.layout.activity_toolbar);
      sKeys.put("layout/dialog_view_0", R.layout.dialog_view);
      sKeys.put("layout/exe_drag_n_drop_0", R.layout.exe_drag_n_drop);
      sKeys.put("layout/exe_fill_gaps_0", R.layout.exe_fill_gaps);
      sKeys.put("layout/exe_match_image_0", R.layout.exe_match_image);
      sKeys.put("layout/exe_multi_option_0", R.layout.exe_multi_option);
      sKeys.put("layout/exe_pairs_0", R.layout.exe_pairs);
      sKeys.put("layout/exe_spin_the_wheel_0", R.layout.exe_spin_the_wheel);
      sKeys.put("layout/exe_true_false_0", R.layout.exe_true_false);
      sKeys.put("layout/exe_whack_a_mole_0", R.layout.exe_whack_a_mole);
      sKeys.put("layout/exe_word_bubbles_0", R.layout.exe_word_bubbles);
      sKeys.put("layout/fragment_audio_player_0", R.layout.fragment_audio_player);
      sKeys.put("layout/fragment_qr_request_0", R.layout.fragment_qr_request);
      sKeys.put("layout/home_activity_0", R.layout.home_activity);
      sKeys.put("layout/home_fragment_0", R.layout.home_fragment);
      sKeys.put("layout/home_tabs_0", R.layout.home_tabs);
      sKeys.put("layout/lesson_header_0", R.layout.lesson_header);
      sKeys.put("layout/login_fragment_0", R.layout.login_fragment);
      sKeys.put("layout/player_layout_0", R.layout.player_layout);
      sKeys.put("layout/rankings_fragment_0", R.layout.rankings_fragment);
      sKeys.put("layout/rankings_list_fragment_0", R.layout.rankings_list_fragment);
      sKeys.put("layout/ratingbar_0", R.layout.ratingbar);
      sKeys.put("layout/recyclerview_0", R.layout.recyclerview);
      sKeys.put("layout/row_achievement_0", R.layout.row_achievement);
      sKeys.put("layout/row_choice_0", R.layout.row_choice);
      sKeys.put("layout/row_exercices_0", R.layout.row_exercices);
      sKeys.put("layout/row_menu_item_0", R.layout.row_menu_item);
      sKeys.put("layout/row_ranking_0", R.layout.row_ranking);
      sKeys.put("layout/score_exe_fragment_0", R.layout.score_exe_fragment);
      sKeys.put("layout/story_cover_activity_0", R.layout.story_cover_activity);
      sKeys.put("layout/story_cover_image_0", R.layout.story_cover_image);
      sKeys.put("layout/story_header_0", R.layout.story_header);
      sKeys.put("layout/tmp_home_activity_0", R.layout.tmp_home_activity);
      sKeys.put("layout/toast_view_0", R.layout.toast_view);
      sKeys.put("layout/toolbar_0", R.layout.toolbar);
      sKeys.put("layout/toolbar_audio_widget_0", R.layout.toolbar_audio_widget);
      sKeys.put("layout/true_false_choice_0", R.layout.true_false_choice);
      sKeys.put("layout/unlock_term_content_0", R.layout.unlock_term_content);
      sKeys.put("layout/view_char_0", R.layout.view_char);
      // Last of the 45 entries. A layout added to INTERNAL_LAYOUT_ID_LOOKUP without a line here
      // would still bind through getDataBinder but would give 0 from getLayoutId.
      sKeys.put("layout/view_whacka_a_mole_0", R.layout.view_whacka_a_mole);
    }
  }
}
