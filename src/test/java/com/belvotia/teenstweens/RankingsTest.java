/*
 * Robolectric tests of the rankings page on Home, fed by scores added to the StubServer before the
 * page opens. Each test calls openRankings, which also sets the shared home field, then awaitRows,
 * which draws frames until the group and school pages show the expected rows. rows reads those
 * rows as "nick rating" from the page's RecyclerView, or takes the no-results text when that is
 * visible. The Week/Term tab and the previous-week arrow change what both pages load. One test
 * checks that a late answer for last week is never shown once the term has been chosen.
 */
package com.belvotia.teenstweens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvotia.teenstweens.activities.HomeActivity;
import com.belvotia.teenstweens.fragments.GroupRankingsFragment;
import com.belvotia.teenstweens.fragments.SchoolRankingsFragment;
import com.belvotia.teenstweens.stubserver.StubServer;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Job 14: rankings of the week or the term, of the group or the school, from the server. */
@RunWith(RobolectricTestRunner.class)
public class RankingsTest {

    /**
     * Milliseconds in a day, used to date a score three weeks back.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private HomeActivity home;

    @Test
    public void rankingsShowTheWeekAndTermOfGroupAndSchoolAndNoResultsWhenEmpty() throws Exception {
        StubServer server = AppDriver.setUp();
        long now = System.currentTimeMillis();
        // max is in another group of the same school; only each exercise's best counts; tina's
        // best of term 1 is three weeks old
        server.addScore("tina", "ex1", 2, 1, now);
        server.addScore("tina", "ex2", 3, 1, now - 21 * DAY);
        server.addScore("max", "ex1", 1, 1, now);
        server.addScore("sam", "ex1", 1, 1, now);
        server.addScore("sam", "ex1", 3, 1, now);
        server.addScore("sam", "ex2", 1, 1, now);
        openRankings();
        View screen = home.getWindow().getDecorView();

        // This week, counting each exercise's best only: sam has 3 (the better of 1 and 3 on ex1)
        // + 1 (ex2) = 4, and tina has 2, because her ex2 score is 21 days old. max appears only in
        // the school list.
        awaitRows(List.of("Sammy 4", "Tina Tweens 2"), List.of("Sammy 4", "Tina Tweens 2", "Maxi 1"));
        // The first four texts in the content area. Index 3 is the current page's title, which
        // reads Group once the pager moves to item 1.
        assertEquals(List.of("Week", "Term", "This week", "School"),
                AppDriver.texts(screen.findViewById(R.id.home_content)).subList(0, 4));
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Drawing frames lays out the pager's new page before its title is read.
        AppDriver.frames(home);
        assertEquals("Group", AppDriver.texts(screen.findViewById(R.id.home_content)).get(3));

        // No score falls in last week, so after this click both pages show the no-results text and
        // the period label reads Last week.
        View previousWeek = screen.findViewById(R.id.left_arrow);
        assertTrue(previousWeek.isShown());
        previousWeek.performClick();
        String none = home.getString(R.string.rankings_no_results);
        awaitRows(List.of(none), List.of(none));
        assertEquals("Last week", AppDriver.texts(screen.findViewById(R.id.home_content)).get(2));

        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(1).view.performClick();
        // For the term, tina's older ex2 counts as well: 2 + 3 = 5, ahead of sam's 4.
        awaitRows(List.of("Tina Tweens 5", "Sammy 4"), List.of("Tina Tweens 5", "Sammy 4", "Maxi 1"));
        assertEquals("Term 1", AppDriver.texts(screen.findViewById(R.id.home_content)).get(2));
    }

    @Test
    public void aTermChosenWhileLastWeekLoadsNeverShowsLastWeek() throws Exception {
        StubServer server = AppDriver.setUp();
        long now = System.currentTimeMillis();
        server.addScore("sam", "ex1", 3, 1, now);
        server.addScore("sam", "ex2", 2, 1, now - 21 * DAY);
        openRankings();
        View screen = home.getWindow().getDecorView();
        // Sam's week total is 3; over the term, his three-week-old 2 on ex2 makes it 5.
        awaitRows(List.of("Sammy 3"), List.of("Sammy 3"));

        // the counts of rows the group page is given from now on
        RecyclerView.Adapter<?> groupRows = list(GroupRankingsFragment.class).getAdapter();
        List<Integer> given = new ArrayList<>();
        groupRows.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                given.add(groupRows.getItemCount());
            }
        });
        // last week (no rows) is asked for, then the term before last week's answer comes
        screen.findViewById(R.id.left_arrow).performClick();
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(1).view.performClick();
        awaitRows(List.of("Sammy 5"), List.of("Sammy 5"));
        assertEquals("Term 1", AppDriver.texts(screen.findViewById(R.id.home_content)).get(2));
        // The group list must change exactly once, to the single term row. A later update from the
        // last-week answer would add a second entry.
        assertEquals(List.of(1), given);
    }

    @Test
    public void rankingsReachThePagesAgainAfterTheScreenTurns() throws Exception {
        StubServer server = AppDriver.setUp();
        server.addScore("sam", "ex1", 3, 1, System.currentTimeMillis());
        ActivityController<HomeActivity> controller = openRankings();
        awaitRows(List.of("Sammy 3"), List.of("Sammy 3"));

        // the pager restores its pages from the saved state, and the rankings load again
        home = controller.recreate().get();
        awaitRows(List.of("Sammy 3"), List.of("Sammy 3"));
    }

    /** Logs sam in with term 1 validated, then opens Rankings from Home's menu. */
    private ActivityController<HomeActivity> openRankings() {
        AppDriver.logIn("sam", "sam-pass", "Sammy");
        AppDriver.validateTerm(1);
        // setup takes Home through resume before its menu is opened.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        AppDriver.openMenu(home);
        AppDriver.click(home.getWindow().getDecorView(), home.getString(R.string.menu_rankings));
        return controller;
    }

