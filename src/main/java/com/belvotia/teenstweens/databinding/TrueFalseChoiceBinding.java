/*
 * Typed base for the true_false_choice layout. It exposes the layout's ImageView as imageView4 and
 * holds a TrueFalseChoiceVM for a subclass's setModel to set. The constructor passes the binding
 * component, the root and the count of observed fields up to ViewDataBinding, then stores the
 * image view. All inflate and bind factories resolve against R.layout.true_false_choice, and those
 * without a component argument pass DataBindingUtil's default one.
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belvotia.teenstweens.R;

/**
 * Subclasses implement setModel; getModel only returns the stored field, null before any model is
 * set.
 */
public abstract class TrueFalseChoiceBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageView4;

    // variables
    @Bindable
    protected com.belvotia.teenstweens.viewmodel.TrueFalseChoiceVM mModel;

    protected TrueFalseChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Stored once and final, so the view stays the same for the life of the binding.
        this.imageView4 = imageView4;
    }

    public com.belvotia.teenstweens.viewmodel.TrueFalseChoiceVM getModel() {
        return mModel;
    }

    public abstract void setModel(@Nullable com.belvotia.teenstweens.viewmodel.TrueFalseChoiceVM Model);


    @NonNull
    public static TrueFalseChoiceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component. attachToRoot true
        // adds the inflated root to root; with false, root only supplies layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @param bindingComponent The DataBindingComponent or null.
     */
    @Deprecated
    @NonNull
    public static TrueFalseChoiceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        return ViewDataBinding.<TrueFalseChoiceBinding>inflateInternal(inflater, R.layout.true_false_choice, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TrueFalseChoiceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @param bindingComponent The DataBindingComponent or null.
     */
     @Deprecated
    @NonNull
    public static TrueFalseChoiceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        // No parent and attachToRoot false: the returned root has no container layout params and
        // must be added to a view group by the caller.
        return ViewDataBinding.<TrueFalseChoiceBinding>inflateInternal(inflater, R.layout.true_false_choice, null, false, bindingComponent);
    }
    @NonNull
    public static TrueFalseChoiceBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @param bindingComponent The DataBindingComponent or null.
     */
    @Deprecated
    @NonNull
    public static TrueFalseChoiceBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        // bind looks up the binding for the true_false_choice layout id, and the result is cast to
        // this type.
        return (TrueFalseChoiceBinding)bind(bindingComponent, view, R.layout.true_false_choice);
    }
}
