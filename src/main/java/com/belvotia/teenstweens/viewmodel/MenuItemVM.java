/*
 * Wraps one MenuItem as a row for a binding list adapter. The getters hand out the item's icon and
 * title resource ids, and getItemType tells the adapter to use the row_menu_item layout.
 */
package com.belvotia.teenstweens.viewmodel;

import com.inqbarna.adapters.TypeMarker;
import com.belvotia.teenstweens.R;

public class MenuItemVM implements TypeMarker {

    MenuItem mMenuItem;


    public MenuItemVM(MenuItem menuItem) {
        mMenuItem = menuItem;
    }

    public int getHomeIcon() {
        return mMenuItem.homeIcon;
    }

    public int getTitle() {
        return mMenuItem.title;
    }

    public static MenuItemVM from (MenuItem menuItem) {
        return new MenuItemVM(menuItem);
    }

    public MenuItem getMenuItem() {
        return mMenuItem;
    }

    @Override
    public int getItemType() {
        return R.layout.row_menu_item;
    }

}
