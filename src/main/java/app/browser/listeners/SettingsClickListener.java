/*
 * Routes a view click to one of three actions chosen by kind: kinds 0 and 1 read a
 * NavigationHandler from a shared Kotlin ObjectRef and call its primary or secondary click method,
 * and kind 2 calls the owning BrowserActivity's action-button handler.
 */
package app.browser.listeners;

import app.core.core.core.NavigationHandler;

import android.view.View;

import kotlin.jvm.internal.Ref;

import web.browser.protocol.browser.activity.BrowserActivity;

public final class SettingsClickListener implements View.OnClickListener {

    public final int kind;
    /**
     * Holds a Ref.ObjectRef for kinds 0 and 1, or a BrowserActivity for kind 2, so the cast in
     * onClick must match kind.
     */
    public final Object owner;

    public SettingsClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        NavigationHandler handler;
        switch (this.kind) {
            case 0:
                // The handler is read from the ref at click time, so a value set after
                // construction is seen, and a null value skips the call.
                handler = (NavigationHandler) ((Ref.ObjectRef) this.owner).element;
                if (handler != null) {
                    handler.onPrimaryClick();
                }
                break;
            case 1:
                handler = (NavigationHandler) ((Ref.ObjectRef) this.owner).element;
                if (handler != null) {
                    handler.onSecondaryClick();
                }
                break;
            case 2:
                ((BrowserActivity) this.owner).onActionButtonClick();
                break;
            default:
                throw null;
        }
    }
}
