/*
 * Declares the views and the model slot that bind the exe_word_bubbles layout: an instruction text
 * view, a WordBubbleRecyclerView and an ExeWordBubblesVM model. Callers get an instance from an
 * inflate overload, which creates the views, or from bind, which wraps a view already inflated
 * from that layout. They then pass a model through setModel, which a subclass must supply. Each
 * overload without a binding component passes DataBindingUtil's default component to its
 * deprecated twin.
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belvotia.teenstweens.R;

public abstract class ExeWordBubblesBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView instruction;
    @NonNull
    public final com.belvotia.teenstweens.ui.WordBubbleRecyclerView recyclerView;

    // variables
    @Bindable
    protected com.belvotia.teenstweens.viewmodel.ExeWordBubblesVM mModel;

    /**
     * Takes the two views the subclass has already located and keeps them in final fields; the
     * local field count goes straight to ViewDataBinding.
     */
    protected ExeWordBubblesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView instruction
        , com.belvotia.teenstweens.ui.WordBubbleRecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.instruction = instruction;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the stored model as is, which is null until a model has been set.
     */
    public com.belvotia.teenstweens.viewmodel.ExeWordBubblesVM getModel() {
        return mModel;
    }

    public abstract void setModel(@Nullable com.belvotia.teenstweens.viewmodel.ExeWordBubblesVM Model);


    @NonNull
    public static ExeWordBubblesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @param bindingComponent The DataBindingComponent or null.
     */
    @Deprecated
    @NonNull
    public static ExeWordBubblesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters for the inflated view; the
        // view is not added to it.
        return ViewDataBinding.<ExeWordBubblesBinding>inflateInternal(inflater, R.layout.exe_word_bubbles, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ExeWordBubblesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @param bindingComponent The DataBindingComponent or null.
     */
     @Deprecated
    @NonNull
    public static ExeWordBubblesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        // Inflates with no parent and no attach, so the caller must add the returned root view to
        // a hierarchy itself.
        return ViewDataBinding.<ExeWordBubblesBinding>inflateInternal(inflater, R.layout.exe_word_bubbles, null, false, bindingComponent);
    }
    @NonNull
    public static ExeWordBubblesBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @param bindingComponent The DataBindingComponent or null.
     */
    @Deprecated
    @NonNull
    public static ExeWordBubblesBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        // Wraps a view already inflated from exe_word_bubbles instead of inflating new views; the
        // cast relies on that layout id resolving to this binding type.
        return (ExeWordBubblesBinding)bind(bindingComponent, view, R.layout.exe_word_bubbles);
    }
}
