/*
 * Holds the state behind a navigation menu: a list adapter of menu rows, plus the user's name,
 * nickname and avatar path, which are read from user preferences once, at construction. The
 * constructor builds one MenuItemVM per MenuItem value except ACHIEVEMENTS and gives them to a
 * binding adapter. The adapter's binder hands each row the current menu handler and the row's own
 * view model. The setters tell bound views about changes through notifyPropertyChanged, and only
 * the avatar setter also saves its value.
 */
package com.belvotia.teenstweens.viewmodel;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import com.inqbarna.adapters.ItemBinder;
import com.inqbarna.adapters.TypeMarker;
import com.inqbarna.adapters.VariableBinding;
import com.belvotia.teenstweens.App;
import com.belvotia.teenstweens.adapters.BindingArrayListAdapter;
import com.belvotia.teenstweens.conf.ActivityComponent;
import com.belvotia.teenstweens.data.UserPreferences;
import com.belvotia.teenstweens.handlers.AvatarHandler;
import com.belvotia.teenstweens.handlers.MenuHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NavigationMenuVM extends BaseObservable implements RecyclerAdapterProvider {

    private MenuHandler mMenuHandler;
    private AvatarHandler mAvatarHandler;
    private BindingArrayListAdapter<MenuItemVM> mMenuAdapter;
    private String userName;
    private String userNickname;
    private final UserPreferences mUserPreferences;
    private String mAvatarPath;

    public void setMenuHandler(MenuHandler menuHandler) {
        mMenuHandler = menuHandler;
    }

    public NavigationMenuVM(ActivityComponent activityComponent,
                            AvatarHandler avatarHandler) {

        mAvatarHandler = avatarHandler;
        Context context = activityComponent.getContext();

        List<MenuItem> allMenuItems = Arrays.asList(MenuItem.values());
        List<MenuItemVM> viewModels = new ArrayList<>();
        for (MenuItem item : allMenuItems) {
            // ACHIEVEMENTS is skipped, so it never gets a row. Every other enum value gets a row,
            // in declaration order.
            if (item.equals(MenuItem.ACHIEVEMENTS)) {
                continue;
            }
            viewModels.add(MenuItemVM.from(item));
        }

        mMenuAdapter = new BindingArrayListAdapter<>();
        mMenuAdapter.setItemBinder(new ItemBinder() {
            @Override
            public void bindVariables(VariableBinding variableBinding, int position, TypeMarker typeMarker) {
                // The handler field is read when each row binds, not when the binder is created. A
                // handler set through setMenuHandler after construction therefore reaches rows
                // bound after that call, while rows bound earlier keep whatever the field held
                // then.
                variableBinding.bindValue(1, NavigationMenuVM.this.mMenuHandler);
                // The row's own MenuItemVM, which arrives here as a TypeMarker, is bound so the
                // row layout can read its icon and title.
                variableBinding.bindValue(15, typeMarker);
            }
        });
        mMenuAdapter.setItems(viewModels);

        mUserPreferences = App.globals(context).getUserPreferences();
        // Name, nickname and avatar are copied once here. Later changes in preferences show only
        // if the matching setter is called.
        userName = mUserPreferences.getUserName();
        userNickname = mUserPreferences.getUserNickname();
        mAvatarPath = mUserPreferences.getUserAvatarPath();
    }

    @Bindable
    public String getUserName() {
        return userName;
    }

    @Bindable
    public String getUserNickname() {
        return userNickname;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        notifyPropertyChanged(59);
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
        notifyPropertyChanged(27);
    }

    public void setAvatarPath(String avatarPath) {
        mAvatarPath = avatarPath;
        // Only the avatar path is written back to preferences, so a NavigationMenuVM built later
        // reads the new path. setUserName and setUserNickname change only this instance.
        mUserPreferences.saveUserAvatarPath(avatarPath);
        notifyPropertyChanged(58);
    }

    @Bindable
    public String getAvatarPath() {
        return mAvatarPath;
    }

    public void onAvatarClicked() {
        mAvatarHandler.onAvatarClicked(false);
    }

    @Override
    public RecyclerView.Adapter provideAdapter() {
        return mMenuAdapter;
    }
}
