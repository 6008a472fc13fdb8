package com.belvotia.teenstweens.activities;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

/**
 * A host activity that lets its fragments put small bound views (widgets) into its toolbar.
 */
public interface ToolbarWidgetProvider {
  /**
   * Inflates the data-bound layout into the toolbar and returns its binding.
   */
  ViewDataBinding addToolbarWidget(@LayoutRes int layout);

  /**
   * Takes a widget added by addToolbarWidget out of the toolbar.
   */
  void removeWidget(ViewDataBinding widget);
}
