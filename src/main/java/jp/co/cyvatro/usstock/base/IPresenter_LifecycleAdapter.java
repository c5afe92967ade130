/*
 * Relays Android lifecycle events to a PageLifecycleObserver. The lifecycle runtime calls
 * callMethods once per dispatch, and each of the six specific events is sent to the receiver
 * method of the same name, with the owner passed along. An optional MethodCallsLogger can block a
 * call before it reaches the receiver.
 */
package jp.co.cyvatro.usstock.base;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class IPresenter_LifecycleAdapter implements GeneratedAdapter {

    /**
     * The observer that receives every forwarded event. It is set once in the constructor and
     * never replaced.
     */
    final PageLifecycleObserver mReceiver;

    IPresenter_LifecycleAdapter(PageLifecycleObserver receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Catch-all passes return at once, so the receiver is reached only through the
        // specific-event pass.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            // With no logger, a matching event always calls through. With a logger, approveCall
            // decides whether the call goes through.
            if (!hasLogger || logger.approveCall("onCreate", 2)) {
                mReceiver.onCreate(owner);
            }
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onStart", 2)) {
                mReceiver.onStart(owner);
            }
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("onResume", 2)) {
                mReceiver.onResume(owner);
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onPause", 2)) {
                mReceiver.onPause(owner);
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onStop", 2)) {
                mReceiver.onStop(owner);
            }
            return;
        }
        // Any event outside these six branches matches nothing and is ignored.
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onDestroy", 2)) {
                mReceiver.onDestroy(owner);
            }
            return;
        }
    }
}
