/*
 * Holds one training entry of a coach day as a row of key columns plus related entities that are
 * resolved lazily. Plain getters and setters touch only the columns. Each relation getter loads
 * its target through the DaoSession passed to __setDaoSession and caches it together with the key
 * it used. Each relation setter writes the object, the key column and the cached key together.
 * delete, update and refresh forward to this entity's own DAO, and getResolvedNameOfExercise turns
 * whichever relation is present into a display label.
 */
package com.dranolio.gym.db.fixed;

import de.greenrobot.dao.DaoException;

import com.dranolio.gym.db.BarbellCouplet;
import com.dranolio.gym.db.BarbellWorkout;
import com.dranolio.gym.db.ChallengeVersion;
import com.dranolio.gym.db.CoachDay;
import com.dranolio.gym.db.DaoSession;
import com.dranolio.gym.db.ExerciseChallenge;
import com.dranolio.gym.db.MachineWorkout;
import com.dranolio.gym.db.Variant;
import com.dranolio.gym.db.WarmUpCoolDown;
import com.dranolio.gym.db.WorkoutHistoryItem;

public class CoachDayTraining {

    /**
     * Primary key. It is the only value the one-argument constructor sets; every other column
     * keeps its Java default.
     */
    private Long id;
    private boolean completed;
    /**
     * The couplet counts are boxed, so these columns can stay null for entries that have no
     * couplet.
     */
    private Integer coupletRepetitions;
    private Integer coupletWorkSets;
    /**
     * Key that getVariant loads by; setVariant overwrites it.
     */
    private Long variantFk;
    /**
     * Despite its name, this is the key getChallengeVersion loads a ChallengeVersion by.
     */
    private Long challengeVariantFk;
    /**
     * Primitive, so the day link can never be null, which is why setCoachDay rejects null.
     */
    private long dayFk;
    private Long barbellWorkoutFk;
    private Long barbellCoupletFk;
    /**
     * Key behind getExerciseChallenge.
     */
    private Long challengesFk;
    /**
     * String key, unlike the Long keys around it, read by getWorkoutHistoryItem.
     */
    private String historyItemFk;
    private Long warmUpCoolDownFk;
    /**
     * Key behind getMachineWorkout. getResolvedNameOfExercise checks it before it loads a machine
     * workout.
     */
    private Long rowingFk;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient CoachDayTrainingDao myDao;

    /**
     * Each related object is paired with the key it was loaded with. A getter reloads whenever the
     * current key column no longer equals that cached key, so the pair must always be written
     * together.
     */
    private ExerciseChallenge exerciseChallenge;
    private Long exerciseChallenge__resolvedKey;

    private BarbellWorkout barbellWorkout;
    private Long barbellWorkout__resolvedKey;

    private Variant variant;
    private Long variant__resolvedKey;

    /**
     * Cache key for challengeVersion, whose object field is declared at the end of the field list.
     */
    private Long challengeVersion__resolvedKey;

    private CoachDay coachDay;
    private Long coachDay__resolvedKey;

    private BarbellCouplet barbellCouplet;
    private Long barbellCouplet__resolvedKey;

    private MachineWorkout machineWorkout;
    private Long machineWorkout__resolvedKey;

    private WorkoutHistoryItem workoutHistoryItem;
    private String workoutHistoryItem__resolvedKey;

    private WarmUpCoolDown warmUpCoolDown;
    private Long warmUpCoolDown__resolvedKey;

    private ChallengeVersion challengeVersion;

    /**
     * Leaves every column at its default; dayFk starts at 0.
     */
    public CoachDayTraining() {
    }

    public CoachDayTraining(Long id) {
        this.id = id;
    }

