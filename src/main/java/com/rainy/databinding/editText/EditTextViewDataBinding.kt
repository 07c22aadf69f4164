/*
 * Provides a data-binding adapter that lets layouts pass a String callback through
 * android:addTextChangedListener. The callback receives the full text after each edit.
 */
package com.rainy.databinding.editText

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.databinding.BindingAdapter

object EditTextViewDataBinding {

    const val TAG: String = "EditTextViewDataBinding"

    @BindingAdapter("android:addTextChangedListener")
    @JvmStatic
    fun EditText.addChangedListener(action: (String) -> Unit) {
        addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // If the Editable is null, s.toString() passes the string "null", not an empty
                // string.
                action.invoke(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

}
