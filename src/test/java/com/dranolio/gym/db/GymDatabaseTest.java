package com.dranolio.gym.db;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dranolio.gym.db.enums.FocusArea;
import com.dranolio.gym.db.enums.WeekType;
import com.dranolio.gym.db.fixed.CoachDayTraining;
import com.dranolio.gym.util.TranslationManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import de.greenrobot.dao.DaoException;
import de.greenrobot.dao.identityscope.IdentityScopeType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GymDatabaseTest {

    private SQLiteDatabase db;
    private DaoSession session;

    @Before
    public void openGymDb() {
        // The file and session type PersistenceModule uses ("gym.db", no identity scope).
        db = new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "gym.db", null).getWritableDatabase();
        session = new DaoMaster(db).newSession(IdentityScopeType.None);
    }

    @Test
    public void createsTheNineteenTables() {
        Cursor cursor = db.rawQuery("SELECT count(*) FROM sqlite_master WHERE type = ? AND name NOT IN (?, ?)",
                new String[]{"table", "android_metadata", "sqlite_sequence"});
        cursor.moveToFirst();
        assertEquals(19, cursor.getInt(0));
        cursor.close();
    }

    @Test
    public void storesBarbellWorkoutWithRoundsAndVariantsForTheCoachPlan() {
        BarbellWorkout workout = new BarbellWorkout(null, "n#bw", "/bw", "bw", "/done", false, "[0.5]", FocusArea.FULL);
        session.getBarbellWorkoutDao().insert(workout);
        Round round = new Round(null, 60, 2, workout.getId(), null, null);
        session.getRoundDao().insert(round);
        Exercise exercise = new Exercise();
        exercise.setNameUrl("n#squat");
        exercise.setVideoUrl("v");
        exercise.setPhotoUrl("p");
        exercise.setInstructionHref("i#squat");
        exercise.setRoundFk(round.getId());
        session.getExerciseDao().insert(exercise);
        Variant three = new Variant(null, 3, 420, workout.getId(), null);
        session.getVariantDao().insertInTx(Arrays.asList(new Variant(null, 1, 150, workout.getId(), null), three));
        CoachWeek week = new CoachWeek(null, false, false, 1, 1, WeekType.STANDARD, 0);
        session.getCoachWeekDao().insert(week);
        CoachDay day = new CoachDay(null, false, week.getId());
        session.getCoachDayDao().insert(day);
        CoachDayTraining training = new CoachDayTraining();
        training.setDayFk(day.getId());
        training.setBarbellWorkoutFk(workout.getId());
        training.setVariant(three);
        session.getCoachDayTrainingDao().insert(training);

        BarbellWorkout loaded = session.getBarbellWorkoutDao().load(workout.getId());
        assertEquals("i#squat", loaded.getRoundList().get(0).getExerciseList().get(0).getInstructionHref());
        List<Variant> variants = loaded.getVariantList();
        assertEquals(2, variants.size());
        assertEquals(150, variants.get(0).getIdealTime());
        CoachDayTraining planned = session.getCoachDayTrainingDao().loadDeep(training.getId());
        assertEquals(3, planned.getVariant().getReps());
        assertEquals("bw", planned.getBarbellWorkout().getHandle());
    }

    @Test
    public void storesBarbellCoupletWithVersionsAndWarmUpSets() {
        BarbellCouplet couplet = new BarbellCouplet(null, "n#bc", "/bc", "bc", "/done", true, 5, 90, 120, FocusArea.LOWER_BODY, "[]");
        session.getBarbellCoupletDao().insert(couplet);
        Version five = new Version(null, 5, 1.5f, 0.75f, couplet.getId());
        session.getVersionDao().insertInTx(Arrays.asList(new Version(null, 3, 1f, 0.85f, couplet.getId()), five));
        session.getSetSettingsDao().insertInTx(Arrays.asList(new SetSettings(null, 8, 0.4f, five.getId()),
                new SetSettings(null, 5, 0.6f, five.getId())));

        Version loaded = session.getBarbellCoupletDao().load(couplet.getId()).getVersion(5);
        assertEquals(1.5f, loaded.getPointFactor(), 0f);
        assertEquals(0.75f, loaded.getPercentOfOneRm(), 0f);
        assertEquals(0.6f, loaded.getWarmUpSets().get(1).getPercentOneRm(), 0f);
        assertNull(session.getBarbellCoupletDao().load(couplet.getId()).getVersion(4));
    }

    @Test
    public void resolvesCoupletNameFromStoredTranslations() {
        Translation translation = new Translation();
        translation.setKey("bc");
        translation.setTranslation("Front squat couplet");
        session.getTranslationDao().insertInTx(Arrays.asList(translation));
        BarbellCouplet couplet = new BarbellCouplet(null, "names#bc", "/bc", "bc", "/done", false, 5, 90, 120, FocusArea.CORE, "[]");

        new TranslationManager(session.getTranslationDao()).resolveTranslation(couplet);

        assertEquals("Front squat couplet", couplet.getTitle());
    }

    @Test
    public void cleaningWarmUpsKeepsWorkoutRounds() {
        Round workoutRound = new Round(null, 60, 1, 7L, null, null);
        session.getRoundDao().insertInTx(Arrays.asList(workoutRound, new Round(null, 0, 1, null, null, 9L)));
        DatabaseCleaner cleaner = new DatabaseCleaner();
        cleaner.warmUpCoolDownDao = session.getWarmUpCoolDownDao();
        cleaner.warmUpExerciseDao = session.getWarmUpExerciseDao();
        cleaner.mRoundDao = session.getRoundDao();

        cleaner.deleteAll(WarmUpCoolDown.class);

        List<Round> left = session.getRoundDao().loadAll();
        assertEquals(1, left.size());
        assertEquals(workoutRound.getId(), left.get(0).getId());
    }

    @Test(expected = DaoException.class)
    public void detachedVersionCannotLoadWarmUpSets() {
        new Version(1L, 5, 1f, 0.75f, 1L).getWarmUpSets();
    }
}
