/*
 * Hosts a single fragment, created from the class name in the launching intent and given the
 * intent's argument bundle, inside one container.
 */
package com.welsalia.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Hosts one fragment started through [com.welsalia.base.util.IntentStarter].
 */
class FragmentContainerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_activity_fragment_container)

        // After a recreation the fragment manager has restored the fragment already.
        if (savedInstanceState == null) {
            val fragmentClassName = intent.getStringExtra(EXTRA_FRAGMENT_CLASS)
            // Without a class name there is nothing to host, so the activity closes.
            if (fragmentClassName == null) {
                finish()
                return
            }
            // The fragment factory builds the instance from the class name, and that name also
            // serves as the fragment's tag.
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, fragmentClassName)
            // An absent bundle becomes an empty one, so the fragment's arguments are never null.
            fragment.arguments = intent.getBundleExtra(EXTRA_FRAGMENT_ARGUMENTS) ?: Bundle()
            supportFragmentManager.beginTransaction()
                .add(R.id.base_fragment_container, fragment, fragmentClassName)
                .commit()
        }
    }

    companion object {
        const val EXTRA_FRAGMENT_CLASS = "fragment_class"
        const val EXTRA_FRAGMENT_ARGUMENTS = "fragment_arguments"
    }
}
