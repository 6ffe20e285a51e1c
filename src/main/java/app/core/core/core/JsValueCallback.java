/*
 * Chains four WebView script steps by handling each evaluateJavascript result in turn. Each kind
 * strips the outer quote characters from the returned string, stores it in one of four
 * AdBlockRepository delegated properties, then evaluates the next script with its own singleton
 * callback. The kind picks both the property slot (indexes 81 to 84) and the follow-up script, so
 * kinds map one to one to steps. target must be a WebScriptHost.WebViewHolder: its outer supplies
 * the repository and its webView runs the next script.
 */
package app.core.core.core;

import app.core.core.data.AdBlockRepository;

import android.webkit.ValueCallback;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class JsValueCallback<T> implements ValueCallback {

    /**
     * The kind is fixed at construction and must be 0 to 3; any other value reaches throw null,
     * which raises a NullPointerException.
     */
    public final int kind;
    public final Object target;

    public JsValueCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceiveValue(Object o) {
        switch (this.kind) {
            case 0: {
                String value = (String) o;
                AdBlockRepository repository = ((WebScriptHost.WebViewHolder) target).outer.getAdBlockRepository();
                Intrinsics.checkNotNullExpressionValue(value, strings.core.core.StringDecoder.decode(-294097595119088L));
                // evaluateJavascript returns its result JSON-encoded, so a string arrives wrapped
                // in double quotes; substring(1, length - 1) drops the first and last characters,
                // turning "\"abc\"" into "abc". A result shorter than two characters throws
                // StringIndexOutOfBoundsException.
                String unquoted = value.substring(1, value.length() - 1);
                Intrinsics.checkNotNullExpressionValue(unquoted, strings.core.core.StringDecoder.decode(-294342408254960L));
                // Fails before anything is written if the repository is null.
                Objects.requireNonNull(repository);
                Intrinsics.checkNotNullParameter(unquoted, strings.core.core.StringDecoder.decode(-190176566425072L));
                // Writes through the delegate registered at slot 81 of delegatedProperties; the
                // slot index and delegate must stay paired.
                repository.firstScriptValueDelegate.setValue(repository, AdBlockRepository.delegatedProperties[81], unquoted);
                ((WebScriptHost.WebViewHolder) target).webView.evaluateJavascript(strings.core.core.StringDecoder.decode(-294561451587056L), FirstScriptCallback.INSTANCE);
                return;
            }
            case 1: {
                String value = (String) o;
                AdBlockRepository repository = ((WebScriptHost.WebViewHolder) target).outer.getAdBlockRepository();
                Intrinsics.checkNotNullExpressionValue(value, strings.core.core.StringDecoder.decode(-295278711125488L));
                String unquoted = value.substring(1, value.length() - 1);
                Intrinsics.checkNotNullExpressionValue(unquoted, strings.core.core.StringDecoder.decode(-295523524261360L));
                Objects.requireNonNull(repository);
                Intrinsics.checkNotNullParameter(unquoted, strings.core.core.StringDecoder.decode(-190210926163440L));
                // Same store step for the second value, paired with slot 82.
                repository.secondScriptValueDelegate.setValue(repository, AdBlockRepository.delegatedProperties[82], unquoted);
                ((WebScriptHost.WebViewHolder) target).webView.evaluateJavascript(strings.core.core.StringDecoder.decode(-295742567593456L), SecondScriptCallback.INSTANCE);
                return;
            }
            case 2: {
                String value = (String) o;
                AdBlockRepository repository = ((WebScriptHost.WebViewHolder) target).outer.getAdBlockRepository();
                Intrinsics.checkNotNullExpressionValue(value, strings.core.core.StringDecoder.decode(-296391107655152L));
                String unquoted = value.substring(1, value.length() - 1);
                Intrinsics.checkNotNullExpressionValue(unquoted, strings.core.core.StringDecoder.decode(-296635920791024L));
                Objects.requireNonNull(repository);
                Intrinsics.checkNotNullParameter(unquoted, strings.core.core.StringDecoder.decode(-190245285901808L));
                // Same store step for the third value, paired with slot 83.
                repository.thirdScriptValueDelegate.setValue(repository, AdBlockRepository.delegatedProperties[83], unquoted);
                ((WebScriptHost.WebViewHolder) target).webView.evaluateJavascript(strings.core.core.StringDecoder.decode(-296854964123120L), ThirdScriptCallback.INSTANCE);
                return;
            }
            case 3: {
                String value = (String) o;
                AdBlockRepository repository = ((WebScriptHost.WebViewHolder) target).outer.getAdBlockRepository();
                Intrinsics.checkNotNullExpressionValue(value, strings.core.core.StringDecoder.decode(-297503504184816L));
                String unquoted = value.substring(1, value.length() - 1);
                Intrinsics.checkNotNullExpressionValue(unquoted, strings.core.core.StringDecoder.decode(-297748317320688L));
                Objects.requireNonNull(repository);
                Intrinsics.checkNotNullParameter(unquoted, strings.core.core.StringDecoder.decode(-190279645640176L));
                // Last store step, paired with slot 84, before the fourth script runs.
                repository.fourthScriptValueDelegate.setValue(repository, AdBlockRepository.delegatedProperties[84], unquoted);
                ((WebScriptHost.WebViewHolder) target).webView.evaluateJavascript(strings.core.core.StringDecoder.decode(-297967360652784L), FourthScriptCallback.INSTANCE);
                return;
            }
            default:
                throw null;
        }
    }
}
