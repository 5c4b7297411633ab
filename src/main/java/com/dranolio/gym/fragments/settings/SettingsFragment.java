/*
 * Runs the profile settings screen and sends each change to the user profile API; the measurement
 * system list and the personalized marketing switch each send an update and write the returned
 * user into UserObjectStore. Changing the avatar is a chain: a storage permission check, then a
 * selection dialog, then itemSelected creates a temp file and records currentPhotoPath, then
 * launches the camera or gallery. onActivityResult then uploads that file, or first copies the
 * gallery image into it, and uploadProfilePic resizes and posts it. currentPhotoPath is kept in
 * the instance state so the chain survives recreation. The upload and marketing subscriptions are
 * released in onStop.
 */
package com.dranolio.gym.fragments.settings;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.PreferenceGroup;
import android.support.v7.preference.SwitchPreferenceCompat;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.f2prateek.dart.Dart;
import com.dranolio.gym.R;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.fragments.dialogs.GenericProgressDialogFragment;
import com.dranolio.gym.fragments.dialogs.GenericSelectionDialogFragment;
import com.dranolio.gym.network.ConnectionStateManager;
import com.dranolio.gym.network.ErrorDialogAction;
import com.dranolio.gym.network.services.user.dranolio.DranolioUserApi;
import com.dranolio.gym.network.services.user.dranolio.UserProfileResponse;
import com.dranolio.gym.network.services.user.dranolio.UserUpdateParams;
import com.dranolio.gym.preferences.AvatarPreference;
import com.dranolio.gym.user.AuthManager;
import com.dranolio.gym.user.MeasurementSystem;
import com.dranolio.gym.user.UserObjectStore;
import com.dranolio.view.BitmapUtils;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import rx.schedulers.Schedulers;

