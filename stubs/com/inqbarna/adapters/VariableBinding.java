// Stand-in for com.inqbarna.adapters.VariableBinding (Inqbarna's binding adapters, not served): a
// row's binding, to which an ItemBinder hands the values of its variables by property id.
package com.inqbarna.adapters;

public interface VariableBinding {
    void bindValue(int variableId, Object value);
}
