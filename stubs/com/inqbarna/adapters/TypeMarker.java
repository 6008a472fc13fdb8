// Stand-in for com.inqbarna.adapters.TypeMarker (Inqbarna's binding adapters, not served): an item
// that names its own view type, which the app's adapters use as the row's layout id.
package com.inqbarna.adapters;

public interface TypeMarker {
    int getItemType();
}