public class SettingsFragment extends PreferenceFragmentCompat
    implements GenericSelectionDialogFragment.GenericDialogListener, AvatarPreference.AvatarPreferenceListener {

    /**
     * Holds the running profile picture upload so onStop can unsubscribe it; each call to
     * uploadProfilePic replaces it.
     */
    private Subscription uploadSubscription = null;

    /**
     * Absolute path of the temp image created in createImageFile; the camera writes into it and
     * the gallery copy overwrites it. onActivityResult ignores every result while it is null or
     * empty.
     */
    private String currentPhotoPath = null;
    /**
     * Set when the picture dialog is requested while the fragment is not resumed; onResume then
     * shows the dialog once and clears it.
     */
    private boolean startUploadDialogOnResume = false;

    protected DialogFragment progressDialogFragment;
    /**
     * Used only for the picture upload, while dranolioApi serves profile updates; the members
     * injector fills both from the same provider.
     */
    protected DranolioUserApi userApi;

    /**
     * Target size handed to BitmapUtils.resizeBitmap before the upload.
     */
    public static final int PROFILE_PICTURE_TARGET_SIZE = 1920;

    /**
     * Also used as the request code of the storage permission request, so
     * onRequestPermissionsResult matches on it as well.
     */
    private static final int REQUEST_IMAGE_FROM_CAMERA = 2;
    private static final int REQUEST_IMAGE_FROM_GALLERY = 3;

    protected static final String SAVE_PICTURE_PATH = "save_picture_path";

    private SwitchPreferenceCompat personalizedMarketingSwitch;
    /**
     * Spinner shown during the personalized marketing update; dismissed on completion, on error,
     * or in onStop.
     */
    private ProgressDialog progressDialog;

    protected UserObjectStore userObjectStore;
    protected DranolioUserApi dranolioApi;
    protected AuthManager authManager;
    protected Gson gson;
    protected ConnectionStateManager connectionStateManager;
    /**
     * Filled from the fragment arguments by Dart in onCreatePreferences; when false the bodyweight
     * preference is disabled.
     */
    protected boolean coachUser;

    protected static final String ARG_COACH_USER = "arg_coach_user";

    private AvatarPreference avatarPreference;
    /**
     * Collects the marketing update subscriptions so onStop can clear them.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores the pending photo path after recreation, so a camera or gallery result that
        // arrives later still finds its target file.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(SAVE_PICTURE_PATH)) {
                currentPhotoPath = savedInstanceState.getString(SAVE_PICTURE_PATH);
            }
        }
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Both injections must run before the code below reads coachUser, userObjectStore or the
        // APIs.
        Dart.inject(this, getArguments());
        DIProvider.getDI(getActivity()).inject(this);
        addPreferencesFromResource(R.xml.profile_settings);
        // Preferences are looked up by position in R.xml.profile_settings. Index 0 of the screen
        // is the avatar, and index 1 is a group whose entries 1 and 2 are the measurement system
        // list and the bodyweight entry, so the casts depend on that order.
        avatarPreference = (AvatarPreference) getPreferenceScreen().getPreference(0);

        avatarPreference.setAvatar(userObjectStore.getDranolioUser());
        avatarPreference.setListener(this);

        if (!coachUser) {
            Preference bodyweight = ((PreferenceGroup) getPreferenceScreen().getPreference(1)).getPreference(2);
            bodyweight.setEnabled(false);
        }

        final ListPreference measurementSystemListPreference = (ListPreference) ((PreferenceGroup) getPreferenceScreen()
            .getPreference(1)).getPreference(1);
        // Entries and entry values are parallel arrays: index 0 is metric and index 1 is imperial,
        // so each shown label maps to the backend value sent.
        measurementSystemListPreference.setEntries(new String[]{
            getString(R.string.measurement_system_metric),
            getString(R.string.measurement_system_imperial)
        });

        measurementSystemListPreference.setEntryValues(
            new String[]{MeasurementSystem.METRIC.backendValue, MeasurementSystem.IMPERIAL.backendValue});

        // Without a stored user or measurement system, the summary and value stay as the XML
        // declares them.
        if ((userObjectStore.getDranolioUser() != null) && (userObjectStore.getDranolioUser().measurementSystem
            != null)) {
            MeasurementSystem measurementSystem = userObjectStore.getDranolioUser().measurementSystem;
            measurementSystemListPreference.setSummary(measurementSystem.uiValue);
            measurementSystemListPreference.setValue(measurementSystem.backendValue);
        }

        // newValue is the chosen backend string; any value other than the metric one is sent as
        // imperial.
        measurementSystemListPreference.setOnPreferenceChangeListener((preference, newValue) -> {
            UserUpdateParams updateParams = new UserUpdateParams();
            String measurementSystemString = (String) newValue;
            if (measurementSystemString.equals(MeasurementSystem.METRIC.backendValue)) {
                updateParams.updateMeasurementSystem(MeasurementSystem.METRIC);
            } else {
                updateParams.updateMeasurementSystem(MeasurementSystem.IMPERIAL);
            }

            dranolioApi.updateUserProfile(updateParams,
                authManager.getAuthString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    // Summary and value are set only from the server response, so the list shows
                    // what the backend stored and not the raw selection.
                    userObjectStore.updateUserObject(response.user);
                    measurementSystemListPreference.setSummary(response.user.measurementSystem.uiValue);
                    measurementSystemListPreference.setValue(response.user.measurementSystem.backendValue);
                }, error -> {
                    // On failure the list keeps its previous value; the toast is shown only while
                    // the fragment is still attached to an activity.
                    Timber.e(error, "Updating measurement system");
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), R.string.fl_and_gym_generic_error_alert_description,
                            Toast.LENGTH_LONG).show();
                    }
                });
            // Returning false stops the preference from saving the choice itself; the selection
            // changes only in the success callback above.
            return false;
        });

        personalizedMarketingSwitch = (SwitchPreferenceCompat) findPreference("personalized_marketing");

        // Returns false for the same reason: updatePersonalizedMarketing sets the switch itself
        // and reverts it on error.
        personalizedMarketingSwitch.setOnPreferenceChangeListener((preference, newValue) -> {
            updatePersonalizedMarketing(((boolean) newValue));
            return false;
        });
    }

    /**
     * Puts the coach flag under ARG_COACH_USER, the key the extra injector requires, so a fragment
     * built any other way fails in onCreatePreferences.
     */
    public static Fragment newInstance(boolean coachUser) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_COACH_USER, coachUser);

        Fragment fragment = new SettingsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The fragment is resumed at this point, so changeProfilePictureClicked shows the dialog
        // instead of setting the flag again; the flag is cleared afterwards.
        if (startUploadDialogOnResume) {
            changeProfilePictureClicked();
            startUploadDialogOnResume = false;
        }
    }

    @Override
    public void changeProfilePictureClicked() {
        // Without write permission, the fragment requests it and onRequestPermissionsResult calls
        // back in after a grant; the dialog appears only once permission is held.
        if (ContextCompat
            .checkSelfPermission(this.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager
            .PERMISSION_DENIED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_IMAGE_FROM_CAMERA);
        } else {
            // The dialog is shown only in the resumed state; otherwise the request is deferred to
            // onResume through startUploadDialogOnResume.
            if (isResumed()) {
                // Option order matters: itemSelected treats position 0 as the camera and any other
                // position as the gallery.
                DialogFragment genericDialogFragment = GenericSelectionDialogFragment
                    .create(R.string.profile_settings_personal_data_picture_upload_option_title,
                        new ArrayList<>(Arrays.asList(
                            getString(R.string.profile_settings_personal_data_picture_upload_take_new_image),
                            getString(R.string.profile_settings_personal_data_picture_upload_select_image))),
                        5, 0);

                // Lets the dialog reach this fragment, which implements its listener and receives
                // the choice in itemSelected.
                genericDialogFragment.setTargetFragment(this, 0);
                genericDialogFragment.show(getFragmentManager(), "avatar_preference");
            } else {
                this.startUploadDialogOnResume = true;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and results with no prepared file path are dropped here, before the
        // switch, so this applies to request codes otherwise passed to super too.
        if (resultCode == Activity.RESULT_CANCELED || currentPhotoPath == null || currentPhotoPath.isEmpty()) {
            return;
        }
        Uri dataUri = null;
        switch (requestCode) {
            case REQUEST_IMAGE_FROM_CAMERA:
                // The camera was given this file through EXTRA_OUTPUT, so it is uploaded as is
                // when online.
                File imageFile = new File(currentPhotoPath);
                if (connectionStateManager.isOnline()) {
                    uploadProfilePic(imageFile);
                }else{
                    Toast.makeText(
                        getActivity(),R.string.profile_settings_personal_data_picture_upload_no_internet,Toast.LENGTH_SHORT).show();
                }
                break;
            case REQUEST_IMAGE_FROM_GALLERY:
                // The gallery returns a content URI; its bytes are copied into currentPhotoPath
                // first, so both branches upload a local file.
                if (data != null) {
                    dataUri = data.getData();
                    if (dataUri != null) {
                        copyImageFromGalleryToImagePath(dataUri);
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Copies an image file from a given location to the image path we placed before intent register.
     *
     * @param input the url where the image lives.
     */
    protected void copyImageFromGalleryToImagePath(Uri input) {
        InputStream source = null;
        FileOutputStream output = null;
        // The destination is the temp file prepared in itemSelected; its contents are overwritten.
        File destination = new File(currentPhotoPath);
        try {
            source = getActivity().getContentResolver().openInputStream(input);
            output = new FileOutputStream(destination);
            // openInputStream may return null; that case shows the gallery error toast instead of
            // uploading.
            if (source != null) {
                byte[] buffer = new byte[1024];
                int len;
                // Copies in chunks of up to 1024 bytes until read reports the end of the stream.
                while ((len = source.read(buffer)) > 0) {
                    output.write(buffer, 0, len);
                }
                // The upload starts only after the full copy; an IOException during the copy skips
                // it and falls into the catch.
                if (connectionStateManager.isOnline()) {
                    uploadProfilePic(destination);
                }else{
                    Toast.makeText(
                        getActivity(),R.string.profile_settings_personal_data_picture_upload_no_internet,Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getActivity(),
                    R.string.profile_settings_personal_data_picture_upload_gallery_error, Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            Timber.e(e, e.getMessage());
            // Removes the partly written file so a broken image is not left behind.
            destination.delete();
            Toast.makeText(getActivity(),
                R.string.profile_settings_personal_data_picture_upload_gallery_error, Toast.LENGTH_SHORT).show();
        } finally {
            // Runs on success and failure alike; a failure while closing is only logged.
            try {
                if (output != null) {
                    output.close();
                }
                if (source != null) {
                    source.close();
                }
            } catch (IOException e) {
                Timber.e(e, e.getMessage());
            }
        }
    }

    /**
     * Creates an empty .jpg in the public Pictures directory, named "JPEG_" plus a yyyyMMdd_HHmmss
     * timestamp and "_". createTempFile adds a unique part between that prefix and ".jpg", so two
     * calls in the same second still get different files.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment
            .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",         /* suffix */
            storageDir      /* directory */
        );

        // Remember the path so the picked or captured image can be handled later
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    protected void uploadProfilePic(File fileToUpload) {
        // The non-cancelable progress dialog stays up until either callback below dismisses it, or
        // until onPause does.
        progressDialogFragment =
            GenericProgressDialogFragment.createMessageOnly(
                R.string.profile_settings_personal_data_picture_upload_progress_message);
        progressDialogFragment.setCancelable(false);
        progressDialogFragment.show(getFragmentManager(), "upload_progress");

        uploadSubscription = BitmapUtils
            .resizeBitmap(getActivity(), Observable.just(fileToUpload), PROFILE_PICTURE_TARGET_SIZE)
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .flatMap(file -> {
                // The extension is the part after the last dot, for example "a.b.jpg" gives "jpg",
                // which MimeTypeMap maps to image/jpeg; a name with no dot yields the whole name.
                String[] fileParts = file.getName().split("\\.");
                String fileExtension = fileParts[fileParts.length - 1];
                RequestBody requestFile = RequestBody.create(
                        MediaType.parse(MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)),
                        file);
                // The file is sent as the multipart form field "user[profile_picture]" under its
                // own file name.
                MultipartBody multipartBody = new MultipartBody.Builder()
                    .addFormDataPart("user[profile_picture]", file.getName(), requestFile).build();
                return userApi.updateUserPic(authManager.getAuthString(), multipartBody);
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .retry(3)
            .subscribe(response -> {
                // On success, the stored user and the avatar are both refreshed from the returned
                // user.
                progressDialogFragment.dismiss();
                userObjectStore.updateUserObject(response.user);
                avatarPreference.setAvatar(response.user);
            }, error -> {
                progressDialogFragment.dismiss();
                // ErrorDialogAction needs the host activity as an AppCompatActivity.
                new ErrorDialogAction((AppCompatActivity) getActivity(), gson).call(error);
            });
    }

    @Override
    public void onPause() {
        // Only the dialog is dismissed here; the upload itself keeps running until onStop
        // unsubscribes it.
        if (progressDialogFragment != null) {
            progressDialogFragment.dismiss();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        // Unsubscribing drops the pending callbacks, so no late result updates the store or views.
        // clear() keeps the CompositeSubscription usable for later additions, unlike
        // unsubscribe().
        if (uploadSubscription != null) {
            uploadSubscription.unsubscribe();
        }
        if (subscriptions != null) {
            subscriptions.clear();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onStop();
    }

    @Override
    public void itemSelected(int goalIdentifierResId, int position) {
        // Ensure that there's an activity to handle the intent
        PackageManager packageManager = getActivity().getPackageManager();
        File photoFile = null;
        // Create the File where the photo should go
        try {
            // The file is created for both choices, since the gallery copy also needs a target; a
            // failure is only logged.
            photoFile = createImageFile();
        } catch (IOException ex) {
            // Error occurred while creating the File
            Timber.e(ex, "Creating image file for profile pic");
        }

        if (position == 0) {
            // Camera choice
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera is launched only if some app handles the capture intent and the target
            // file exists.
            if ((packageManager.resolveActivity(takePictureIntent, PackageManager.MATCH_ALL) != null) &&
                (photoFile != null)) {
                // The file URI is passed as EXTRA_OUTPUT so the camera writes the picture to
                // currentPhotoPath.
                Uri photoUri = Uri.fromFile(photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_FROM_CAMERA);
            }
        } else {
            // Galery choice
            Intent galeryIntent = new Intent(Intent.ACTION_GET_CONTENT);
            galeryIntent.setType("image/*");
            // The chooser lets the user pick which app provides the image; the result returns
            // under REQUEST_IMAGE_FROM_GALLERY.
            Intent pickIntent = Intent.createChooser(galeryIntent, getString(R.string.profile_settings_personal_data_app_chooser));
            if (packageManager.resolveActivity(pickIntent, PackageManager.MATCH_ALL) != null) {
                startActivityForResult(pickIntent, REQUEST_IMAGE_FROM_GALLERY);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so onCreate can restore it after recreation.
        outState.putString(SAVE_PICTURE_PATH, currentPhotoPath);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the permission request from changeProfilePictureClicked uses this code; after a
        // grant the click is replayed to show the dialog, and a denial does nothing.
        if (requestCode == REQUEST_IMAGE_FROM_CAMERA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            changeProfilePictureClicked();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void updatePersonalizedMarketing(boolean personalizedMarketingEnabled) {
        // Sets the switch optimistically, because the change listener returned false; onError
        // below reverts it.
        personalizedMarketingSwitch.setChecked(personalizedMarketingEnabled);

        UserUpdateParams updateProfileParams = new UserUpdateParams();
        updateProfileParams.setPersonalizedMarketing(personalizedMarketingEnabled);

        Observable<UserProfileResponse> updateObservable = dranolioApi.updateUserProfile(updateProfileParams,
            authManager.getAuthString());

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        // Added to subscriptions so onStop can cancel it; onStop then also dismisses the spinner.
        subscriptions.add(updateObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<UserProfileResponse>() {
                @Override
                public void onCompleted() {
                    // On success onCompleted follows onNext, so the spinner closes after the store
                    // holds the new user.
                    progressDialog.dismiss();
                }

                @Override
                public void onError(Throwable e) {
                    Toast.makeText(getActivity(), R.string.fl_and_gym_generic_error_alert_description,
                        Toast.LENGTH_LONG).show();
                    // Restores the switch to its state before the toggle.
                    personalizedMarketingSwitch.setChecked(!personalizedMarketingEnabled);
                    progressDialog.dismiss();
                }

                @Override
                public void onNext(UserProfileResponse userProfileResponse) {
                    userObjectStore.updateUserObject(userProfileResponse.user);
                }
            }));
    }
}
