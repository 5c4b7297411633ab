/*
 * Feeds a RecyclerView with a profile header at position 0 followed by workout history rows, where
 * row n shows item n-1 of the list. The header's inputs (user object, gym user, coach flag) are
 * set separately, and updateGymUser and setCoachUser rebind only row 0, while setData replaces the
 * list and the per-row user info and redraws everything. Untranslated item names are resolved
 * through translationManager when a row is bound.
 */
package com.dranolio.gym.fragments.settings;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dranolio.gym.db.WorkoutHistoryItem;
import com.dranolio.gym.network.services.user.Gender;
import com.dranolio.gym.user.DranolioUserObject;
import com.dranolio.gym.user.GymUser;
import com.dranolio.gym.util.TranslationManager;
import com.dranolio.gym.views.ProfileHeaderView;
import com.dranolio.gym.views.WorkoutHistoryItemView;

import java.util.List;

public class WorkoutHistoryAdapter extends RecyclerView.Adapter<WorkoutHistoryAdapter.VH> {

    /**
     * May be null before setData; getItemCount then reports only the header row.
     */
    private List<WorkoutHistoryItem> data;
    private String userName;
    private String imageUrl;
    private Gender userGender;
    private final TranslationManager translationManager;
    private GymUser gymUser;
    private DranolioUserObject dranolioUserObject;
    private boolean coachUser;

    /**
     * The position alone decides the type: 0 is the header and every other position is a history
     * row.
     */
    static final int VIEW_TYPE_PROFILE_HEADER = 0;
    static final int VIEW_TYPE_WORKOUT_ITEM = 1;

    public WorkoutHistoryAdapter(TranslationManager translationManager) {
        this.translationManager = translationManager;
    }

    @Override public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_PROFILE_HEADER;
        } else {
            return VIEW_TYPE_WORKOUT_ITEM;
        }
    }

    @Override public VH onCreateViewHolder(final ViewGroup parent, int viewType) {
        // onBindViewHolder casts by position, which matches the view created here because
        // getItemViewType uses the same position rule.
        if (viewType == VIEW_TYPE_PROFILE_HEADER) {
            return new VH(new ProfileHeaderView(parent.getContext()));
        } else {
            return new VH(new WorkoutHistoryItemView(parent.getContext()));
        }
    }

    @Override public void onBindViewHolder(final VH holder, int position) {
        if (position == 0) {
            ProfileHeaderView profileHeaderView = (ProfileHeaderView) holder.itemView;
            profileHeaderView.setCoachUser(coachUser);
            profileHeaderView.setData(dranolioUserObject, gymUser);
        } else {
            // The index is offset by the header: position 1 reads data.get(0), and position n
            // reads data.get(n - 1).
            WorkoutHistoryItem historyItem = data.get(position - 1);
            // A translation is requested only while the item's resolved name is still null.
            if (historyItem.getResolvedName() == null) {
                translationManager.resolveTranslation(historyItem);
            }
            ((WorkoutHistoryItemView) holder.itemView).setContent(historyItem, userName, imageUrl, userGender);
        }
    }

    @Override public int getItemCount() {
        // For example, 3 items give 4 rows, and a null list gives 1 row for the header.
        return data != null ? data.size() + 1 : 1;
    }

    /**
     * Sets the workout history items and the user info shown with each item.
     *
     * @param data     workout history items.
     * @param userName user name shown with each item.
     */
    protected void setData(List<WorkoutHistoryItem> data, String userName, String imageUrl, Gender userGender) {
        this.data = data;
        this.userName = userName;
        this.imageUrl = imageUrl;
        this.userGender = userGender;
        notifyDataSetChanged();
    }

    public void setData(List<WorkoutHistoryItem> data, DranolioUserObject user) {
        // A null user clears the header object and shows every row with an empty name, no image
        // and Gender.MALE; a user with no gender also falls back to MALE.
        if (user == null) {
            dranolioUserObject = null;
            setData(data, "", null, Gender.MALE);
        } else {
            setData(data, user.getCompleteName(), user.getImageUrl(), user.gender != null ? user.gender : Gender.MALE);
            dranolioUserObject = user;
        }
    }

    public void updateGymUser(GymUser gymUser) {
        this.gymUser = gymUser;
        // Only the header row is rebound, since the history rows do not use the gym user.
        notifyItemChanged(0);
    }

    public void setCoachUser(boolean coachUser) {
        this.coachUser = coachUser;
        notifyItemChanged(0);
    }

    public static class VH extends RecyclerView.ViewHolder {
        public VH(View itemView) {
            super(itemView);
        }
    }

}