    /**
     * Takes every column in field order but sets no relation objects, so each relation getter
     * loads from the DAO on its first call.
     */
    public CoachDayTraining(Long id, boolean completed, Integer coupletRepetitions, Integer coupletWorkSets, Long variantFk, Long challengeVariantFk, long dayFk, Long barbellWorkoutFk, Long barbellCoupletFk, Long challengesFk, String historyItemFk, Long warmUpCoolDownFk, Long rowingFk) {
        this.id = id;
        this.completed = completed;
        this.coupletRepetitions = coupletRepetitions;
        this.coupletWorkSets = coupletWorkSets;
        this.variantFk = variantFk;
        this.challengeVariantFk = challengeVariantFk;
        this.dayFk = dayFk;
        this.barbellWorkoutFk = barbellWorkoutFk;
        this.barbellCoupletFk = barbellCoupletFk;
        this.challengesFk = challengesFk;
        this.historyItemFk = historyItemFk;
        this.warmUpCoolDownFk = warmUpCoolDownFk;
        this.rowingFk = rowingFk;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // The relation getters need this session to load related rows, so passing null detaches
        // the entity and makes them throw.
        this.daoSession = daoSession;
        // This entity's own DAO, used by delete, update and refresh. It is null whenever the
        // session is.
        myDao = daoSession != null ? daoSession.getCoachDayTrainingDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean getCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public Integer getCoupletRepetitions() {
        return coupletRepetitions;
    }

    public void setCoupletRepetitions(Integer coupletRepetitions) {
        this.coupletRepetitions = coupletRepetitions;
    }

    public Integer getCoupletWorkSets() {
        return coupletWorkSets;
    }

    public void setCoupletWorkSets(Integer coupletWorkSets) {
        this.coupletWorkSets = coupletWorkSets;
    }

    public Long getVariantFk() {
        return variantFk;
    }

    /**
     * Changing a key column directly leaves the cached object in place. The next relation getter
     * sees that the keys no longer match and reloads.
     */
    public void setVariantFk(Long variantFk) {
        this.variantFk = variantFk;
    }

    public Long getChallengeVariantFk() {
        return challengeVariantFk;
    }

    public void setChallengeVariantFk(Long challengeVariantFk) {
        this.challengeVariantFk = challengeVariantFk;
    }

    public long getDayFk() {
        return dayFk;
    }

    public void setDayFk(long dayFk) {
        this.dayFk = dayFk;
    }

    public Long getBarbellWorkoutFk() {
        return barbellWorkoutFk;
    }

    public void setBarbellWorkoutFk(Long barbellWorkoutFk) {
        this.barbellWorkoutFk = barbellWorkoutFk;
    }

    public Long getBarbellCoupletFk() {
        return barbellCoupletFk;
    }

    public void setBarbellCoupletFk(Long barbellCoupletFk) {
        this.barbellCoupletFk = barbellCoupletFk;
    }

    public Long getChallengesFk() {
        return challengesFk;
    }

    public void setChallengesFk(Long challengesFk) {
        this.challengesFk = challengesFk;
    }

    public String getHistoryItemFk() {
        return historyItemFk;
    }

    public void setHistoryItemFk(String historyItemFk) {
        this.historyItemFk = historyItemFk;
    }

    public Long getWarmUpCoolDownFk() {
        return warmUpCoolDownFk;
    }

    public void setWarmUpCoolDownFk(Long warmUpCoolDownFk) {
        this.warmUpCoolDownFk = warmUpCoolDownFk;
    }

    public Long getRowingFk() {
        return rowingFk;
    }

    public void setRowingFk(Long rowingFk) {
        this.rowingFk = rowingFk;
    }

    /** To-one relationship, resolved on first access. */
    public ChallengeVersion getChallengeVersion() {
        // Reads the key once, so the comparison and the load both use the same value.
        Long __key = this.challengeVariantFk;
        // Reloads when nothing has been cached yet or the key column has changed since the last
        // load. With a null key the cached key stays null, so every call goes back to the DAO.
        if (challengeVersion__resolvedKey == null || !challengeVersion__resolvedKey.equals(__key)) {
            // Loading needs a session, so a detached entity fails here even when its key is null.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock. Only the object and key pair is written under it, so
            // synchronized readers never see an object paired with another key.
            ChallengeVersion challengeVersionNew = daoSession.getChallengeVersionDao().load(__key);
            synchronized (this) {
                challengeVersion = challengeVersionNew;
                challengeVersion__resolvedKey = __key;
            }
        }
        return challengeVersion;
    }

    public void setChallengeVersion(ChallengeVersion challengeVersion) {
        synchronized (this) {
            this.challengeVersion = challengeVersion;
            // Passing a version with id 7 sets challengeVariantFk to 7 and caches 7, so the next
            // getChallengeVersion returns this object without a load. Passing null clears both the
            // object and the key.
            this.challengeVariantFk = challengeVersion == null ? null : challengeVersion.getId();
            challengeVersion__resolvedKey = this.challengeVariantFk;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Variant getVariant() {
        // Follows the same lazy load-and-cache steps as getChallengeVersion, keyed by variantFk.
        Long __key = this.variantFk;
        if (variant__resolvedKey == null || !variant__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Variant variantNew = daoSession.getVariantDao().load(__key);
            synchronized (this) {
                variant = variantNew;
                variant__resolvedKey = __key;
            }
        }
        return variant;
    }

    public void setVariant(Variant variant) {
        synchronized (this) {
            this.variant = variant;
            // Keeps the variant key in step with the object, so a later getVariant finds matching
            // keys and skips the load.
            this.variantFk = variant == null ? null : variant.getId();
            variant__resolvedKey = variantFk;
        }
    }

    /** To-one relationship, resolved on first access. */
    public CoachDay getCoachDay() {
        // dayFk is primitive and is boxed for the equals check. A key of 0 is loaded like any
        // other value.
        long __key = this.dayFk;
        if (coachDay__resolvedKey == null || !coachDay__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CoachDay coachDayNew = daoSession.getCoachDayDao().load(__key);
            synchronized (this) {
                coachDay = coachDayNew;
                coachDay__resolvedKey = __key;
            }
        }
        return coachDay;
    }

    public void setCoachDay(CoachDay coachDay) {
        // The day column cannot hold null, so a null day is rejected before any field changes.
        if (coachDay == null) {
            throw new DaoException("To-one property 'dayFk' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.coachDay = coachDay;
            // The key is copied from the day's own id, and the cache key is set to the same value,
            // so getCoachDay returns this object without a load.
            dayFk = coachDay.getId();
            coachDay__resolvedKey = dayFk;
        }
    }

    /** To-one relationship, resolved on first access. */
    public BarbellWorkout getBarbellWorkout() {
        // Same lazy steps as getChallengeVersion, keyed by barbellWorkoutFk.
        Long __key = this.barbellWorkoutFk;
        if (barbellWorkout__resolvedKey == null || !barbellWorkout__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            BarbellWorkout barbellWorkoutNew = daoSession.getBarbellWorkoutDao().load(__key);
            synchronized (this) {
                barbellWorkout = barbellWorkoutNew;
                barbellWorkout__resolvedKey = __key;
            }
        }
        return barbellWorkout;
    }

    public void setBarbellWorkout(BarbellWorkout barbellWorkout) {
        synchronized (this) {
            this.barbellWorkout = barbellWorkout;
            // Writes the workout's id into barbellWorkoutFk, or null when the workout is cleared.
            barbellWorkoutFk = barbellWorkout == null ? null : barbellWorkout.getId();
            barbellWorkout__resolvedKey = barbellWorkoutFk;
        }
    }

    /** To-one relationship, resolved on first access. */
    public BarbellCouplet getBarbellCouplet() {
        // Same lazy steps, keyed by barbellCoupletFk.
        Long __key = this.barbellCoupletFk;
        if (barbellCouplet__resolvedKey == null || !barbellCouplet__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            BarbellCouplet barbellCoupletNew = daoSession.getBarbellCoupletDao().load(__key);
            synchronized (this) {
                barbellCouplet = barbellCoupletNew;
                barbellCouplet__resolvedKey = __key;
            }
        }
        return barbellCouplet;
    }

    public void setBarbellCouplet(BarbellCouplet barbellCouplet) {
        synchronized (this) {
            this.barbellCouplet = barbellCouplet;
            barbellCoupletFk = barbellCouplet == null ? null : barbellCouplet.getId();
            barbellCouplet__resolvedKey = barbellCoupletFk;
        }
    }

    /** To-one relationship, resolved on first access. */
    public ExerciseChallenge getExerciseChallenge() {
        // Same lazy steps, keyed by challengesFk.
        Long __key = this.challengesFk;
        if (exerciseChallenge__resolvedKey == null || !exerciseChallenge__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ExerciseChallenge exerciseChallengeNew = daoSession.getExerciseChallengeDao().load(__key);
            synchronized (this) {
                exerciseChallenge = exerciseChallengeNew;
                exerciseChallenge__resolvedKey = __key;
            }
        }
        return exerciseChallenge;
    }

    public void setExerciseChallenge(ExerciseChallenge exerciseChallenge) {
        synchronized (this) {
            this.exerciseChallenge = exerciseChallenge;
            challengesFk = exerciseChallenge == null ? null : exerciseChallenge.getId();
            exerciseChallenge__resolvedKey = challengesFk;
        }
    }

    /** To-one relationship, resolved on first access. */
    public WorkoutHistoryItem getWorkoutHistoryItem() {
        // Keyed by the String column historyItemFk; otherwise it follows the same load-and-cache
        // steps as the Long-keyed getters.
        String __key = this.historyItemFk;
        if (workoutHistoryItem__resolvedKey == null || workoutHistoryItem__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            WorkoutHistoryItem workoutHistoryItemNew = daoSession.getWorkoutHistoryItemDao().load(__key);
            synchronized (this) {
                workoutHistoryItem = workoutHistoryItemNew;
                workoutHistoryItem__resolvedKey = __key;
            }
        }
        return workoutHistoryItem;
    }

    public void setWorkoutHistoryItem(WorkoutHistoryItem workoutHistoryItem) {
        synchronized (this) {
            this.workoutHistoryItem = workoutHistoryItem;
            // Copies the history item's id into the String key column and into the cache key.
            historyItemFk = workoutHistoryItem == null ? null : workoutHistoryItem.getId();
            workoutHistoryItem__resolvedKey = historyItemFk;
        }
    }

    /** To-one relationship, resolved on first access. */
    public WarmUpCoolDown getWarmUpCoolDown() {
        // Same lazy steps, keyed by warmUpCoolDownFk.
        Long __key = this.warmUpCoolDownFk;
        if (warmUpCoolDown__resolvedKey == null || !warmUpCoolDown__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            WarmUpCoolDown warmUpCoolDownNew = daoSession.getWarmUpCoolDownDao().load(__key);
            synchronized (this) {
                warmUpCoolDown = warmUpCoolDownNew;
                warmUpCoolDown__resolvedKey = __key;
            }
        }
        return warmUpCoolDown;
    }

    public void setWarmUpCoolDown(WarmUpCoolDown warmUpCoolDown) {
        synchronized (this) {
            this.warmUpCoolDown = warmUpCoolDown;
            warmUpCoolDownFk = warmUpCoolDown == null ? null : warmUpCoolDown.getId();
            warmUpCoolDown__resolvedKey = warmUpCoolDownFk;
        }
    }

    /** To-one relationship, resolved on first access. */
    public MachineWorkout getMachineWorkout() {
        // Loads a MachineWorkout keyed by rowingFk, using the same cache pattern.
        Long __key = this.rowingFk;
        if (machineWorkout__resolvedKey == null || !machineWorkout__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MachineWorkout machineWorkoutNew = daoSession.getMachineWorkoutDao().load(__key);
            synchronized (this) {
                machineWorkout = machineWorkoutNew;
                machineWorkout__resolvedKey = __key;
            }
        }
        return machineWorkout;
    }

    public void setMachineWorkout(MachineWorkout machineWorkout) {
        synchronized (this) {
            this.machineWorkout = machineWorkout;
            // Writes the machine workout's id into rowingFk, the column getMachineWorkout reads.
            rowingFk = machineWorkout == null ? null : machineWorkout.getId();
            machineWorkout__resolvedKey = rowingFk;
        }
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // myDao is only set through __setDaoSession, so an entity that was never attached throws
        // here instead of reaching the database.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        // Same attachment rule as delete.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        // Same attachment rule as delete.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads this entity's columns from the database. Cached relation objects stay, but any
        // whose key changed are reloaded on their next access.
        myDao.refresh(this);
    }

    /**
     * Builds a label from the first relation present, checked in this order: exercise challenge,
     * barbell workout, barbell couplet, warm-up or cool-down, machine workout. It returns null
     * when none is set. Every check calls a relation getter, so the entity must be attached or the
     * first getter throws DaoException.
     */
    public String getResolvedNameOfExercise() {
        if (getExerciseChallenge() != null) {
            // With a challenge version volume of 20 and a challenge named Burpees, the label is
            // "20 Burpees". The number comes from the challenge version, not from the challenge.
            return String.format("%d %s", getChallengeVersion().getVolume(), getExerciseChallenge().getResolvedName());
        } else if (getBarbellWorkout() != null) {
            // A repetition prefix is added only for more than one rep: 5 reps with Deadlift gives
            // "5x Deadlift", while 1 rep or no variant gives plain "Deadlift".
            if (getVariant() != null && getVariant().getReps() > 1) {
                return String.format("%dx %s", getVariant().getReps(), getBarbellWorkout().getResolvedName());
            } else {
                return getBarbellWorkout().getResolvedName();
            }
        } else if (getBarbellCouplet() != null) {
            return getBarbellCouplet().getResolvedName();
        } else if (getWarmUpCoolDown() != null) {
            return getWarmUpCoolDown().getResolvedName();
        } else if (getRowingFk() != null && getMachineWorkout() != null) {
            // Applies the same repetition prefix rule as the barbell branch, using the same
            // variant.
            if (getVariant() != null && getVariant().getReps() > 1) {
                return String.format("%dx %s", getVariant().getReps(), getMachineWorkout().getResolvedName());
            } else {
                return getMachineWorkout().getResolvedName();
            }
        }
        // Reached when no relation resolves to an object, so callers must handle a null label.
        return null;
    }

}
