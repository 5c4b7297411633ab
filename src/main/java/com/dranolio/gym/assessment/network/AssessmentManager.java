package com.dranolio.gym.assessment.network;

import android.os.Bundle;

import com.dranolio.core.util.RxSchedulerUtil;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Actions;

public class AssessmentManager {
    protected static final String STATE_BACKEND_MANAGER_NEXT_UPDATE = "state_backend_manager_next_update";

    protected AssessmentApi assessmentApi;

    protected HashMap<String, Object> updateMap;
    private boolean updatedCalled = false;

    /**
     * Each change is sent at once and is also collected, so doNextUpdate resends every change,
     * including ones whose single send failed.
     */
    public void addToNextUpdate(Map<String, Object> mapUpdate) {
        if (updateMap == null) {
            updateMap = new HashMap<>();
        }
        // Reset so that isFinalUpdatedCalled reports that a change is pending.
        finalUpdateCalled(false);
        updateMap.putAll(mapUpdate);

        // Only this change is sent here, not the whole collected map. Errors are swallowed by the
        // callback below.
        assessmentApi.updateAssessmentData(mapUpdate, null)
                .compose(RxSchedulerUtil.applyIoSchedulers())
                .subscribe(Actions.empty(), new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Nothing to do if this fails, in case another call is made the entire update-map will
                        // be updated.
                    }
                });
    }

    /**
     * Sends all collected changes. The sent changes are cleared and the flag set only inside the
     * callback below, not when this method returns.
     */
    public rx.Observable<AssessmentResponse> doNextUpdate() {
        final HashMap<String, Object> sentMap =
                updateMap == null ? null : new HashMap<String, Object>(updateMap);
        return assessmentApi.updateAssessmentData(sentMap, null)
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        if (updateMap != null && sentMap != null) {
                            updateMap.entrySet().removeAll(sentMap.entrySet());
                        }
                        if (updateMap == null || updateMap.isEmpty()) {
                            updateMap = null;
                            finalUpdateCalled(true);
                        }
                    }
                });
    }

    /**
     * Nothing is written when no change is pending, so restoreState then returns an empty map.
     */
    public void saveState(Bundle bundle) {
        if (updateMap != null) {
            bundle.putSerializable(STATE_BACKEND_MANAGER_NEXT_UPDATE, updateMap);
        }
    }

    /**
     * Only the pending map is restored. The final-update flag is not saved and keeps its current
     * value.
     */
    public HashMap<String, Object> restoreState(Bundle bundle) {
        if (bundle.containsKey(STATE_BACKEND_MANAGER_NEXT_UPDATE)) {
            //noinspection unchecked
            updateMap = (HashMap<String, Object>) bundle.getSerializable(
                    STATE_BACKEND_MANAGER_NEXT_UPDATE);
            // A copy is returned, so a caller's edits do not change the pending map.
            return new HashMap<>(updateMap);
        } else {
            return new HashMap<>();
        }
    }

    /**
     * @return true if no {@link #addToNextUpdate(Map)} was called since the last {@link #doNextUpdate()}
     */
    public boolean isFinalUpdatedCalled() {
        return updatedCalled;
    }

    public void finalUpdateCalled(boolean finalUpdateCalled) {
        updatedCalled = finalUpdateCalled;
    }
}
