/*
 * Holds a toolbar title for data binding; setTitle stores it and raises a change notification so
 * bound views can re-read getTitle.
 */
package com.belvotia.teenstweens.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class ToolbarVM extends BaseObservable {
    private String mTitle;

    public void setTitle(String title) {
        mTitle = title;
        notifyPropertyChanged(43);
    }

    @Bindable
    public String getTitle() {
        return mTitle;
    }
}
