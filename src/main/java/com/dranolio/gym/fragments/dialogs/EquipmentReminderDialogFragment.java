/*
 * Builds a reminder dialog that lists the equipment a workout needs, with the weights to load
 * where they are known. The static factories turn exercises or a couplet's weights into an
 * arguments Bundle. onCreateDialog pulls those values back into fields through Dart, formats
 * weights with the injected WeightUtils, and writes one line per item. It removes weight-bearing
 * entries from equipmentItems as it prints them, so the final loop prints only plain labels.
 * onCreate must run first so weightUtils is set, and the start button reports to a target fragment
 * that implements EquipmentReminderListener.
 */
package com.dranolio.gym.fragments.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.f2prateek.dart.Dart;
import com.dranolio.gym.R;
import com.dranolio.gym.db.Exercise;
import com.dranolio.gym.db.Round;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.fragments.dialogs.builder.ReminderDialogBuilder;
import com.dranolio.gym.util.WeightUtils;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class EquipmentReminderDialogFragment extends DialogFragment {

    private static final String ARG_BARBELL_WEIGHTS = "arg_barbell_weights";

    private static final String ARG_PLATE_WEIGHTS = "arg_plate_weights";

    private static final String ARG_ONE_BARBELL_CONFIGURATION = "arg_one_barbell_configuration";

    private static final String ARG_BARBELL_VERSION = "arg_barbell_version";

    protected static final String ARGS_ITEMS = "ITEMS";

    /**
     * Equipment still to be printed. onCreateDialog removes entries as it writes their weighted
     * lines, so the order of its blocks decides which entries reach the final label loop.
     */
    protected ArrayList<Equipment> equipmentItems;

    /**
     * Chooses the title and lets plates be printed right after the barbell lines. Together with a
     * needed barbell, it also enables the neutral button.
     */
    protected boolean isBarbellVersion;

    protected float[] barbellWeights;

    protected float[] plateWeights;

    /**
     * Read as a pair: index 0 is the bar weight and index 1 the plate weight for the alternative
     * text.
     */
    protected float[] oneBarbellWeights;

    protected WeightUtils weightUtils;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DIProvider.getDI(getContext())
                .inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Fills equipmentItems, isBarbellVersion and the weight arrays from the arguments. Throws
        // IllegalStateException if the items or the barbell version flag are missing.
        Dart.inject(this, getArguments());

        StringBuilder sb = new StringBuilder();
        // The second text is built only when a barbell is needed and a one-barbell configuration
        // was passed. Otherwise it stays null and no alternative text is set.
        StringBuilder sb2 = null;
        boolean hasBarbell = equipmentItems.contains(Equipment.BARBELL_WEIGHT);
        if (hasBarbell && oneBarbellWeights != null) {
            sb2 = new StringBuilder();
        }
        // Plates without a barbell reuse the barbell weight array as plate weights. For example,
        // barbellWeights {20} yields one plate line reading 20. An explicit plateWeights argument
        // is kept instead.
        if (equipmentItems.contains(Equipment.PLATE_WEIGHTS) && !equipmentItems.contains(Equipment
                .BARBELL_WEIGHT) && plateWeights == null) {
            // if we have only plates, then we show the weight that's not the bar as plate weight.
            plateWeights = barbellWeights;
        }
        // Each barbell weight becomes its own formatted line. Removing BARBELL_WEIGHT keeps the
        // final loop from printing it again as a plain label.
        if (equipmentItems.contains(Equipment.BARBELL_WEIGHT) && barbellWeights != null) {
            equipmentItems.remove(Equipment.BARBELL_WEIGHT);
            for (int i = 0; i < barbellWeights.length; i++) {
                sb.append(getString(Equipment.BARBELL_WEIGHT.getUiValue(), weightUtils.formatWeight(barbellWeights[i])));
                sb.append("\n");
            }
            // In the barbell version the plate lines follow the bar lines directly. Otherwise
            // PLATE_WEIGHTS stays in the list and is printed by the later plate block, after any
            // weight belt line.
            if (plateWeights != null && isBarbellVersion) {
                equipmentItems.remove(Equipment.PLATE_WEIGHTS);
                for (int i = 0; i < plateWeights.length; i++) {
                    // we don't show a plate if its weight is smaller than the smallest plates
                    if (plateWeights[i] - 0.1 > 0) {
                        sb.append(getString(Equipment.PLATE_WEIGHTS.getUiValue(), weightUtils.formatWeight(
                                plateWeights[i])));
                        sb.append("\n");
                    }
                }
            }

            // second text for one barbell configuration (couplets)
            if (oneBarbellWeights != null && sb2 != null) {
                sb2.append(getString(Equipment.BARBELL_WEIGHT.getUiValue(), weightUtils.formatWeight(
                        oneBarbellWeights[0])));
                sb2.append("\n");
                sb2.append(getString(Equipment.PLATE_WEIGHTS.getUiValue(), weightUtils.formatWeight(
                        oneBarbellWeights[1])));
                sb2.append("\n");
            }
        }

        // BARBELL_WEIGHT was removed above once its lines were written, so this block also runs
        // when a barbell was present. The belt line always takes barbellWeights[0].
        if (!equipmentItems.contains(Equipment.BARBELL_WEIGHT)
                && equipmentItems.contains(Equipment.WEIGHT_BELT)) {
            // if we have no barbell, then we have a weight belt, but the barbell weights given in the
            // dialog are actually weight belt weight
            equipmentItems.remove(Equipment.WEIGHT_BELT);
            sb.append(getString(Equipment.WEIGHT_BELT.getUiValue(), weightUtils.formatWeight(
                    barbellWeights[0])));
            sb.append("\n");

            // With no plate weights, PLATE_WEIGHTS is dropped here so the final loop does not
            // print the plate entry without a weight.
            if(plateWeights == null) {
                // without plate weights there is nothing to show for the plates
                equipmentItems.remove(Equipment.PLATE_WEIGHTS);
            }
        }

        // Plates not printed above, for example with no barbell or outside the barbell version,
        // are printed here with the same 0.1 cutoff.
        if (plateWeights != null && equipmentItems.contains(Equipment.PLATE_WEIGHTS)) {
            equipmentItems.remove(Equipment.PLATE_WEIGHTS);
            for (int i = 0; i < plateWeights.length; i++) {
                // we don't show a plate if its weight is smaller than the smallest plates
                if (plateWeights[i] - 0.1 > 0) {
                    sb.append(getString(Equipment.PLATE_WEIGHTS.getUiValue(), weightUtils.formatWeight(plateWeights[i])));
                    sb.append("\n");
                }
            }
        }

        // What is left carries no weight and gets its plain label in both texts. In sb2 these
        // lines follow its bar and plate lines.
        for (int i = 0; i < equipmentItems.size(); i++) {
            Equipment eq = equipmentItems.get(i);
            sb.append(getString(eq.getUiValue()));
            sb.append("\n");
            if (sb2 != null) {
                sb2.append(getString(eq.getUiValue()));
                sb2.append("\n");
            }
        }
        // Drops one trailing newline so the centered text has no empty last line. sb2 keeps its
        // trailing newline.
        if (sb.length() > 0 && sb.lastIndexOf("\n") == sb.length() - 1) {
            sb.deleteCharAt(sb.length() - 1);
        }

        final ReminderDialogBuilder builder = new ReminderDialogBuilder(getContext());
        // Wrapping the context in ReminderItemStyle lets the TextView take its styled attributes
        // from that theme.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getContext(), R.style
                .ReminderItemStyle);
        TextView textView = new TextView(contextThemeWrapper);
        textView.setText(sb.toString());
        textView.setId(R.id.equipmentReminderDialogTextDialog);

        if (sb2 != null) {
            builder.setAlternativeText(sb2.toString());
        }

        if (isBarbellVersion) {
            builder.setTitle(R.string.barbell_couplet_prep_assurement_title);
        } else {
            builder.setTitle(R.string.all_overviews_prep_assurement_title);
        }
        builder.setCancelable(false);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        builder.setView(textView);

        builder.setPositiveButton(R.string.all_overviews_prep_assurement_start_workout_button, new
                DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without a target fragment that implements the listener, the click throws
                        // IllegalArgumentException. Callers must therefore call setTargetFragment
                        // before showing the dialog.
                        if (getTargetFragment() instanceof EquipmentReminderListener) {
                            ((EquipmentReminderListener) getTargetFragment()).reminderRead();
                        } else {
                            throw new IllegalArgumentException(
                                    "targetFragment has to be set and has to implement EquipmentReminderListener");
                        }
                        dialog.dismiss();
                    }
                });
        // The neutral button appears only in the barbell version, and only when a barbell is
        // needed.
        if (isBarbellVersion && hasBarbell) {
            builder.setNeutralButton(R.string.all_overviews_prep_assurement_only_one_barbell_button, new
                    DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
        }

        return builder.create();
    }

    /**
     * Each constant holds the string resource for its line. The first three are passed a formatted
     * weight when a weight is known, and any item still in the list is printed with getString
     * alone.
     */
    public enum Equipment {
        BARBELL_WEIGHT(R.string.all_overviews_prep_assurement_barbell_weight_format),
        PLATE_WEIGHTS(R.string.all_overviews_prep_assurement_plate_weight_format),
        WEIGHT_BELT(R.string.all_overviews_prep_assurement_weight_belt_format),
        PULL_UP_BAR(R.string.all_overviews_prep_assurement_pull_up_bar),
        DIP_BAR(R.string.all_overviews_prep_assurement_dip_bar),
        RACK(R.string.all_overviews_prep_assurement_rack),
        BENCH(R.string.all_overviews_prep_assurement_bench),
        MAT(R.string.all_overviews_prep_assurement_mat);

        private final int uiValue;

        Equipment(int uiValue) {
            this.uiValue = uiValue;
        }

        public int getUiValue() {
            return uiValue;
        }
    }

    /**
     * Collects the exercises of all rounds, then behaves like createForExercises with the barbell
     * version off. Returns null when no equipment is needed.
     */
    public static EquipmentReminderDialogFragment createForRounds(List<Round> roundList, float[] barbellWeights) {
        List<Exercise> exerciseList = new ArrayList<>();
        for (Round r : roundList) {
            exerciseList.addAll(r.getExerciseList());
        }
        return createForExercises(exerciseList, false, barbellWeights);
    }

    /**
     * Wraps the single exercise in a list with the barbell version off. Returns null when it needs
     * no equipment.
     */
    public static DialogFragment createForExercise(Exercise exercise, float[] barbellWeights) {
        ArrayList<Exercise> exerciseList = new ArrayList<>(1);
        exerciseList.add(exercise);
        return createForExercises(exerciseList, false, barbellWeights);
    }

    public static EquipmentReminderDialogFragment createForExercises(List<Exercise> exerciseList, boolean isBarbellVersion, float[]
            barbellWeights) {
        return createForExercises(exerciseList, isBarbellVersion, barbellWeights, null, null);
    }

    public static EquipmentReminderDialogFragment createForExercises(List<Exercise> exerciseList,
                                                                     boolean isBarbellVersion,
                                                                     float[] barbellWeights,
                                                                     float[] plateWeights,
                                                                     float[] oneBarbellWeights) {
        // Returns null when no exercise needs anything, so callers must check before showing. The
        // EnumSet is copied into an ArrayList in enum declaration order, which fixes the order of
        // the plain labels.
        EnumSet<Equipment> equipmentSet = getNeededEquipmentForExercises(exerciseList);
        if (equipmentSet.isEmpty()) {
            return null;
        }
        Bundle b = new Bundle();
        b.putSerializable(ARGS_ITEMS, new ArrayList<Equipment>(equipmentSet));
        b.putBoolean(ARG_BARBELL_VERSION, isBarbellVersion);
        // A null barbellWeights is stored as is, and the injector treats a null extra as absent.
        b.putFloatArray(ARG_BARBELL_WEIGHTS, barbellWeights);
        if (plateWeights != null) {
            b.putFloatArray(ARG_PLATE_WEIGHTS, plateWeights);
        }
        if (oneBarbellWeights != null) {
            b.putFloatArray(ARG_ONE_BARBELL_CONFIGURATION, oneBarbellWeights);
        }

        EquipmentReminderDialogFragment f = new EquipmentReminderDialogFragment();
        f.setArguments(b);
        return f;
    }

    /**
     * Builds the barbell-version dialog for a couplet that uses a weight belt. The given equipment
     * list is changed in place and is itself stored in the Bundle.
     */
    public static EquipmentReminderDialogFragment createForWeightBeltOnlyCouplet(ArrayList<Equipment> equipment, float
            weightBeltWeight, float actualWeightOfBothExercises) {
        if (equipment.isEmpty()) {
            return null;
        }
        // A total below about 0.1 means nothing to load, so the belt and plates are removed from
        // the list.
        if (actualWeightOfBothExercises - 0.1F < 0.0F) {
            // means less than minimum, i.e. 0
            equipment.remove(Equipment.WEIGHT_BELT);
            equipment.remove(Equipment.PLATE_WEIGHTS);
        }
        Bundle b = new Bundle();
        b.putSerializable(ARGS_ITEMS, equipment);
        b.putBoolean(ARG_BARBELL_VERSION, true);
        // The belt weight goes in as the barbell weight and the rest as plates. For example, belt
        // 10 and total 25 give barbellWeights {10} and plateWeights {15}. Without plates, no
        // weights are stored.
        if (equipment.contains(Equipment.PLATE_WEIGHTS)) {
            b.putFloatArray(ARG_BARBELL_WEIGHTS, new float[]{weightBeltWeight});
            b.putFloatArray(ARG_PLATE_WEIGHTS, new float[]{actualWeightOfBothExercises - weightBeltWeight});
        }

        EquipmentReminderDialogFragment f = new EquipmentReminderDialogFragment();
        f.setArguments(b);
        return f;
    }

    /**
     * Merges each exercise's needs into an EnumSet, so duplicates collapse. An empty list gives an
     * empty set.
     */
    public static EnumSet<Equipment> getNeededEquipmentForExercises(List<Exercise> exerciseList) {
        EnumSet<Equipment> equipmentSet = EnumSet.noneOf(Equipment.class);
        for (int i = 0; i < exerciseList.size(); i++) {
            Exercise e = exerciseList.get(i);
            if (e.getNeedsBench()) {
                equipmentSet.add(Equipment.BENCH);
            }
            if (e.getNeedsDipBar()) {
                equipmentSet.add(Equipment.DIP_BAR);
            }
            if (e.getNeedsMat()) {
                equipmentSet.add(Equipment.MAT);
            }
            if (e.getNeedsPullUpBar()) {
                equipmentSet.add(Equipment.PULL_UP_BAR);
            }
            if (e.getNeedsBarbellWeight()) {
                equipmentSet.add(Equipment.BARBELL_WEIGHT);
            }
            if (e.getNeedsPlateWeights()) {
                equipmentSet.add(Equipment.PLATE_WEIGHTS);
            }
            if (e.getNeedsRack()) {
                equipmentSet.add(Equipment.RACK);
            }
            if (e.getNeedsWeightBelt()) {
                equipmentSet.add(Equipment.WEIGHT_BELT);
            }
            // all equipment is already needed, no need to look further
            if (equipmentSet.size() == Equipment.values().length) {
                break;
            }
        }
        return equipmentSet;
    }

    /**
     * Implemented by the target fragment. reminderRead is called when the start button is pressed,
     * before the dialog is dismissed.
     */
    public interface EquipmentReminderListener {
        void reminderRead();
    }
}
