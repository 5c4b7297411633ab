/*
 * Profile screen that lists the user's workout history in a RecyclerView. onCreate injects
 * dependencies through DIProvider, onCreateView binds the list and builds the adapter, and
 * onResume refreshes everything. It saves a refreshed account object, fetches the gym user into
 * GymUserManager and the adapter, and syncs workout history into the local database. The adapter
 * is filled from the database first and reloaded only if the network copy was written there. All
 * three requests share one ErrorDialogAction for failures.
 */
package com.dranolio.gym.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranolio.gym.R;
import com.dranolio.gym.activities.SettingsActivity;
import com.dranolio.gym.db.WorkoutHistoryItemDao;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.fragments.settings.WorkoutHistoryAdapter;
import com.dranolio.gym.network.ErrorDialogAction;
import com.dranolio.gym.network.WorkoutHistoryItemConverter;
import com.dranolio.gym.network.services.user.dranolio.DranolioUserApi;
import com.dranolio.gym.network.services.user.dranolio.UserProfileResponse;
import com.dranolio.gym.network.services.user.gym.GymUserApi;
import com.dranolio.gym.network.services.user.gym.NetworkWorkoutHistoryItem;
import com.dranolio.gym.user.AuthManager;
import com.dranolio.gym.user.DranolioUserObject;
import com.dranolio.gym.user.GymUser;
import com.dranolio.gym.user.GymUserManager;
import com.dranolio.gym.user.UserObjectStore;
import com.dranolio.gym.util.TranslationManager;
import com.google.gson.Gson;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.Observable;

public class ProfileFragment extends DranolioBaseFragment {

    public static Fragment newInstance() {
        return new ProfileFragment();
    }

    @Bind(R.id.recyclerView)
    protected RecyclerView recyclerView;

    protected UserObjectStore userObjectStore;

    protected GymUserManager gymUserManager;

    protected GymUserApi gymUserApi;

    protected DranolioUserApi userApi;

    protected AuthManager authManager;

    protected TranslationManager translationManager;

    protected Gson gson;

    /**
     * Set by ProfileFragment_MembersInjector like the protected fields; the adapter's history list
     * is always read from this DAO, never straight from the network response.
     */
    WorkoutHistoryItemDao workoutHistoryItemDao;

    private WorkoutHistoryAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onCreateView, because the adapter is built with
        // translationManager.
        DIProvider.getDI(getContext()).inject(this);
        setHasOptionsMenu(true);
    }

    public ProfileFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_profile, container, false);
        ButterKnife.bind(this, rootView);

        // A new adapter is made for each created view, and onResume relies on it already existing.
        adapter = new WorkoutHistoryAdapter(translationManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.profile, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onResume() {
        super.onResume();
        final DranolioUserObject dranolioUser = userObjectStore.getDranolioUser();
        // Without a stored Dranolio user, nothing is requested and the adapter keeps whatever it
        // showed before. The user's id is needed for the history request.
        if (dranolioUser == null) {
            return;
        }
        // The cached gym user and coach flag are shown at once, before any network answer arrives.
        GymUser gymUser = gymUserManager.getUser();
        if (gymUser != null) {
            adapter.updateGymUser(gymUser);
        }
        adapter.setCoachUser(gymUserManager.isCoachUser());

        // One error action is shared by all three requests below.
        final ErrorDialogAction onError = new ErrorDialogAction(this, gson);

        // Only the stored user object is updated here; the adapter is not given the refreshed
        // account.
        bindObservable(userApi.refreshUser(authManager.getAuthString()))
                .subscribe(new Action1<UserProfileResponse>() {
                    @Override
                    public void call(UserProfileResponse userProfileResponse) {
                        userObjectStore.saveUserObject(userProfileResponse.user);
                    }
                }, onError);

        // The fetched gym user is saved and pushed to the adapter, replacing the cached one shown
        // above.
        bindObservable(gymUserApi.getUserProfile(authManager.getUserId(), authManager.getAuthString()))
                .subscribe(new Action1<GymUser>() {
                               @Override
                               public void call(GymUser gymUser) {
                                   gymUserManager.saveUserObject(gymUser);
                                   adapter.updateGymUser(gymUser);
                               }
                           },
                        onError);

        // Errors reach onError on the main thread, since it shows a dialog.
        Observable<Boolean> shouldUpdateAdapter = gymUserApi
                .getWorkoutHistory(authManager.getAuthString(), dranolioUser.id, 200)
                .flatMap(new Func1<List<NetworkWorkoutHistoryItem>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(List<NetworkWorkoutHistoryItem> networkWorkoutHistoryItems) {
                        // History is written to the database when the local row count differs from
                        // the network list, or when the first network item is not marked cached.
                        // For example, 12 stored rows and 12 received cached items give false with
                        // no rewrite; 12 stored and 13 received give true; an empty table and an
                        // empty list give false.
                        if (workoutHistoryItemDao.count() != networkWorkoutHistoryItems.size() ||
                                (!networkWorkoutHistoryItems.isEmpty() &&
                                        !networkWorkoutHistoryItems.get(0).cached)) {

                            WorkoutHistoryItemConverter.saveNetworkVersionToDatabase(workoutHistoryItemDao, networkWorkoutHistoryItems);
                            return Observable.just(true);
                        }
                        return Observable.just(false);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).onErrorReturn(new Func1<Throwable, Boolean>() {
                    @Override
                    public Boolean call(Throwable throwable) {
                        onError.call(throwable);
                        return false;
                    }
                });
        // The leading true fills the adapter from the database straight away, sorted by CreatedAt
        // descending; the second value reloads it only if the network copy was saved. The error
        // handler here catches failures outside the network branch, such as an exception while
        // querying the database.
        bindObservable(Observable.concat(Observable.just(true), shouldUpdateAdapter)).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean shouldUpdate) {
                if (shouldUpdate) {
                    adapter.setData(workoutHistoryItemDao.queryBuilder()
                            .orderDesc(WorkoutHistoryItemDao.Properties.CreatedAt).list(), dranolioUser);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                onError.call(throwable);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings item opens SettingsActivity; any other item goes to the default handling.
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(getActivity(), SettingsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
