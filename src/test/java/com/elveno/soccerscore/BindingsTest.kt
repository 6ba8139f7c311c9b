/*
 * Inflates six fragment view bindings against the test application. It checks that each binding's
 * root and each of its public fields is non-null, so a layout that no longer has a view behind a
 * bound field fails here. Reflection over javaClass.fields covers public fields only. The root of
 * the cart binding's included loading view is checked separately.
 */
package com.elveno.soccerscore

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.elveno.soccerscore.databinding.FragmentTableBinding
import com.elveno.soccerscore.databinding.FragmentTodayBinding
import com.elveno.soccerscore.databinding.FragmentTvBinding
import com.elveno.soccerscore.databinding.FragmentTvControlsBinding
import com.elveno.soccerscore.databinding.FragmentVideoRowBinding
import com.elveno.soccerscore.databinding.FragmentWcCartBinding
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    @Test
    fun eachBindingInflatesItsLayoutAndBindsEveryView() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        val bindings: List<ViewBinding> = listOf(
            FragmentTableBinding.inflate(inflater), FragmentTodayBinding.inflate(inflater),
            FragmentTvBinding.inflate(inflater), FragmentTvControlsBinding.inflate(inflater),
            FragmentVideoRowBinding.inflate(inflater), FragmentWcCartBinding.inflate(inflater))
        for (binding in bindings) {
            assertNotNull(binding.root)
            // Each failure names the binding class and the field that was null.
            binding.javaClass.fields.forEach { assertNotNull(binding.javaClass.simpleName + "." + it.name, it.get(binding)) }
        }
        // Checks one level further down: the included loading view must itself have a root.
        assertNotNull(FragmentWcCartBinding.inflate(inflater).loadingView.root)
    }
}
