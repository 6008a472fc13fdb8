package com.belvotia.teenstweens.viewmodel;

import com.belvotia.teenstweens.R;

/**
 * The navigation menu's entries, with the icon and title of their rows.
 */
public enum MenuItem {
    ACHIEVEMENTS(R.drawable.ic_achievements, R.string.menu_achievements),
    RANKINGS(R.drawable.ic_rankings, R.string.menu_rankings),
    LOGOUT(R.drawable.ic_logout, R.string.menu_logout);

    final int homeIcon;
    final int title;

    MenuItem(int homeIcon, int title) {
        this.homeIcon = homeIcon;
        this.title = title;
    }
}
