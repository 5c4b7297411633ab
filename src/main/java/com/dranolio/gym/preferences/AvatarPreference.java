/*
 * Shows the user's avatar as a preference row, using its own layout, and passes row clicks to a
 * listener. The avatar can be set before or after the row is bound: setAvatar stores it and pushes
 * it to the view if one exists, and onBindViewHolder pushes the stored value to each freshly bound
 * view. The listener is held weakly, so it must be kept alive elsewhere or clicks stop reaching
 * it.
 */
package com.dranolio.gym.preferences;

import android.content.Context;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceViewHolder;
import android.util.AttributeSet;

import com.dranolio.gym.R;
import com.dranolio.view.UserAvatarView;

import java.lang.ref.WeakReference;

public class AvatarPreference extends Preference {

    /**
     * Null until the first bind, and replaced on every rebind because the list can hand this
     * preference a different row view.
     */
    private UserAvatarView userAvatarView;
    private UserAvatarView.Avatar avatar;

    /**
     * Stays null until setListener is called, and the referent can be cleared by the garbage
     * collector at any time.
     */
    private WeakReference<AvatarPreferenceListener> avatarListener;


    public AvatarPreference(Context context) {
        super(context);
        setLayoutResource(R.layout.preference_avatar);
    }

    public AvatarPreference(Context context, AttributeSet attr) {
        super(context, attr);
        setLayoutResource(R.layout.preference_avatar);
    }

    public void setAvatar(UserAvatarView.Avatar newAvatar) {
        avatar = newAvatar;
        if (userAvatarView != null) {
            userAvatarView.setUser(newAvatar);
        }
    }

    public void setListener(AvatarPreferenceListener listener) {
        avatarListener = new WeakReference<>(listener);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        userAvatarView = (UserAvatarView) holder.findViewById(R.id.userAvatarView);

        // Without a stored avatar the view keeps whatever its layout or a previous bind left in
        // it.
        if (avatar != null) {
            userAvatarView.setUser(avatar);
        }
    }

    @Override
    protected void onClick() {
        super.onClick();

        // Clicks are ignored when no listener was ever set or when the weakly held listener has
        // already been collected.
        if (avatarListener != null && avatarListener.get() != null) {
            avatarListener.get().changeProfilePictureClicked();
        }
    }

    public interface AvatarPreferenceListener {
        void changeProfilePictureClicked();
    }
}
