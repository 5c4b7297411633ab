/*
 * Opens a real greenDAO "gym.db" under Robolectric and uses the generated DAOs directly, with no
 * DI. One test fills a BarbellCouplet's title from a stored translation. The other checks that
 * DatabaseCleaner removes warm-up rounds but keeps workout rounds.
 */
package com.dranolio.gym.db;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.dranolio.gym.db.enums.FocusArea;
import com.dranolio.gym.util.TranslationManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import de.greenrobot.dao.identityscope.IdentityScopeType;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GymDatabaseTest {

    /**
     * A new session per test. It has no identity scope, so each load builds fresh entities.
     */
    private DaoSession session;

    @Before
    public void openGymDb() {
        // The file and session type PersistenceModule uses ("gym.db", no identity scope).
        SQLiteDatabase db = new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "gym.db", null).getWritableDatabase();
        session = new DaoMaster(db).newSession(IdentityScopeType.None);
    }

    @Test
    public void resolvesCoupletNameFromStoredTranslations() {
        Translation translation = new Translation();
        translation.setKey("bc");
        translation.setTranslation("Front squat couplet");
        session.getTranslationDao().insertInTx(Arrays.asList(translation));
        // The couplet's fields refer to the key "bc", which is the key of the translation inserted
        // above.
        BarbellCouplet couplet = new BarbellCouplet(null, "names#bc", "/bc", "bc", "/done", false, 5, 90, 120, FocusArea.CORE, "[]");

        new TranslationManager(session.getTranslationDao()).resolveTranslation(couplet);

        assertEquals("Front squat couplet", couplet.getTitle());
    }

    @Test
    public void cleaningWarmUpsKeepsWorkoutRounds() {
        Round workoutRound = new Round(null, 60, 1, 7L, null, null);
        // The first round fills the fourth constructor argument (7L); the second leaves it null
        // and fills the last one (9L). Only the second is expected to be deleted.
        session.getRoundDao().insertInTx(Arrays.asList(workoutRound, new Round(null, 0, 1, null, null, 9L)));
        // DatabaseCleaner is built directly, so these DAO fields must be set by hand before
        // deleteAll.
        DatabaseCleaner cleaner = new DatabaseCleaner();
        cleaner.warmUpCoolDownDao = session.getWarmUpCoolDownDao();
        cleaner.warmUpExerciseDao = session.getWarmUpExerciseDao();
        cleaner.mRoundDao = session.getRoundDao();

        cleaner.deleteAll(WarmUpCoolDown.class);

        List<Round> left = session.getRoundDao().loadAll();
        assertEquals(1, left.size());
        assertEquals(workoutRound.getId(), left.get(0).getId());
    }
}
