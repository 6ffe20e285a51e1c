package app.core.core.core

import android.webkit.ValueCallback

/** The follow-up scripts' callbacks (one per JsValueCallback kind): their results are not used. */
object FirstScriptCallback : ValueCallback<String> {
    override fun onReceiveValue(value: String?) = Unit
}

object SecondScriptCallback : ValueCallback<String> {
    override fun onReceiveValue(value: String?) = Unit
}

object ThirdScriptCallback : ValueCallback<String> {
    override fun onReceiveValue(value: String?) = Unit
}

object FourthScriptCallback : ValueCallback<String> {
    override fun onReceiveValue(value: String?) = Unit
}
