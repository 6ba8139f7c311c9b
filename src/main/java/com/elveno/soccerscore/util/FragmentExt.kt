package com.elveno.soccerscore.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * The activity the fragment is attached to, or null when detached.
 */
val Fragment.lifecycleActivity: FragmentActivity?
    get() = activity

/**
 * Same as lifecycleActivity, for callers using the getter form; renamed on the JVM so the two
 * don't clash.
 */
@JvmName("lifecycleActivityOf")
fun Fragment.getLifecycleActivity(): FragmentActivity? = activity