    /** Draws frames until the group and school pages show the given rows ("nick rating"). */
    private void awaitRows(List<String> group, List<String> school) {
        try {
            AppDriver.waitUntil(() -> {
                AppDriver.frames(home);
                return rows(GroupRankingsFragment.class).equals(group)
                        && rows(SchoolRankingsFragment.class).equals(school);
            });
        } catch (AssertionError timedOut) {
            assertEquals(List.of(group, school),
                    List.of(rows(GroupRankingsFragment.class), rows(SchoolRankingsFragment.class)));
        }
    }

    /** The page's rows as "nick rating", or its no-results text when that shows. */
    private List<String> rows(Class<? extends Fragment> page) {
        List<String> rows = new ArrayList<>();
        // The group and school pages are child fragments of the fragment in home_content, so they
        // are looked up through its child manager.
        Fragment rankings = home.getSupportFragmentManager().findFragmentById(R.id.home_content);
        for (Fragment fragment : rankings.getChildFragmentManager().getFragments()) {
            if (!page.isInstance(fragment)) {
                continue;
            }
            // The first child of the page's root is read as the no-results TextView. Its text
            // counts as a row only while it is visible, and the list rows are added after it.
            View noResults = ((ViewGroup) fragment.getView()).getChildAt(0);
            if (noResults.getVisibility() == View.VISIBLE) {
                rows.add(((TextView) noResults).getText().toString());
            }
            RecyclerView list = fragment.getView().findViewById(R.id.included);
            for (int i = 0; i < list.getChildCount(); i++) {
                ViewGroup row = (ViewGroup) list.getChildAt(i);
                // The rating is rounded to a whole number; for example, a rating of 4 gives "Sammy
                // 4".
                rows.add(((TextView) row.getChildAt(0)).getText() + " "
                        + Math.round(((RatingBar) row.findViewById(R.id.ratingBar)).getRating()));
            }
        }
        return rows;
    }

    /** The page's list of rows. */
    private RecyclerView list(Class<? extends Fragment> page) {
        Fragment rankings = home.getSupportFragmentManager().findFragmentById(R.id.home_content);
        for (Fragment fragment : rankings.getChildFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.included);
            }
        }
        // A missing page fails the test the same way an assertion does.
        throw new AssertionError("no " + page.getSimpleName());
    }
}
