package com.belvotia.teenstweens.viewmodel;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A model that gives a RecyclerView its adapter (the recyclerview layout binds it).
 */
public interface RecyclerAdapterProvider {
    RecyclerView.Adapter provideAdapter();
}
