/*
 * Abstract binding for the dialog_view layout. It holds the seven views that a concrete subclass
 * passes to its constructor, and the KusDialogFragment model that the subclass's setModel stores.
 * The static inflate and bind overloads all end in inflateInternal or the base bind with
 * R.layout.dialog_view, so each returns an object typed to this class. The overloads without a
 * component pass DataBindingUtil's default component.
 */
package com.belvotia.teenstweens.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belvotia.teenstweens.R;

public abstract class DialogViewBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout ball;
    @NonNull
    public final android.widget.FrameLayout ball2;
    @NonNull
    public final android.widget.LinearLayout imageView;
    @NonNull
    public final android.widget.TextView leftOption;
    @NonNull
    public final android.widget.TextView rightOption;
    @NonNull
    public final android.widget.TextView subtitle;
    @NonNull
    public final android.widget.TextView title;
    /**
     * Marked Bindable; only the subclass's setModel writes it, and getModel returns it as is.
     */
    @Bindable
    protected com.belvotia.teenstweens.fragments.KusDialogFragment mModel;

    /**
     * Only stores the views. The subclass decides which mapped view goes into each parameter.
     */
    protected DialogViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout ball, android.widget.FrameLayout ball2, android.widget.LinearLayout imageView
        , android.widget.TextView leftOption, android.widget.TextView rightOption, android.widget.TextView subtitle
        , android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ball = ball;
        this.ball2 = ball2;
        this.imageView = imageView;
        this.leftOption = leftOption;
        this.rightOption = rightOption;
        this.subtitle = subtitle;
        this.title = title;
    }
    public abstract void setModel(@Nullable com.belvotia.teenstweens.fragments.KusDialogFragment Model);
    @Nullable
    public com.belvotia.teenstweens.fragments.KusDialogFragment getModel() {
        return mModel;
    }

    /**
     * Here root must be non-null, unlike the deprecated overload it forwards to, which accepts a
     * null root.
     */
    @NonNull
    public static DialogViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return ViewDataBinding.<DialogViewBinding>inflateInternal(inflater, R.layout.dialog_view, root, attachToRoot, component);
    }
    @NonNull
    public static DialogViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With a null parent and attachToRoot false, the caller must add the returned root view to
        // a hierarchy itself.
        return ViewDataBinding.<DialogViewBinding>inflateInternal(inflater, R.layout.dialog_view, null, false, component);
    }
    public static DialogViewBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogViewBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The base bind returns a general binding for the view and layout id, which is cast to
        // this type.
        return (DialogViewBinding)bind(component, view, R.layout.dialog_view);
    }
}
