package com.torverio.lamj.callBack;

/**
 * Callback for a finished action: what happened (object) and its data (param), both as the
 * caller defines them.
 */
public interface NotifyListener {

    void onNotify(Object object, Object param);
}
