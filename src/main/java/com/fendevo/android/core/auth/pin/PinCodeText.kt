package com.fendevo.android.core.auth.pin

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.animation.CycleInterpolator
import androidx.appcompat.widget.AppCompatEditText

/**
 * The field a PIN code is typed into: hidden digits, at most [PinAuthModule.PIN_LENGTH] of them.
 */
class PinCodeText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        filters = arrayOf(InputFilter.LengthFilter(PinAuthModule.PIN_LENGTH))
    }

    /**
     * Shakes the field sideways, as for a wrong PIN.
     */
    fun shakeIt() {
        animate().translationX(SHAKE_DISTANCE * resources.displayMetrics.density)
            .setInterpolator(CycleInterpolator(3f))
            .setDuration(400)
            .withEndAction { translationX = 0f }
            .start()
    }

    private companion object {
        const val SHAKE_DISTANCE = 8f
    }
}
