/*
 * Adds a dialog fragment with an empty tag and commits while allowing state loss. It does nothing
 * if the manager is destroyed.
 */
@file:JvmName("UtilsKt")

package com.belvotia.teenstweens.util

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

fun DialogFragment.showAllowStateLoss(fm: FragmentManager) {
    if (!fm.isDestroyed)
        fm.beginTransaction()
            .add(this, "")
            .commitAllowingStateLoss()
}
