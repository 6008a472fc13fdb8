package com.belvotia.teenstweens.handlers;

import com.belvotia.teenstweens.viewmodel.MenuItemVM;

/**
 * Receives taps on a row_menu_item row.
 */
public interface MenuHandler {
    void onMenuItemClicked(MenuItemVM item);
}
