package com.viterbi.basecore;

import android.app.Activity;
import android.view.ViewGroup;

/** Stand-in for the maker's ad and statistics SDK (com.viterbi.basecore): shows no ads, records nothing. */
public class VTBEventMgr {
    public interface EventCallback {
        void eventFinish();
    }

    private static final VTBEventMgr INSTANCE = new VTBEventMgr();

    public static VTBEventMgr getInstance() {
        return INSTANCE;
    }

    public void statEventSplash(Activity activity, ViewGroup container, EventCallback cb) {
        cb.eventFinish();
    }

    public void statEventCommon(Activity activity, EventCallback cb) {
        cb.eventFinish();
    }

    public void statEventActivity(Activity activity) {
    }

    public void statEventFirst(Activity activity) {
    }

    public void statEventBanner(Activity activity, ViewGroup container) {
    }

    public void statEventExpress(Activity activity, ViewGroup container) {
    }

    public void statEventTab(Activity activity, String tab) {
    }

    public void statEventPersonalType(Activity activity, boolean personal) {
    }
}
