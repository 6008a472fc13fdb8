// Stand-in for com.inqbarna.adapters.ItemBinder (Inqbarna's binding adapters, not served): sets a
// row's binding variables for the item at a position.
package com.inqbarna.adapters;

public interface ItemBinder {
    void bindVariables(VariableBinding variableBinding, int position, TypeMarker item);
}
